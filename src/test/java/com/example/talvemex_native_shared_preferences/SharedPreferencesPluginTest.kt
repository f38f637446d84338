/*
 * Tests the preferences plug-in through Engine: merged reads from two preference files, decryption
 * of values written by encryptAsStored, and starting activities from intent: URIs.
 * AndroidKeyStoreProvider.install runs before the plug-in attaches, so each test starts with an
 * empty keystore that encryptAsStored and the plug-in then share. Values are written with
 * commit(), which finishes before it returns.
 */
package com.example.talvemex_native_shared_preferences

import android.content.pm.ActivityInfo
import androidkeystore.AndroidKeyStoreProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testing.Engine
import testing.encryptAsStored
import java.security.KeyStore

@RunWith(RobolectricTestRunner::class)
class SharedPreferencesPluginTest {
    private val engine = Engine().apply {
        AndroidKeyStoreProvider.install()
        attach(SharedPreferencesPlugin())
    }
    /**
     * Mode 0 is MODE_PRIVATE; in getAll this store loses to the package-named one.
     */
    private val shopStore = engine.context.getSharedPreferences("com.example.android.shop.preferences", 0)

    private fun call(method: String, arguments: Any? = null) = engine.call("shop_native_shared_preferences", method, arguments)

    @Test
    fun `getAll replies the keys found in either store, the package-named one winning`() {
        shopStore.edit().putString("locale", "de").putString("theme", "light").commit()
        engine.context.getSharedPreferences(engine.context.packageName, 0).edit().putString("theme", "dark").putInt("visits", 3).commit()

        val reply = call("getAll", listOf("locale", "theme", "visits", "missing"))

        // The key missing is left out rather than mapped to null, and visits stays the Int 3.
        assertEquals(mapOf("locale" to "de", "theme" to "dark", "visits" to 3), reply.value)
    }

    @Test
    fun `getShopCardNumber decrypts stored card numbers with the kept secret, and answers bad input with errors`() {
        val first = encryptAsStored(engine.context, "4111111111111111")
        val second = encryptAsStored(engine.context, "5500005555555559")

        assertEquals("4111111111111111", call("getShopCardNumber", first).value)
        // A freshly attached plug-in still decrypts, so the secret is kept outside the plug-in
        // instance.
        engine.attach(SharedPreferencesPlugin())
        assertEquals("5500005555555559", call("getShopCardNumber", second).value)
        assertEquals("No card passed as argument", call("getShopCardNumber").error)
        // Dropping the "]" leaves no IV to split off; the reply is an error, and its text is not
        // checked.
        assertNotNull(call("getShopCardNumber", first.replace("]", "")).error)

        // The keystore lost the key pair that wraps the secret, as after a restore onto another device.
        KeyStore.getInstance("AndroidKeyStore").apply { load(null) }.deleteEntry("shopapp")
        // A new plug-in, so nothing read before the deletion can be reused.
        engine.attach(SharedPreferencesPlugin())
        assertEquals("The secret that names the card key could not be read", call("getShopCardNumber", first).error)
    }

    @Test
    fun `getSessionToken replies the decrypted token, and null when none is stored`() {
        // Done with neither a value nor an error: the reply is a success carrying null, not an
        // error.
        assertTrue(call("getSessionToken").let { it.done && it.value == null && it.error == null })

        shopStore.edit().putString("auth_session_token", encryptAsStored(engine.context, "token-7f3a")).commit()

        assertEquals("token-7f3a", call("getSessionToken").value)
    }

    @Test
    fun `launchIntent starts an installed exported activity, and errs for an absent app or a bad URI`() {
        shadowOf(engine.context.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            packageName = "com.example.maps"
            name = "com.example.maps.MapActivity"
            exported = true
        })

        assertTrue(call("launchIntent", "intent:#Intent;component=com.example.maps/.MapActivity;end").done)
        // The shadow records the started intent instead of launching it.
        assertEquals("com.example.maps.MapActivity", shadowOf(engine.context).nextStartedActivity.component?.className)
        assertEquals("App not installed", call("launchIntent", "intent://open#Intent;scheme=shop;package=com.example.absent;end").error)
        // A URI that ends in an empty component= gives an error.
        assertNotNull(call("launchIntent", "intent:#Intent;component=").error)
    }
}
