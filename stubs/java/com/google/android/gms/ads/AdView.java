// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): loads always fail, as with no ad network.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    private AdListener adListener = new AdListener() {
    };

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize adSize) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /**
     * Fails before returning; Google Mobile Ads calls the listener asynchronously.
     */
    public void loadAd(AdRequest request) {
        adListener.onAdFailedToLoad(new LoadAdError());
    }
}
