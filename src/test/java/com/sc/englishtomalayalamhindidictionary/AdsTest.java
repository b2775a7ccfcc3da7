/*
 * Checks the ad settings fetch of the main screen and what the app does with its answer, against
 * the AdSettingsServer that AppTest starts before each test. Values are read back through AdPrefs
 * after launchMain, which returns only once the fetch has ended. The failure, unknown-publisher
 * and update paths are driven by stopping the server first, swapping AdsUtils.publisherId, or
 * editing the stored answer between launches. Sponsor checks launch twice, since the test relies
 * on the answer stored by one start being shown by the next.
 */
package com.sc.englishtomalayalamhindidictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sc.englishtomalayalamhindidictionary.customutil.AdPrefs;
import com.sc.englishtomalayalamhindidictionary.customutil.FullScreenAdActivity;
import com.sc.englishtomalayalamhindidictionary.customutil.adsclass.AdsUtils;
import com.sc.englishtomalayalamhindidictionary.ui.DualMalHindiMainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;

public class AdsTest extends AppTest {
    /**
     * The assertions accept either title, so they hold whichever sponsor a slot happens to show.
     */
    private static final List<String> SPONSORS = List.of("Daily Word Quiz", "Hindi Phrasebook");

    @Test
    public void theAdSettingsAreFetchedOverTls() {
        // appBaseUrl is the address saved before AppTest redirects the app to the local server, so
        // this checks the app's own setting, not the test one.
        assertTrue(appBaseUrl.startsWith("https://"));
    }

    @Test
    public void theFetchStoresTheAnswerAndItsSettings() throws Exception {
        launchMain();
        // The raw answer is stored as one JSON string under keySponsorValue, while settings such
        // as the banner id, the count and the fb status are stored under their own keys.
        assertEquals("1", JsonParser.parseString(AdPrefs.getString(AdPrefs.keySponsorValue)).getAsJsonObject().get("status").getAsString());
        assertEquals("server-admob-banner", AdPrefs.getString(AdPrefs.keyAdmobBannerId));
        assertEquals(5, AdPrefs.getInt(AdPrefs.keyCount));
        assertFalse(AdPrefs.getBoolean(AdPrefs.keyFbStatus));
    }

    @Test
    public void anUnknownPublisherGetsNothingStored() throws Exception {
        String publisher = AdsUtils.publisherId;
        // publisherId is static, so the finally block restores it even if launchMain throws;
        // otherwise every later test in the same JVM would run with "99".
        AdsUtils.publisherId = "99";
        try {
            launchMain();
        } finally {
            AdsUtils.publisherId = publisher;
        }
        // In this case both keys hold the string "0", unlike the failed fetch below, which leaves
        // an empty answer and resource defaults.
        assertEquals("0", AdPrefs.getString(AdPrefs.keySponsorValue));
        assertEquals("0", AdPrefs.getString(AdPrefs.keyAdmobBannerId));
    }

    @Test
    public void aFailedFetchStoresTheDefaults() throws Exception {
        // With the server stopped before launch the fetch fails, so the app stores an empty
        // answer, the banner id from its string resources and the store page of its own package as
        // app link.
        server.stop(0);
        launchMain();
        assertEquals("", AdPrefs.getString(AdPrefs.keySponsorValue));
        assertEquals(app.getString(R.string.ADMOB_BANNER_ADS), AdPrefs.getString(AdPrefs.keyAdmobBannerId));
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(), AdPrefs.getString(AdPrefs.keyAppLink));
    }

    @Test
    public void withoutANetworkTheNoInternetDialogShows() throws Exception {
        ActivityController<DualMalHindiMainActivity> main = Robolectric.buildActivity(DualMalHindiMainActivity.class);
        // The networks are marked disconnected between build and setup, because the connectivity
        // check runs while the activity is being set up.
        for (NetworkInfo network : ((ConnectivityManager) main.get().getSystemService(Context.CONNECTIVITY_SERVICE)).getAllNetworkInfo()) {
            shadowOf(network).setConnectionStatus(NetworkInfo.State.DISCONNECTED);
        }
        main.setup();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(text(dialog.findViewById(R.id.app_details_txt)).startsWith("No internet"));
        dialog.findViewById(R.id.cancel_button).performClick();
        assertFalse(dialog.isShowing());
    }

    @Test
    public void aNewerAppVersionInTheAnswerBringsTheUpdateDialogAtTheNextStart() throws Exception {
        launchMain();
        JsonObject answer = JsonParser.parseString(AdPrefs.getString(AdPrefs.keySponsorValue)).getAsJsonObject();
        // The edited answer is written back before showOffer and the next launch, so the update
        // check of that start sees the raised app_version.
        answer.getAsJsonObject("data").addProperty("app_version", "31");
        AdPrefs.putString(AdPrefs.keySponsorValue, answer.toString());
        AdsUtils.showOffer();
        launchMain();
        Dialog update = ShadowDialog.getLatestDialog();
        assertTrue(update.isShowing());
        update.findViewById(R.id.update_bttn).performClick();
        // The expected address is read from keyAppLink rather than written out, because the update
        // button opens whatever that key holds.
        assertEquals(AdPrefs.getString(AdPrefs.keyAppLink), nextStarted().getDataString());
    }

    @Test
    public void theNextStartShowsSponsorAppsInTheBannersAndTheExitDialog() throws Exception {
        launchMain();
        // Only the second launch is kept: the banners of this start are checked to show sponsor
        // titles from the answer the first launch stored.
        DualMalHindiMainActivity main = launchMain();
        assertTrue(SPONSORS.contains(text(main.findViewById(R.id.fl_adplaceholder_main).findViewById(R.id.ad_title))));
        assertTrue(SPONSORS.contains(text(main.findViewById(R.id.fl_adplaceholder_sec).findViewById(R.id.ad_title))));
        main.onBackPressed();
        ViewGroup exitAd = ShadowDialog.getLatestDialog().findViewById(R.id.dialog_adsExit);
        assertTrue(SPONSORS.contains(text(exitAd.findViewById(R.id.ad_title))));
        // Tapping the first child of the exit dialog's ad container opens that sponsor's store
        // page; only the common prefix is checked since either sponsor may be shown.
        exitAd.getChildAt(0).performClick();
        assertTrue(nextStarted().getDataString().startsWith("https://play.google.com/store/apps/details?id=com.example."));
    }

    @Test
    public void anInterstitialThatFailsToLoadOpensTheSponsorList() throws Exception {
        // The quote card goes through FullScreenAdActivity first; when its interstitial fails to
        // load, that screen lists the sponsors instead.
        launchMain().findViewById(R.id.llQuote).performClick();
        Activity ads = launch(nextStarted());
        assertEquals(FullScreenAdActivity.class, ads.getClass());
        RecyclerView list = ads.findViewById(R.id.sponserRecycler);
        RecyclerView.Adapter adapter = list.getAdapter();
        assertEquals(2, adapter.getItemCount());
        // Binding position 1 into a fresh holder checks the second row directly, without depending
        // on the list's own layout pass.
        RecyclerView.ViewHolder second = adapter.createViewHolder(list, 0);
        adapter.bindViewHolder(second, 1);
        assertEquals("Hindi Phrasebook", text(second.itemView.findViewById(R.id.ad_title)));
        second.itemView.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.example.phrasebook", nextStarted().getDataString());
        ads.findViewById(R.id.close_img).performClick();
        assertTrue(ads.isFinishing());
    }
}
