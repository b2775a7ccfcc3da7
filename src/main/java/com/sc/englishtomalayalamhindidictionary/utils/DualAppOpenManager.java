/*
 * Keeps at most one app-open ad in memory and shows it each time any activity of the application
 * starts, then requests the next one. The constructor registers for the lifecycle callbacks of the
 * whole application, so one instance covers every activity. onActivityStarted consumes the held ad
 * and calls loadAd, whose loading flag and null check stop a second request while one is pending
 * or an ad is held. The first start after construction therefore only starts a load; an ad can
 * appear from a later start on.
 */
package com.sc.englishtomalayalamhindidictionary.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.appopen.AppOpenAd;
import com.sc.englishtomalayalamhindidictionary.customutil.AdPrefs;

/** The app-open ad: loaded with the stored app-open id, shown when an activity of the app comes to the front. */
public class DualAppOpenManager implements Application.ActivityLifecycleCallbacks {
    private final Application application;
    private AppOpenAd appOpenAd;
    private boolean loading;

    public DualAppOpenManager(Application application) {
        this.application = application;
        application.registerActivityLifecycleCallbacks(this);
    }

    private void loadAd() {
        if (loading || appOpenAd != null) {
            return;
        }
        loading = true;
        AppOpenAd.load(application, AdPrefs.getString(AdPrefs.keyAdmobNewAppOpen), new AdRequest.Builder().build(),
                new AppOpenAd.AppOpenAdLoadCallback() {
                    @Override
                    public void onAdLoaded(AppOpenAd ad) {
                        loading = false;
                        appOpenAd = ad;
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError error) {
                        // Only the flag is reset on failure, so the next activity start tries the
                        // load again.
                        loading = false;
                    }
                });
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (appOpenAd != null) {
            appOpenAd.show(activity);
            // Clearing the field is what lets the loadAd call below request a fresh ad, because
            // loadAd returns early while an ad is held.
            appOpenAd = null;
        }
        loadAd();
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
