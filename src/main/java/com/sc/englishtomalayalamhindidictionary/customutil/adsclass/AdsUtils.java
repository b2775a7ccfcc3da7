/*
 * Keeps one ad-settings answer from a remote service as a raw JSON string in AdPrefs under
 * keySponsorValue, and derives both the individual ad keys and the sponsor-app views from it.
 * fetchAds posts this app's package and publisher id, stores the body on success, and then calls
 * showOffer, which copies each data field into its own AdPrefs key. On failure it clears the
 * stored value, and saveAdDefaults then fills the keys from resources and AdUnitIds. The view and
 * full-screen methods read the stored answer later, so they show nothing until a fetch has stored
 * one, and a status of "0" makes every reader return early.
 */
package com.sc.englishtomalayalamhindidictionary.customutil.adsclass;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.sc.englishtomalayalamhindidictionary.MalHinRedesignApp;
import com.sc.englishtomalayalamhindidictionary.R;
import com.sc.englishtomalayalamhindidictionary.customutil.AdPrefs;
import com.sc.englishtomalayalamhindidictionary.customutil.ApiClient;
import com.sc.englishtomalayalamhindidictionary.customutil.DebugLog;
import com.sc.englishtomalayalamhindidictionary.customutil.FullScreenAdActivity;
import com.sc.englishtomalayalamhindidictionary.utils.AdUnitIds;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.List;
import java.util.Random;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class AdsUtils {
    /**
     * Both values are sent in every fetch request, and packageName also builds the default app
     * link.
     */
    public static String publisherId = "40";
    public static String packageName = "com.sc.englishtomalayalamhindidictionary";

    /**
     * Opens the link stored under keyAppLink; any exception from parsing the link or starting the
     * activity is printed and swallowed.
     */
    public static void openAppLink(Context context) {
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(AdPrefs.getString(AdPrefs.keyAppLink))));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns true only when some network is connected and no VPN-like interface is found; a
     * connected device behind such an interface counts as unusable.
     */
    public static boolean isNetworkUsable(Context context) {
        if (isNetworkConnected(context) && hasVpnInterface()) {
            return false;
        }
        if (!isNetworkConnected(context)) {
            return false;
        }
        return true;
    }

    /**
     * str keeps the name of the last interface that was up, so a down interface re-tests that
     * name; because str starts empty, down interfaces alone never match. Matching is by substring,
     * so "tun0" or "ppp1" both count. A SocketException gives false.
     */
    public static boolean hasVpnInterface() {
        String str = "";
        try {
            for (NetworkInterface intf : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                if (intf.isUp()) {
                    str = intf.getName();
                }
                if (str.contains("tun") || str.contains("ppp") || str.contains("pptp")) {
                    return true;
                }
            }
            return false;
        } catch (SocketException e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * The stored version is compared as an integer with 30, and the dialog appears only when it is
     * greater: "31" shows it, while "30" shows nothing. A non-numeric or missing value throws
     * inside the try and is swallowed.
     */
    public static void checkAppVersion(Context context) {
        String string = AdPrefs.getString(AdPrefs.keyAppVersion);
        try {
            DebugLog.logVerbose("check_version", string + "::" + 30 + " :: " + (30 < Integer.parseInt(string)));
            if (30 < Integer.parseInt(string)) {
                showUpdateDialog(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Any network reported in the CONNECTED state counts; a null manager or a null list gives
     * false.
     */
    public static boolean isNetworkConnected(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm != null) {
            NetworkInfo[] info = cm.getAllNetworkInfo();
            if (info != null) {
                for (int i = 0; i < info.length; i++) {
                    if (info[i].getState() == NetworkInfo.State.CONNECTED) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * The request is asynchronous, so the callbacks run after this method returns, and the debug
     * log below is written before any response arrives. Without a usable network the no-internet
     * dialog is shown instead, so context must be one that can host a Dialog.
     */
    public static void fetchAds(Context context) {
        try {
            DebugLog.logVerbose("APICALL", "API CALL START SUCCESSFULLY");
            if (isNetworkUsable(context)) {
                JSONObject params = new JSONObject();
                params.put("package", packageName);

                params.put("publisher_id", publisherId);

                RequestBody parameters = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
                ApiClient.createService().fetchAdsSettings(parameters).enqueue(new Callback<JsonElement>() {
                    @Override
                    public void onFailure(Call<JsonElement> call, Throwable t) {
                        Log.d("response", "" + t.getLocalizedMessage());
                        // The stored answer is cleared first so that saveAdDefaults finds it empty
                        // and writes the defaults.
                        AdPrefs.putString(AdPrefs.keySponsorValue, "");
                        saveAdDefaults();
                    }

                    @Override
                    public void onResponse(Call<JsonElement> call, Response<JsonElement> response) {
                        try {

                            DebugLog.logVerbose("APICALL", "::" + response.body().toString());
                            // With status "0" nothing is stored, so the previously stored answer
                            // and the keys derived from it stay unchanged.
                            if ((new JSONObject(response.body().toString())).getString("status").equals("0"))
                            {
                                return;
                            }

                            AdPrefs.putString(AdPrefs.keySponsorValue, response.body().toString());
                            Log.e("CUSTOMADS SPONSERVALUE", "native ads---" + response.body().toString());
                            showOffer();

                        } catch (Exception e) {
                            try {
                                e.printStackTrace();
                                AdPrefs.putString(AdPrefs.keySponsorValue, response.body().toString());
                                Log.e("CUSTOMADS After SPONSER", "native ads---" + response.body().toString());
                                showOffer();
                            } catch (Exception ex) {
                                ex.printStackTrace();
                                AdPrefs.putString(AdPrefs.keySponsorValue, "");
                                saveAdDefaults();
                            }
                        }
                    }

                });
                DebugLog.logDebug("request", params.toString());

            } else {
                showNoInternetDialog(context);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Shows nothing when no answer is stored. A malformed answer, or an empty sponsor list (which
     * makes nextInt(0) throw), is printed and swallowed, and the banner is left as it was.
     */
    public static void loadNativeAd(Activity activity, final ViewGroup banner) {
        DebugLog.logVerbose("CUSTOMADS", "::loadNativeAds");
        String nativeData = AdPrefs.getString(AdPrefs.keySponsorValue);
        DebugLog.logVerbose("CUSTOMADS", "::loadNativeAds" + nativeData);
        if (!TextUtils.isEmpty(nativeData)) {
            try {
                View adView = activity.getLayoutInflater().inflate(R.layout.custom_banner_ads_1, null);
                AdsResponse adsResponse = new Gson().fromJson(nativeData, AdsResponse.class);
                showSponsorApp(activity, banner, adView, adsResponse.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Status "0" returns early. Malformed JSON is only logged, and the Gson step still runs; an
     * empty string fails the JSON check and then takes the "not loaded" branch. The ad screen
     * starts only for status "1", and a missing status fails on equals and is caught by the outer
     * handler.
     */
    public static void showFullScreenAd(Context context) {
        DebugLog.logDebug("FULLSCREEN", " DIALOG SHOW");
        try {
            String nativeData = AdPrefs.getString(AdPrefs.keySponsorValue);
            DebugLog.logVerbose("CUSTOMADS", "::OFFER" + nativeData);
            try {
                if ((new JSONObject(nativeData)).getString("status").equals("0"))
                {
                    return;
                }            } catch (JSONException e) {
                e.printStackTrace();

            }

            if (!TextUtils.isEmpty(nativeData)) {

                AdsResponse adsResponse = new Gson().fromJson(nativeData, AdsResponse.class);
                String status = adsResponse.getStatus();

                if (status.equals("1")) {
                    Intent i = new Intent(context, FullScreenAdActivity.class);
                    i.setFlags(Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT);
                    context.startActivity(i);
                }
            }
            else
            {
                DebugLog.logDebug("FULLSCREEN", " NOT LOADED");
            }
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    /**
     * Works the same way as loadNativeAd, but inflates the single-ad layout.
     */
    public static void loadSingleAd(Activity activity, final ViewGroup banner) {
        DebugLog.logVerbose("CUSTOMADS", "::loadNativeAds");
        String nativeData = AdPrefs.getString(AdPrefs.keySponsorValue);
        DebugLog.logDebug("CUSTOMADS", "::loadNativeAds" + nativeData);
        if (!TextUtils.isEmpty(nativeData)) {
            try {
                View adView = activity.getLayoutInflater().inflate(R.layout.custom_single_ads, null);
                AdsResponse adsResponse = new Gson().fromJson(nativeData, AdsResponse.class);
                showSponsorApp(activity, banner, adView, adsResponse.getData());
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }


    /**
     * If the stored answer has status "1", showOffer re-applies it instead of writing defaults.
     * Otherwise, defaults are written only when the stored value is empty, so a non-empty answer
     * with any other status leaves the keys untouched. Exceptions thrown by showOffer are caught
     * by the outer handler, and control falls through to the empty check.
     */
    public static void saveAdDefaults() {

        String initialSponsorValue = AdPrefs.getString(AdPrefs.keySponsorValue);
        try {
            try {
                    if ((new JSONObject(initialSponsorValue)).getString("status").equals("1"))
                    {
                        showOffer();
                        return;
                    }
            } catch (JSONException e) {
                e.printStackTrace();

            }
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        if (TextUtils.isEmpty(initialSponsorValue)) {


                DebugLog.logVerbose("data", "Entry");
                AdPrefs.putBoolean(AdPrefs.keyAdmobStatus, true);
                AdPrefs.putBoolean(AdPrefs.keyFbStatus, true);
                AdPrefs.putBoolean(AdPrefs.keyInmobiStatus, true);
                AdPrefs.putInt(AdPrefs.keyCount, 7);
                AdPrefs.putString(AdPrefs.keyAdmobInterstitialId, MalHinRedesignApp.resources.getString(R.string.ADMOB_AD_INTERTITIAL));
                AdPrefs.putString(AdPrefs.keyAdmobBannerId, MalHinRedesignApp.resources.getString(R.string.ADMOB_BANNER_ADS));
                AdPrefs.putString(AdPrefs.keyAdmobRewardedId, MalHinRedesignApp.resources.getString(R.string.ADMOB_RECTANGLE_BANNER_ADS));
                AdPrefs.putString(AdPrefs.keyAdmobNativeId, MalHinRedesignApp.resources.getString(R.string.ADMOB_NATIVE_AD_UNIT_ID));
                AdPrefs.putString(AdPrefs.keyAdmobNativeInterstitial, MalHinRedesignApp.resources.getString(R.string.ADMOB_NATIVE_AD_UNIT_ID));
                AdPrefs.putString(AdPrefs.keyAdmobNewAppOpen, MalHinRedesignApp.resources.getString(R.string.ADMOB_NEW_APP_OPEN));
                AdPrefs.putString(AdPrefs.keyFbInterstitialId, AdUnitIds.fbInterstitialId);
                AdPrefs.putString(AdPrefs.keyFbId, AdUnitIds.fbId);
                AdPrefs.putString(AdPrefs.keyFbBannerId, AdUnitIds.fbBannerId);
                AdPrefs.putString(AdPrefs.keyFbRectBanner, AdUnitIds.fbRectBannerId);
                AdPrefs.putString(AdPrefs.keyFbBannerNativeId, AdUnitIds.fbBannerNativeId);
                AdPrefs.putString(AdPrefs.keyFbNativeId, AdUnitIds.fbNativeId);
                AdPrefs.putString(AdPrefs.keyFbNativeInterstitial, AdUnitIds.fbNativeInterstitialId);
                AdPrefs.putString(AdPrefs.keyAppnextId, AdUnitIds.appnextId);
                AdPrefs.putString(AdPrefs.keyIronSourceId, "YOUR_IRONSOURCE_APP_KEY");
                AdPrefs.putString(AdPrefs.keyMoreApp, "https://play.google.com/store/apps/developer?id=Example+Developer");
                // The default version equals the 30 used in checkAppVersion, so the defaults alone
                // never trigger the update dialog.
                AdPrefs.putString(AdPrefs.keyAppVersion, "30");
                AdPrefs.putString(AdPrefs.keyPrivacyPolicy, "https://sites.google.com/view/exampledeveloper/");
                AdPrefs.putString(AdPrefs.keyAppLink, "https://play.google.com/store/apps/details?id=" + packageName);

        }

    }

    /**
     * Status "0" returns without changing any key. A JSONException is only logged, and Gson parses
     * the value anyway; any other failure, such as missing data, propagates to the caller. The
     * appVersion and appLink copied here are the values later read by checkAppVersion and
     * openAppLink.
     */
    public static void showOffer()
    {


        String nativeData = AdPrefs.getString(AdPrefs.keySponsorValue);
        DebugLog.logVerbose("CUSTOMADS", "::OFFER" + nativeData);
        try {
            if ((new JSONObject(nativeData)).getString("status").equals("0"))
            {
                return;
            }            } catch (JSONException e) {
            e.printStackTrace();

        }
        AdsResponse adsResponse = new Gson().fromJson(nativeData, AdsResponse.class);
        AdsResponse.AdsData data = adsResponse.getData();
        AdPrefs.putBoolean(AdPrefs.keyAdmobStatus, data.admobStatus);
        AdPrefs.putBoolean(AdPrefs.keyFbStatus, data.fbStatus);
        AdPrefs.putBoolean(AdPrefs.keyInmobiStatus, data.inmobiStatus);
        AdPrefs.putInt(AdPrefs.keyCount, data.count);
        AdPrefs.putString(AdPrefs.keyAdmobInterstitialId, data.admobInterstitialId);
        AdPrefs.putString(AdPrefs.keyAdmobBannerId, data.admobBannerId);
        AdPrefs.putString(AdPrefs.keyAdmobRewardedId, data.admobRewardedId);
        AdPrefs.putString(AdPrefs.keyAdmobNativeId, data.admobNativeId);
        AdPrefs.putString(AdPrefs.keyAdmobNativeInterstitial, data.admobNativeInterstitial);
        AdPrefs.putString(AdPrefs.keyAdmobNewAppOpen, data.admobNewAppOpen);
        AdPrefs.putString(AdPrefs.keyFbInterstitialId, data.fbInterstitialId);
        AdPrefs.putString(AdPrefs.keyFbId, data.fbId);
        AdPrefs.putString(AdPrefs.keyFbBannerId, data.fbBannerId);
        AdPrefs.putString(AdPrefs.keyFbRectBanner, data.fbRectBanner);
        AdPrefs.putString(AdPrefs.keyFbBannerNativeId, data.fbBannerNativeId);
        AdPrefs.putString(AdPrefs.keyFbNativeId, data.fbNativeId);
        AdPrefs.putString(AdPrefs.keyFbNativeInterstitial, data.fbNativeInterstitial);
        AdPrefs.putString(AdPrefs.keyAppnextId, data.appnextId);
        AdPrefs.putString(AdPrefs.keyIronSourceId, data.ironSourceId);
        AdPrefs.putString(AdPrefs.keyMoreApp, data.moreApp);
        AdPrefs.putString(AdPrefs.keyAppVersion, data.appVersion);
        AdPrefs.putString(AdPrefs.keyPrivacyPolicy, data.privacyPolicy);
        AdPrefs.putString(AdPrefs.keyAppLink, data.appLink);

    }

    /** Shows one sponsor app of the stored answer, picked at random, in the given frame. */
    private static void showSponsorApp(Activity activity, ViewGroup banner, View adView, AdsResponse.AdsData data) {
        List<AdsResponse.SponsorApp> apps = data.sponsorApps;
        // The app is picked uniformly at random; an empty list makes nextInt(0) throw, which the
        // callers catch. Binding happens before the banner is cleared, so a failed bind leaves the
        // old content in place.
        bindSponsorApp(activity, adView, apps.get(new Random().nextInt(apps.size())));
        banner.removeAllViews();
        banner.addView(adView);
    }

    /** Fills a sponsor ad view with one app; a tap opens the app's link. */
    public static void bindSponsorApp(final Context context, View adView, final AdsResponse.SponsorApp app) {
        ((TextView) adView.findViewById(R.id.ad_title)).setText(app.appName);
        ((TextView) adView.findViewById(R.id.ad_description)).setText(app.appDescription);
        adView.setOnClickListener(view -> {
            try {
                // A link that cannot be opened is printed and ignored.
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(app.appLink)));
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
    }

    /**
     * The dialog cannot be dismissed by back or an outside tap, only through its buttons.
     */
    public static void showNoInternetDialog(Context context)
    {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_no_internet_found_dialog);
        DebugLog.logDebug("DAILOG", "INTERNET CONNECTION");
        Button cancel_bttn = dialog.findViewById(R.id.cancel_button);
        ImageView close_img = dialog.findViewById(R.id.close_img);
        TextView appdetails_txt = dialog.findViewById(R.id.app_details_txt);
        Button update_bttn = dialog.findViewById(R.id.update_bttn);
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        cancel_bttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        update_bttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Wireless settings open only if there is still no usable network when the button
                // is tapped.
                if (!isNetworkUsable(context)) {
                    context.startActivity(new Intent(Settings.ACTION_WIRELESS_SETTINGS));

                }

            }
        });
        dialog.show();
    }

    public static void showUpdateDialog(Context context)
    {
        final Dialog dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(R.layout.custom_dailog_app_update);
        Button cancel_bttn = dialog.findViewById(R.id.cancel_button);
        ImageView close_img = dialog.findViewById(R.id.close_img);
        TextView appdetails_txt = dialog.findViewById(R.id.app_details_txt);
        Button update_bttn = dialog.findViewById(R.id.update_bttn);
        appdetails_txt.setText("Dear Users, \n" + context.getString(R.string.app_name) + " Added Some more words in daily Uses !!");
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        cancel_bttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();

            }
        });
        update_bttn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the store link but leaves the dialog open, and the dialog is not
                // cancelable.
                openAppLink(context);
            }
        });
        dialog.show();
    }
}
