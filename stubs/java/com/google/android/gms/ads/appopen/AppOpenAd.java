// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): loads always fail, as with no ad network.
package com.google.android.gms.ads.appopen;

import android.app.Activity;
import android.content.Context;

import com.google.android.gms.ads.AdLoadCallback;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;

public abstract class AppOpenAd {
    public abstract static class AppOpenAdLoadCallback extends AdLoadCallback<AppOpenAd> {
    }

    public static void load(Context context, String adUnitId, AdRequest request, AppOpenAdLoadCallback callback) {
        // Fails before load returns, whereas Google Mobile Ads calls back asynchronously.
        callback.onAdFailedToLoad(new LoadAdError());
    }

    public abstract void show(Activity activity);
}
