/*
 * Tests the camera plug-in by sending it calls through Engine and checking the replies against the
 * back camera's state and the use cases that ProcessCameraProvider has bound. Each test sets
 * backCamera.picture first, because the camera's frames and preview size are read from it.
 * Barcodes found by the scanner come back as calls toward Dart, which Engine.callsToDart records.
 */
package com.example.talvemex_camera

import android.graphics.BitmapFactory
import androidx.camera.core.ImageCapture
import androidx.camera.lifecycle.ProcessCameraProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Engine
import testing.picture

@RunWith(RobolectricTestRunner::class)
class CameraPluginTest {
    private val engine = Engine().apply { attach(CameraPlugin()) }
    private val backCamera = ProcessCameraProvider.backCamera
    private val provider = ProcessCameraProvider.getInstance(engine.context).get()

    private fun call(method: String, arguments: Any? = null, millis: Long = 0) =
        engine.call("talvemex_camera", method, arguments, millis)

    /**
     * single() fails unless exactly one ImageCapture is bound, so this also checks that a restart
     * leaves no old capture behind.
     */
    private fun flashMode() = provider.bound.filterIsInstance<ImageCapture>().single().flashMode

    @Test
    fun `startCamera replies the texture id and the aspect ratio, and a second start replaces the first`() {
        backCamera.picture = picture(null, 1280, 720)

        val reply = call("startCamera", mapOf("isFlashEnabled" to true)).value as Map<*, *>

        // The ratio is the picture's width over its height: 1280 / 720 = 1.777…
        assertEquals(1280 / 720.0, reply["aspectRatio"] as Double, 1e-9)
        assertNotNull(engine.textures.surfaceTexture(reply["id"] as Long))
        assertEquals(ImageCapture.FLASH_MODE_ON, flashMode())
        call("startCamera")
        // Three use cases after the second start, with only one ImageCapture among them, show that
        // the first start's use cases were replaced rather than added to.
        assertEquals(3, provider.bound.size)
        // When the camera is started without arguments, the flash is off.
        assertEquals(ImageCapture.FLASH_MODE_OFF, flashMode())
    }

    @Test
    fun `startScanner sends Dart the barcode of each frame that holds one`() {
        backCamera.picture = picture("first")
        // The 40 ms give the scanner time to look at one frame.
        assertTrue(call("startScanner", mapOf("isTorchEnabled" to true), millis = 40).value is Map<*, *>)
        assertTrue(backCamera.cameraControl.torchEnabled)
        assertEquals("barcodeScanned" to mapOf("barcode" to "first"), engine.callsToDart.last())

        backCamera.picture = picture("second")
        engine.run(40)
        assertEquals(mapOf("barcode" to "second"), engine.callsToDart.last().second)

        // A white picture holds no code, so 200 ms of frames send nothing to Dart.
        backCamera.picture = picture(null)
        engine.callsToDart.clear()
        engine.run(200)
        assertEquals(listOf<Any>(), engine.callsToDart)
    }

    @Test
    fun `takePicture replies an upright JPEG, and an error before a start and after dispose`() {
        backCamera.picture = picture(null, 640, 360)
        // With the sensor turned 90 degrees, the 640x360 frame comes back upright as 360x640.
        backCamera.sensorRotationDegrees = 90
        assertEquals("Could not capture image", call("takePicture").error)
        val id = (call("startCamera").value as Map<*, *>)["id"] as Long

        val jpeg = call("takePicture").value as ByteArray
        val taken = BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size)
        assertEquals(360 to 640, taken.width to taken.height)

        call("dispose")
        // dispose releases the preview texture and unbinds every use case, so a later capture
        // fails just as it did before the start.
        assertNull(engine.textures.surfaceTexture(id))
        assertEquals(listOf<Any>(), provider.bound)
        assertEquals("Could not capture image", call("takePicture").error)
    }

    @Test
    fun `setTorch and setFlash change the torch and the flash of later captures, other methods are not implemented`() {
        backCamera.picture = picture(null)
        call("startCamera")

        call("setTorch", mapOf("enable" to true))
        // Both changes are visible at the next check without running the looper: the torch on the
        // camera control, and the flash on the bound ImageCapture.
        call("setFlash", mapOf("enable" to true))
        assertTrue(backCamera.cameraControl.torchEnabled)
        assertEquals(ImageCapture.FLASH_MODE_ON, flashMode())
        call("setTorch", mapOf("enable" to false))
        assertFalse(backCamera.cameraControl.torchEnabled)
        assertTrue(call("zoom").notImplemented)
    }
}
