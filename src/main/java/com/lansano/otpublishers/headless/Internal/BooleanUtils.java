/*
 * Static helpers converting booleans to and from strings.
 */
package com.lansano.otpublishers.headless.Internal;

import java.util.Locale;

public final class BooleanUtils {

    public static String booleanToString(boolean value) {
        return String.valueOf(value);
    }

    public static boolean stringToBoolean(String value) {
        return Boolean.parseBoolean(value);
    }

    public static boolean parseBooleanOrDefault(String value, boolean defaultValue) {
        if (NullChecks.isNullOrEmpty(value)) return defaultValue;
        // Non-empty text other than case-insensitive "true", such as "yes", yields false, not the
        // default.
        return "true".equalsIgnoreCase(value);
    }

    public static String toLowerCaseUs(String value) {
        // Locale.US keeps casing independent of the device locale.
        return value.toLowerCase(Locale.US);
    }
}
