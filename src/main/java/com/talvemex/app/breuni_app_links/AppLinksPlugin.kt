/*
 * Forwards deep links from the activity's intents to Flutter: each intent is parsed by
 * EncryptedPrefs.linkParser, the newest URL and referrer are stored, and they are pushed on the
 * event channel when a listener is present. The first parsed URL is kept, so a listener that
 * subscribes later still receives one map, and initialLinkSent stops that replay from happening
 * twice. Both method calls answer with the latest link and referrer.
 */
package com.talvemex.app.breuni_app_links

import android.content.Intent
import android.net.Uri
import com.example.talvemex_native_shared_preferences.EncryptedPrefs
import io.flutter.embedding.engine.plugins.FlutterPlugin
import io.flutter.embedding.engine.plugins.activity.ActivityAware
import io.flutter.embedding.engine.plugins.activity.ActivityPluginBinding
import io.flutter.plugin.common.EventChannel
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import io.flutter.plugin.common.PluginRegistry

class AppLinksPlugin :
    FlutterPlugin,
    MethodChannel.MethodCallHandler,
    EventChannel.StreamHandler,
    ActivityAware,
    PluginRegistry.NewIntentListener {
    companion object {
        private const val METHOD_CHANNEL = "com.talvemex.app.app_links/messages"
        private const val EVENT_CHANNEL = "com.talvemex.app.app_links/events"
    }

    private var methodChannel: MethodChannel? = null
    private var eventChannel: EventChannel? = null
    private var eventSink: EventChannel.EventSink? = null
    private var activityBinding: ActivityPluginBinding? = null
    private var initialLink: String? = null
    /**
     * Becomes true once any link map has been sent, live or replayed, so onListen replays at most
     * once.
     */
    private var initialLinkSent = false
    private var latestLink: String? = null
    private var latestReferrer: String? = null

    private fun buildLinkMap(): Map<String, String?> =
        mapOf(
            "url" to latestLink,
            "referrer" to latestReferrer,
        )

    private fun handleIntent(intent: Intent?): Boolean {
        if (intent == null) {
            return false
        }

        // The flag is tested as a bitmask, so other flags set alongside it do not hide it.
        if (intent.flags and Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
            // Re-launched via Recent Apps.
            return false
        }

        // An intent with no parsable link leaves all stored state unchanged.
        val url = EncryptedPrefs.linkParser.parse(intent) ?: return false

        latestLink = url
        // Only the first parsed URL sticks here; later ones update latestLink alone.
        initialLink = initialLink ?: url
        val referrer = intent.getParcelableExtra<Uri>(Intent.EXTRA_REFERRER)
        // The referrer is overwritten even when it is absent, so a new link never carries an older
        // link's referrer.
        latestReferrer = referrer?.toString()

        val sink = eventSink
        if (sink != null) {
            initialLinkSent = true
            sink.success(buildLinkMap())
        }

        return true
    }

    override fun onAttachedToEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel = MethodChannel(binding.binaryMessenger, METHOD_CHANNEL).also {
            it.setMethodCallHandler(this)
        }
        eventChannel = EventChannel(binding.binaryMessenger, EVENT_CHANNEL).also {
            it.setStreamHandler(this)
        }
    }

    override fun onDetachedFromEngine(binding: FlutterPlugin.FlutterPluginBinding) {
        methodChannel!!.setMethodCallHandler(null)
        eventChannel!!.setStreamHandler(null)
    }

    override fun onListen(arguments: Any?, eventSink: EventChannel.EventSink) {
        this.eventSink = eventSink
        // Replays a link that arrived before Dart was listening: a launch link stored while
        // eventSink was null is sent here, once.
        if (!initialLinkSent && initialLink != null) {
            initialLinkSent = true
            eventSink.success(buildLinkMap())
        }
    }

    override fun onCancel(arguments: Any?) {
        eventSink = null
    }

    override fun onAttachedToActivity(binding: ActivityPluginBinding) {
        activityBinding = binding
        binding.addOnNewIntentListener(this)
        // The launch intent is read only here; reattaching after a configuration change registers
        // the listener without reading it again, so that intent is not handled twice.
        handleIntent(binding.activity.intent)
    }

    override fun onDetachedFromActivityForConfigChanges() {
        onDetachedFromActivity()
    }

    override fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding) {
        activityBinding = binding
        binding.addOnNewIntentListener(this)
    }

    override fun onDetachedFromActivity() {
        activityBinding?.removeOnNewIntentListener(this)
        activityBinding = null
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // getInitialAppLink returns the same map as getLatestAppLink, built from the latest
        // values.
        when (call.method) {
            "getLatestAppLink",
            "getInitialAppLink",
            -> result.success(buildLinkMap())
            else -> result.notImplemented()
        }
    }

    /**
     * Returns whether a link was taken from the intent.
     */
    override fun onNewIntent(intent: Intent): Boolean = handleIntent(intent)
}
