/*
 * Loads and shows the ads of one screen. A banner goes into a given frame and is replaced by the
 * sponsor single ad if it fails to load. Interstitial and rewarded ads are preloaded into fields,
 * and showing an interstitial uses the preloaded one or else the sponsor full-screen ad. Ad unit
 * ids are read from AdPrefs at each load, so values stored later apply to the next load.
 */
package com.sc.englishtomalayalamhindidictionary.utils;

import android.app.Activity;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.gms.ads.rewarded.RewardedAdLoadCallback;
import com.sc.englishtomalayalamhindidictionary.customutil.AdPrefs;
import com.sc.englishtomalayalamhindidictionary.customutil.adsclass.AdsUtils;

/** The ads of one screen: Google Mobile Ads with the stored ad unit ids, the sponsor ads where those fail. */
public class AdsHelper {
    private final Activity activity;
    /**
     * Null until a load succeeds, and null again after each show; a failed load leaves it
     * unchanged.
     */
    private InterstitialAd interstitialAd;
    private RewardedAd rewardedAd;

    public AdsHelper(Activity activity) {
        this.activity = activity;
    }

    public void loadBannerAd(final FrameLayout frame) {
        AdView adView = new AdView(activity);
        adView.setAdSize(AdSize.BANNER);
        // If no id has been stored, this reads "0".
        adView.setAdUnitId(AdPrefs.getString(AdPrefs.keyAdmobBannerId));
        adView.setAdListener(new AdListener() {
            @Override
            public void onAdFailedToLoad(LoadAdError error) {
                // Removes the failed banner before the sponsor ad goes into the same frame.
                frame.removeAllViews();
                AdsUtils.loadSingleAd(activity, frame);
            }
        });
        // Replaces whatever the frame held, so calling this again still leaves a single ad.
        frame.removeAllViews();
        frame.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadNativeAd(FrameLayout frame) {
        AdsUtils.loadNativeAd(activity, frame);
    }

    public void preloadInterstitialAd() {
        InterstitialAd.load(activity, AdPrefs.getString(AdPrefs.keyAdmobInterstitialId), new AdRequest.Builder().build(),
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd ad) {
                        // This callback arrives after load has returned, so calling
                        // showInterstitialAd too early takes the sponsor path.
                        interstitialAd = ad;
                    }
                });
    }

    public void preloadRewardedAd() {
        RewardedAd.load(activity, AdPrefs.getString(AdPrefs.keyAdmobRewardedId), new AdRequest.Builder().build(),
                new RewardedAdLoadCallback() {
                    @Override
                    public void onAdLoaded(RewardedAd ad) {
                        rewardedAd = ad;
                    }
                });
    }

    /** Shows the loaded interstitial once, or else the sponsor full-screen ad. */
    public void showInterstitialAd() {
        if (interstitialAd == null) {
            AdsUtils.showFullScreenAd(activity);
            return;
        }
        interstitialAd.show(activity);
        // Cleared because a loaded interstitial is shown only once; call preloadInterstitialAd
        // again to have the next one ready.
        interstitialAd = null;
    }
}
