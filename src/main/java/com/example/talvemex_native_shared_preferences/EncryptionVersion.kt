/*
 * An enum with a single constant, V3, whose ordinal is therefore 0.
 */
package com.example.talvemex_native_shared_preferences

enum class EncryptionVersion {
    V3
}
