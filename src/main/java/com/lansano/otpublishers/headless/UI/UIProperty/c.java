/*
 * Holds one string, fixed at construction and returned unchanged by k(); null and empty are both
 * accepted.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

// A text property; k() is its colour.
public class c {
    private final String k;

    public c(String textColor) {
        this.k = textColor;
    }

    public String k() {
        return k;
    }
}
