/*
 * Exercises the player screen opened from Home's news row. Before each test, openNews waits for
 * Home and opens the video through AppHost's openVideo; AppHost's closeApp closes it afterwards.
 * The player view is read as a TextView whose text "Cued: <id>" names the video last cued. Taps,
 * tabs and failure recovery are checked through that text, the watch-history database, and the
 * titles in the shared listView1. Each tab check also makes sure that only the tapped tab is
 * highlighted.
 */
package com.cyrovex.adelesingle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.widget.ListView;
import android.widget.TextView;

import com.cyrovex.adelesingle.activity.YoutubeActivity;
import com.cyrovex.adelesingle.database.DatabaseVideoItemDaxem;
import com.cyrovex.adelesingle.model.VideoItem;
import com.cyrovex.adelesingle.view.adapter.VideoAdapter;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayerView;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The player screen, opened from a Home row: the player, its tabs, and a failed player start. */
public class PlayerTest extends AppHost {

    private YoutubeActivity screen;

    @Before
    public void openNews() throws Exception {
        // Home's groups must have arrived before the news row can be found.
        homeList();
        screen = openVideo(shown(R.id.home_container), "Ban tin thoi su toi ngay 20 thang 4");
    }

    @Test
    public void tappedVideoIsCuedSavedAndDescribed() {
        // Opening the row cues its video id straight away and records the video in the history
        // database.
        assertEquals("Cued: xtEfmAQ0yrl", playerText());
        assertNotNull(DatabaseVideoItemDaxem.getAVideo("xtEfmAQ0yrl"));
        assertEquals("Ban tin thoi su toi ngay 20 thang 4", text(R.id.lblName));
        // The view count is shown with a thousands separator, and the date as day/month/year.
        assertEquals("71,773 view", text(R.id.lblCountview));
        assertEquals("PublishAt :20/04/2016", text(R.id.lbPublishAt));
        assertEquals("Tin tuc noi bat trong ngay tai Quang Ninh.", text(R.id.lblDescription));
    }

    @Test
    public void playlistTabListsThePlaylistAndCuesATappedVideo() throws Exception {
        // The tab shows 19 rows, the same count as the news playlist's first page.
        ListView list = openTab(R.id.btnDanhsach, 19);
        assertEquals("Ban tin thoi su toi ngay 20 thang 4", titles(list).get(0));
        tapRow(list, "Mua xuan tren dao Co To");
        // Index 2 is taken to be the row tapped above, and its id must match the one that was
        // cued.
        VideoItem tapped = (VideoItem) list.getAdapter().getItem(2);
        assertEquals("Cued: " + tapped.getId(), playerText());
        assertNotNull(DatabaseVideoItemDaxem.getAVideo(tapped.getId()));
    }

    @Test
    public void relatedTabListsRelatedVideosAndReloadsAroundATappedOne() throws Exception {
        // The related list has six rows, with the opened video last.
        final ListView list = openTab(R.id.btnLienquan, 6);
        assertEquals(Arrays.asList("Khai truong cang tau khach Ha Long", "Mua xuan tren dao Co To",
                "Khai mac le hoi Yen Tu", "Nong dan Dong Trieu thu hoach vai", "Giao thong tren cau Bai Chay",
                "Ban tin thoi su toi ngay 20 thang 4"), titles(list));
        tapRow(list, "Khai mac le hoi Yen Tu");
        assertEquals("Cued: xQENyMjBCVa", playerText());
        // Tapping a related video cues it and reloads the list around it, so the wait ends once
        // six rows are back with the tapped video last; the news video then heads the list.
        idleUntil(() -> list.getAdapter().getCount() == 6 && titles(list).get(5).equals("Khai mac le hoi Yen Tu"));
        assertEquals("Ban tin thoi su toi ngay 20 thang 4", titles(list).get(0));
    }

