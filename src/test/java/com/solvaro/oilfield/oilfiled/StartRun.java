/*
 * Walks the app's start-up as one long Robolectric run against the local portal server and records
 * what each screen shows. Each pass of the loop builds the activity that the previous screen
 * started, so the path is whatever the app itself chooses, until a MainActivity appears. The
 * report builder is shared: `print` and `texts` add to it through `line`, and the finished text
 * goes to standard output and to a file at the end. `TestPortal.start` has to come first, because
 * the app reads its host settings when its screens are built.
 */
package com.solvaro.oilfield.oilfiled;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TabWidget;
import android.widget.TextView;

import com.solvaro.oilfield.oilfiled.adapter.SectionPagerAdapter;
import com.solvaro.oilfield.oilfiled.guide.GuideActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * The start run (scripts/start.sh), not a test: its name keeps it out of the normal test run.
 * Starts the portal stand-in, launches the manifest's launcher activity and follows the screens it
 * opens (splash, the guide with its agreement, main) as a user would, printing each screen with the
 * texts it shows; saves the main screen as start-main.png in the build directory and prints the
 * find and me tabs too. The report also goes to start-run.txt beside it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class StartRun {
    /**
     * Collects every report line for this run; JUnit makes a new instance for each test method, so
     * it starts empty.
     */
    private final StringBuilder report = new StringBuilder();

    @Test
    public void start() throws Exception {
        // Points the app's host settings at the local server before any activity can read them.
        TestPortal.start();
        Context app = RuntimeEnvironment.getApplication();
        // Resolves the manifest's MAIN/LAUNCHER activity; if there is none this returns null and
        // `getComponent` below throws.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // `asSubclass` throws ClassCastException if the launcher class is not an Activity; `setup`
        // runs create, start and resume.
        Activity screen = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();
        // If no MainActivity is ever reached, the loop ends through the 15-second timeout in
        // `waitFor`.
        while (!(screen instanceof MainActivity)) {
            print(screen.getClass().getSimpleName(), screen.getWindow().getDecorView());
            if (screen instanceof GuideActivity) {
                // The cast assumes the newest dialog is the AlertDialog that the guide opens as it
                // is created.
                AlertDialog agreement = (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
                print("GuideActivity: agreement dialog", agreement.getWindow().getDecorView());
                line("  -> 同意, then a tap on the last guide page");
                // The agreement is accepted first, so that the guide's pages can then be used.
                agreement.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
                ViewPager pager = screen.findViewById(R.id.viewPager_guide);
                // With five guide pages, for example, `last` is 4.
                int last = pager.getAdapter().getCount() - 1;
                pager.setCurrentItem(last);
                // Runs the looper so that the last page's fragment is created and laid out; before
                // that its `getView` may still be null.
                settle(200);
                ((SectionPagerAdapter) pager.getAdapter()).getItem(last).getView()
                        .findViewById(R.id.img_guide).performClick();
            }
            // A copy that is effectively final, because the lambda cannot capture `screen`, which
            // is reassigned.
            final Activity from = screen;
            // The next screen may be started later from a posted task or a server reply, so the
            // loop polls for it instead of reading it at once.
            TestPortal.waitFor("the next screen", () -> shadowOf(from).peekNextStartedActivity() != null);
            // `getNextStartedActivity` removes the intent, so the next pass waits for a new one.
            Intent intent = shadowOf(from).getNextStartedActivity();
            screen = Robolectric.buildActivity(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
        }

        final MainActivity main = (MainActivity) screen;
        // Both the grid and the today list's adapter appear only once the home tab's replies are
        // in.
        TestPortal.waitFor("the home tab", () -> main.findViewById(R.id.gridview_section) != null
                && ((ListView) main.findViewById(R.id.lv_todaylife)).getAdapter() != null);
        // One more second on the looper, so late images and layout finish before the screen is
        // drawn.
        settle(1000);
        View decor = main.getWindow().getDecorView();
        print("MainActivity, tab " + main.mTabHost.getCurrentTabTag(), decor);
        // Without a `buildDir` property the file goes to `target` under the working directory.
        File png = new File(System.getProperty("buildDir", "target"), "start-main.png");
        // With w360dp and h640dp at xhdpi (2x), the decor is about 720 by 1280 pixels.
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        decor.draw(new Canvas(bitmap));
        try (OutputStream out = new FileOutputStream(png)) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        line("  (saved " + png.getAbsolutePath() + ")");

        TabWidget tabs = main.findViewById(android.R.id.tabs);
        // Starts at 1 because tab 0, the home tab, has already been printed.
        for (int i = 1; i < tabs.getTabCount(); i++) {
            tabs.getChildTabViewAt(i).performClick();
            settle(1500);
            // The same decor is reused because switching tabs keeps the same window.
            print("MainActivity, tab " + main.mTabHost.getCurrentTabTag(), decor);
        }

        System.out.println("\n==== start run ====\n" + report);
        // Written as UTF-8 so that the Chinese screen texts survive in the file.
        try (PrintWriter out = new PrintWriter(new File(png.getParentFile(), "start-run.txt"), "UTF-8")) {
            out.print(report);
        }
    }

    /** Runs the main looper for a while, so replies arrive and the views are laid out. */
    private static void settle(long ms) {
        // A wall-clock deadline; `waitFor` keeps looping until it passes.
        final long until = System.currentTimeMillis() + ms;
        TestPortal.waitFor("settle", () -> {
            // Each pass also moves the looper's clock on by 20 ms, so delayed posts run; between
            // passes `waitFor` idles the looper and sleeps 20 ms.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return System.currentTimeMillis() >= until;
        });
    }

    private void print(String title, View root) {
        line("== " + title);
        texts(root);
    }

    /** The texts of the shown TextViews (buttons too), in the order of the view tree. */
    private void texts(View v) {
        // A view that is invisible or gone is skipped together with all of its children.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Text that is empty or only whitespace is left out of the report.
        if (v instanceof TextView && ((TextView) v).getText().toString().trim().length() > 0) {
            // Line breaks, with the whitespace around them, become " / ", so "A \n B" becomes "A /
            // B".
            line("   " + ((TextView) v).getText().toString().trim().replaceAll("\\s*\n\\s*", " / "));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                texts(((ViewGroup) v).getChildAt(i));
            }
        }
    }

    /**
     * Every entry ends with a newline, so the report reads line by line.
     */
    private void line(String s) {
        report.append(s).append('\n');
    }
}
