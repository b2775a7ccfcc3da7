/*
 * Wraps one Activity and starts the rate, share and more-apps intents from it; all three go
 * through open, so a device with no matching handler logs the error instead of crashing.
 */
package com.sc.englishtomalayalamhindidictionary.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.sc.englishtomalayalamhindidictionary.R;
import com.sc.englishtomalayalamhindidictionary.customutil.AdPrefs;

/** Rate, share and more-apps actions of the main screen. */
public class AppActions {
    private final Activity activity;

    public AppActions(Activity activity) {
        this.activity = activity;
    }

    /**
     * Built from the running package name, so rate and share always point at the store page of
     * whichever package is installed.
     */
    private String storeLink() {
        return "https://play.google.com/store/apps/details?id=" + activity.getPackageName();
    }

    public void rateApp() {
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(storeLink())));
    }

    public void shareApp() {
        Intent share = new Intent(Intent.ACTION_SEND).setType("text/plain")
                .putExtra(Intent.EXTRA_SUBJECT, activity.getString(R.string.app_name))
                .putExtra(Intent.EXTRA_TEXT, activity.getString(R.string.app_name) + "\n" + storeLink());
        // The chooser makes the system list the share targets under the app name as title, rather
        // than going straight to a default target.
        open(Intent.createChooser(share, activity.getString(R.string.app_name)));
    }

    public void moreApps() {
        // The address is read from AdPrefs under keyMoreApp at tap time, so a newer stored value
        // takes effect without restarting.
        open(new Intent(Intent.ACTION_VIEW, Uri.parse(AdPrefs.getString(AdPrefs.keyMoreApp))));
    }

    private void open(Intent intent) {
        try {
            activity.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
        }
    }
}
