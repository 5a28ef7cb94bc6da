/*
 * Uses Robolectric to check the launcher splash screen. The tests confirm that it is the package's
 * launch target and shows the logo and welcome text full screen with no action bar. They also
 * confirm that it animates both views and, after 3.5 s, finishes and starts MainActivity, unless
 * back is pressed first. Each test calls launch() first, because it drives the lifecycle and
 * records startedAt. Every idleUntil() call then moves the main looper to an absolute offset from
 * that moment.
 */
package com.jalvora.universitybitcoin.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.jalvora.universitybitcoin.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ActivitySplashTest {

    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * Uptime just after onCreate posted the hand-over; idleUntil() measures from here.
     */
    private long startedAt;

    /** Starts the manifest's launcher activity as Android would, through its launcher intent. */
    private ActivitySplash launch() {
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // Fails if the manifest's launcher intent points at some other activity.
        assertEquals(ActivitySplash.class.getName(), intent.getComponent().getClassName());
        ActivityController<ActivitySplash> controller =
                Robolectric.buildActivity(ActivitySplash.class, intent).create();
        // onCreate posts the hand-over, so the splash's 3.5 s count from here.
        startedAt = SystemClock.uptimeMillis();
        // Runs the rest of the lifecycle so the views are visible and their animations can start.
        return controller.start().postCreate(null).resume().visible().get();
    }

    /** Lets the main looper run until the given time after the splash started. */
    private void idleUntil(long millisAfterStart) {
        // Turns an offset from start into how much time is still to idle; for example,
        // idleUntil(1100) after idleUntil(100) idles about 1000 ms.
        long left = startedAt + millisAfterStart - SystemClock.uptimeMillis();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(left));
    }

    @Test
    public void launchShowsTheLogoAndWelcomeFullScreenAndAnimatesThem() {
        // Frames run only as the clock moves, so the animations are seen midway.
        ShadowChoreographer.setPaused(true);
        ActivitySplash splash = launch();

        // Tests the FLAG_FULLSCREEN bit in the window flags.
        assertTrue((splash.getWindow().getAttributes().flags
                & WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
        assertNull(splash.getSupportActionBar());
        ImageView logo = splash.findViewById(R.id.imageView);
        TextView welcome = splash.findViewById(R.id.textView);
        assertEquals(app.getString(R.string.welcome), welcome.getText().toString());

        idleUntil(100); // the first frame, from which the animations count
        idleUntil(1100);
        // Strict bounds show the logo is mid-animation, not at its start or end values; equal X
        // and Y scale means it scales uniformly.
        assertTrue(logo.getScaleX() > 1f && logo.getScaleX() < 5f);
        assertEquals(logo.getScaleX(), logo.getScaleY(), 0f);
        assertTrue(logo.getAlpha() > 0f && logo.getAlpha() < 1f);

        idleUntil(2000); // the text fades in as the image ends
        // By 2000 ms the logo has settled at its natural size and full opacity.
        assertEquals(1f, logo.getScaleX(), 0f);
        assertEquals(1f, logo.getAlpha(), 0f);
        assertTrue(welcome.getAlpha() > 0f && welcome.getAlpha() < 1f);

        idleUntil(2500);
        assertEquals(1f, welcome.getAlpha(), 0f);
    }

    @Test
    public void afterThreeAndAHalfSecondsTheSplashHandsOverToMainActivity() {
        ActivitySplash splash = launch();

        // At 3499 ms nothing has happened yet; together with the check at 3500 ms this pins the
        // delay to the millisecond.
        idleUntil(3499);
        assertFalse(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());

        idleUntil(3500);
        assertTrue(splash.isFinishing());
        Intent next = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void backDuringTheSplashClosesItAndNeverStartsMainActivity() {
        ActivitySplash splash = launch();

        splash.onBackPressed();
        // Idling well past 3.5 s would reveal a posted hand-over that still ran after back was
        // pressed.
        idleUntil(10000);

        assertTrue(splash.isFinishing());
        assertNull(shadowOf(app).getNextStartedActivity());
    }
}
