// Stand-in for Google's consent SDK (not rebuilt here): the update succeeds, no form is needed, then ads may be requested.
package com.google.android.ump;

public final class ConsentRequestParameters {
    /**
     * Setters drop their arguments, which UMP's builder would keep.
     */
    public static final class Builder {
        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
