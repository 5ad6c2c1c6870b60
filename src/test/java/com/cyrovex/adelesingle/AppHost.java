package com.cyrovex.adelesingle;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.Fragment;
import android.widget.HeaderViewListAdapter;
import android.widget.ListView;

import com.cyrovex.adelesingle.model.ItemMenu;
import com.cyrovex.adelesingle.model.VideoItem;
import com.cyrovex.adelesingle.server.Request;
import com.cyrovex.adelesingle.view.adapter.MenuLeftAdapter;
import com.cyrovex.adelesingle.view.adapter.SimpleAdapter;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import youtubeapi.YoutubeApiServer;

/**
 * Runs the app in Robolectric as a user would: the Data API replacement on this machine, the
 * launcher activity from the manifest, and what its screens show.
 */
public final class AppHost {

    private static YoutubeApiServer server;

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

    /** The list's rows: "# title" before each group, "load more" rows, else "title | length | views". */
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
