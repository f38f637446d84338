// Stand-in for CameraX's Camera, CameraControl, CameraSelector and ImageProxy: the device's back camera, which
// sees a picture that the host hands it and gives it out as YUV_420_888 frames (plane 0 the luminance) or JPEG.
package androidx.camera.core

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.ImageFormat
import android.media.Image
import android.util.Size
import java.io.ByteArrayOutputStream
import java.nio.ByteBuffer

class Camera internal constructor() {
    /** What the camera sees; the host sets it before a use case is bound. */
    var picture: Bitmap? = null

    /** How far the sensor is turned from upright; each frame carries it as its rotationDegrees. */
    var sensorRotationDegrees = 90

    val cameraControl = CameraControl()

    internal val resolution get() = picture!!.let { Size(it.width, it.height) }

    internal fun frame(format: Int, onClose: () -> Unit): ImageProxy {
        val picture = picture!!
        val (width, height) = picture.width to picture.height
        val image = if (format == ImageFormat.JPEG) {
            val jpeg = ByteArrayOutputStream().also { picture.compress(Bitmap.CompressFormat.JPEG, 95, it) }
            FrameImage(width, height, format, arrayOf<Image.Plane>(FramePlane(jpeg.toByteArray(), 0, 0)))
        } else {
            val pixels = IntArray(width * height).also { picture.getPixels(it, 0, width, 0, 0, width, height) }
            val luminance = ByteArray(pixels.size) {
                ((Color.red(pixels[it]) * 299 + Color.green(pixels[it]) * 587 + Color.blue(pixels[it]) * 114) / 1000).toByte()
            }
            // The chroma planes are a flat 128, so frames carry only the picture's brightness, not
            // its colours as a real camera's frames do.
            val chroma = ByteArray(width / 2 * (height / 2)) { 128.toByte() }
            val planes = arrayOf<Image.Plane>(FramePlane(luminance, width, 1), FramePlane(chroma, width / 2, 1), FramePlane(chroma, width / 2, 1))
            FrameImage(width, height, ImageFormat.YUV_420_888, planes)
        }
        return ImageProxy(image, ImageInfo(sensorRotationDegrees), onClose)
    }
}

class CameraControl internal constructor() {
    var torchEnabled = false
        private set

    /**
     * CameraX's enableTorch returns a ListenableFuture and takes effect asynchronously; here the
     * state changes at once and nothing is returned.
     */
    fun enableTorch(torch: Boolean) {
        torchEnabled = torch
    }
}

class CameraSelector private constructor() {
    companion object {
        val DEFAULT_BACK_CAMERA = CameraSelector()
    }
}

class ImageProxy internal constructor(val image: Image?, val imageInfo: ImageInfo, private val onClose: () -> Unit) {
    fun close() {
        image?.close()
        onClose()
    }
}

class ImageInfo internal constructor(val rotationDegrees: Int)

private class FrameImage(private val w: Int, private val h: Int, private val f: Int, private val p: Array<Image.Plane>) : Image() {
    private val timestamp = System.nanoTime()

    override fun getFormat() = f
    override fun getWidth() = w
    override fun getHeight() = h
    override fun getTimestamp() = timestamp
    override fun getTransform() = 0
    override fun getScalingMode() = 0
    override fun getPlanes() = p
    override fun close() {}
}

private class FramePlane(private val bytes: ByteArray, private val rowStride: Int, private val pixelStride: Int) : Image.Plane() {
    override fun getRowStride() = rowStride
    override fun getPixelStride() = pixelStride
    override fun getBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)
}
