// Stand-in for the Facebook Audience Network SDK's Ad: the type handed to listener callbacks.
package com.facebook.ads;

/**
 * Declares no methods, unlike the SDK's Ad, which has destroy.
 */
public interface Ad {
}
