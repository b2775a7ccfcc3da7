/*
 * Holds the names of the stored ad and app settings, and reads and writes them in one private
 * preference file through static methods. init must run first, because the getters and putters use
 * the static preferences and editor it sets; the application calls it in its onCreate. The key
 * strings match the @SerializedName names in AdsResponse.AdsData, so each setting can be kept
 * under the name it has in the server response.
 */
package com.sc.englishtomalayalamhindidictionary.customutil;

import android.content.Context;
import android.content.SharedPreferences;

public class AdPrefs {

    public static String keyAdmobBannerId;
    public static String keyAdmobInterstitialId;
    public static String keyAdmobNativeId;
    public static String keyAdmobRewardedId;
    public static String keyAdmobStatus;
    public static String keyAppLink;
    public static String keyAppVersion;
    public static String keyAppnextId;
    public static String keyCount;
    public static String keyFbBannerId;
    public static String keyFbId;
    public static String keyFbInterstitialId;
    public static String keyFbNativeId;
    public static String keyFbBannerNativeId;
    public static String keyFbStatus;
    public static String keyInmobiStatus;
    public static String keyIronSourceId;
    public static String keyLanguageCode;
    public static String keyMoreApp;
    public static String keyPrivacyPolicy;
    public static String keySponsorValue;
    public static String keyAdmobNativeInterstitial;
    public static String keyAdmobNativeBanner;
    public static String keyAdmobNewAppOpen;
    public static String keyFbRectBanner;
    public static String keyFbNativeInterstitial;


    /**
     * Changing this name opens a new, empty file, so every getter returns its default until values
     * are stored again.
     */
    static String prefsName = "HindiBIBLENEW1";
        public static SharedPreferences.Editor editor;
    public static SharedPreferences preferences;
    public static int[] sizes = new int[]{20, 25, 30, 35};

    public static Integer zero = 0;
    public static Integer zeroDefault = zero;
    static {
        keySponsorValue = "SPONSERVALUE";
        keyLanguageCode = "languageCode";
    }
    static {
        keyAdmobBannerId = "admob_banner_id";
        keyAdmobInterstitialId = "admob_interstial_id";
        keyAdmobNativeId = "admob_native_id";
        keyAdmobRewardedId = "admob_reworded_id";
        keyAdmobStatus = "admob_status";
        keyAdmobNativeInterstitial = "admob_native_inter";
        keyAdmobNativeBanner = "admob_native_banner";

        keyAdmobNewAppOpen = "admob_new_app_open";
        keyInmobiStatus = "INMOBI_STATUS";
    }
    static {
        keyFbBannerId = "fb_banner_id";
        keyFbInterstitialId = "fb_interstial_id";
        keyFbId = "FB_ID";
        keyFbNativeId = "fb_native_id";
        keyFbBannerNativeId = "FB_BANNER_NATIVE_ID";

        keyFbStatus = "fb_staus";
        keyFbRectBanner = "fb_rect_banner";
        keyFbNativeInterstitial = "fb_native_inter";
        keyIronSourceId = "iornsource_id";
    }
    static {
        keyAppnextId = "APPNEXT_ID";
        keyAppVersion = "app_version";
        keyCount = "COUNT";
        keyPrivacyPolicy = "PRIVACY_POLICY";
        keyMoreApp = "MORE_APP";
    }
    static {
        keyAppLink = "APP_LINK";
    }

    public static int defaultInt = 0;

    public static String defaultEmpty = "";

    public static void init(Context context) {
        preferences = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = preferences.edit();
    }

    /**
     * A missing key returns "0", not an empty string, so an emptiness test still sees a value. An
     * ad unit id read before it was stored comes back as "0".
     */
    public static String getString(String key) {
        return preferences.getString(key, "0");
    }

    public static int getInt(String key) {
        // A missing key reads as 0.
        return preferences.getInt(key, defaultInt);
    }

    public static Boolean getBoolean(String key)
    {
        // A missing key reads as true, so each boolean setting counts as on until a value is
        // stored.
        return preferences.getBoolean(key, true);
    }

    /**
     * Store string in shared preference
     *
     * @param key   key of that, value need to saved
     * @param value value that need to stored
     */
    public static void putString(String key, String value) {
        // commit writes to disk before it returns, so the value is saved once putString returns;
        // the calling thread waits for that write.
        editor.putString(key, value);
        editor.commit();

    }

    public static void putInt(String key, int value) {
        // Each put commits on its own, so two puts in a row make two separate disk writes.
        editor.putInt(key, value);
        editor.commit();
    }

    public static void putBoolean(String key, Boolean value) {
        editor.putBoolean(key, value);
        editor.commit();
    }
}
