// Stand-in for the Audience Network SDK's InterstitialAd: the AdMob stand-in's blank ad, reported
// to this SDK's listener.
package com.facebook.ads;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public class InterstitialAd implements Ad {
    private final com.google.android.gms.ads.InterstitialAd blankAd;

    /**
     * The placement id is ignored here; the SDK requests ads for that placement.
     */
    public InterstitialAd(Context context, String placementId) {
        blankAd = new com.google.android.gms.ads.InterstitialAd(context);
    }

    /**
     * onAdClicked and onLoggingImpression are never called here, unlike in the SDK.
     */
    public void setAdListener(final InterstitialAdListener listener) {
        blankAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                listener.onAdLoaded(InterstitialAd.this);
            }

            @Override
            public void onAdFailedToLoad(int errorCode) {
                listener.onError(InterstitialAd.this, new AdError(errorCode));
            }

            @Override
            public void onAdOpened() {
                listener.onInterstitialDisplayed(InterstitialAd.this);
            }

            @Override
            public void onAdClosed() {
                listener.onInterstitialDismissed(InterstitialAd.this);
            }
        });
    }

    public void loadAd() {
        blankAd.loadAd(new AdRequest.Builder().build());
    }

    public boolean isAdLoaded() {
        return blankAd.isLoaded();
    }

    public void show() {
        blankAd.show();
    }
}
