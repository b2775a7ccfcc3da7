// Stand-in for Google Mobile Ads (an ad service, not rebuilt here): loads always fail, as with no ad network.
package com.google.android.gms.ads;

public final class AdRequest {
    public static final class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
