/*
 * Checks the launched main screen: the drawer's entries, the fragments shown at start, Home
 * loading again after the activity is recreated, and the interstitial countdown kept in
 * YoutubeActivity's static countView.
 */
package com.cyrovex.adelesingle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cyrovex.adelesingle.view.fragment.FragmentHome;
import com.cyrovex.adelesingle.view.fragment.FragmentMain;

import org.junit.Test;

import android.os.Looper;

import com.cyrovex.adelesingle.activity.YoutubeActivity;

import java.time.Duration;

import java.util.Arrays;

public class MainActivityTest extends AppHost {

    @Test
    public void startShowsTheDrawerAndHome() {
        // The three playlists sit between two separators, which drawerEntries reports as "--".
        assertEquals(Arrays.asList("Home", "Subscribe", "Favorite", "Recent", "--",
                "Tin tuc Quang Ninh", "Am nhac", "Du lich Quang Ninh", "--",
                "Share app", "Rate app", "Exit"), drawerEntries(activity));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentMain);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof FragmentHome);
    }

    @Test
    public void homeLoadsAgainAfterRotation() throws Exception {
        homeList();
        controller.recreate();
        // recreate builds a new activity, so the field is read again before homeList looks at its
        // fragments.
        activity = controller.get();
        assertEquals(3 + 3 + 4 + 5 + 5, rows(homeList()).size());
    }

    @Test
    public void interstitialCountdownStopsWhilePausedAndGoesOnAfter() {
        YoutubeActivity.countView = 1;
        controller.pause();
        // While the screen is paused, 5 s of clock leave the count at 1.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertEquals(1, YoutubeActivity.countView);
        controller.resume();
        // After resume, a tick within 3.1 s raises the count to 2.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3100));
        assertEquals(2, YoutubeActivity.countView);
    }
}
