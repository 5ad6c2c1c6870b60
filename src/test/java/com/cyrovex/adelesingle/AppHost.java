package com.cyrovex.adelesingle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.cyrovex.adelesingle.activity.YoutubeActivity;
import com.cyrovex.adelesingle.model.ItemMenu;
import com.cyrovex.adelesingle.model.VideoItem;
import com.cyrovex.adelesingle.server.Request;
import com.cyrovex.adelesingle.view.adapter.MenuLeftAdapter;
import com.cyrovex.adelesingle.view.adapter.SimpleAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import youtubeapi.YoutubeApiServer;

/**
 * Runs the app in Robolectric as a user would: the Data API replacement on this machine, the
 * launcher activity from the manifest, and what its screens show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppHost {

    private static YoutubeApiServer server;
    protected ActivityController<? extends FragmentActivity> controller;
    protected FragmentActivity activity;
    /** The player screen last opened, closed (as by Back) before another opens. */
    protected ActivityController<YoutubeActivity> player;

    @Before
    public void launchApp() throws Exception {
        useServer();
        controller = launch();
        activity = controller.get();
    }

    @After
    public void closeApp() {
        closePlayer();
        controller.pause().stop().destroy();
    }

    private void closePlayer() {
        if (player != null) {
            player.pause().stop().destroy();
            player = null;
        }
    }

    /** Starts the Data API replacement (once) on the data file, and points the app at it. */
    public static YoutubeApiServer useServer() throws Exception {
        if (server == null) {
            server = YoutubeApiServer.start(System.getProperty("youtube.data", "stubs/youtubeapi/channel.json"));
        }
        Request.BASE_URL = server.baseUrl();
        return server;
    }

    /** Starts the activity that the manifest names as the launcher. */
    @SuppressWarnings("unchecked")
    public static ActivityController<? extends FragmentActivity> launch() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity((Class<FragmentActivity>) type, intent).setup();
    }

    /** Runs the main looper, with the clock, until done says so; fails after 10 s. */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 200; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
        throw new AssertionError("timed out waiting for the screen");
    }

    /** The drawer's entries in order, "--" for a separator. */
    public static List<String> drawerEntries(Activity activity) {
        ListView drawer = (ListView) activity.findViewById(R.id.nav_view);
        MenuLeftAdapter adapter = (MenuLeftAdapter) ((HeaderViewListAdapter) drawer.getAdapter()).getWrappedAdapter();
        List<String> entries = new ArrayList<>();
        for (int i = 0; i < adapter.getCount(); i++) {
            ItemMenu item = adapter.getItem(i);
            entries.add(adapter.getItemViewType(i) == 1 ? "--" : item.getTitle());
        }
        return entries;
    }

    /** The video list of a fragment's recycler view. */
    public static SimpleAdapter videoList(Fragment fragment) {
        UltimateRecyclerView list = (UltimateRecyclerView) fragment.getView().findViewById(R.id.ultimate_recycler_view);
        return (SimpleAdapter) list.getAdapter();
    }

    /** Taps a view of an activity and runs what the tap posts. */
    public static void tap(Activity screen, int id) {
        screen.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the drawer's entry at a list position (the header is 0), and waits out its delay. */
    protected void tapDrawer(int position) {
        ((ListView) activity.findViewById(R.id.nav_view)).performItemClick(null, position, position);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
    }

    /** Taps a video's row in a fragment's list and starts the player screen that the tap asks for. */
    protected YoutubeActivity openVideo(Fragment list, String title) {
        closePlayer();
        rowView(list, position(videoList(list), item -> title.equals(item.getTitle())))
                .findViewById(R.id.lineVideoItem).performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        player = Robolectric.buildActivity(YoutubeActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return player.get();
    }

    /** The support fragment shown in a container of the main screen. */
    protected Fragment shown(int containerId) {
        return activity.getSupportFragmentManager().findFragmentById(containerId);
    }

    /** Home's list, once every playlist's group has arrived. */
    protected SimpleAdapter homeList() throws InterruptedException {
        final SimpleAdapter home = videoList(shown(R.id.home_container));
        idleUntil(() -> rows(home).stream().filter("load more"::equals).count() == 3);
        return home;
    }

    /** Scrolls a fragment's list to a row and returns the row's view. */
    public static View rowView(Fragment fragment, int position) {
        RecyclerView list = ((UltimateRecyclerView) fragment.getView().findViewById(R.id.ultimate_recycler_view)).mRecyclerView;
        list.scrollToPosition(position);
        shadowOf(Looper.getMainLooper()).idle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The adapter position of the first item that matches. */
    public static int position(SimpleAdapter adapter, Predicate<VideoItem> matches) {
        for (int i = 0; i < adapter.getAdapterItemCount(); i++) {
            if (matches.test(adapter.getItem(i))) {
                return i;
            }
        }
        throw new AssertionError("no such row");
    }

    /** The list's rows: "# title" before each group, "load more" rows, else the title. */
    public static List<String> rows(SimpleAdapter adapter) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < adapter.getAdapterItemCount(); i++) {
            VideoItem item = adapter.getItem(i);
            if (i == 0 || adapter.getItem(i - 1).getGroupId() != item.getGroupId()) {
                rows.add("# " + item.getCategoryTitle());
            }
            rows.add(item.getTypeLoadmore() == 1 ? "load more" : item.getTitle());
        }
        return rows;
    }
}