    @Test
    public void videoChosenBeforeThePlayerIsReadyIsCuedOnceItIs() {
        VideoItem chosen = new VideoItem();
        chosen.setId("ABDCzUTOA86");
        // Only create has run here, so display is called before the player can be ready; the rest
        // of the lifecycle then starts the player, which must cue the held video.
        ActivityController<YoutubeActivity> starting = Robolectric.buildActivity(YoutubeActivity.class, screen.getIntent()).create();
        starting.get().display(chosen);
        starting.start().postCreate(null).resume().visible();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Cued: ABDCzUTOA86", ((TextView) starting.get().findViewById(R.id.youtube_view)).getText().toString());
        // This controller is not stored in the player field, so it is torn down here.
        starting.pause().stop().destroy();
    }

    @Test
    public void commentTabOnlyHighlights() {
        tap(screen, R.id.btnBinhluan);
        assertHighlighted(R.id.btnBinhluan);
        // The comment tab leaves the info fragment in the detail container; it is read through the
        // framework fragment manager, not the support one.
        assertTrue(screen.getFragmentManager().findFragmentById(R.id.detailt_container)
                instanceof com.cyrovex.adelesingle.view.fragment.FragmentInfoView);
    }

    @Test
    public void recoverableFailureOffersTheFixThenStartsThePlayerAgain() {
        YouTubePlayerView view = (YouTubePlayerView) screen.findViewById(R.id.youtube_view);
        // Clearing the text lets the final assertion prove that the video was cued again after
        // recovery.
        view.setText("");
        screen.onInitializationFailure(view, YouTubeInitializationResult.SERVICE_MISSING);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // SERVICE_MISSING brings up a dialog, and its positive button starts an activity for a
        // result.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(android.os.Looper.getMainLooper()).idle();
        // Handing RESULT_OK back to the screen starts the player again, and the player cues the
        // same video.
        shadowOf(screen).receiveResult(shadowOf(screen).getNextStartedActivityForResult().intent,
                Activity.RESULT_OK, null);
        shadowOf(android.os.Looper.getMainLooper()).idle();
        assertEquals("Cued: xtEfmAQ0yrl", playerText());
    }

    @Test
    public void otherFailureTellsTheUser() {
        screen.onInitializationFailure((YouTubePlayerView) screen.findViewById(R.id.youtube_view),
                YouTubeInitializationResult.NETWORK_ERROR);
        // This failure is shown as a toast that names the result.
        assertEquals("There was an error initializing the YouTube player (NETWORK_ERROR)",
                ShadowToast.getTextOfLatestToast());
    }

    /** Taps a tab, checks it alone is highlighted, and waits for its list to fill. */
    private ListView openTab(int tab, final int rows) throws InterruptedException {
        tap(screen, tab);
        assertHighlighted(tab);
        final ListView list = (ListView) screen.findViewById(R.id.listView1);
        // The wait is on the row count, because the list is filled some time after the tap.
        idleUntil(() -> list.getAdapter() != null && list.getAdapter().getCount() == rows);
        return list;
    }

    private void assertHighlighted(int tab) {
        for (int id : new int[] {R.id.btnThongtin, R.id.btnDanhsach, R.id.btnLienquan, R.id.btnBinhluan}) {
            // The background's resource id separates the tapped tab's drawable from the
            // transparent colour the other three get.
            int background = shadowOf(screen.findViewById(id).getBackground()).getCreatedFromResId();
            assertEquals(id == tab ? R.drawable.bgr_tab_activie : android.R.color.transparent, background);
        }
    }

    private void tapRow(ListView list, String title) {
        // Rows are tapped by title, and the position also serves as the id.
        int row = titles(list).indexOf(title);
        list.performItemClick(null, row, row);
    }

    private static List<String> titles(ListView list) {
        List<String> titles = new ArrayList<>();
        VideoAdapter adapter = (VideoAdapter) list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            titles.add(adapter.getItem(i).getTitle());
        }
        return titles;
    }

    private String playerText() {
        return ((TextView) screen.findViewById(R.id.youtube_view)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }
}
