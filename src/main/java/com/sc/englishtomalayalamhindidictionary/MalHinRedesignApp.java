/*
 * Sets up process-wide state once when the application starts, before any activity is created. It
 * keeps the instance and resources in static fields and opens the "DualApp" preference file with
 * one shared editor. It then prepares AdPrefs, starts the analytics, messaging and push libraries,
 * and builds the app-open manager. Other code that reads these statics sees valid values only
 * after onCreate has run.
 */
package com.sc.englishtomalayalamhindidictionary;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import com.appnext.base.Appnext;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.messaging.FirebaseMessaging;
import com.onesignal.OneSignal;
import com.sc.englishtomalayalamhindidictionary.customutil.AdPrefs;
import com.sc.englishtomalayalamhindidictionary.utils.DualAppOpenManager;

public class MalHinRedesignApp extends Application {
    public static final String TAG = MalHinRedesignApp.class
            .getSimpleName();
    private static MalHinRedesignApp instance;
    public static Resources resources;
    private static DualAppOpenManager appOpenManager;
    String prefsName = "DualApp";
    public static SharedPreferences preferences;
    public static SharedPreferences.Editor editor;


    @Override
    public void onCreate() {
        super.onCreate();

        instance=this;
        resources=  getResources();
        FirebaseAnalytics.getInstance(this);
        FirebaseMessaging.getInstance().setAutoInitEnabled(true);
        // This file is separate from the one AdPrefs opens, so values written through this editor
        // cannot be read through AdPrefs.
        preferences = getApplicationContext().getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        editor = preferences.edit();
        AdPrefs.init(this);

        // Initialize OneSignal
        OneSignal.initWithContext(this);

        appOpenManager  = new DualAppOpenManager(this);
        Appnext.init(this);
    }

}
