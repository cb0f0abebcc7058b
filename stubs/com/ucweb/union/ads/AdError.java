/* Stand-in for the Union ad SDK (com.ucweb.union), the host of the adapters:  an ad's error. */
package com.ucweb.union.ads;

public class AdError {
    /** No ad to serve. */
    public static final AdError b = new AdError(1001, "No fill");

    private final int mCode;
    private final String mMessage;

    public AdError(int code, String message) {
        mCode = code;
        mMessage = message;
    }

    public int getErrorCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return mCode + " " + mMessage;
    }
}
