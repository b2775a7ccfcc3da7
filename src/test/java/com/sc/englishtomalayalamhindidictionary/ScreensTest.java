/*
 * Follows the app from the main screen into its other screens: word details and favourites, word
 * of the day, the online translator, the scan screens and the quotes list. The tests see only
 * recorded intents, so each step takes an intent with nextStarted and opens it with launch.
 * Several entries start FullScreenAdActivity first, and that intent comes off before the target's.
 * The favourites intent is kept and launched again after each change, because every new launch
 * reads the stored favourites afresh.
 */
package com.sc.englishtomalayalamhindidictionary;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.sc.englishtomalayalamhindidictionary.customutil.FullScreenAdActivity;
import com.sc.englishtomalayalamhindidictionary.model.Word;
import com.sc.englishtomalayalamhindidictionary.ui.DualMalHindiMainActivity;

import org.junit.Test;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;

public class ScreensTest extends AppTest {

    @Test
    public void aTappedResultOpensItsDetailAndAMarkedWordIsInTheFavourites() throws Exception {
        DualMalHindiMainActivity main = launchMain();
        main.findViewById(R.id.btnFav).performClick();
        // The favourites button first records FullScreenAdActivity; the intent taken next is the
        // favourites screen itself, kept for relaunching below.
        assertEquals(FullScreenAdActivity.class.getName(), nextStarted().getComponent().getClassName());
        Intent favourites = nextStarted();
        // Before anything is marked, the favourites screen shows its empty view.
        assertEquals(View.VISIBLE, launch(favourites).findViewById(R.id.fav_empty).getVisibility());

        ((EditText) main.findViewById(R.id.searchEdt)).setText("boo");
        ((ListView) main.findViewById(R.id.wordList)).performItemClick(null, 0, 0);
        // Tapping the first "boo" result opens the detail with wod false; the default of true
        // makes the check fail if the extra is missing.
        Intent detail = nextStarted();
        assertFalse(detail.getBooleanExtra("wod", true));
        Activity screen = launch(detail);
        assertEquals("book", text(screen.findViewById(R.id.detail_word)));
        assertEquals("പുസ്തകം", text(screen.findViewById(R.id.detail_meaning)));
        assertEquals("किताब", text(screen.findViewById(R.id.detail_hindi)));
        ((CheckBox) screen.findViewById(R.id.detail_favourite)).performClick();

        // A new launch of the saved intent reads the favourites again, so book appears after its
        // box was ticked on the detail screen.
        ListView favouriteList = launch(favourites).findViewById(R.id.fav_list);
        assertEquals(List.of("book"), titles(favouriteList.getAdapter()));
        favouriteList.performItemClick(null, 0, 0);
        Activity again = launch(nextStarted());
        // The detail opened from favourites starts ticked; unticking it leaves the list empty on
        // the next launch.
        assertTrue(((CheckBox) again.findViewById(R.id.detail_favourite)).isChecked());
        ((CheckBox) again.findViewById(R.id.detail_favourite)).performClick();
        assertEquals(0, ((ListView) launch(favourites).findViewById(R.id.fav_list)).getAdapter().getCount());
    }

    @Test
    public void wordOfTheDayOpensTheSameWordTwiceInADayThenAnInterstitial() throws Exception {
        DualMalHindiMainActivity main = launchMain();
        // Each word-of-day tap records the ad activity and then the detail; the second tap's ad
        // intent is dropped with a bare nextStarted.
        main.findViewById(R.id.llWordDay).performClick();
        assertEquals(FullScreenAdActivity.class.getName(), nextStarted().getComponent().getClassName());
        Intent first = nextStarted();
        main.findViewById(R.id.llWordDay).performClick();
        nextStarted();
        Intent second = nextStarted();
        assertTrue(first.getBooleanExtra("wod", false));
        // Both detail intents carry the same Word, so two taps in one day give the same word, and
        // the first carries wod true.
        assertEquals(((Word) first.getSerializableExtra("word")).word, ((Word) second.getSerializableExtra("word")).word);
        assertEquals("Word of the day", text(launch(first).findViewById(R.id.detail_heading)));
    }

    @Test
    public void onlineTranslatorShowsTheSearchTextInTheChosenLanguage() throws Exception {
        DualMalHindiMainActivity main = launchMain();
        ((EditText) main.findViewById(R.id.searchEdt)).setText("good day");
        // The translator first loads with tl=ml and the search text URL-encoded, the space
        // becoming %20.
        main.findViewById(R.id.llOnlineTranslate).performClick();
        assertEquals(FullScreenAdActivity.class.getName(), nextStarted().getComponent().getClassName());
        Activity translator = launch(nextStarted());
        WebView page = translator.findViewById(R.id.translate_web);
        assertEquals("https://translate.google.com/?sl=en&tl=ml&text=good%20day&op=translate", shadowOf(page).getLastLoadedUrl());
        translator.findViewById(R.id.translate_hindi).performClick();
        // Choosing Hindi reloads the page with tl=hi and the same text.
        assertTrue(shadowOf(page).getLastLoadedUrl().contains("tl=hi&text=good%20day"));

        String shown = shadowOf(page).getLastLoadedUrl();
        ((EditText) translator.findViewById(R.id.translate_input)).setText(" ");
        // A blank input shows the message view and loads nothing new, so the last loaded URL is
        // still the one captured before.
        translator.findViewById(R.id.translate_malayalam).performClick();
        assertEquals(View.VISIBLE, translator.findViewById(R.id.translate_message).getVisibility());
        assertEquals(shown, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void scanWithTheImagePermissionShowsThePictureThatComesBack() throws Exception {
        // Granting READ_MEDIA_IMAGES up front lets the scan buttons open their screens instead of
        // the settings path checked in MainScreenTest.
        shadowOf(app).grantPermissions(Manifest.permission.READ_MEDIA_IMAGES);
        DualMalHindiMainActivity main = launchMain();
        main.findViewById(R.id.llcamera_scan).performClick();
        // The camera scan screen starts an image capture at once; the 8 by 8 bitmap returned as
        // extra "data" becomes the drawable of scan_image.
        Activity camera = launch(nextStarted());
        Intent capture = nextStarted();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        shadowOf(camera).receiveResult(capture, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        assertNotNull(((ImageView) camera.findViewById(R.id.scan_image)).getDrawable());

        main.findViewById(R.id.llgallery_scan).performClick();
        // The gallery scan's intent carries "gallery" as its data extra, and its screen starts a
        // content picker; cancelling the pick finishes that screen.
        Intent gallery = nextStarted();
        assertEquals("gallery", gallery.getStringExtra("data"));
        Activity picker = launch(gallery);
        Intent pick = nextStarted();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.getAction());
        shadowOf(picker).receiveResult(pick, Activity.RESULT_CANCELED, null);
        assertTrue(picker.isFinishing());
    }

    @Test
    public void quotesScreenListsEveryQuoteOfRandomTxt() throws Exception {
        // The quote card records an ad activity first, dropped here, then the quotes screen, whose
        // rows must equal the asset's lines in order.
        launchMain().findViewById(R.id.llQuote).performClick();
        nextStarted();
        ListView quotes = launch(nextStarted()).findViewById(R.id.quote_list);
        List<String> shown = new ArrayList<>();
        for (int i = 0; i < quotes.getAdapter().getCount(); i++) {
            shown.add((String) quotes.getAdapter().getItem(i));
        }
        assertEquals(Files.readAllLines(Paths.get("src/main/assets/random.txt")), shown);
    }
}
