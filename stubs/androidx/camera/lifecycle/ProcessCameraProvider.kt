// Stand-in for CameraX's ProcessCameraProvider: the real one drives the device's camera service, which no
// machine here has. It binds use cases to the device's one back camera, ProcessCameraProvider.backCamera,
// which sees the picture that the host hands it.
package androidx.camera.lifecycle

import android.content.Context
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.UseCase
import androidx.lifecycle.LifecycleOwner
import com.google.common.util.concurrent.Futures
import com.google.common.util.concurrent.ListenableFuture

class ProcessCameraProvider private constructor() {
    /** The use cases bound now, in the order they were bound. */
    var bound = listOf<UseCase>()
        private set

    /**
     * The lifecycle owner and selector are ignored; CameraX picks the camera by the selector and
     * runs it only while the owner is started.
     */
    fun bindToLifecycle(lifecycleOwner: LifecycleOwner, cameraSelector: CameraSelector, vararg useCases: UseCase?): Camera {
        checkNotNull(backCamera.picture) { "The camera sees no picture" }
        bound = bound + useCases.filterNotNull().onEach { it.bind(backCamera) }
        return backCamera
    }

    fun unbindAll() {
        bound.forEach { it.unbind() }
        bound = listOf()
        backCamera.cameraControl.enableTorch(false)
    }

    companion object {
        private val instance = ProcessCameraProvider()

        /** The device's back camera; the host sets what it sees. */
        val backCamera = Camera()

        fun getInstance(context: Context): ListenableFuture<ProcessCameraProvider> = Futures.immediateFuture(instance)
    }
}
