/*
 * Runs the whole app under Robolectric as a single JUnit method. A local AdSettingsServer is
 * started on a free port and ApiClient.baseUrl is pointed at it before any activity exists,
 * because the main screen reads that address while it starts. The launcher activity is taken
 * through setup, the main looper is drained, and only then is the view tree read and drawn. NATIVE
 * graphics mode is what makes drawing the decor view produce real pixels for the picture.
 */
package com.sc.englishtomalayalamhindidictionary;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sc.englishtomalayalamhindidictionary.customutil.ApiClient;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

import adsettings.AdSettingsServer;

/**
 * The start, not a test: README's start command runs it. Starts the stand-in ad settings server, launches the
 * app (Robolectric creates MalHinRedesignApp) and the launcher activity of the manifest, prints the texts that
 * the main screen shows and saves a picture of it to target/main-screen.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

    @Test
    public void start() throws Exception {
        // Port 0 lets the system choose a free port; the chosen port is read back from the server
        // address on the next line.
        HttpServer server = AdSettingsServer.start(0);
        ApiClient.baseUrl = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // The launcher class is resolved by name from the package manager's launch intent, so
        // whatever activity the manifest marks as launcher is started without naming it here.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(launcher, launch).setup().get();
        // Running the main looper until idle lets work already posted to the main thread finish
        // before the screen is read.
        shadowOf(Looper.getMainLooper()).idle();

        View screen = activity.getWindow().getDecorView();
        System.out.println("== " + launcher.getSimpleName() + " shows:");
        printTexts(screen);
        // The bitmap takes the decor view's laid-out width and height, so the picture matches the
        // screen as Robolectric sized it.
        Bitmap picture = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (FileOutputStream out = new FileOutputStream("target/main-screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== picture of the screen: target/main-screen.png");
        server.stop(0);
    }

    /**
     * Walks the tree depth-first and prints each non-empty TextView text; a view that is not shown
     * is skipped with its whole subtree, since isShown also accounts for hidden ancestors.
     */
    private static void printTexts(View view) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printTexts(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
