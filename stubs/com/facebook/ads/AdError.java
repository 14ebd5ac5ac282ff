// Stand-in for the Facebook Audience Network SDK's AdError: the error code of a failed load.
package com.facebook.ads;

/**
 * Only a code field here; the SDK's AdError exposes getErrorCode and getErrorMessage.
 */
public class AdError {
    public final int code;

    public AdError(int code) {
        this.code = code;
    }
}
