package com.cyrovex.adelesingle;

import android.support.v7.widget.Toolbar;

import com.cyrovex.adelesingle.view.adapter.SimpleAdapter;

import org.junit.Test;

/**
 * The start: `mvn -B test -Dtest=RunApp`. Launches the app in Robolectric against the Data API
 * replacement and prints what the main screen shows.
 */
public class RunApp extends AppHost {

    @Test
    public void run() throws Exception {
        System.out.println("Data API replacement at " + useServer().baseUrl());
        System.out.println("== Toolbar: " + ((Toolbar) activity.findViewById(R.id.toolbar)).getTitle());
        System.out.println("== Drawer");
        for (String entry : drawerEntries(activity)) {
            System.out.println("  " + entry);
        }
        SimpleAdapter home = homeList();
        System.out.println("== Home");
        for (String row : rows(home)) {
            System.out.println("  " + row);
        }
    }
}
