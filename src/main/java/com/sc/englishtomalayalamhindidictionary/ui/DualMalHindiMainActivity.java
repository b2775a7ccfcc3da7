/*
 * Runs the home screen of a dictionary app. It gathers ad consent through the User Messaging
 * Platform and starts the Mobile Ads SDK only once consent allows it. It opens a bundled word
 * database and searches it live as the user types in the toolbar box, listing matches that open a
 * detail screen. onCreate wires the views, shows a random line from an asset file, and loads
 * banner, interstitial and rewarded ads through a helper; it then calls init, the bottom
 * navigation setup, the exit dialog setup and the rate counter, in that order. Other tiles launch
 * scanning, favourites, quotes, word of the day and an online translator, several of them followed
 * by an interstitial.
 */
package com.sc.englishtomalayalamhindidictionary.ui;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.speech.RecognizerIntent;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;
import com.sc.englishtomalayalamhindidictionary.R;
import com.sc.englishtomalayalamhindidictionary.adapter.WordListAdapter;
import com.sc.englishtomalayalamhindidictionary.customutil.DebugLog;
import com.sc.englishtomalayalamhindidictionary.customutil.adsclass.AdsUtils;
import com.sc.englishtomalayalamhindidictionary.db.WordDatabase;
import com.sc.englishtomalayalamhindidictionary.model.Word;
import com.sc.englishtomalayalamhindidictionary.utils.AdsHelper;
import com.sc.englishtomalayalamhindidictionary.utils.AppActions;
import com.sc.englishtomalayalamhindidictionary.utils.RateUtils;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.atomic.AtomicBoolean;

public class DualMalHindiMainActivity extends AppCompatActivity implements View.OnClickListener {

    private final int voiceRequestCode = 100;
    /**
     * Set by the first initAds call so later consent callbacks don't start the SDK again; the
     * atomic getAndSet does the check and the set in one step.
     */
    private final AtomicBoolean adsInitialized = new AtomicBoolean(false);
    /**
     * Permission picked by the scan methods for the running API level; it is written just before
     * each check, so no stale value is read.
     */
    private String permissionName;
    public AdsHelper adsHelper;
    public AppActions appActions;
    /**
     * Result of the latest search; the item click handler reads it by the same position the
     * adapter uses.
     */
    public List<Word> words;
    public WordListAdapter wordAdapter;
    public WordDatabase wordDatabase;
    protected RelativeLayout resultsPlaceholder, favLayout, conversionLayout, wordDayLayout, quoteLayout, onlineTranslateLayout;
    public ScrollView scrollView;
    public LinearLayout cameraScanLayout, galleryScanLayout, phrasesLayout;
    TextView shareView, rateView, moreView, policyView, quoteView;
    Button favButton, onlineTranslateButton;
    EditText searchEdit;
    Dialog exitDialog;
    ImageView voiceButton, clearButton;
    /**
     * Lines read from the random.txt asset, one quote per line.
     */
    List<String> randomQuotes = new ArrayList<>();
    ListView wordList;
    FrameLayout adPlaceholderMain;
    FrameLayout adPlaceholderSecondary;
    BottomNavigationView bottomNavigation;
    /**
     * Kept so that handleConsentResult can ask canRequestAds after the form flow ends.
     */
    private ConsentInformation consentInformation;

    /**
     * Asks the consent service for the current consent state, with debug settings that treat the
     * listed test device as located in the EEA. On success it moves on to showConsentForm; on
     * failure it only logs, so ads are not initialized on that path.
     */
    private void requestConsent() {

        String deviceId = "Device-Hash-ID";

        ConsentDebugSettings debugSettings = new ConsentDebugSettings.Builder(this)
                .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                .addTestDeviceHashedId(deviceId)
                .build();

        ConsentRequestParameters params = new ConsentRequestParameters.Builder()
                .setTagForUnderAgeOfConsent(false)
                .setConsentDebugSettings(debugSettings)
                .build();

        // Stored before the request is sent, so the later callback chain can read canRequestAds
        // from the same instance.
        consentInformation = UserMessagingPlatform.getConsentInformation(this);
        consentInformation.requestConsentInfoUpdate(
                this,
                params,
                () -> {
                    // The consent information state was updated.
                    // You are now ready to check if a form is available.
                    showConsentForm();
                },
                formError -> {
                    // Handle the error.
                    logConsentError(formError);
                });

    }

