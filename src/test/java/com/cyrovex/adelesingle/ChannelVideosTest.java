/*
 * Drives Home, a playlist screen and the Video tab through AppHost against the local Data API
 * replacement, and checks what each list shows as rows() flattens it: a group header reads as "#
 * title" and a load-more row as "load more". Tests that open a playlist go through
 * openNewsFromHome or openDrawerEntry, which tap and then wait for the fragment to be shown before
 * reading its list. Request.BASE_URL is static, so tests that point it at a missing path rely on
 * launchApp's useServer call resetting it before the next test.
 */
package com.cyrovex.adelesingle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import com.cyrovex.adelesingle.server.Request;
import com.cyrovex.adelesingle.view.adapter.SimpleAdapter;
import com.cyrovex.adelesingle.view.fragment.FragmentCategory;
import com.cyrovex.adelesingle.view.fragment.FragmentListRandomVideo;
import com.cyrovex.adelesingle.view.fragment.FragmentMain;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.Arrays;
import java.util.List;

/** Home, playlist screens and the Video tab, with videos from the Data API replacement. */
public class ChannelVideosTest extends AppHost {

    @Test
    public void homeShowsEachPlaylistsFirstPublicVideosThenLoadMore() throws Exception {
        // homeList returns only once three load-more rows exist, so every group has arrived before
        // the rows are read.
        List<String> rows = rows(homeList());
        int news = rows.indexOf("# Tin tuc Quang Ninh");
        // five items asked for, the private one left out
        assertEquals(Arrays.asList("Ban tin thoi su toi ngay 20 thang 4", "Khai truong cang tau khach Ha Long",
                "Mua xuan tren dao Co To", "Khai mac le hoi Yen Tu", "load more"), rows.subList(news + 1, news + 6));
        assertTrue(rows.containsAll(Arrays.asList("# Am nhac", "# Du lich Quang Ninh")));
        // The sum comes to 20 rows in all, the group headers and the three load-more rows
        // included; a private video slipping in or a group going missing changes the count.
        assertEquals(3 + 3 + 4 + 5 + 5, rows.size());
    }

    @Test
    public void videoRowShowsItsLength() throws Exception {
        SimpleAdapter home = homeList();
        // The row is found by title rather than by a fixed position, so the order of the groups
        // does not matter here.
        int first = position(home, item -> "Ban tin thoi su toi ngay 20 thang 4".equals(item.getTitle()));
        TextView length = (TextView) rowView(shown(R.id.home_container), first).findViewById(R.id.lblThoigian);
        assertEquals("12:30", length.getText().toString());
    }

    @Test
    public void loadMoreOpensThePlaylistAndScrollingBringsTheNextPage() throws Exception {
        final FragmentCategory category = openNewsFromHome();
        // 20 items asked for, the private one left out
        assertEquals(19, videoList(category).getAdapterItemCount());
        assertEquals("# Tin tuc Quang Ninh", rows(videoList(category)).get(0));

        // Position 18 is the last of the 19 rows, and scrolling it into view is what asks for the
        // next page; the count then grows by 5, to 24.
        rowView(category, 18);
        idleUntil(() -> videoList(category).getAdapterItemCount() == 24);
    }

    @Test
    public void leavingAPlaylistWithARequestPendingIsSafe() throws Exception {
        // Back before the next page is asked for
        rowView(openNewsFromHome(), 18);
        activity.onBackPressed();
        // The 2 s idle lets any delayed work from the list run after the fragment has gone; the
        // test fails if that throws or if Back does not bring FragmentMain back.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(shown(R.id.container) instanceof FragmentMain);

        // Back before the failed first page is answered
        Request.BASE_URL = useServer().baseUrl() + "/missing";
        // Under the missing path the page request fails, and executing the pending transactions
        // makes the playlist fragment actually appear before Back removes it.
        tapNewsLoadMore();
        activity.getSupportFragmentManager().executePendingTransactions();
        activity.onBackPressed();
        activity.getSupportFragmentManager().executePendingTransactions();
        // The sleep gives the background request time to return its failure, and the idle then
        // delivers that failure after the fragment has already left.
        Thread.sleep(1000);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(shown(R.id.container) instanceof FragmentMain);
    }

