/*
 * An immutable holder of one string, set by the constructor and returned by getText; the
 * constructor accepts null.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

public class LinkProperty {
    private final String text;

    public LinkProperty(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}
