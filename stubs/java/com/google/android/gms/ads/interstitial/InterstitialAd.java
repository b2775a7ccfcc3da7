// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): loads always fail, as with no ad network.
package com.google.android.gms.ads.interstitial;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class InterstitialAd {
    public static void load(Context context, String adUnitId, AdRequest request, InterstitialAdLoadCallback callback) {
        // Fails before load returns; Google Mobile Ads answers asynchronously instead.
        callback.onAdFailedToLoad(new LoadAdError());
    }

    public abstract void show(Activity activity);
}
