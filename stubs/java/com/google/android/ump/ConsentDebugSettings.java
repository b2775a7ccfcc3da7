// Stand-in for Google's consent SDK (not rebuilt here): the update succeeds, no form is needed, then ads may be requested.
package com.google.android.ump;

import android.content.Context;

public final class ConsentDebugSettings {
    public interface DebugGeography {
        int DEBUG_GEOGRAPHY_EEA = 1;
    }

    /**
     * Setters discard their arguments; UMP's builder keeps them for the request.
     */
    public static final class Builder {
        public Builder(Context context) {
        }

        public Builder setDebugGeography(int debugGeography) {
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
