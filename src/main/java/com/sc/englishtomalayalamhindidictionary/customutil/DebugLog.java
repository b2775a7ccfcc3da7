/*
 * Thin wrappers around a short Toast and Android's debug and verbose log calls.
 */
package com.sc.englishtomalayalamhindidictionary.customutil;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

public class DebugLog {
    /**
     * A Toast must be shown from a thread that has a Looper, normally the main thread.
     */
    public static void showMessage(Context ctx, String message) {
        Toast.makeText(ctx, message, Toast.LENGTH_SHORT).show();
    }

    public static void logDebug(String tag, String message) {
        Log.d(tag, message);
    }

    public static void logVerbose(String tag, String message) {
        Log.v(tag, message);
    }
}