    /**
     * Starts the Mobile Ads SDK at most once per activity instance; the completion listener is
     * empty, so nothing here waits for initialization to finish.
     */
    private void initAds() {

        // If ads were already initialized, there is no reason to initialize again. This should
        // only be called when user's consent allows ads to be loaded.
        if (adsInitialized.getAndSet(true)) {
            return;
        }

        // initialize Ad SDK
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    /**
     * Final step of the consent chain: it logs any form error but still checks canRequestAds,
     * because consent may already be on record even when the form failed to load or show.
     */
    private void handleConsentResult(FormError formError) {

        if (formError != null) {
            Log.w("TAG", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
        }

        // Consent has been gathered.
        if (consentInformation.canRequestAds()) {
            // Initialize the Google Mobile Ads SDK.
            initAds();
        }
    }

    /**
     * Sets up the toolbar search box and the results list. It must run after onCreate has looked
     * up clearButton and resultsPlaceholder and created wordDatabase, because the listeners set
     * here use all three.
     */
    private void init() {

        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);
        wordList = findViewById(R.id.wordList);
        // The list stays hidden until the first character is typed.
        wordList.setVisibility(View.GONE);

        searchEdit = toolbar.findViewById(R.id.searchEdt);
        searchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {


            }

            @Override
            public void afterTextChanged(Editable s) {
                // Each change reruns the query and builds a new adapter. For typed text ab and
                // then abc, two queries run and the list shows only the second result set.
                // Emptying the box swaps back to the placeholder and hides the clear button.
                if (s.length() > 0) {

                    clearButton.setVisibility(View.VISIBLE);
                    resultsPlaceholder.setVisibility(View.GONE);
                    wordList.setVisibility(View.VISIBLE);

                    // afterTextChanged runs on the main thread, so this query runs there too, once
                    // per keystroke.
                    words = wordDatabase.searchWords(s.toString());

                    wordAdapter = new WordListAdapter(words, getApplicationContext());
                    wordList.setAdapter(wordAdapter);
                    wordAdapter.notifyDataSetChanged();
                } else {
                    wordList.setVisibility(View.GONE);
                    resultsPlaceholder.setVisibility(View.VISIBLE);
                    clearButton.setVisibility(View.GONE);

                }
            }
        });
        clearButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires afterTextChanged with length zero, which restores the
                // placeholder, so no other view work is needed here.
                searchEdit.setText("");
            }
        });


        wordList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                // The adapter was built from the same list as words, so this position points to
                // the same entry that the log line below reads from words.
                Word word = (Word) wordAdapter.getItem(position);
                // wod is false here and true from openWordOfDay; this is how the detail screen
                // tells a search pick from the day's word.
                startActivity(new Intent(DualMalHindiMainActivity.this, DualMalHindiDetailActivity.class).
                        putExtra("word", word).putExtra("worddemo", word.word).putExtra("wod", false));
                Log.i("selectedItem", "=>" + words.get(position).word + words.get(position).secondMeaning + words.get(position).meaning);

            }
        });
    }

    /**
     * Shows the consent form only when the service reports that one is required. In either case
     * the callback reaches handleConsentResult, with a null error when nothing failed.
     */
    private void showConsentForm() {
        // Loads and shows a consent form if required.
        UserMessagingPlatform.loadAndShowConsentFormIfRequired(this, formError -> {
            handleConsentResult(formError);
        });
    }

    private static void logConsentError(FormError formError) {
        Log.w("TAG", String.format("%s: %s", formError.getErrorCode(), formError.getMessage()));
    }

    /**
     * Passes the current search text to the translator as its starting input, then asks the helper
     * to show an interstitial after the launch.
     */
    private void openOnlineTranslator() {
        Intent i = new Intent(this, DualMalHindiOnlineTranslatorActivity.class);
        i.putExtra("headtranslation", searchEdit.getText().toString());
        startActivity(i);
        adsHelper.showInterstitialAd();
    }

    private void startVoiceSearch() {

        Intent voiceSearchIntent = new Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH);

        voiceSearchIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM);

        // Uses the device's default locale as a language tag, for example en-US, as the spoken
        // language.
        voiceSearchIntent.putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag());

        voiceSearchIntent.putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.speech_prompt));

        try {
            // onActivityResult checks the same request code.
            startActivityForResult(voiceSearchIntent, voiceRequestCode);
        } catch (ActivityNotFoundException e) {
            // No installed activity handles speech recognition, so a short toast is shown instead
            // of letting the exception end the app.
            Toast.makeText(getApplicationContext(), getString(R.string.speech_not_supported), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Reads random.txt from the assets as UTF-8, one list entry per line, then shows one entry at
     * random; try-with-resources closes the reader on both paths. On a read error no quote is
     * shown, and the list keeps whatever lines were read before the failure.
     */
    private void loadRandomQuotes() {

        try (BufferedReader reader = new BufferedReader(new InputStreamReader(getAssets().open("random.txt"), "UTF-8"))) {
            // A fresh list replaces the one held before, so a repeat call does not pile up
            // duplicate lines.
            randomQuotes = new ArrayList<>();
            String mLine = reader.readLine();
            while (mLine != null) {
                randomQuotes.add(mLine);
                mLine = reader.readLine();
            }
            showRandomQuote();
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();

        }
    }

    /**
     * Opens the scanner in camera mode only when image-read permission is already held. Otherwise
     * it shows a toast and sends the user to this app's page in system settings; it does not
     * request the permission in the app.
     */
    public void openCameraScan() {
        // From Android 13 (TIRAMISU) storage access is split into media permissions, so
        // READ_MEDIA_IMAGES takes the place of READ_EXTERNAL_STORAGE from that level up.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionName = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permissionName = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        if (ContextCompat.checkSelfPermission(this, permissionName) == PackageManager.PERMISSION_GRANTED) {

            Intent i = new Intent(this, DualMalHinScanActivity.class);
            i.putExtra("data", "camera");
            startActivity(i);
        } else {
            Toast.makeText(getApplicationContext(), "Please Provide Storage permision \uD83D\uDD75\uD83D\uDD75\uD83D\uDD75", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent();
            // The new-task flag is required because the launch goes through the application
            // context, which has no task of its own.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
            getApplicationContext().startActivity(intent);
        }
    }

    /**
     * Same flow as openCameraScan; only the gallery mode passed in the data extra differs.
     */
    public void openGalleryScan() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            permissionName = Manifest.permission.READ_MEDIA_IMAGES;
        } else {
            permissionName = Manifest.permission.READ_EXTERNAL_STORAGE;
        }
        if (ContextCompat.checkSelfPermission(this, permissionName) == PackageManager.PERMISSION_GRANTED) {

            Intent i = new Intent(this, DualMalHinScanActivity.class);
            i.putExtra("data", "gallery");
            startActivity(i);
        } else {
            Toast.makeText(getApplicationContext(), "Please Provide Storage permision \uD83D\uDD75\uD83D\uDD75\uD83D\uDD75", Toast.LENGTH_SHORT).show();

            Intent intent = new Intent();
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.setData(Uri.fromParts("package", getApplicationContext().getPackageName(), null));
            getApplicationContext().startActivity(intent);
        }
    }

    /**
     * Counts screen creations in storage kept by RateUtils and shows the rating dialog when the
     * stored count equals the rate_counter string resource, which must parse as an int. If that
     * resource held 3, three calls would store 1, 2 and then 3; the third would show the dialog
     * and reset the count to 0, so the cycle repeats every three calls.
     */
    public void checkRateCounter(Activity activity) {

        RateUtils.rateCount = RateUtils.getInt(RateUtils.rateKey); // get previous rating count
        RateUtils.rateCount = RateUtils.rateCount + 1;
        Log.e("Rate Counter : ", "" + RateUtils.rateCount);
        RateUtils.putInt(RateUtils.rateKey, RateUtils.rateCount); //update rating count

        if (RateUtils.getInt(RateUtils.rateKey) == Integer.parseInt(this.getResources().getString(R.string.rate_counter))) { // rating count shows dialog
            showRateDialog(activity);
            RateUtils.putInt(RateUtils.rateKey, 0);    //reset rate counter
        }

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled recognition returns a non-OK result and is ignored.
        if (requestCode == voiceRequestCode && resultCode == RESULT_OK && data != null) {
            ArrayList<String> matches = data.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS);
            // Takes the first match; setting it fires the text watcher, so the search runs as if
            // the text had been typed, and the cursor then moves to the end.
            searchEdit.setText(matches.get(0));
            searchEdit.setSelection(searchEdit.getText().length());
        }
    }

    @Override
    public void onBackPressed() {
        // Back works in steps: a non-empty search is cleared first, an open exit dialog is closed
        // next, and only otherwise is the exit dialog shown. The activity is never finished
        // directly here.
        if (searchEdit.getText().toString().length() > 0) {

            searchEdit.setText("");

        } else if (exitDialog != null && exitDialog.isShowing()) {
            exitDialog.dismiss();
        } else {
            showExitDialog();
        }
    }

    @Override
    public void onClick(View v) {
        // A fresh AppActions is built on each click and kept in the field.
        appActions = new AppActions(this);

        switch (v.getId()) {
            case R.id.btnFav:

                startActivity(new Intent(this, DualMalHindiFavouritListActivity.class));
                adsHelper.showInterstitialAd();
                break;
            case R.id.llMore:

                appActions.moreApps();
                break;
            case R.id.llShare:
                appActions.shareApp();
                break;
            case R.id.llQuote:

                startActivity(new Intent(this, DualQuoteActivity.class));
                adsHelper.showInterstitialAd();
                break;
            case R.id.btnWordDay:
            case R.id.llWordDay:

                openWordOfDay();
                break;
            case R.id.llOnlineTranslate:

                openOnlineTranslator();
                break;
            case R.id.llRate:

                appActions.rateApp();
                break;
            case R.id.image_voice:

                startVoiceSearch();
                break;

        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main_new);
        // Consent is requested first; its result arrives later through callbacks that may start
        // the ads SDK.
        requestConsent();

        // The helper is created before the views so that the ad loads and the exit dialog setup
        // later in onCreate can use it.
        adsHelper = new AdsHelper(this);

        resultsPlaceholder = findViewById(R.id.relative);
        voiceButton = findViewById(R.id.image_voice);
        bottomNavigation = findViewById(R.id.bottom_navigation);
        scrollView = findViewById(R.id._scroll_view);
        clearButton = findViewById(R.id.image_clear);
        quoteView = findViewById(R.id.txtQuote);
        adPlaceholderMain = findViewById(R.id.fl_adplaceholder_main);

        adPlaceholderSecondary = findViewById(R.id.fl_adplaceholder_sec);

        cameraScanLayout = findViewById(R.id.llcamera_scan);
        galleryScanLayout = findViewById(R.id.llgallery_scan);
        phrasesLayout = findViewById(R.id.ll_phrashes);

        onlineTranslateLayout = findViewById(R.id.llOnlineTranslate);
        favLayout = findViewById(R.id.llFav);
        shareView = findViewById(R.id.llShare);
        rateView = findViewById(R.id.llRate);
        moreView = findViewById(R.id.llMore);
        policyView = findViewById(R.id.llPolicy);
        quoteLayout = findViewById(R.id.llQuote);
        wordDayLayout = findViewById(R.id.llWordDay);
        conversionLayout = findViewById(R.id.llConversion);

        favButton = findViewById(R.id.btnFav);
        onlineTranslateButton = findViewById(R.id.btnOnlineTranslate);

        // These views send their clicks to the activity's own onClick switch.
        quoteLayout.setOnClickListener(this);
        onlineTranslateLayout.setOnClickListener(this);
        wordDayLayout.setOnClickListener(this);
        conversionLayout.setOnClickListener(this);
        voiceButton.setOnClickListener(this);
        favButton.setOnClickListener(this);
        onlineTranslateButton.setOnClickListener(this);

        AdsUtils.checkAppVersion(this);
        AdsUtils.fetchAds(this);
        // Fills and shows the quote, which needs quoteView to have been found above.
        loadRandomQuotes();
        adsHelper.loadBannerAd(adPlaceholderMain);
        adsHelper.loadBannerAd(adPlaceholderSecondary);
        adsHelper.preloadInterstitialAd();
        adsHelper.preloadRewardedAd();

        cameraScanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openCameraScan();
            }
        });

        galleryScanLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                openGalleryScan();
            }
        });

        // A view keeps only one click listener, so this replaces the activity listener set on the
        // same button above.
        onlineTranslateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openOnlineTranslator();
            }
        });

        shareView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AppActions(DualMalHindiMainActivity.this).shareApp();
            }
        });

        moreView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AppActions(DualMalHindiMainActivity.this).moreApps();
            }
        });

        rateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new AppActions(DualMalHindiMainActivity.this).rateApp();
            }
        });

        policyView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://policy.example/privacy-policy.html?m=1"));
                startActivity(i);
            }
        });

        // The database is prepared before init because init's text watcher queries it. An
        // IOException is only logged, so the screen still opens.
        wordDatabase = new WordDatabase(getApplicationContext());
        try {
            wordDatabase.createDatabase();
            Log.d("db", "=>" + wordDatabase.openDatabase());
        } catch (IOException e) {
            e.printStackTrace();
        }

        // Order matters: init needs the views and the database above, and setupExitDialog needs
        // adsHelper for its native ad.
        init();
        setupBottomNavigation();
        setupExitDialog();
        // Passing this activity means each onCreate call counts toward the rating prompt.
        checkRateCounter(this);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, final String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // Request codes 100 and 10 are matched by literal value to pick the camera or the storage
        // message; only the first grant result is read.
        if (requestCode == 100) {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Toast.makeText(this, "camera permission granted", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "camera permission denied", Toast.LENGTH_LONG).show();
            }
        } else if (requestCode == 10) {
            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                Toast.makeText(this, "STORAGE permission granted", Toast.LENGTH_LONG).show();
            } else {
                Toast.makeText(this, "STORAGE permission denied", Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Preloads an interstitial each time the screen becomes visible, so one is ready after the
        // user returns from a screen it launched.
        adsHelper.preloadInterstitialAd();
    }

    public void setupBottomNavigation() {
        bottomNavigation.setOnNavigationItemSelectedListener(new BottomNavigationView.OnNavigationItemSelectedListener() {
            @Override
            @SuppressWarnings("StatementWithEmptyBody")
            public boolean onNavigationItemSelected(@NonNull MenuItem item) {
                switch (item.getItemId()) {
                    // The settings item leads to rating rather than to a settings screen.
                    case R.id.action_setting:
                        new AppActions(DualMalHindiMainActivity.this).rateApp();
                        break;
                    case R.id.action_favorites:
                        startActivity(new Intent(DualMalHindiMainActivity.this, DualMalHindiFavouritListActivity.class));
                        break;
                    case R.id.action_online:
                        openOnlineTranslator();
                        break;
                }
                // Returning true for every item marks the tapped item as selected.
                return true;
            }
        });
    }

    /**
     * nextInt needs a positive bound, so the list must hold at least one line; the chosen line is
     * shown wrapped in double quotes.
     */
    public void showRandomQuote() {

        Random rand = new Random();
        String randomString = randomQuotes.get(rand.nextInt(randomQuotes.size()));

        quoteView.setText("\"" + randomString + "\"");
        DebugLog.logDebug("randomString", randomString);
    }

    public void showExitDialog() {
        try {
            // isFinishing avoids showing the dialog over an activity that is closing; a
            // BadTokenException from a window that is already gone is caught and ignored.
            if (!this.isFinishing()) {
                exitDialog.show();
            }
        } catch (WindowManager.BadTokenException e) {
        }
    }

    /**
     * Builds a fresh dialog on each call. It cannot be cancelled by back or by outside taps, so
     * only its two buttons close it.
     */
    public void showRateDialog(final Activity activity) {

        final Dialog rateDialog = new Dialog(activity);
        rateDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The title must be removed before setContentView, because window features cannot be
        // requested once content has been set.
        rateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        rateDialog.setCancelable(false);
        rateDialog.setContentView(R.layout.rate_dialog);

        TextView rateButton = rateDialog.findViewById(R.id.iv_rate_now);
        rateButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateDialog.dismiss();
                Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                startActivity(i);
            }
        });

        TextView noButton = rateDialog.findViewById(R.id.iv_noway);
        noButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                rateDialog.dismiss();
            }
        });

        rateDialog.show();

    }

    /**
     * Builds the exit dialog once from onCreate and keeps it in exitDialog, which onBackPressed
     * and showExitDialog reuse. A native ad is loaded into its placeholder up front so it is ready
     * when the dialog is shown.
     */
    public void setupExitDialog() {
        try {
            exitDialog = new Dialog(this);
            exitDialog.getWindow().setBackgroundDrawableResource(
                    android.R.color.transparent);
            exitDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            // Unlike the rating dialog, this one can be closed with back or an outside tap.
            exitDialog.setCancelable(true);
            exitDialog.setContentView(R.layout.dialog_layout);

            FrameLayout adPlaceholder = exitDialog.findViewById(R.id.dialog_adsExit);

            exitDialog.findViewById(R.id.iv_exit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitDialog.dismiss();
                    // finishAffinity closes this activity together with the activities below it in
                    // the task that share its affinity.
                    finishAffinity();
                }
            });

            exitDialog.findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    exitDialog.dismiss();
                }
            });

            exitDialog.findViewById(R.id.fit).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    exitDialog.dismiss();
                    // Opens the store listing for this app's own package name.
                    Intent i = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName()));
                    startActivity(i);

                }
            });

            adsHelper.loadNativeAd(adPlaceholder);
        } catch (WindowManager.BadTokenException e) {
            e.printStackTrace();
        }
    }

    /**
     * Fetches the day's word from the database and opens the detail screen with wod set to true,
     * then shows an interstitial. The returned word must be non-null, because its word field is
     * read for the extra.
     */
    public void openWordOfDay() {
        Word word = wordDatabase.getWordOfDay();
        startActivity(new Intent(this, DualMalHindiDetailActivity.class).putExtra("word", word).
                putExtra("worddemo", word.word).putExtra("wod", true));
        adsHelper.showInterstitialAd();
    }
}
