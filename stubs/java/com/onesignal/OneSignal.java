// Stand-in for OneSignal push (needs Google Play services and OneSignal's servers).
package com.onesignal;

import android.content.Context;

public final class OneSignal {
    /** Initialises push with the app's context; nothing is registered here. */
    public static void initWithContext(Context context) {
    }
}
