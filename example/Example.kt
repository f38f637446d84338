// The engine's part, played under Robolectric: installs the keystore, starts a FlutterActivity with a link,
// attaches the three plug-ins, plays Dart over their channels by name and prints each reply, call and event;
// then calls the headless helpers once each. Run it with: mvn -q test -Dtest=Example
package example

import android.content.Intent
import android.content.pm.ActivityInfo
import android.graphics.BitmapFactory
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Looper
import android.view.View
import androidkeystore.AndroidKeyStoreProvider
import androidx.camera.lifecycle.ProcessCameraProvider
import com.example.talvemex_camera.CameraPlugin
import com.example.talvemex_native_shared_preferences.SharedPreferencesPlugin
import com.lansano.otpublishers.headless.Internal.BooleanUtils
import com.lansano.otpublishers.headless.Internal.StringFallbacks
import com.lansano.otpublishers.headless.UI.UIProperty.LinkProperty
import com.lansano.otpublishers.headless.UI.UIProperty.c
import com.lansano.otpublishers.headless.UI.UIProperty.v
import com.lansano.otpublishers.headless.UI.extensions.applyBackgroundColor
import com.lansano.otpublishers.headless.UI.extensions.resolveText
import com.talvemex.app.breuni_app_links.AppLinksPlugin
import io.flutter.embedding.android.FlutterActivity
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.BinaryMessenger
import io.flutter.view.TextureRegistry
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import testing.encryptAsStored
import testing.picture
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class Example {
    /**
     * This context is handed to every plug-in through the engine binding, and the preferences
     * written below go to this same context.
     */
    private val app = RuntimeEnvironment.getApplication()
    /**
     * One messenger carries every channel. Each call a plug-in makes toward Dart, such as a
     * scanned barcode, is printed as it happens.
     */
    private val messenger = BinaryMessenger().apply {
        onCallToDart = { channel, method, arguments -> println("  plug-in calls Dart: $channel $method $arguments") }
    }

    /**
     * Idles the main looper after sending, so the work the plug-in posted there has run before the
     * Reply, with its value or error, is printed.
     */
    private fun call(channel: String, method: String, arguments: Any? = null) =
        messenger.call(channel, method, arguments).also {
            shadowOf(Looper.getMainLooper()).idle()
            println("  $method ${arguments ?: ""} -> $it")
        }

    @Test
    fun run() {
        // Runs first because it puts an empty keystore in place of any earlier one, and
        // encryptAsStored below creates its key there.
        AndroidKeyStoreProvider.install()
        val link = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/product/42"))
            .putExtra(Intent.EXTRA_REFERRER, Uri.parse("android-app://com.example.mail"))
        // setup() takes the activity through create, start and resume, so its launch intent
        // already holds the link when the plug-ins attach.
        val activity = Robolectric.buildActivity(FlutterActivity::class.java, link).setup().get()
        val engine = FlutterPlugin.FlutterPluginBinding(app, messenger, TextureRegistry())
        val activityBinding = ActivityPluginBinding(activity)
        CameraPlugin().apply { onAttachedToEngine(engine); onAttachedToActivity(activityBinding) }
        SharedPreferencesPlugin().onAttachedToEngine(engine)
        AppLinksPlugin().apply { onAttachedToEngine(engine); onAttachedToActivity(activityBinding) }

        println("Camera plug-in; the back camera sees a 640x360 picture holding a QR code")
        val backCamera = ProcessCameraProvider.backCamera
        // Set before startCamera, because the camera's frames and size are read from this picture.
        backCamera.picture = picture("SHOP-ITEM-42", 640, 360)
        // No camera has been started yet, so the reply is the error "Could not capture image".
        call("talvemex_camera", "takePicture")
        call("talvemex_camera", "startCamera", mapOf("isFlashEnabled" to true))
        val jpeg = call("talvemex_camera", "takePicture").value as ByteArray
        // With the sensor at its default of 90 degrees, the upright JPEG is 360x640, not 640x360.
        BitmapFactory.decodeByteArray(jpeg, 0, jpeg.size).let { println("    a JPEG of ${it.width}x${it.height}") }
        call("talvemex_camera", "setFlash", mapOf("enable" to false))
        call("talvemex_camera", "startScanner", mapOf("isTorchEnabled" to true))
        // The 40 ms let the scanner read a frame; the code SHOP-ITEM-42 then reaches Dart and is
        // printed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(40))
        call("talvemex_camera", "setTorch", mapOf("enable" to false))
        println("  torch on: ${backCamera.cameraControl.torchEnabled}")
        // After dispose, takePicture fails again as it did before the start, and zoom is not
        // implemented.
        call("talvemex_camera", "dispose")
        call("talvemex_camera", "takePicture")
        call("talvemex_camera", "zoom")

        println("Native shared preferences plug-in")
        // Mode 0 is MODE_PRIVATE, and commit() finishes before returning, so the plug-in sees
        // these values; the token is stored as "IV]ciphertext".
        val shop = app.getSharedPreferences("com.example.android.shop.preferences", 0)
        shop.edit().putString("locale", "de").putString("theme", "light").putString("auth_session_token", encryptAsStored(app, "token-7f3a")).commit()
        // This store also holds theme and wins in getAll: the reply is locale=de, theme=dark,
        // onboarded=true, with missing left out.
        app.getSharedPreferences(app.packageName, 0).edit().putString("theme", "dark").putBoolean("onboarded", true).commit()
        call("shop_native_shared_preferences", "getAll", listOf("locale", "theme", "onboarded", "missing"))
        call("shop_native_shared_preferences", "getShopCardNumber", encryptAsStored(app, "4111111111111111"))
        // Without an argument, the reply is the error "No card passed as argument".
        call("shop_native_shared_preferences", "getShopCardNumber")
        call("shop_native_shared_preferences", "getSessionToken")
        // Registers an exported activity so that the package manager can resolve the component
        // named in the next intent: URI.
        shadowOf(app.packageManager).addOrUpdateActivity(ActivityInfo().apply {
            packageName = "com.example.maps"
            name = "com.example.maps.MapActivity"
            exported = true
        })
        call("shop_native_shared_preferences", "launchIntent", "intent:#Intent;component=com.example.maps/.MapActivity;end")
        println("  started: ${shadowOf(app).nextStartedActivity?.component}")
        // No package of that name is installed, so the reply is the error "App not installed".
        call("shop_native_shared_preferences", "launchIntent", "intent://open#Intent;scheme=shop;package=com.example.absent;end")

        println("App links plug-in; the activity was started by ${link.data}")
        messenger.listen("com.talvemex.app.app_links/events") { println("  event: $it") }
        // A new link is consumed and sent at once, with a null referrer because this intent has no
        // referrer extra.
        println("  new link consumed: " + activityBinding.onNewIntent(Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/cart"))))
        val fromRecents = Intent(Intent.ACTION_VIEW, Uri.parse("https://shop.example/old")).addFlags(Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY)
        // Launched from Recents, this intent is not consumed and leaves the latest link as it was.
        println("  link from Recents consumed: " + activityBinding.onNewIntent(fromRecents))
        call("com.talvemex.app.app_links/messages", "getLatestAppLink")
        // Both queries reply the cart link: the initial link, too, comes out as the latest one
        // seen.
        call("com.talvemex.app.app_links/messages", "getInitialAppLink")

        println("Headless UI helpers")
        // c("") is empty, so the receiver's #1E88E5 is used before the fallback #000000.
        println("  v(\"#1E88E5\").resolveText(c(\"\"), \"#000000\") -> " + v("#1E88E5").resolveText(c(""), "#000000"))
        val view = View(activity).apply { applyBackgroundColor("#43A047") }
        // The mask drops the alpha byte, so the colour prints as #43A047.
        println("  applyBackgroundColor(\"#43A047\") -> " + String.format("#%06X", (view.background as ColorDrawable).color and 0xFFFFFF))
        println("  parseBooleanOrDefault(\"TRUE\", false) -> " + BooleanUtils.parseBooleanOrDefault("TRUE", false))
        println("  booleanToString(true) -> " + BooleanUtils.booleanToString(true) + ", stringToBoolean(\"yes\") -> " + BooleanUtils.stringToBoolean("yes"))
        // Lowered with the US locale, so the result is "title" whatever the default locale is.
        println("  toLowerCaseUs(\"TITLE\") -> " + BooleanUtils.toLowerCaseUs("TITLE"))
        println("  textOrDefault(LinkProperty(\"\"), \"Privacy policy\") -> " + StringFallbacks.textOrDefault(LinkProperty(""), "Privacy policy"))
    }
}
