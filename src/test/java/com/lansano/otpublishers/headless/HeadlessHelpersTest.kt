/*
 * Tests the headless UI helpers, each by giving the earlier choices null or empty values so that
 * the test shows where the fallback goes next. Robolectric is needed only for View, ColorDrawable
 * and Color.
 */
package com.lansano.otpublishers.headless

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import com.lansano.otpublishers.headless.Internal.BooleanUtils
import com.lansano.otpublishers.headless.Internal.StringFallbacks
import com.lansano.otpublishers.headless.UI.UIProperty.LinkProperty
import com.lansano.otpublishers.headless.UI.UIProperty.c
import com.lansano.otpublishers.headless.UI.UIProperty.v
import com.lansano.otpublishers.headless.UI.extensions.applyBackgroundColor
import com.lansano.otpublishers.headless.UI.extensions.resolveText
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class HeadlessHelpersTest {
    @Test
    fun `resolveText takes the text property's colour, else the receiver's, else the link colour`() {
        assertEquals("#111111", v("#222222").resolveText(c("#111111"), "#333333"))
        assertEquals("#222222", v("#222222").resolveText(c(""), "#333333"))
        // An empty receiver colour and a null text colour both fall through to the link colour.
        assertEquals("#333333", v("").resolveText(c(null), "#333333"))
        // resolveText can be called on a null receiver, and then it gives the link colour.
        assertEquals("#333333", (null as v?).resolveText(c(null), "#333333"))
    }

    @Test
    fun `applyBackgroundColor sets the colour, and leaves the background for null or empty`() {
        val view = View(RuntimeEnvironment.getApplication())

        view.applyBackgroundColor("#43A047")
        // Null and empty are ignored, so the first colour stays.
        view.applyBackgroundColor(null)
        view.applyBackgroundColor("")

        assertEquals(Color.parseColor("#43A047"), (view.background as ColorDrawable).color)
    }

    @Test
    fun `BooleanUtils turns strings and booleans into each other`() {
        assertTrue(BooleanUtils.parseBooleanOrDefault(null, true))
        assertTrue(BooleanUtils.parseBooleanOrDefault("", true))
        assertTrue(BooleanUtils.parseBooleanOrDefault("TRUE", false))
        // Null and empty fall back to the default, but "yes" does not: it gives false.
        assertFalse(BooleanUtils.parseBooleanOrDefault("yes", true))
        assertEquals("false", BooleanUtils.booleanToString(false))
        assertTrue(BooleanUtils.stringToBoolean("True"))
        val locale = Locale.getDefault()
        Locale.setDefault(Locale.forLanguageTag("tr"))
        try {
            assertEquals("title", BooleanUtils.toLowerCaseUs("TITLE"))
        } finally {
            Locale.setDefault(locale)
        }
    }

    @Test
    fun `textOrDefault gives the link's text, else the default`() {
        assertEquals("Privacy", StringFallbacks.textOrDefault(LinkProperty("Privacy"), "Policy"))
        assertEquals("Policy", StringFallbacks.textOrDefault(LinkProperty(""), "Policy"))
        // A null link gives the default, as an empty text does.
        assertEquals("Policy", StringFallbacks.textOrDefault(null, "Policy"))
    }
}
