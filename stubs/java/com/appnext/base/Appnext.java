// Stand-in for the Appnext ad SDK (an ad service, not rebuilt here): initialising does nothing.
package com.appnext.base;

import android.content.Context;

public final class Appnext {
    public static void init(Context context) {
    }
}
