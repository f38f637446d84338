package com.lansano.otpublishers.headless;

// Resource ids of strings
final public class StringIds {
    /**
     * Each value is a compile-time constant, so callers compiled against this class keep their own
     * copy of it.
     */
    public final static int firstStringId = 2131886423;
    public final static int secondStringId = 2131886661;
}
