/*
 * Tests the app-links plug-in on an Engine whose activity was launched by a link that carries a
 * referrer. Links reach Dart in two ways: as {url, referrer} events once Dart listens on the
 * events channel, and as replies to queries on the messages channel. New intents arrive through an
 * activity binding's onNewIntent, which returns whether the plug-in consumed them.
 */
package com.talvemex.app.breuni_app_links

import android.content.Intent
import android.net.Uri
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testing.Engine

@RunWith(RobolectricTestRunner::class)
class AppLinksPluginTest {
    /**
     * The referrer extra is a Uri; the events carry it as a string.
     */
    private val launch = link("https://shop.example/product/42").putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://com.example.mail"))
    private val engine = Engine(launch)
    /**
     * attach returns the plug-in, which is kept so that the config-change callbacks can be called
     * directly.
     */
    private val plugin = engine.attach(AppLinksPlugin())
    private val events = mutableListOf<Any?>()

    private fun link(url: String) = Intent(Intent.ACTION_VIEW, Uri.parse(url))

    private fun listen() = engine.messenger.listen("com.talvemex.app.app_links/events") { events += it }

    private fun call(method: String) = engine.call("com.talvemex.app.app_links/messages", method)

    @Test
    fun `the launch link is sent once when Dart listens, and each later link at once`() {
        val launchEvent = mapOf("url" to "https://shop.example/product/42", "referrer" to "android-app://com.example.mail")
        listen()
        assertEquals(listOf(launchEvent), events)

        plugin.onDetachedFromActivityForConfigChanges()
        val reattached = ActivityPluginBinding(engine.activity)
        plugin.onReattachedToActivityForConfigChanges(reattached)
        engine.messenger.cancel("com.talvemex.app.app_links/events")
        listen()
        // Reattaching after a config change and listening again does not send the launch link a
        // second time.
        assertEquals(listOf(launchEvent), events)

        // The reattached binding now delivers intents; a link without a referrer extra gives a
        // null referrer.
        assertTrue(reattached.onNewIntent(link("https://shop.example/cart")))
        assertEquals(mapOf("url" to "https://shop.example/cart", "referrer" to null), events.last())
    }

    @Test
    fun `intents from Recents or without a link are not consumed and change nothing`() {
        val fromRecents = link("https://shop.example/old").addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)

        assertFalse(engine.activityBinding.onNewIntent(fromRecents))
        // Neither a link from Recents nor an intent without data is consumed.
        assertFalse(engine.activityBinding.onNewIntent(Intent(Intent.ACTION_MAIN)))
        assertEquals("https://shop.example/product/42", (call("getLatestAppLink").value as Map<*, *>)["url"])
    }

    @Test
    fun `link queries reply the latest link and its referrer, other methods are not implemented`() {
        engine.activityBinding.onNewIntent(link("https://shop.example/cart"))

        val latest = mapOf("url" to "https://shop.example/cart", "referrer" to null)
        assertEquals(latest, call("getLatestAppLink").value)
        // getInitialAppLink also replies the latest link, not the launch link.
        assertEquals(latest, call("getInitialAppLink").value)
        assertTrue(call("getAppLinks").notImplemented)
    }
}
