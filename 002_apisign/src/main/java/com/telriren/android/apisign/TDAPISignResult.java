/*
 * Holds the outcome of one signing call: a signature, an error code and its message, all set once
 * in the constructor.
 */
package com.telriren.android.apisign;

public final class TDAPISignResult {
    public final String signature;
    public final int errorCode;
    public final String errorMessage;

    public TDAPISignResult(String signature, int errorCode, String errorMessage) {
        this.signature = signature;
        this.errorCode = errorCode;
        this.errorMessage = errorMessage;
    }
}
