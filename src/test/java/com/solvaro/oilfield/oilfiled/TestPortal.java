package com.solvaro.oilfield.oilfiled;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;

import com.solvaro.oilfield.oilfiled.utils.ReleaseLocation;
import com.solvaro.oilfield.oilfiled.tab_find.stay_hospitalize.util.SharedPreferenceUtil;
import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.awt.image.BufferedImage;
import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

import javax.imageio.ImageIO;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import portal.PortalServer;

/**
 * The tests' one shared helper: starts the portal stand-in once, on a free port, and points every
 * host setting of the app at it (each test class runs in a fresh JVM, and calls this before the app
 * reads the settings); waits for replies on the main looper.
 */
public final class TestPortal {
    private static PortalServer server;

    private TestPortal() {
    }

    public static synchronized PortalServer start() {
        if (server == null) {
            // Retrofit takes the Android platform, as on a device: its callbacks on the main looper
            System.setProperty("java.vm.name", "Dalvik");
            server = PortalServer.start(0);
            String url = "http://127.0.0.1:" + server.port();
            for (String host : new String[]{"portal", "portal2", "hotel", "hotel.pictures", "payment", "mall", "shop"}) {
                System.setProperty(host + ".url", url);
            }
        }
        return server;
    }

    /**
     * Each test as a new install's process: the replies of the test before have come, no login is
     * saved and none is in memory (the application's user is static, so it outlives a test). Run
     * after each test too, so that a test's late replies come in while it runs, not while the next
     * test's application is being made.
     */
    public static void newProcess() {
        settle(); // the replies of the test before
        new File(Tools.userMessTxT).delete();
        Tools.CleanApp();
    }

    /** Saves a login as a run with 自动登录 on leaves it, so that MainActivity logs in by itself. */
    public static void saveLogin(String phone, String password) {
        SharedPreferenceUtil saved = new SharedPreferenceUtil(RuntimeEnvironment.getApplication());
        saved.setUser(phone);
        saved.setPassword(password);
        saved.setAutoLogin(true);
    }

    /** Runs the main looper for 300 ms, so that replies already on their way have come. */
    public static void settle() {
        final long settled = System.currentTimeMillis() + 300;
        waitFor("replies on their way", () -> System.currentTimeMillis() > settled);
    }

    /** Runs the main looper until the condition holds (replies arrive from background threads). */
    public static void waitFor(String what, Callable<Boolean> condition) {
        long end = System.currentTimeMillis() + 15000;
        try {
            while (true) {
                shadowOf(Looper.getMainLooper()).idle();
                if (condition.call()) {
                    return;
                }
                assertTrue("timed out waiting for " + what, System.currentTimeMillis() < end);
                Thread.sleep(20);
            }
        } catch (Exception e) {
            throw new AssertionError(what, e);
        }
    }

    /** Picks the gallery in the open photo menu and hands the form a new picture, as the gallery does. */
    public static void galleryPhoto(Activity form) throws IOException {
        shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView().findViewById(R.id.btn_take_photo).performClick();
        Intent pick = shadowOf(form).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        File photo = File.createTempFile("photo", ".png");
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "png", photo);
        shadowOf(form).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** On the map screen that the form started: a tap places the pin, the address is typed, back hands it over. */
    public static void pickLocation(Activity form, Intent where, String address) {
        ActivityController<ReleaseLocation> map = Robolectric.buildActivity(ReleaseLocation.class, where).setup();
        View mapView = map.get().findViewById(R.id.location_mapView);
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
        mapView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 10, 0));
        ((EditText) map.get().findViewById(R.id.location_editText)).setText(address);
        map.get().onBackPressed();
        shadowOf(form).receiveResult(where, shadowOf(map.get()).getResultCode(), shadowOf(map.get()).getResultIntent());
        map.pause().stop().destroy();
    }

    /** The module grid on the home pager's page (0 for the first). */
    public static GridView homePage(Activity main, int page) {
        ViewPager pager = (ViewPager) main.findViewById(R.id.viewpager);
        View grid = ((Fragment) pager.getAdapter().instantiateItem(pager, page)).getView(); // the page that shows
        return (GridView) grid.findViewById(R.id.gridview_section);
    }
}
