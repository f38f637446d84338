/*
 * Helpers shared by the plug-in tests. Engine builds one context, messenger, texture registry and
 * resumed FlutterActivity, and attaches plug-ins to them. It also records what the plug-ins send
 * toward Dart and runs the main looper after each call. picture draws the frames that the back
 * camera sees, and encryptAsStored writes values in the stored ciphertext format. A test creates
 * an Engine, attaches plug-ins, then calls methods and checks the Reply.
 */
package testing

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import android.util.Base64
import com.example.talvemex_native_shared_preferences.EncryptedPrefs
import com.example.talvemex_native_shared_preferences.KeyStoreWrapper
import com.google.zxing.BarcodeFormat
import com.google.zxing.qrcode.QRCodeWriter
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.plugin.common.Reply
import io.flutter.view.TextureRegistry
import org.junit.Assert.assertNotNull
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import javax.crypto.Cipher

/** Joins plug-ins to one messenger, texture registry and FlutterActivity, as the Flutter engine does. */
class Engine(launchIntent: Intent? = null) {
    val context = RuntimeEnvironment.getApplication()
    val messenger = BinaryMessenger()
    val textures = TextureRegistry()
    /**
     * setup() runs create, start and resume, so activity-aware plug-ins attach to a live activity
     * that holds launchIntent.
     */
    val activity: FlutterActivity = Robolectric.buildActivity(FlutterActivity::class.java, launchIntent).setup().get()
    val activityBinding = ActivityPluginBinding(activity)

    /** The calls that the plug-ins made towards Dart, as method to arguments. */
    val callsToDart = mutableListOf<Pair<String, Any?>>()

    init {
        // The channel is dropped; only the method and its arguments are kept.
        messenger.onCallToDart = { _, method, arguments -> callsToDart += method to arguments }
    }

    /**
     * Returns the plug-in. A second plug-in attached later gets the same bindings as the first.
     */
    fun <P : FlutterPlugin> attach(plugin: P) = plugin.apply {
        onAttachedToEngine(FlutterPlugin.FlutterPluginBinding(context, messenger, textures))
        (this as? ActivityAware)?.onAttachedToActivity(activityBinding)
    }

    /** Calls [method] as Dart does, then runs the main looper for [millis] so that the reply can come. */
    fun call(channel: String, method: String, arguments: Any? = null, millis: Long = 0): Reply =
        messenger.call(channel, method, arguments).also { run(millis) }

    /**
     * With millis 0, only tasks already due run; a larger value moves the clock forward, so timed
     * work such as the scanner's frames can happen.
     */
    fun run(millis: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis))
}

/** A picture of [width] x [height] holding a QR code of [text], or plain white when [text] is null. */
fun picture(text: String?, width: Int = 320, height: Int = 240): Bitmap {
    val matrix = text?.let { QRCodeWriter().encode(it, BarcodeFormat.QR_CODE, width, height) }
    // Index it is column it % width and row it / width: with width 320, index 650 is column 10 of
    // row 2.
    val pixels = IntArray(width * height) { if (matrix?.get(it % width, it / width) == true) Color.BLACK else Color.WHITE }
    return Bitmap.createBitmap(pixels, width, height, Bitmap.Config.ARGB_8888)
}

/** Encrypts [text] as the earlier native app stored it: "IV]ciphertext" under the key named by the kept secret. */
fun encryptAsStored(context: Context, text: String): String {
    val secret = EncryptedPrefs(context).apply { initialize() }.secret
    assertNotNull(secret)
    val key = KeyStoreWrapper().apply { load(); createKeyIfMissing(secret!!) }.getSecretKey(secret!!)
    // Initialising without an IV makes a fresh random one, so the same text encrypts differently
    // each time.
    val cipher = Cipher.getInstance("AES/CBC/PKCS7Padding").apply { init(Cipher.ENCRYPT_MODE, key) }
    // NO_WRAP keeps each part on one line, and Base64 never contains "]", so the single separator
    // splits the value unambiguously.
    return Base64.encodeToString(cipher.iv, Base64.NO_WRAP) + "]" + Base64.encodeToString(cipher.doFinal(text.toByteArray()), Base64.NO_WRAP)
}
