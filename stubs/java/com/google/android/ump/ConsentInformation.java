// Stand-in for Google's consent SDK (not rebuilt here): the update succeeds, no form is needed, then ads may be requested.
package com.google.android.ump;

import android.app.Activity;

public class ConsentInformation {
    public interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    public interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }

    private boolean updated;

    public void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
                                         OnConsentInfoUpdateSuccessListener onSuccess,
                                         OnConsentInfoUpdateFailureListener onFailure) {
        // Ignores params and onFailure and succeeds at once; UMP asks its server and answers
        // asynchronously.
        updated = true;
        onSuccess.onConsentInfoUpdateSuccess();
    }

    public boolean canRequestAds() {
        return updated;
    }
}
