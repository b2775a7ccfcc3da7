// Stand-in for OneSignal push (needs Google Play services and OneSignal's servers), under the name the app calls.
package com.onesignal;

import android.content.Context;

public final class e3 {
    /** Initialises push with the app's context; nothing is registered here. */
    public static void M0(Context context) {
    }
}
