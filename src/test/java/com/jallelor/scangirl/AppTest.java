/*
 * Drives the app's screens under Robolectric, where the ad stubs read the shadowed network state
 * and post their results to the main looper, so tests advance that looper to make callbacks and
 * delays happen. The tests walk splash, main screen, categories and the three X-ray exits,
 * checking each hop with assertOpened, while adsOn restores the shared ad switch after every test.
 */
package com.jallelor.scangirl;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.InterstitialAd;
import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class AppTest {

    @After
    public void adsOn() {
        Ads_Static_Data.is_Ads_Active = true;
    }

    private static void offline() {
        // A null active network makes the AdMob stub's loadAd report ERROR_CODE_NETWORK_ERROR.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class))
                .setActiveNetworkInfo(null);
    }

    private static void idle(long ms) {
        // Advances the main looper's clock by ms, running the tasks that come due, such as ad
        // callbacks and delayed posts.
        ShadowLooper.idleMainLooper(ms, TimeUnit.MILLISECONDS);
    }

    private static Intent assertOpened(Activity from, Class<?> to) {
        // Each call consumes one recorded start; if none is left the result is null and
        // getComponent throws, failing the test.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(to.getName(), intent.getComponent().getClassName());
        return intent;
    }

    @Test
    public void launchShowsAdThenOpensMainScreenOnce() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.jallelor.scangirl");
        Activity splash = Robolectric.buildActivity(Class.forName(launch.getComponent().getClassName())
                .asSubclass(Activity.class), launch).setup().get();
        assertNotNull(((ImageView) splash.findViewById(R.id.gifImageView)).getDrawable());
        assertEquals(View.VISIBLE, splash.findViewById(R.id.progressBar).getVisibility());
        // Setup already ran the posted ad callbacks, so on the default network the splash has left
        // before any time passes.
        assertOpened(splash, Ads_Launch_Activity.class);
        assertTrue(splash.isFinishing());
        // Passing the 15-second fallback starts nothing more, so it does not fire once the ad path
        // has left.
        idle(15000);
        assertNull(shadowOf(splash).getNextStartedActivity());
    }

    @Test
    public void offlineSplashLeavesThreeSecondsAfterFailedLoad() {
        offline();
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).setup().get();
        // The failed load ran during setup; 2999 then 1 ms pins the exit to exactly 3000 ms.
        idle(2999);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1);
        assertOpened(splash, Ads_Launch_Activity.class);
    }

    @Test
    public void splashLeavesAtFifteenSecondsWithoutAdResult() throws Exception {
        // Skipping setup leaves the posted load result unrun, and the stub reads its listener only
        // when that post runs, so the empty listener set below swallows it.
        SplashScreen splash = Robolectric.buildActivity(SplashScreen.class).get();
        splash.onCreate(null);
        // getDeclaredField needs the exact field name, so renaming it in SplashScreen fails here
        // at run time.
        Field ad = SplashScreen.class.getDeclaredField("interstitialAd");
        ad.setAccessible(true);
        ((InterstitialAd) ad.get(splash)).setAdListener(new AdListener() {});
        idle(14999);
        assertNull(shadowOf(splash).getNextStartedActivity());
        idle(1);
        assertOpened(splash, Ads_Launch_Activity.class);
    }

    @Test
    public void mainScreenButtonOpensCategories() {
        Activity main = Robolectric.buildActivity(Ads_Launch_Activity.class).setup().get();
        main.findViewById(R.id.btn_categories).performClick();
        assertOpened(main, CategoriesActivity_Kesha.class);
    }

    @Test
    public void categoriesButtonOpensXray() {
        Activity categories = Robolectric.buildActivity(CategoriesActivity_Kesha.class).setup().get();
        categories.findViewById(R.id.btn_xray).performClick();
        assertOpened(categories, Xray_Activity.class);
    }

    @Test
    public void xrayLoadsBothAdsAndShowsAnImage() {
        Xray_Activity xray = Robolectric.buildActivity(Xray_Activity.class).setup().get();
        assertNotNull(((ImageView) xray.findViewById(R.id.ic_back)).getDrawable());
        assertNotNull(xray.findViewById(R.id.imgFreeApp).getBackground());
        // Setup already ran both posted load results; the Facebook stub's isAdLoaded reflects the
        // AdMob stub it wraps.
        assertTrue(xray.interstitialAd.isAdLoaded());
        assertTrue(xray.mInterstitialAd.isLoaded());
    }

    @Test
    public void backIconShowsAdmobAdAndOpensCategories() {
        Xray_Activity xray = Robolectric.buildActivity(Xray_Activity.class).setup().get();
        xray.findViewById(R.id.ic_back).performClick();
        // The AdMob stub clears loaded as soon as show runs, so false means the back icon showed
        // that ad.
        assertFalse(xray.mInterstitialAd.isLoaded());
        assertOpened(xray, CategoriesActivity_Kesha.class);
    }

    @Test
    public void systemBackShowsFacebookAdThenOpensCategoriesAndReloads() {
        Xray_Activity xray = Robolectric.buildActivity(Xray_Activity.class).setup().get();
        // show only posts the open and close callbacks, so no start is recorded until the looper
        // idles and the dismiss handler runs.
        xray.onBackPressed();
        assertFalse(xray.interstitialAd.isAdLoaded());
        assertNull(shadowOf(xray).getNextStartedActivity());
        ShadowLooper.idleMainLooper();
        Intent last = assertOpened(xray, CategoriesActivity_Kesha.class);
        assertTrue((last.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0);
        assertTrue(xray.interstitialAd.isAdLoaded());
    }

    @Test
    public void adsOffLoadNothingAndBothExitsOpenCategories() {
        Ads_Static_Data.is_Ads_Active = false;
        Xray_Activity xray = Robolectric.buildActivity(Xray_Activity.class).setup().get();
        assertNull(xray.interstitialAd);
        assertFalse(xray.mInterstitialAd.isLoaded());
        xray.findViewById(R.id.ic_back).performClick();
        assertOpened(xray, CategoriesActivity_Kesha.class);
        xray.onBackPressed();
        assertOpened(xray, CategoriesActivity_Kesha.class);
    }

    @Test
    public void freeAppTapShowsFacebookAdAndKeepsTheScreen() {
        Xray_Activity xray = Robolectric.buildActivity(Xray_Activity.class).setup().get();
        xray.findViewById(R.id.imgFreeApp).performClick();
        assertFalse(xray.interstitialAd.isAdLoaded());
        // Even after the dismiss callback runs, this exit starts nothing, unlike system back.
        ShadowLooper.idleMainLooper();
        assertNull(shadowOf(xray).getNextStartedActivity());
        assertFalse(xray.isFinishing());
    }
}
