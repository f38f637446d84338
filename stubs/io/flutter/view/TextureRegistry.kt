// Stand-in for the Flutter engine's TextureRegistry: hands out SurfaceTextures under increasing ids, and
// finds a live one by its id, as the engine's renderer does.
package io.flutter.view

import android.graphics.SurfaceTexture

class TextureRegistry {
    private val textures = HashMap<Long, SurfaceTexture>()
    private var nextId = 0L

    fun createSurfaceTexture() = SurfaceTextureEntry(nextId++)

    /** The texture registered under [id]; null once it is released. */
    fun surfaceTexture(id: Long): SurfaceTexture? = textures[id]

    inner class SurfaceTextureEntry internal constructor(private val id: Long) {
        private val texture = SurfaceTexture(false).also { textures[id] = it }

        fun id() = id
        fun surfaceTexture() = texture

        fun release() {
            textures.remove(id)
            texture.release()
        }
    }
}
