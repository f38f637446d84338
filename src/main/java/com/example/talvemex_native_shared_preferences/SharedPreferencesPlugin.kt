/*
 * Answers Flutter method-channel calls: it returns selected preference values, decrypts the stored
 * card number or session token through CardCrypto, and launches activities from intent URIs.
 * onAttachedToEngine must run first, because it assigns the channel and the context that every
 * call uses. Each branch sends one result, either from inside the CardCrypto callback or directly,
 * and every error uses an empty code.
 */
package com.example.talvemex_native_shared_preferences

import android.content.Context
import android.content.Intent
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.MethodChannel.MethodCallHandler
import io.flutter.plugin.common.MethodChannel.Result

class SharedPreferencesPlugin : FlutterPlugin, MethodCallHandler {
    /**
     * This is the same file name that PreferenceStore uses, so both classes read the same data.
     */
    private val preferencesName = "com.example.android.shop.preferences"
    private lateinit var channel: MethodChannel
    private lateinit var context: Context

    /**
     * Created on first use and kept for the life of the plugin, so its key setup runs only once.
     */
    val cardCrypto by lazy {
        CardCrypto()
    }

    override fun onAttachedToEngine(flutterPluginBinding: FlutterPlugin.FlutterPluginBinding) {
        channel =
            MethodChannel(flutterPluginBinding.binaryMessenger, "shop_native_shared_preferences")
        channel.setMethodCallHandler(this)

        context = flutterPluginBinding.applicationContext
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        channel.setMethodCallHandler(null)
    }

    override fun onMethodCall(call: MethodCall, result: Result) {
        val sharedPreferences = context.getSharedPreferences(preferencesName, Context.MODE_PRIVATE)
        val legacyPreferences =
            context.getSharedPreferences(context.packageName, Context.MODE_PRIVATE)

        if (call.method == "getAll") {
            // When a key is in both maps, the legacy value wins, because the right-hand map of +
            // overrides the left.
            val preferences = sharedPreferences.all + legacyPreferences.all
            val filtered = mutableMapOf<String, Any>()
            // Keys that are absent from both files, or that hold null, are left out of the result
            // rather than returned as null.
            for (key in call.arguments as List<String>) {
                preferences[key]?.let { filtered[key] = it }
            }
            result.success(filtered)
        } else if (call.method == "getShopCardNumber") {
            // A null argument gets an error reply; exceptions from initialize or decrypt leave
            // onMethodCall without any result being sent.
            cardCrypto.initialize(context) {
                (call.arguments as String?)?.let {
                    val cardNumber = cardCrypto.decrypt(
                        it,
                        context
                    )
                    result.success(cardNumber)
                }
                    ?: result.error(
                        "",
                        "No card passed as argument", ""
                    )
            }
        } else if (call.method == "getSessionToken") {
            // The stored token must be in the same IV-prefixed AES form as card data, because
            // decrypt always expects an IV.
            val token = sharedPreferences.getString("auth_session_token", null)
            if (token != null) {
                cardCrypto.initialize(context) {
                    val decrypted = cardCrypto.decrypt(
                        token,
                        context
                    )
                    result.success(decrypted)
                }
            } else {
                result.success(null)
            }
        } else if (call.method == "launchIntent") {
            try {
                val intent = Intent.parseUri(
                    call.arguments as String,
                    Intent.URI_INTENT_SCHEME
                )

                // NEW_TASK is needed because the activity is started from the application context
                // rather than from an activity; the assignment also replaces any flags the URI
                // set.
                intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK

                val app = intent.resolveActivity(context.packageManager)
                // Only an activity that resolves and is exported gets started; anything else
                // answers "App not installed".
                if (app != null && context.packageManager.getActivityInfo(app, 0).exported) {
                    context.startActivity(intent)
                    result.success(null)
                } else {
                    result.error("", "App not installed", "")
                }
            } catch (e: Exception) {
                // URI parse errors, a non-String argument and failures from startActivity all end
                // up here.
                result.error("", e.message.toString(), "")
            }
        } else {
            result.notImplemented()
        }
    }
}
