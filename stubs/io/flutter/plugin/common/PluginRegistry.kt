// Stand-in for the Flutter engine's PluginRegistry: the listener type for new intents.
package io.flutter.plugin.common

import android.content.Intent

interface PluginRegistry {
    fun interface NewIntentListener {
        /** True when the listener consumed the intent. */
        fun onNewIntent(intent: Intent): Boolean
    }
}
