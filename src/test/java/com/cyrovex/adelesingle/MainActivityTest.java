package com.cyrovex.adelesingle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.cyrovex.adelesingle.view.fragment.FragmentHome;
import com.cyrovex.adelesingle.view.fragment.FragmentMain;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private ActivityController<? extends FragmentActivity> controller;

    @Before
    public void start() throws Exception {
        AppHost.useServer();
        controller = AppHost.launch();
    }

    @After
    public void close() {
        controller.pause().stop().destroy();
    }

    @Test
    public void startShowsTheDrawerAndHome() throws Exception {
        FragmentActivity activity = controller.get();
        assertEquals(Arrays.asList("Home", "Subscribe", "Favorite", "Recent", "--",
                "Tin tuc Quang Ninh", "Am nhac", "Du lich Quang Ninh", "--",
                "Share app", "Rate app", "Exit"), AppHost.drawerEntries(activity));
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.container) instanceof FragmentMain);
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.home_container) instanceof FragmentHome);
    }
}
