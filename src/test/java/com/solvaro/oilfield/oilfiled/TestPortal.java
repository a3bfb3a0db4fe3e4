package com.solvaro.oilfield.oilfiled;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.solvaro.oilfield.oilfiled.utils.Tools;

import java.io.File;
import java.util.concurrent.Callable;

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
     * saved and none is in memory (the application's user is static, so it outlives a test).
     */
    public static void newProcess() {
        final long settled = System.currentTimeMillis() + 300;
        waitFor("replies of the test before", () -> System.currentTimeMillis() > settled);
        new File(Tools.userMessTxT).delete();
        Tools.CleanApp();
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
}
