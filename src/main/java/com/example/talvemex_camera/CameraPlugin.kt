/*
 * Runs the back camera through CameraX, draws its preview into a Flutter texture and answers calls
 * on the "talvemex_camera" channel. startCamera and startScanner both go through initCamera, which
 * makes a fresh texture, waits on the main executor for the camera provider, binds the capture,
 * preview and analysis use cases, and then replies with the texture id and an aspect ratio.
 * CameraX gets the preview surface through provideSurface, which reads the shared surfaceTexture
 * field, so that field is set before binding. takePicture, setTorch and setFlash act on whatever
 * the last start bound, and dispose unbinds and clears all of it.
 */
package com.example.talvemex_camera

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.ImageFormat
import android.graphics.Matrix
import android.graphics.SurfaceTexture
import android.media.Image
import android.view.Surface
import androidx.camera.core.AspectRatio
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageCapture
import androidx.camera.core.ImageCaptureException
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.SurfaceRequest
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LifecycleOwner
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.view.TextureRegistry
import java.io.ByteArrayOutputStream
import java.util.concurrent.Executor
import kotlin.math.max
import kotlin.math.min

class CameraPlugin : FlutterPlugin, MethodCallHandler,
    ActivityAware {
    /**
     * Set in onAttachedToEngine; startScanner also hands it to BarcodeAnalyzer, so scan results
     * come back on this same channel.
     */
    private lateinit var channel: MethodChannel

    private var activityPluginBinding: ActivityPluginBinding? = null
    private var flutterPluginBinding: FlutterPlugin.FlutterPluginBinding? = null

    /**
     * Replaced on every start, so each start returns a different id; the id of this entry is the
     * one sent back to Flutter.
     */
    private var previewTextureEntry: TextureRegistry.SurfaceTextureEntry? = null
    /**
     * Read by provideSurface when CameraX asks for a preview surface, so it must be non-null by
     * then.
     */
    private var surfaceTexture: SurfaceTexture? = null

    private var cameraProvider: ProcessCameraProvider? = null
    /**
     * Null before any start has bound the camera and after dispose; takePicture fails in that
     * case.
     */
    private var imageCapture: ImageCapture? = null
    private var camera: Camera? = null

    /**
     * The reply is sent later, from the provider listener on the main thread, through one of the
     * two callbacks.
     */
    @SuppressLint("RestrictedApi")
    private fun initCamera(
        onInitializedCallback: (id: Long, aspectRatio: Double) -> Unit,
        onInitializationFailedCallback: (errorMsg: String) -> Unit,
        isFlashEnabled: Boolean = false,
        isTorchEnabled: Boolean = false,
        analyzer: ImageAnalysis.Analyzer? = null,
    ) {
        // A start without dispose in between releases the earlier texture, after unbinding as
        // dispose does.
        cameraProvider?.unbindAll()
        previewTextureEntry?.release()
        previewTextureEntry = flutterPluginBinding!!.textureRegistry.createSurfaceTexture()
        surfaceTexture = previewTextureEntry!!.surfaceTexture()
        val activity = activityPluginBinding!!.activity

        // The same main executor runs the provider listener, the analyzer and the surface
        // callbacks, so all of them touch the fields on the main thread.
        val executor = ContextCompat.getMainExecutor(activity)

        val cameraProviderFuture = ProcessCameraProvider.getInstance(activity)

        cameraProviderFuture.addListener(
            @SuppressLint("RestrictedApi")
            {
                // The listener runs only once the future is done, so get() returns without
                // waiting; a null provider ends the start with a failure reply.
                cameraProvider = cameraProviderFuture.get()
                    ?: return@addListener onInitializationFailedCallback("No camera provider found")

                val surfaceProvider =
                    Preview.SurfaceProvider { request -> provideSurface(this, executor, request) }

                val preview = Preview.Builder()
                    .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                    .build()

                preview.setSurfaceProvider(surfaceProvider)

                val cameraSelector = CameraSelector.DEFAULT_BACK_CAMERA

                try {
                    // Clears use cases left by any earlier start before the new set is bound.
                    cameraProvider!!.unbindAll()

                    val analysis = ImageAnalysis.Builder()
                        .setBackpressureStrategy(ImageAnalysis.STRATEGY_KEEP_ONLY_LATEST)
                        .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                        .build()
                        .apply {
                            // Analysis is bound in both modes because its resolution yields the
                            // aspect ratio sent back; when no analyzer is passed, an empty one is
                            // set.
                            setAnalyzer(executor, analyzer ?: ImageAnalysis.Analyzer { })
                        }

                    imageCapture = ImageCapture.Builder()
                        .setCaptureMode(ImageCapture.CAPTURE_MODE_MAXIMIZE_QUALITY)
                        .setBufferFormat(ImageFormat.JPEG)
                        .setTargetAspectRatio(AspectRatio.RATIO_16_9)
                        .setMaxCaptureStages(1)
                        .build()
                    // Flash comes from the start arguments here and can be changed later through
                    // setFlash.
                    imageCapture!!.setFlashMode(if (isFlashEnabled) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF)

                    camera = cameraProvider!!.bindToLifecycle(
                        activityPluginBinding!!.activity as LifecycleOwner,
                        cameraSelector,
                        imageCapture,
                        preview,
                        analysis,
                    )

                    // The torch needs the bound camera's control, so it is set only after binding.
                    camera!!.cameraControl.enableTorch(isTorchEnabled)

                    val resolutionInfo = analysis.resolutionInfo
                    // The resolution is read from the analysis use case, not from the preview; if
                    // it is not known, the start fails.
                    val resolution = resolutionInfo?.resolution ?: return@addListener onInitializationFailedCallback(
                        "resoultionInfo is null"
                    )

                    // The ratio is the long side over the short side, so it is at least 1 in
                    // either orientation: 1280x720 and 720x1280 both give 1280 / 720 ≈ 1.78.
                    onInitializedCallback(
                        previewTextureEntry!!.id(),
                        max(
                            resolution.width.toDouble(),
                            resolution.height.toDouble()
                        ) / min(
                            resolution.width.toDouble(),
                            resolution.height.toDouble()
                        )
                    )
                } catch (e: Exception) {
                    // Any exception from building or binding ends in this fixed message; the
                    // exception itself is not passed on.
                    onInitializationFailedCallback("Use case binding failed")
                }
            },
            executor
        )
    }

    /**
     * initCamera and takePicture dereference this with !!, so both need an attached activity.
     */
    override fun onAttachedToActivity(activityPluginBinding: ActivityPluginBinding) {
        this.activityPluginBinding = activityPluginBinding
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel = MethodChannel(flutterPluginBinding.binaryMessenger, "talvemex_camera")
        channel.setMethodCallHandler(this)
        this.flutterPluginBinding = flutterPluginBinding
    }

    override fun onDetachedFromActivity() {
        activityPluginBinding = null
    }

    override fun onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity()
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        flutterPluginBinding = null
    }

    /**
     * Each handled method returns from inside the when, so notImplemented is reached only for
     * unknown method names.
     */
    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // startCamera reads isFlashEnabled, while startScanner reads isTorchEnabled and attaches a
        // BarcodeAnalyzer; an absent or null argument counts as false through == true.
        when (call.method) {
            "startCamera" -> {
                return initCamera(
                    onInitializedCallback = { id, aspectRatio ->
                        result.success(
                            mapOf("id" to id, "aspectRatio" to aspectRatio)
                        )
                    },
                    onInitializationFailedCallback = { errorMessage -> result.error("", errorMessage, "") },
                    isFlashEnabled = call.argument<Boolean>("isFlashEnabled") == true
                )
            }
            "startScanner" -> return initCamera(
                onInitializedCallback = { id, aspectRatio ->
                    result.success(mapOf("id" to id, "aspectRatio" to aspectRatio))
                },
                onInitializationFailedCallback = { errorMessage -> result.error("", errorMessage, "") },
                isTorchEnabled = call.argument<Boolean>("isTorchEnabled") == true,
                analyzer = BarcodeAnalyzer(
                    channel
                )
            )
            "takePicture" -> {
                val executor = ContextCompat.getMainExecutor(activityPluginBinding!!.activity)

                // With no bound capture use case, because nothing has started yet or dispose has
                // run, the call fails at once.
                if (imageCapture == null) {
                    result.error("", "Could not capture image", "")
                    return
                }

                imageCapture!!.takePicture(
                    executor,
                    object : ImageCapture.OnImageCapturedCallback() {
                        override fun onCaptureSuccess(imageProxy: ImageProxy) {
                            imageProxy.image?.let {
                                // Sends back the rotated JPEG bytes, using the rotation from the
                                // capture's image info.
                                result.success(rotateToJpeg(it, imageProxy.imageInfo.rotationDegrees.toFloat()))
                            } ?: result.error("", "Could not capture image", "")
                            // Closed after the bytes have been copied out, since the image buffer
                            // belongs to the proxy.
                            imageProxy.close()
                        }

                        override fun onError(exception: ImageCaptureException) {
                            result.error("", "Could not capture image", "")
                        }

                    }
                )

                return
            }
            "setTorch" -> {
                // With no bound camera, the safe calls skip this and nothing changes.
                camera?.cameraControl?.enableTorch(call.argument<Boolean>("enable") == true)
                return
            }
            "setFlash" -> {
                // Affects later captures only; before a start there is no capture use case and the
                // call does nothing.
                imageCapture?.setFlashMode(if (call.argument<Boolean>("enable") == true) ImageCapture.FLASH_MODE_ON else ImageCapture.FLASH_MODE_OFF)
                return
            }
            "dispose" -> {
                // Unbinding comes before the texture is released, so the camera is no longer
                // drawing into it.
                cameraProvider?.unbindAll()
                previewTextureEntry?.release()
                previewTextureEntry = null
                surfaceTexture = null
                cameraProvider = null
                imageCapture = null
                camera = null
                return
            }
        }

        result.notImplemented()
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        onAttachedToActivity(binding)
    }

    /**
     * Decodes plane 0, which holds the whole compressed picture for a JPEG buffer format, rotates
     * the bitmap and re-encodes it as JPEG at quality 50; for example, a 90 degree rotation turns
     * a 4000x3000 frame into 3000x4000.
     */
    private fun rotateToJpeg(image: Image, rotation: Float): ByteArray {
        // Rewinding makes the copy start at the first byte, whatever the buffer's current position
        // is.
        val buffer = image.planes[0].buffer.apply { rewind() }
        val byteArray = ByteArray(buffer.remaining())
        buffer.get(byteArray)
        val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)

        val matrix = Matrix()

        matrix.postRotate(rotation)

        val rotatedBitmap = Bitmap.createBitmap(
            bitmap,
            0,
            0,
            bitmap.width,
            bitmap.height,
            matrix,
            true
        )

        val stream = ByteArrayOutputStream()

        rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 50, stream)

        return stream.toByteArray()
    }

    companion object {
        /**
         * Sizes the texture buffer to the resolution CameraX requests, wraps the texture in a
         * Surface and hands it over; onSurfaceResult runs on the same executor once CameraX
         * reports back.
         */
        private fun provideSurface(
            instance: CameraPlugin,
            executor: Executor,
            request: SurfaceRequest
        ) {
            val surfaceTexture = instance.surfaceTexture!!

            surfaceTexture.setDefaultBufferSize(request.resolution.width, request.resolution.height)

            request.provideSurface(Surface(surfaceTexture), executor, this::onSurfaceResult)
        }

        private fun onSurfaceResult(result: SurfaceRequest.Result) {
            // The camera no longer uses the surface.
            result.surface.release()
        }
    }
}
