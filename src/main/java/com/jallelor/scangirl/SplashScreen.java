/*
 * Shows a full-screen splash with a GIF read from the assets and a progress bar while an AdMob
 * interstitial loads, then opens Ads_Launch_Activity and finishes. The waitingForAd flag ties
 * three paths together: a loaded ad is shown and the flag is cleared, a 15-second timeout
 * navigates if the flag is still set, and a failed load navigates 3 seconds later under the same
 * check. Once a shown ad is closed, onAdClosed navigates.
 */
package com.jallelor.scangirl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import com.felipecsl.gifimageview.library.GifImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.io.IOException;
import java.io.InputStream;

import org.apache.commons.io.IOUtils;

public class SplashScreen extends Activity {

    private ProgressBar progressBar;
    private GifImageView gifImageView;
    private InterstitialAd interstitialAd;
    /**
     * Set once the ad request is made and cleared when the ad is shown or navigation starts; the
     * delayed tasks check it so they leave the screen only if no ad has been displayed.
     */
    boolean waitingForAd = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.activity_splash);

        gifImageView = findViewById(R.id.gifImageView);
        progressBar = findViewById(R.id.progressBar);
        progressBar.setVisibility(View.VISIBLE);
        InputStream inputStream = null;
        // A missing or unreadable asset throws IOException, which is ignored, so the splash runs
        // without animation; closeQuietly also accepts the null stream left when open fails.
        try {
            inputStream = getAssets().open("scan.gif");
            byte[] bytes = IOUtils.toByteArray(inputStream);
            gifImageView.setBytes(bytes);
            gifImageView.startAnimation();
        } catch (IOException ex) {
        } finally {
            IOUtils.closeQuietly(inputStream);
        }
        // Upper bound on the wait: after 15000 ms, if no ad has been shown, the splash moves on
        // anyway.
        new Handler().postDelayed(new SplashTimeoutTask(), 15000);
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(Ads_Static_Data.ADMOB_INTERSTITIAL_1);
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
        waitingForAd = true;
        interstitialAd.setAdListener(new SplashAdListener());
    }

    private void GoToMainScreen() {
        waitingForAd = false;
        Intent intent = new Intent(this, Ads_Launch_Activity.class);
        this.startActivity(intent);
        SplashScreen.this.finish();
    }

    class SplashTimeoutTask implements Runnable {
        @Override
        public void run() {
            if (waitingForAd) {
                GoToMainScreen();
            }
        }
    }
    class SplashAdListener extends AdListener {
        @Override
        public void onAdLoaded() {
            if (interstitialAd.isLoaded() && waitingForAd) {
                // Cleared before showing so the pending 15-second task does not navigate away
                // while the ad is on screen.
                waitingForAd = false;
                interstitialAd.show();
            }
        }

        @Override
        public void onAdFailedToLoad(int errorCode) {
            // A failed load still waits 3000 ms, then navigates only if nothing else has already
            // moved on.
            new Handler().postDelayed(new AdFailedRetryTask(), 3000);
        }

        class AdFailedRetryTask implements Runnable {
            @Override
            public void run() {
                if (waitingForAd) {
                    GoToMainScreen();
                }
            }
        }

        @Override
        public void onAdClosed() {
            // The only exit after an ad was shown, because both delayed tasks find waitingForAd
            // false by then.
            GoToMainScreen();
        }

        @Override
        public void onAdOpened() {
            super.onAdOpened();
        }

        @Override
        public void onAdLeftApplication() {
            super.onAdLeftApplication();
        }
    }

}
