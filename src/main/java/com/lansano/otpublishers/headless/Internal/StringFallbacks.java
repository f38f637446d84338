/*
 * Returns a link property's text, or the given default when the property is absent or its text is
 * null or empty.
 */
package com.lansano.otpublishers.headless.Internal;

import com.lansano.otpublishers.headless.UI.UIProperty.LinkProperty;

public final class StringFallbacks {

    public static String textOrDefault(LinkProperty property, String defaultText) {
        if (property == null || NullChecks.isNullOrEmpty(property.getText())) {
            return defaultText;
        }
        return property.getText();
    }
}
