// Stand-in for the Flutter engine's ActivityAware and ActivityPluginBinding: the activity that a plug-in is
// attached to, and the new intents that the engine hands on to it.
package io.flutter.embedding.engine.plugins.activity

import android.app.Activity
import android.content.Intent
import io.flutter.plugin.common.PluginRegistry

interface ActivityAware {
    fun onAttachedToActivity(binding: ActivityPluginBinding)
    fun onDetachedFromActivityForConfigChanges()
    fun onReattachedToActivityForConfigChanges(binding: ActivityPluginBinding)
    fun onDetachedFromActivity()
}

/**
 * Only new-intent listeners are kept; the engine's binding also takes permission and
 * activity-result listeners.
 */
class ActivityPluginBinding(val activity: Activity) {
    private val newIntentListeners = LinkedHashSet<PluginRegistry.NewIntentListener>()

    fun addOnNewIntentListener(listener: PluginRegistry.NewIntentListener) {
        newIntentListeners += listener
    }

    fun removeOnNewIntentListener(listener: PluginRegistry.NewIntentListener) {
        newIntentListeners -= listener
    }

    /** Hands [intent] to every listener, as the engine does when the activity gets a new intent; true when one consumed it. */
    fun onNewIntent(intent: Intent): Boolean =
        newIntentListeners.toList().fold(false) { consumed, listener -> listener.onNewIntent(intent) || consumed }
}
