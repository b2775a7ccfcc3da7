// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): loads always fail, as with no ad network.
package com.google.android.gms.ads;

public abstract class AdListener {
    public void onAdFailedToLoad(LoadAdError error) {
    }
}
