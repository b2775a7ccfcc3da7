/*
 * Drives the main screen of DualMalHindiMainActivity as a user would, by typing, clicking views
 * and pressing back, and checks the effects on its views, dialogs, toasts, preferences and started
 * intents. Each test begins with launchMain, so the ad settings fetch has ended before any click.
 * Outgoing actions are checked on the intents that nextStarted takes off, not on real screens.
 * shadowOf(app).checkActivities(true) makes an intent with no matching activity fail to start,
 * which is how the no-recogniser and no-store paths are reached.
 */
package com.sc.englishtomalayalamhindidictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import androidx.cardview.widget.CardView;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.sc.englishtomalayalamhindidictionary.adapter.WordListAdapter;
import com.sc.englishtomalayalamhindidictionary.customutil.FullScreenAdActivity;
import com.sc.englishtomalayalamhindidictionary.model.Word;
import com.sc.englishtomalayalamhindidictionary.ui.DualMalHindiFavouritListActivity;
import com.sc.englishtomalayalamhindidictionary.ui.DualMalHindiMainActivity;
import com.sc.englishtomalayalamhindidictionary.ui.DualMalHindiOnlineTranslatorActivity;
import com.sc.englishtomalayalamhindidictionary.utils.RateUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class MainScreenTest extends AppTest {
    private static final String STORE = "https://play.google.com/store/apps/details?id=com.sc.englishtomalayalamhindidictionary";

    /**
     * putInt goes through the application's shared editor, so reading the DualApp file straight
     * from the Context shows the counter lands in that file.
     */
    @Test
    public void appStartKeepsTheLaunchCounterInTheDualAppPreferences() {
        RateUtils.putInt(RateUtils.rateKey, 3);
        assertEquals(3, app.getSharedPreferences("DualApp", Context.MODE_PRIVATE).getInt(RateUtils.rateKey, 0));
    }

    @Test
    public void mainScreenShowsAQuoteOfRandomTxt() throws Exception {
        // The shown quote has one character on each side, which substring(1, length - 1) strips
        // before it is looked up among the asset file's lines read from disk.
        String quote = text(launchMain().findViewById(R.id.txtQuote));
        assertTrue(Files.readAllLines(Paths.get("src/main/assets/random.txt")).contains(quote.substring(1, quote.length() - 1)));
    }

    @Test
    public void searchListsTheWordsThatStartWithTheTextAndClearingBringsThePlaceholderBack() throws Exception {
        DualMalHindiMainActivity main = launchMain();
        EditText search = main.findViewById(R.id.searchEdt);
        ListView list = main.findViewById(R.id.wordList);
        // Typing hides the placeholder view and lists the words that start with the text, in the
        // order the assertion fixes; the expected words and meanings depend on the bundled word
        // data.
        search.setText("bo");
        assertEquals(View.GONE, main.findViewById(R.id.relative).getVisibility());
        assertEquals(Arrays.asList("boat", "book", "border", "bottle", "boy"), titles(list.getAdapter()));
        Word book = (Word) list.getAdapter().getItem(1);
        assertEquals("പുസ്തകം", book.meaning);
        assertEquals("किताब", book.hindi);
        // cardColour reads each row's CardView background: the first row is white and the second
        // the light shade.
        assertEquals(app.getColor(R.color.white), cardColour(list, 0));
        assertEquals(app.getColor(R.color.colorLightShade), cardColour(list, 1));

        // No word starts with "oo", so the list becomes empty, unlike WordListAdapter's own
        // filter, which matches anywhere in the title; clearing then empties the text, shows the
        // placeholder and hides the list.
        search.setText("oo");
        assertEquals(0, list.getAdapter().getCount());
        main.findViewById(R.id.image_clear).performClick();
        assertEquals("", search.getText().toString());
        assertEquals(View.VISIBLE, main.findViewById(R.id.relative).getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }

    private static int cardColour(ListView list, int position) {
        // getView gets no recycled view, so each call builds a new row whose root must be a
        // CardView.
        return ((CardView) list.getAdapter().getView(position, null, list)).getCardBackgroundColor().getDefaultColor();
    }

    @Test
    public void voiceSearchPutsTheTopMatchIntoTheSearch() throws Exception {
        DualMalHindiMainActivity main = launchMain();
        main.findViewById(R.id.image_voice).performClick();
        Intent speech = nextStarted();
        assertEquals(RecognizerIntent.ACTION_RECOGNIZE_SPEECH, speech.getAction());
        // The recorded speech intent is handed back with two candidates; only the first, "book",
        // goes into the search, so the list shows just that word.
        shadowOf(main).receiveResult(speech, Activity.RESULT_OK,
                new Intent().putStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS, new ArrayList<>(Arrays.asList("book", "brook"))));
        assertEquals(Arrays.asList("book"), titles(((ListView) main.findViewById(R.id.wordList)).getAdapter()));
    }

    @Test
    public void voiceSearchWithoutARecogniserSaysSo() throws Exception {
        DualMalHindiMainActivity main = launchMain();
        // With activity checking on, the recogniser intent has no handler, and the screen answers
        // with the speech_not_supported toast.
        shadowOf(app).checkActivities(true);
        main.findViewById(R.id.image_voice).performClick();
        assertEquals(app.getString(R.string.speech_not_supported), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void scanWithoutTheImagePermissionOpensTheAppSettings() throws Exception {
        // No image permission is granted in this test, so the gallery scan shows the storage toast
        // and opens the details settings of this package.
        launchMain().findViewById(R.id.llgallery_scan).performClick();
        assertTrue(ShadowToast.getTextOfLatestToast().startsWith("Please Provide Storage permision"));
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, settings.getAction());
        assertEquals("package:" + app.getPackageName(), settings.getDataString());
    }

    @Test
    public void shareMoreRateAndPolicyOpenTheirPages() throws Exception {
        DualMalHindiMainActivity main = launchMain();
        main.findViewById(R.id.llShare).performClick();
        // Share goes through a chooser, so the actual send intent is the chooser's EXTRA_INTENT.
        Intent share = nextStarted().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE));
        main.findViewById(R.id.llMore).performClick();
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", nextStarted().getDataString());
        main.findViewById(R.id.llRate).performClick();
        assertEquals(STORE, nextStarted().getDataString());
        main.findViewById(R.id.llPolicy).performClick();
        assertEquals("https://policy.example/privacy-policy.html?m=1", nextStarted().getDataString());

        // With activity checking on, the more-apps start finds no handler; the main screen must
        // stay open when that start fails.
        shadowOf(app).checkActivities(true);
        main.findViewById(R.id.llMore).performClick();
        assertFalse(main.isFinishing());
    }

    @Test
    public void bottomNavigationOpensFavouritesTranslatorAndRating() throws Exception {
        DualMalHindiMainActivity main = launchMain();
        BottomNavigationView navigation = main.findViewById(R.id.bottom_navigation);
        navigation.setSelectedItemId(R.id.action_favorites);
        assertEquals(DualMalHindiFavouritListActivity.class.getName(), nextStarted().getComponent().getClassName());
        navigation.setSelectedItemId(R.id.action_online);
        // Online first records FullScreenAdActivity and then the translator, so two intents are
        // taken off, in that order.
        assertEquals(FullScreenAdActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertEquals(DualMalHindiOnlineTranslatorActivity.class.getName(), nextStarted().getComponent().getClassName());
        navigation.setSelectedItemId(R.id.action_setting);
        assertEquals(STORE, nextStarted().getDataString());
    }

    @Test
    public void backClearsTheSearchThenOpensAndClosesTheExitDialog() throws Exception {
        DualMalHindiMainActivity main = launchMain();
        EditText search = main.findViewById(R.id.searchEdt);
        search.setText("bo");
        // Back with text in the search only clears it; the next back opens the exit dialog and a
        // third one closes it.
        main.onBackPressed();
        assertEquals("", search.getText().toString());
        main.onBackPressed();
        Dialog exit = ShadowDialog.getLatestDialog();
        assertTrue(exit.isShowing());
        main.onBackPressed();
        assertFalse(exit.isShowing());

        // On the captured exit dialog, fit opens the store page, iv_close dismisses without
        // finishing and iv_exit finishes the main screen.
        main.onBackPressed();
        exit.findViewById(R.id.fit).performClick();
        assertEquals(STORE, nextStarted().getDataString());
        main.onBackPressed();
        exit.findViewById(R.id.iv_close).performClick();
        assertFalse(exit.isShowing());
        assertFalse(main.isFinishing());
        main.onBackPressed();
        exit.findViewById(R.id.iv_exit).performClick();
        assertTrue(main.isFinishing());
    }

    @Test
    public void rateDialogShowsOnTheRateCounterthLaunch() throws Exception {
        // rate_counter is read from resources, and Robolectric gives each test fresh preferences,
        // so the count starts at zero. Launches 1 to rateCounter - 1 show no dialog and launch
        // rateCounter shows it; with a value of 3, for example, two launches pass silently and the
        // third shows the dialog.
        int rateCounter = Integer.parseInt(app.getString(R.string.rate_counter));
        for (int launch = 1; launch < rateCounter; launch++) {
            launchMain();
        }
        // A null latest dialog proves no dialog of any kind was shown on those launches, neither
        // the no-internet nor the update one.
        assertNull(ShadowDialog.getLatestDialog());
        DualMalHindiMainActivity main = launchMain();
        Dialog rate = ShadowDialog.getLatestDialog();
        assertTrue(rate.isShowing());
        rate.findViewById(R.id.iv_noway).performClick();
        assertFalse(rate.isShowing());

        // showRateDialog can also be called directly; its rate-now button opens the store page.
        main.showRateDialog(main);
        ShadowDialog.getLatestDialog().findViewById(R.id.iv_rate_now).performClick();
        assertEquals(STORE, nextStarted().getDataString());
    }

    @Test
    public void permissionResultsAreToasted() throws Exception {
        DualMalHindiMainActivity main = launchMain();
        String[] asked = {"permission"};
        int[][] results = {{PackageManager.PERMISSION_GRANTED}, {PackageManager.PERMISSION_DENIED}};
        String[] toasts = {"camera permission granted", "camera permission denied", "STORAGE permission granted", "STORAGE permission denied"};
        for (int i = 0; i < 4; i++) {
            // Request code 100 gives the camera toasts and 10 the storage toasts, while i % 2
            // alternates granted and denied: i = 0 to 3 walks camera granted, camera denied,
            // storage granted, storage denied.
            main.onRequestPermissionsResult(i < 2 ? 100 : 10, asked, results[i % 2]);
            assertEquals(toasts[i], ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void filterKeepsTheWordsWhoseTitleContainsTheTextOfTheWholeList() throws Exception {
        // The adapter's filter matches anywhere in the title and ignores case: "OO" keeps book and
        // door, "B" keeps book and boat, and an empty text keeps all three.
        WordListAdapter adapter = new WordListAdapter(new ArrayList<>(Arrays.asList(
                new Word("book", "", "", false), new Word("boat", "", "", false), new Word("door", "", "", false))), app);
        assertEquals(Arrays.asList("book", "door"), filter(adapter, "OO"));
        assertEquals(Arrays.asList("book", "boat"), filter(adapter, "B"));
        assertEquals(Arrays.asList("book", "boat", "door"), filter(adapter, ""));
    }

    /**
     * Filtering runs on a worker thread and publishes on the main looper, so the helper sleeps and
     * idles up to 200 times (about 4 s) until the listener sets done[0]; if it never does, the
     * titles at that moment are returned.
     */
    private List<String> filter(WordListAdapter adapter, String text) throws InterruptedException {
        boolean[] done = {false};
        adapter.getFilter().filter(text, count -> done[0] = true);
        for (int i = 0; i < 200 && !done[0]; i++) {
            Thread.sleep(20);
            idle();
        }
        return titles(adapter);
    }
}
