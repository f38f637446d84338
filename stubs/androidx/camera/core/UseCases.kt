// Stand-in for CameraX's use cases (Preview, ImageAnalysis, ImageCapture): bound to the stand-in back camera,
// preview asks for a surface at the picture's size, analysis gets a frame on its analyzer's executor about
// every 33 ms once the last one is closed, and capture gives one frame in the buffer format it was built with.
package androidx.camera.core

import android.graphics.ImageFormat
import android.os.Handler
import android.os.Looper
import android.util.Size
import android.view.Surface
import androidx.core.util.Consumer
import java.util.concurrent.Executor

abstract class UseCase internal constructor() {
    protected var camera: Camera? = null
        private set

    internal open fun bind(camera: Camera) {
        this.camera = camera
    }

    internal open fun unbind() {
        camera = null
    }
}

object AspectRatio {
    const val RATIO_16_9 = 1
}

class ResolutionInfo internal constructor(val resolution: Size)

class Preview private constructor() : UseCase() {
    private var surfaceProvider: SurfaceProvider? = null

    fun setSurfaceProvider(surfaceProvider: SurfaceProvider?) {
        this.surfaceProvider = surfaceProvider
    }

    override fun bind(camera: Camera) {
        super.bind(camera)
        // The surface is requested only here, at bind; CameraX also sends a new request when a
        // provider is set on a preview that is already bound.
        surfaceProvider?.onSurfaceRequested(SurfaceRequest(camera.resolution))
    }

    fun interface SurfaceProvider {
        fun onSurfaceRequested(request: SurfaceRequest)
    }

    class Builder {
        fun setTargetAspectRatio(aspectRatio: Int) = this
        fun build() = Preview()
    }
}

/** The stand-in camera draws nothing into the surface it is given, so no result ever comes. */
class SurfaceRequest internal constructor(val resolution: Size) {
    fun provideSurface(surface: Surface, executor: Executor, resultListener: Consumer<Result>) {}

    class Result private constructor(val surface: Surface)
}

class ImageAnalysis private constructor() : UseCase() {
    private var analyzer: Pair<Executor, Analyzer>? = null

    var resolutionInfo: ResolutionInfo? = null
        private set

    fun setAnalyzer(executor: Executor, analyzer: Analyzer) {
        this.analyzer = executor to analyzer
    }

    override fun bind(camera: Camera) {
        super.bind(camera)
        resolutionInfo = ResolutionInfo(camera.resolution)
        nextFrame()
    }

    override fun unbind() {
        super.unbind()
        resolutionInfo = null
    }

    private fun nextFrame() {
        Handler(Looper.getMainLooper()).postDelayed({
            // If no analyzer is set when the first frame is due, the frame loop ends for good;
            // CameraX starts delivering frames whenever an analyzer is set.
            val (executor, analyzer) = analyzer ?: return@postDelayed
            val camera = camera ?: return@postDelayed
            executor.execute { analyzer.analyze(camera.frame(ImageFormat.YUV_420_888) { nextFrame() }) }
        }, 33)
    }

    fun interface Analyzer {
        fun analyze(image: ImageProxy)
    }

    class Builder {
        fun setBackpressureStrategy(strategy: Int) = this
        fun setTargetAspectRatio(aspectRatio: Int) = this
        fun build() = ImageAnalysis()
    }

    companion object {
        const val STRATEGY_KEEP_ONLY_LATEST = 0
    }
}

class ImageCapture private constructor(private val bufferFormat: Int) : UseCase() {
    var flashMode = FLASH_MODE_OFF
        private set

    fun setFlashMode(flashMode: Int) {
        this.flashMode = flashMode
    }

    /**
     * The flash mode is ignored here, while CameraX fires the flash when it is on.
     */
    fun takePicture(executor: Executor, callback: OnImageCapturedCallback) {
        val camera = camera
        executor.execute {
            if (camera == null) {
                callback.onError(ImageCaptureException("Not bound to a camera"))
            } else {
                callback.onCaptureSuccess(camera.frame(bufferFormat) {})
            }
        }
    }

    abstract class OnImageCapturedCallback {
        open fun onCaptureSuccess(image: ImageProxy) {}
        open fun onError(exception: ImageCaptureException) {}
    }

    class Builder {
        private var bufferFormat = ImageFormat.JPEG

        fun setCaptureMode(captureMode: Int) = this
        fun setBufferFormat(bufferFormat: Int) = apply { this.bufferFormat = bufferFormat }
        fun setTargetAspectRatio(aspectRatio: Int) = this
        fun setMaxCaptureStages(maxCaptureStages: Int) = this
        fun build() = ImageCapture(bufferFormat)
    }

    companion object {
        const val CAPTURE_MODE_MAXIMIZE_QUALITY = 0
        const val FLASH_MODE_ON = 1
        const val FLASH_MODE_OFF = 2
    }
}

class ImageCaptureException(message: String) : Exception(message)
