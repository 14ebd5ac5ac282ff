/*
 * Shows a screen with a back icon and a free-app image, both tied to a Facebook and an AdMob
 * interstitial that are set up in onCreate when Ads_Static_Data.is_Ads_Active is true. The back
 * icon shows the AdMob ad if it is loaded and opens CategoriesActivity_Kesha, and
 * AdmobCloseListener opens that screen when the ad closes. The system back button sets backPressed
 * and either shows the Facebook ad or navigates directly. The Facebook dismiss callback navigates
 * only when backPressed is 1. The free-app image gets one of five random backgrounds and shows the
 * Facebook ad on click.
 */
package com.jallelor.scangirl;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

import java.util.Random;

public class Xray_Activity extends Activity {
    InterstitialAd interstitialAd;
    com.google.android.gms.ads.InterstitialAd mInterstitialAd;
    /**
     * Stays 0 until the system back button is used, then 1; this lets the Facebook dismiss
     * callback tell a back-press ad apart from one opened by the free-app image.
     */
    int backPressed;
    ImageView freeAppImageView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.xray_activity);
        ImageView back = findViewById(R.id.ic_back);
        back.setOnClickListener(new back());
        freeAppImageView = findViewById(R.id.imgFreeApp);

        if (Ads_Static_Data.is_Ads_Active) {
            interstitialAd = new InterstitialAd(this, Ads_Static_Data.FACEBOOK_INTERSTITIAL_1);
            interstitialAd.loadAd();
            try {
                interstitialAd.setAdListener(new FacebookAdListener());
            } catch (Exception ex) {
            }
        }
            // Built even when ads are inactive so the back icon's isLoaded check has an object; in
            // that case no unit id is set and no ad is requested for it.
            mInterstitialAd = new com.google.android.gms.ads.InterstitialAd(this);
        if (Ads_Static_Data.is_Ads_Active) {
            try {
                mInterstitialAd.setAdUnitId(Ads_Static_Data.ADMOB_INTERSTITIAL_1);
                mInterstitialAd.setAdListener(new AdmobCloseListener());

                // Setup failures are caught and ignored, leaving the screen usable without the
                // AdMob ad.
                requestNewInterstitial();
            } catch (Exception ex) {
            }

            freeAppImageView.setOnClickListener(new FreeAppClickListener(this));
            Random random = new Random();
            // nextInt(5) returns 0 to 4, one value per case, so a background is always set; for
            // example, 2 selects girl13_3.
            int selection = random.nextInt(5);
            switch (selection) {
                case 0:
                    freeAppImageView.setBackgroundResource(R.drawable.girl3_3);
                    break;
                case 1:
                    freeAppImageView.setBackgroundResource(R.drawable.girl7_3);
                    break;
                case 2:
                    freeAppImageView.setBackgroundResource(R.drawable.girl13_3);
                    break;
                case 3:
                    freeAppImageView.setBackgroundResource(R.drawable.girl6_3);
                    break;
                case 4:
                    freeAppImageView.setBackgroundResource(R.drawable.girl17_3);
                    break;
            }
        }
     }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);

    }

    @Override
    public void onBackPressed() {

        backPressed = 1;
        // With ads inactive the Facebook ad is null, and before loading it is not ready; both
        // cases navigate at once. Otherwise navigation waits for onInterstitialDismissed, which
        // sees backPressed as 1.
        if (interstitialAd == null
                || !interstitialAd.isAdLoaded()) {

            Intent intent = new Intent(this, CategoriesActivity_Kesha.class);
            startActivity(intent);
        } else {
            // Show the ad
            interstitialAd.show();
        }
    }

    private class back implements View.OnClickListener {

        @Override
        public void onClick(View v) {
            // The categories screen is started whether or not the ad was shown; when it was shown,
            // AdmobCloseListener starts it again once the ad closes.
            if ( mInterstitialAd.isLoaded()){
                mInterstitialAd.show();
            }
            Intent intent = new Intent(Xray_Activity.this, CategoriesActivity_Kesha.class);
            startActivity(intent);
        }
    }

    private class AdmobCloseListener extends AdListener {
        @Override
        public void onAdClosed() {
            Intent intent = new Intent(Xray_Activity.this, CategoriesActivity_Kesha.class);
            startActivity(intent);

        }
    }

    private class FacebookAdListener implements InterstitialAdListener {

        @Override
        public void onInterstitialDisplayed(Ad ad) {

        }

        @Override
        public void onInterstitialDismissed(Ad ad) {

            // A dismissal after a free-app tap leaves the user here, unless back was pressed
            // earlier, since backPressed is never reset.
            if (backPressed == 1) {

                startActivity(new Intent(getApplicationContext(), CategoriesActivity_Kesha.class));
                Intent intent = new Intent(getApplicationContext(), CategoriesActivity_Kesha.class);
                // With CLEAR_TOP, an existing CategoriesActivity_Kesha in the task is brought
                // forward and the activities above it are removed.
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                startActivity(intent);
                // Requests the Facebook ad again so a later isAdLoaded check can succeed.
                interstitialAd.loadAd();
                interstitialAd.loadAd();
            }
        }

        @Override
        public void onError(Ad ad, AdError adError) {


        }

        @Override
        public void onAdLoaded(Ad ad) {

        }

        @Override
        public void onAdClicked(Ad ad) {

        }

        @Override
        public void onLoggingImpression(Ad ad) {

        }
    }
    class FreeAppClickListener implements View.OnClickListener {
        /**
         * Keeps the activity so the Facebook ad is read when the image is clicked, not when the
         * listener is created.
         */
        final Xray_Activity activity;

        FreeAppClickListener(Xray_Activity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View view) {
            // The dismiss handler navigates only after a back press, so the user stays on this screen.
            if (activity.interstitialAd.isAdLoaded()) {
                activity.interstitialAd.show();
            }
        }

    }
}
