/*
 * Reads and writes strings in one private shared-preferences file, the same file that
 * SharedPreferencesPlugin opens by name. Each call fetches the SharedPreferences object again
 * instead of keeping a reference.
 */
package com.example.talvemex_native_shared_preferences

import android.content.Context
import androidx.core.content.edit

class PreferenceStore(private val context: Context) {

    /**
     * A missing key reads as the empty string, never as null.
     */
    fun getString(preferenceConstant: String): String =
        context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(preferenceConstant, "") ?: ""

    fun contains(preferenceConstant: String): Boolean =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).contains(preferenceConstant)

    /**
     * Core-ktx edit uses apply by default, so the write to disk happens asynchronously.
     */
    fun putString(preferenceConstant: String, value: String) =
            context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
                    .edit { putString(preferenceConstant, value) }

    companion object {
        private const val PREFS_NAME = "com.example.android.shop.preferences"
    }

}
