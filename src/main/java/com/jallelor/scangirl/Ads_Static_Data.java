/*
 * Keeps ad settings in statics; is_Ads_Active is mutable and lasts for the process, so AppTest
 * resets it after each test.
 */
package com.jallelor.scangirl;

/**
 * Ad switches and placement ids shared by the screens that show interstitials.
 */
public class Ads_Static_Data {
    public static boolean is_Ads_Active = true;
    /** AdMob's published test interstitial unit. */
    public static final String ADMOB_INTERSTITIAL_1 = "ca-app-pub-3940256099942544/1033173712";
    public static final String FACEBOOK_INTERSTITIAL_1 = "YOUR_PLACEMENT_ID";
}
