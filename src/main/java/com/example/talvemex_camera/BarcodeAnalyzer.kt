/*
 * Runs each camera frame through an ML Kit barcode scanner and, when a frame holds at least one
 * barcode, sends the raw value of the first one to Flutter as a "barcodeScanned" call under the
 * "barcode" key. A frame is closed only once scanning has finished, whether it succeeded or
 * failed.
 */
package com.example.talvemex_camera

import android.annotation.SuppressLint
import android.content.ContentValues
import android.util.Log
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.mlkit.vision.barcode.BarcodeScanning
import com.google.mlkit.vision.common.InputImage
import io.flutter.plugin.common.MethodChannel

class BarcodeAnalyzer(private val methodChannel: MethodChannel): ImageAnalysis.Analyzer {
    private val barcodeScanner = BarcodeScanning.getClient()

    @SuppressLint("UnsafeOptInUsageError")
    override fun analyze(imageProxy: ImageProxy) {
        imageProxy.image?.let { image ->
            val inputImage = InputImage.fromMediaImage(image, imageProxy.imageInfo.rotationDegrees)
            barcodeScanner.process(inputImage)
                .addOnSuccessListener {
                    if(it.isNotEmpty()) {
                        methodChannel.invokeMethod("barcodeScanned", mapOf("barcode" to it.first().rawValue))
                    }
                }
                .addOnFailureListener {
                    Log.e(ContentValues.TAG, "Could not scan image")
                }
                .addOnCompleteListener {
                    // Closing in the completion listener rather than right after process() keeps
                    // the frame open while the scanner is still reading it.
                    imageProxy.close()
                }
        }
    }
}
