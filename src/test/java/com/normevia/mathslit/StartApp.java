/*
 * Starts ExamArchiveServer from files on disk and points ServerConfig at its URL, so
 * MainActivity's first launch talks to a local HTTP server. The main looper is pumped for about
 * three seconds of real time, then the decor view and every showing dialog window are drawn onto
 * one bitmap and saved as a PNG. Visible texts are printed by a recursive walk of each view tree.
 * @Config fixes the screen at 360 × 720 dp, xhdpi, and NATIVE graphics mode makes draw produce
 * real pixels.
 */
package com.normevia.mathslit;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.nio.file.Paths;

import app.study.ServerConfig;
import examarchive.ExamArchiveServer;

/**
 * The README's start command: launches MainActivity under Robolectric as on a first launch, with
 * the exam-archive stand-in on a loopback port, prints the texts shown and writes a screenshot of
 * the window to target/mathslit-start.png. The activity is left on screen.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
public class StartApp {

    @Test
    public void start() throws Exception {
        ExamArchiveServer server = ExamArchiveServer.start(Paths.get("stubs/exam-archive"));
        System.setProperty(ServerConfig.PROPERTY, server.url());
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Thirty rounds of idling plus a 100 ms real sleep give about 3 s of wall time. The sleep
        // lets the server and background threads progress, and each idle runs what they posted to
        // the main thread.
        for (int i = 0; i < 30; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(100);
        }

        View screen = activity.getWindow().getDecorView();
        // The bitmap takes the decor view's laid-out size: 360 × 720 dp at xhdpi (2×) is 720 ×
        // 1440 pixels.
        Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(shot);
        screen.draw(canvas);
        System.out.println("== Main screen");
        printTexts(screen);
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
            if (dialog != null && dialog.isShowing()) {
                View sheet = dialog.getWindow().getDecorView();
                // Each showing dialog's window is drawn onto the same canvas, over the main screen
                // and starting at the canvas origin.
                sheet.draw(canvas);
                System.out.println("== " + fragment.getClass().getSimpleName());
                printTexts(sheet);
            }
        }
        // FileOutputStream needs the target directory to exist. try-with-resources closes the
        // stream once the PNG is written.
        try (FileOutputStream out = new FileOutputStream("target/mathslit-start.png")) {
            shot.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: target/mathslit-start.png");
        server.stop();
    }

    /**
     * Depth-first walk that skips any view that is not VISIBLE together with its whole subtree. It
     * prints each non-empty TextView, which includes buttons, since Button extends TextView.
     */
    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println(((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printTexts(group.getChildAt(i));
        }
    }
}
