package com.lansano.otpublishers.headless.UI.extensions

import com.lansano.otpublishers.headless.UI.UIProperty.c
import com.lansano.otpublishers.headless.UI.UIProperty.v

/**
 * Resolves the link color from the text property if it is non-empty,
 * otherwise from the receiver if non-empty, otherwise falls back to [linkColor].
 */
fun v?.resolveText(textProperty: c, linkColor: String): String{
        // Empty strings count as absent, so a blank text property or a null receiver falls through
        // to linkColor.
        return textProperty.k().takeUnless { it.isNullOrEmpty() } ?: this?.a()
        .takeUnless { it.isNullOrEmpty() } ?: linkColor
}
