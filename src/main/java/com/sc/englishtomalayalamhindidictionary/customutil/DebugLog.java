package com.sc.englishtomalayalamhindidictionary.customutil;

import android.content.Context;

// Message and logging hooks; all of them do nothing.
public class DebugLog {
    public static void showMessage(Context ctx, String message) {
    }

    public static void logDebug(String tag, String message) {
    }

    public static void logVerbose(String tag, String message) {
    }
}
