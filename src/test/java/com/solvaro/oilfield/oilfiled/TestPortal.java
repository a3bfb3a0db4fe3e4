package com.solvaro.oilfield.oilfiled;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.concurrent.Callable;

import portal.PortalServer;

/**
 * The tests' one shared helper: starts the portal stand-in once, on the free port that the build
 * reserved (every host setting of the app points at it), and waits for replies on the main looper.
 */
public final class TestPortal {
    private static PortalServer server;

    private TestPortal() {
    }

    public static synchronized PortalServer start() {
        if (server == null) {
            server = PortalServer.start(Integer.parseInt(System.getProperty("portal.port")));
        }
        return server;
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
