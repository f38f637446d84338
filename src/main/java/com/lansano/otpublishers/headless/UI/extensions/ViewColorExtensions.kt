package com.lansano.otpublishers.headless.UI.extensions

import android.graphics.Color
import android.view.View

/**
 * Extension function to apply a background color to any view.
 * @param colorString - The color code as a string; ignored when null or empty.
 */
fun View.applyBackgroundColor(colorString: String?) {
    if (!colorString.isNullOrEmpty()) {
        // Color.parseColor throws IllegalArgumentException for unrecognised formats; only null and
        // empty are skipped.
        setBackgroundColor(Color.parseColor(colorString))
    }
}
