/*
 * Checks favourites and watch history kept on the device: a row's option dialog adds or removes a
 * favourite, openVideo records history, and the Favourite tab and the Recent drawer entry list
 * what was kept. Rows are found by title, and the dialog's first option is checked before it is
 * tapped, so its label also shows whether the app already counts the video as a favourite.
 */
package com.cyrovex.adelesingle;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.TextView;

import com.cyrovex.adelesingle.view.fragment.FragmentListDaxem;
import com.cyrovex.adelesingle.view.fragment.FragmentListYeuthich;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Arrays;

/** What the app keeps on the phone: favourites from the row options, and the watch history. */
public class FavouritesAndHistoryTest extends AppHost {

    private static final String NEWS = "Ban tin thoi su toi ngay 20 thang 4";
    private static final String MUSIC = "Ha Long xanh";

    @Test
    public void favouritesAreAddedListedAndRemoved() throws Exception {
        // The test waits for Home's groups so that both rows exist before their options are
        // opened.
        homeList();
        chooseOption(shown(R.id.home_container), NEWS, "Add to favorites");
        chooseOption(shown(R.id.home_container), MUSIC, "Add to favorites");

        Fragment favourites = openFavourites();
        // Favourites are listed in the order they were added, under a single header.
        assertEquals(Arrays.asList("# Favorite video", NEWS, MUSIC), rows(videoList(favourites)));
        // Item 1 is the music video, since the header is not an item; its view count, above 2^31,
        // must come back from storage intact.
        assertEquals(3048000000L, videoList(favourites).getItem(1).getViewCount());

        chooseOption(favourites, NEWS, "Remove from favorites");
        assertEquals(Arrays.asList("# Favorite video", MUSIC), rows(videoList(openFavourites())));
        // The music video is removed from its Home row, so the option there reflects favourite
        // state as well.
        chooseOption(shown(R.id.home_container), MUSIC, "Remove from favorites");
        assertEquals("Favorite empty!", notice(openFavourites()));
    }

    @Test
    public void openedVideosAreRecentAndMarkedWatched() throws Exception {
        homeList();
        openVideo(shown(R.id.home_container), NEWS);
        openVideo(shown(R.id.home_container), MUSIC);
        // The news video is opened a second time, yet history below lists it only once.
        openVideo(shown(R.id.home_container), NEWS);

        // Home is opened again so that its rows are rebuilt with the watched marks.
        tap(activity, R.id.btnHome);
        homeList();
        assertEquals(View.VISIBLE, watchedMark(shown(R.id.home_container), NEWS));
        // A video that was never opened keeps its mark hidden.
        assertEquals(View.GONE, watchedMark(shown(R.id.home_container), "Que huong toi"));

        // Drawer position 4 is Recent.
        tapDrawer(4);
        Fragment recent = shown(R.id.container);
        assertEquals(Arrays.asList("# Recent video", NEWS, MUSIC), rows(videoList(recent)));
        assertEquals(View.VISIBLE, watchedMark(recent, MUSIC));
    }

    @Test
    public void emptyHistorySaysSo() {
        tapDrawer(4);
        assertEquals("Recent empty!", notice(shown(R.id.container)));
    }

    /** Opens a row's option dialog and taps the option named. */
    private void chooseOption(Fragment list, String title, String option) {
        rowView(list, position(videoList(list), item -> title.equals(item.getTitle())))
                .findViewById(R.id.option).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The first option switches between adding and removing, so its label is checked before it
        // is tapped.
        assertEquals(option, dialog.getListView().getAdapter().getItem(0));
        shadowOf(dialog).clickOnItem(0);
    }

    private Fragment openFavourites() {
        // The tab is tapped on every call, so the list is built again from what is stored.
        tap(activity, R.id.btnYeuthich);
        return (FragmentListYeuthich) shown(R.id.home_container);
    }

    private static String notice(Fragment list) {
        return ((TextView) list.getView().findViewById(R.id.thongbao)).getText().toString();
    }

    private static int watchedMark(Fragment list, String title) {
        return rowView(list, position(videoList(list), item -> title.equals(item.getTitle())))
                .findViewById(R.id.lblDaxem).getVisibility();
    }
}