    @Test
    public void drawerPlaylistOpensIt() throws Exception {
        // Drawer positions count the header as 0, and the separators count too: Home 1, Subscribe
        // 2, Favorite 3, Recent 4, separator 5, then the playlists at 6, 7 and 8, so 7 is the
        // music playlist.
        final FragmentCategory category = openDrawerEntry(7);
        idleUntil(() -> videoList(category).getAdapterItemCount() == 6);
        // The header is not an adapter item, so six items give seven rows, and subList(0, 2) is
        // the header followed by the first title.
        assertEquals(Arrays.asList("# Am nhac", "Ha Long xanh"), rows(videoList(category)).subList(0, 2));
        // a view count past 2^31
        assertEquals(3048000000L, videoList(category).getItem(0).getViewCount());
    }

    @Test
    public void failedRequestTellsTheUser() throws Exception {
        // Under the missing path the replacement server answers with 404; drawer position 6 is the
        // news playlist.
        Request.BASE_URL = useServer().baseUrl() + "/missing";
        openDrawerEntry(6);
        // The wait is for any toast at all, because the error comes back from a background
        // request.
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("The server answered with error 404", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void videoTabShowsARandomPlaylist() throws Exception {
        tap(activity, R.id.btnVideo);
        // The Video tab swaps its fragment in later, so the test waits first for the fragment,
        // then for its view and its list.
        idleUntil(() -> shown(R.id.home_container) instanceof FragmentListRandomVideo);
        final FragmentListRandomVideo random = (FragmentListRandomVideo) shown(R.id.home_container);
        idleUntil(() -> random.getView() != null && videoList(random).getAdapterItemCount() > 0);
        List<String> rows = rows(videoList(random));
        assertEquals("# Playlists", rows.get(0));
        // The playlist is picked at random, so the first title only has to be one of three
        // candidates, and it is passed as the failure message to show which one came up.
        assertTrue(rows.get(1), Arrays.asList("Ban tin thoi su toi ngay 20 thang 4", "Ha Long xanh",
                "Kham pha vinh Bai Tu Long").contains(rows.get(1)));
    }

    /** Taps the news playlist's "load more" row on Home. */
    private void tapNewsLoadMore() throws InterruptedException {
        // The match needs both the load-more flag and the news playlist id, because each group
        // ends with its own load-more row.
        int loadMore = position(homeList(), item -> item.getTypeLoadmore() == 1 && "PLQNTV_TIN_TUC".equals(item.getPlaylistId()));
        // The tap goes to the row's taiThem button, not to the row itself.
        rowView(shown(R.id.home_container), loadMore).findViewById(R.id.taiThem).performClick();
    }

    /** Opens the news playlist from Home, and waits for its first page. */
    private FragmentCategory openNewsFromHome() throws InterruptedException {
        tapNewsLoadMore();
        idleUntil(() -> shown(R.id.container) instanceof FragmentCategory);
        final FragmentCategory category = (FragmentCategory) shown(R.id.container);
        // getView is checked first because the list lookup needs the fragment's view, which may
        // not exist yet right after the swap.
        idleUntil(() -> category.getView() != null && videoList(category).getAdapterItemCount() > 0);
        return category;
    }

    /**
     * Taps the drawer entry at a list position and returns the fragment once it is shown, without
     * waiting for its list to fill.
     */
    private FragmentCategory openDrawerEntry(int position) throws InterruptedException {
        tapDrawer(position);
        idleUntil(() -> shown(R.id.container) instanceof FragmentCategory);
        return (FragmentCategory) shown(R.id.container);
    }
}
