/*
 * Launches the app as a device would and reports the screen it settles on. If -Dbee.server is
 * unset, a BeeServer is started and its URL is set as that property before the launcher activity
 * is built. Each activity that finishes after starting another is replaced by the started one. The
 * last screen's texts are printed by printTexts and its drawing is saved as a PNG.
 */
package com.raldenia.bee;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.raldenia.bee.stub.BeeServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

import static org.robolectric.Shadows.shadowOf;

/**
 * The program's start on this machine (not a test): starts the replacement server unless -Dbee.server
 * names one, runs the manifest's launcher activity under Robolectric, follows the screens it hands
 * over to, prints the texts on screen and writes a PNG of it (-Dscreen.png, default target/screen.png).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        BeeServer server = null;
        // Only a server started here is stopped at the end; a server named by -Dbee.server is left
        // running. bee.port defaults to 0.
        if (System.getProperty("bee.server") == null) {
            server = BeeServer.start(Integer.getInteger("bee.port", 0));
            System.setProperty("bee.server", server.getUrl());
        }
        System.out.println("Server: " + System.getProperty("bee.server"));
        // Resolves the manifest's MAIN/LAUNCHER activity. Its class name is loaded by reflection
        // so that Robolectric can build it with the same intent.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity activity = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        idle();
        Intent next;
        // Follows hand-overs for as long as the current screen is finishing and started another.
        // The loop stops at the first screen that stays open or started nothing.
        while (activity.isFinishing() && (next = shadowOf(activity).getNextStartedActivity()) != null) {
            activity = Robolectric.buildActivity(
                    Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
            idle();
        }
        View decor = activity.getWindow().getDecorView();
        System.out.println("Screen: " + activity.getClass().getName());
        printTexts(decor);
        // NATIVE graphics mode makes draw render real pixels. At w360dp-h640dp-xhdpi (2× density)
        // the display is 720×1280 px.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        File png = new File(System.getProperty("screen.png", "target/screen.png"));
        try (FileOutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality of 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("PNG: " + png.getAbsolutePath());
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Runs 100 rounds of draining the main looper with 20 ms sleeps, about 2 s in all, so replies
     * from other threads can post back and be handled.
     */
    private static void idle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
    }

    /**
     * Walks the tree depth first and skips hidden subtrees whole. An empty TextView, such as an
     * empty input field, prints its hint in brackets instead.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            if (text.getText().length() > 0) {
                System.out.println("  " + text.getText());
            } else if (text.getHint() != null) {
                System.out.println("  [" + text.getHint() + "]");
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }
}
