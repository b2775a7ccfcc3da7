/*
 * Base class of the Robolectric tests. Before each test it starts a local AdSettingsServer on a
 * free port, saves ApiClient.baseUrl and points it at that server; after each test it waits for
 * any fetch still running, stops the server and restores the address. Because baseUrl is static,
 * the restore keeps one test's address from leaking into the next. The helpers launch activities,
 * drain the main looper, take recorded intents off the application shadow and read texts out of
 * views and Word adapters.
 */
package com.sc.englishtomalayalamhindidictionary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.Adapter;
import android.widget.TextView;

import com.sc.englishtomalayalamhindidictionary.customutil.ApiClient;
import com.sc.englishtomalayalamhindidictionary.model.Word;
import com.sc.englishtomalayalamhindidictionary.ui.DualMalHindiMainActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import adsettings.AdSettingsServer;

/** Starts the app as Android does, with the stand-in ad settings server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected Application app;
    protected HttpServer server;
    /** The app's own ad settings address, before the tests point it at the stand-in server. */
    protected String appBaseUrl;

    @Before
    public void startServer() throws Exception {
        server = AdSettingsServer.start(0);
        appBaseUrl = ApiClient.baseUrl;
        // Set before any activity is built, since the main screen starts its fetch while it is
        // created.
        ApiClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopServer() throws InterruptedException {
        // Waiting first keeps a fetch still in flight from running against a stopped server or
        // past the end of the test.
        awaitFetch();
        server.stop(0);
        ApiClient.baseUrl = appBaseUrl;
    }

    /** Opens the main screen and waits for the end of its ad settings fetch. */
    protected DualMalHindiMainActivity launchMain() throws InterruptedException {
        // setup takes the activity through create, start and resume; idle after awaitFetch runs
        // whatever the fetch left queued on the main looper.
        DualMalHindiMainActivity main = Robolectric.buildActivity(DualMalHindiMainActivity.class).setup().get();
        awaitFetch();
        idle();
        return main;
    }

    /**
     * OkHttp starts a call on a new "OkHttp Dispatcher" thread, names it after the URL while the call and its
     * callback run, then parks it idle.
     */
    protected static void awaitFetch() throws InterruptedException {
        // Polls every 20 ms, at most 500 times (500 × 20 ms, about 10 s), while a thread named
        // "OkHttp http…" exists or the dispatcher thread is RUNNABLE (&& binds tighter than ||);
        // hitting the limit returns silently, so a stuck fetch shows up as a failed assertion
        // later.
        for (int i = 0; i < 500 && Thread.getAllStackTraces().keySet().stream().anyMatch(t -> t.getName().startsWith("OkHttp http")
                || t.getName().equals("OkHttp Dispatcher") && t.getState() == Thread.State.RUNNABLE); i++) {
            Thread.sleep(20);
        }
    }

    protected void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    protected static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    protected static List<String> titles(Adapter adapter) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            // Each item is cast to Word, so this helper fits only adapters whose items are Word
            // objects.
            titles.add(((Word) adapter.getItem(i)).title);
        }
        return titles;
    }

    /** The latest started activity's intent, taken off the record. */
    protected Intent nextStarted() {
        // Each call removes the intent it returns, so repeated calls give different intents and
        // null once none remain.
        return shadowOf(app).getNextStartedActivity();
    }

    /** Opens the activity that an intent names, with that intent. */
    @SuppressWarnings("unchecked")
    protected <T extends Activity> T launch(Intent intent) throws Exception {
        // The class comes from the intent's component name, so the intent must be explicit; the
        // cast to T is unchecked and a wrong T fails only where the result is used.
        Class<T> type = (Class<T>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }
}
