package com.cyrovex.adelesingle;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.Toolbar;

import com.cyrovex.adelesingle.view.adapter.SimpleAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: `mvn -B test -Dtest=RunApp`. Launches the app in Robolectric against the Data API
 * replacement and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class RunApp {

    @Test
    public void run() throws Exception {
        System.out.println("Data API replacement at " + AppHost.useServer().baseUrl());
        FragmentActivity activity = AppHost.launch().get();
        System.out.println("== Toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        System.out.println("== Drawer");
        for (String entry : AppHost.drawerEntries(activity)) {
            System.out.println("  " + entry);
        }
        final SimpleAdapter home = AppHost.videoList(activity.getSupportFragmentManager().findFragmentById(R.id.home_container));
        AppHost.idleUntil(() -> home.getAdapterItemCount() > 0 && AppHost.rows(home).stream().filter("load more"::equals).count() == 3);
        System.out.println("== Home");
        for (String row : AppHost.rows(home)) {
            System.out.println("  " + row);
        }
    }
}
