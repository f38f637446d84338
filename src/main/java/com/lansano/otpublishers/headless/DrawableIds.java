/*
 * Holds four int constants, ascending from 2131230955 to 2131231039, that javac inlines into
 * callers.
 */
package com.lansano.otpublishers.headless;

// Resource ids of drawables
final public class DrawableIds {
    public final static int firstDrawableId = 2131230955;
    public final static int secondDrawableId = 2131230972;
    public final static int thirdDrawableId = 2131231038;
    public final static int fourthDrawableId = 2131231039;
}
