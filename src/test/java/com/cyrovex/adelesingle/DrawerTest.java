/*
 * Taps the drawer's own entries, its header and the About screen's button, and checks the intents
 * started, the toasts shown and the text filled in. Drawer positions go through tapDrawer with the
 * header at 0, so Subscribe is 2 and Share, Rate and Exit are 10, 11 and 12. The header is reached
 * as the parent view of its name label.
 */
package com.cyrovex.adelesingle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.cyrovex.adelesingle.view.fragment.AboutScreen;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;

/** The drawer's own actions, its header, and the About screen. */
public class DrawerTest extends AppHost {

    @Test
    public void shareOffersTheAppsStoreLink() {
        tapDrawer(10);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.cyrovex.adelesingle",
                share.getStringExtra(Intent.EXTRA_TEXT));
    }

    @Test
    public void rateOpensTheAppsMarketPage() {
        tapDrawer(11);
        Intent market = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, market.getAction());
        assertEquals("market://details?id=com.cyrovex.adelesingle", market.getDataString());
    }

    @Test
    public void exitFinishesAndEndsTheProcess() {
        SecurityManager previous = System.getSecurityManager();
        // The replacement security manager turns System.exit into a SecurityException that carries
        // the status, so the test process survives. The empty checkPermission lets every other
        // check pass, including the one for putting the previous manager back.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }

            @Override
            public void checkPermission(Permission perm) {
            }
        });
        try {
            tapDrawer(12);
            // fail throws an AssertionError, which the catch below does not take, so if exit is
            // never called the test fails.
            fail("the process was not ended");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // The previous manager is restored in finally so that later tests never run under the
            // stub.
            System.setSecurityManager(previous);
        }
        // Exit threw before anything after it could run, so a finishing activity shows that finish
        // came before the process was ended.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void headerWithoutProfileSaysTheFeatureIsComing() {
        // No profile has been saved at this point, so tapping the header only shows the notice.
        header().performClick();
        assertEquals("Feature is being updating", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void headerShowsTheSavedProfile() throws Exception {
        // The profile is stored as JSON under PROFILES, with its avatar on the local server so
        // loading the image stays on this machine; commit writes it before the activity reads it.
        PreferenceManager.getDefaultSharedPreferences(activity).edit().putString("PROFILES", "{\"name\":\"Nguyen Lan\","
                + "\"email\":\"lan@example.com\",\"avatar\":\"" + useServer().baseUrl() + "/a.jpg\"}").commit();
        // Pausing and resuming makes the activity read the saved profile again and fill in the
        // header.
        controller.pause().resume();
        assertEquals("Nguyen Lan", ((TextView) header().findViewById(R.id.lblName)).getText().toString());
        assertEquals("lan@example.com", ((TextView) header().findViewById(R.id.lblEmail)).getText().toString());
        header().performClick();
        // With a profile saved, the header tap shows no toast.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aboutOpensTheChannelsPage() {
        tap(activity, R.id.btnDangky);
        AboutScreen about = (AboutScreen) shown(R.id.home_container);
        // Subscribe on the About screen starts an intent whose data is the channel's page.
        about.getView().findViewById(R.id.btnSubscribe).performClick();
        assertEquals("https://www.youtube.com/channel/UComP_epzeKzvBX156r6pm1Q",
                shadowOf(activity).getNextStartedActivity().getDataString());
        // Drawer position 2 is Subscribe, which shows the same About screen in the main container
        // instead of Home's.
        tapDrawer(2);
        assertTrue(shown(R.id.container) instanceof AboutScreen);
    }

    private View header() {
        return (View) activity.findViewById(R.id.lblName).getParent();
    }
}
