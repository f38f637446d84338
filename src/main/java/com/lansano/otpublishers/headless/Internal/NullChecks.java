/*
 * Returns true for a null or zero-length string; a string of only whitespace counts as content.
 */
package com.lansano.otpublishers.headless.Internal;

public final class NullChecks {

    public static boolean isNullOrEmpty(String value) {
        return value == null || value.isEmpty();
    }
}
