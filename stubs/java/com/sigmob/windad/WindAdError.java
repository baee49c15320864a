/* Stand-in for the Sigmob ad SDK (WindAd), which cannot be had here. */
package com.sigmob.windad;

public final class WindAdError {
    private final int errorCode;
    private final String message;

    public WindAdError(int errorCode, String message) {
        this.errorCode = errorCode;
        this.message = message;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public String getMessage() {
        return message;
    }
}
