/*
 * Holds one string, fixed at construction and returned by a(); null and empty are both accepted.
 */
package com.lansano.otpublishers.headless.UI.UIProperty;

// A property with a colour, a().
public class v {
    private final String a;

    public v(String color) {
        this.a = color;
    }

    public String a() {
        return a;
    }
}
