/*
 * Holds the default fb and appnext ad unit ids as public static fields that are not final, so any
 * code can overwrite one at runtime and every later reader in the process sees the new value.
 */
package com.sc.englishtomalayalamhindidictionary.utils;

/** Default Facebook and Appnext ad unit ids: placeholders, not real ids. */
public class AdUnitIds {
    public static String fbInterstitialId = "fb-interstitial-placeholder";
    public static String fbId = "fb-app-placeholder";
    public static String fbBannerId = "fb-banner-placeholder";
    public static String fbRectBannerId = "fb-rect-banner-placeholder";
    public static String fbBannerNativeId = "fb-banner-native-placeholder";
    public static String fbNativeId = "fb-native-placeholder";
    public static String fbNativeInterstitialId = "fb-native-interstitial-placeholder";
    public static String appnextId = "appnext-placeholder";
}
