// Stand-in for ML Kit's barcode scanning, whose detector is native Android code that can't run on this JVM:
// the scanner decodes the luminance in plane 0 of the image with ZXing and answers with a play-services Task.
package com.google.mlkit.vision.barcode

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import com.google.mlkit.vision.barcode.common.Barcode
import com.google.mlkit.vision.common.InputImage
import com.google.zxing.BinaryBitmap
import com.google.zxing.MultiFormatReader
import com.google.zxing.PlanarYUVLuminanceSource
import com.google.zxing.ReaderException
import com.google.zxing.common.HybridBinarizer

object BarcodeScanning {
    fun getClient() = BarcodeScanner()
}

class BarcodeScanner internal constructor() {
    private val reader = MultiFormatReader()

    /** The barcodes found in the image, at most one here; none when ZXing finds none. */
    fun process(image: InputImage): Task<List<Barcode>> {
        val media = image.mediaImage
        val plane = media.planes[0]
        val luminance = ByteArray(plane.buffer.remaining()).also { plane.buffer.get(it) }
        val source = PlanarYUVLuminanceSource(luminance, plane.rowStride, media.height, 0, 0, media.width, media.height, false)
        return try {
            // The Task is already complete when returned, while ML Kit's completes later, off the
            // calling thread.
            Tasks.forResult(listOf(Barcode(reader.decodeWithState(BinaryBitmap(HybridBinarizer(source))).text)))
        } catch (e: ReaderException) {
            Tasks.forResult(listOf())
        } finally {
            reader.reset()
        }
    }
}
