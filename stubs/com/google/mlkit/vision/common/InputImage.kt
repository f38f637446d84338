// Stand-in for ML Kit's InputImage: a camera frame handed to a detector.
package com.google.mlkit.vision.common

import android.media.Image

class InputImage private constructor(val mediaImage: Image) {
    companion object {
        /** ZXing finds a barcode in any orientation, so the rotation is not needed. */
        fun fromMediaImage(image: Image, rotationDegrees: Int) = InputImage(image)
    }
}
