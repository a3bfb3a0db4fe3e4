package com.solvaro.oilfield.oilfiled;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.solvaro.oilfield.oilfiled.guide.GuideActivity;
import com.solvaro.oilfield.oilfiled.guide.SplashActivity;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @BeforeClass
    public static void portal() {
        TestPortal.start();
    }

    @Test
    public void firstRunGoesFromSplashToGuide() {
        final Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TestPortal.waitFor("splash", () -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }
}
