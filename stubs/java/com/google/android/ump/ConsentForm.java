// Stand-in for Google's consent SDK (not rebuilt here): the update succeeds, no form is needed, then ads may be requested.
package com.google.android.ump;

public interface ConsentForm {
    interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }
}
