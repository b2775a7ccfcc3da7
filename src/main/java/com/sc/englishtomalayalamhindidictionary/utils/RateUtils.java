/*
 * Reads and writes ints through the preferences and editor that MalHinRedesignApp holds
 * statically; putInt commits synchronously, so the value is written when it returns, and getInt
 * gives 0 for a key never written.
 */
package com.sc.englishtomalayalamhindidictionary.utils;

import com.sc.englishtomalayalamhindidictionary.MalHinRedesignApp;

/** The launch counter behind the rate dialog, kept in the app's "DualApp" preferences. */
public class RateUtils {
    public static int rateCount;
    public static String rateKey = "rate_count";

    public static int getInt(String key) {
        return MalHinRedesignApp.preferences.getInt(key, 0);
    }

    public static void putInt(String key, int value) {
        MalHinRedesignApp.editor.putInt(key, value);
        MalHinRedesignApp.editor.commit();
    }
}
