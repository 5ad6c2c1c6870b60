/*
 * Hosts a tab bar above a container, swaps the container's fragment when a tab is tapped, and runs
 * the banner and interstitial ads. onActivityCreated loads the banner, creates the interstitial,
 * starts a 3-second countdown and puts FragmentHome in home_container. Each tab handler gives its
 * own button the active background, clears the other three and replaces the container content. The
 * timer callbacks and the lifecycle methods share the countdown state: onPause cancels the timer,
 * onResume restarts it from the time that was left, and a finished countdown may show the
 * interstitial, which starts a new countdown when no ad is ready.
 */
package com.cyrovex.adelesingle.view.fragment;

import android.app.Activity;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.support.annotation.Nullable;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.cyrovex.adelesingle.R;
import com.cyrovex.adelesingle.activity.YoutubeActivity;
import com.cyrovex.adelesingle.model.Item;
import com.cyrovex.adelesingle.model.ListData;
import com.cyrovex.adelesingle.model.VideoItem;
import com.cyrovex.adelesingle.utils.IRshowCategory;
import com.cyrovex.adelesingle.utils.OnDisplayVideo;
import com.cyrovex.adelesingle.view.adapter.SimpleAdapter;

import java.util.ArrayList;

public class FragmentMain extends BaseSupportFragment {

    /**
     * Cached instance returned by newInstance, so one FragmentMain object is reused for as long as
     * the static field is held.
     */
    private static FragmentMain fragment;
    private IRshowCategory callBack;
    private ListData<VideoItem> listData;
    private ArrayList<Item<String>> mListCategory;
    private SimpleAdapter simpleRecyclerViewAdapter = null;

    @Bind(R.id.btnHome) ImageButton btnHome;
    @Bind(R.id.btnVideo) TextView btnVideo;
    @Bind(R.id.btnYeuthich) TextView btnYeuthich;
    @Bind(R.id.btnDangky) TextView btnDangky;
    private OnDisplayVideo callBackView;
    /**
     * Full countdown length; with the 50 ms tick set in createTimer this gives up to about 60
     * onTick calls.
     */
    private static final long COUNTDOWN_LENGTH_MILLISECONDS = 3000;
    private CountDownTimer mCountDownTimer;
    /**
     * Time left on the current countdown, updated on each tick so that onResume can continue from
     * where onPause stopped.
     */
    private long mTimerMilliseconds;
    @Bind(R.id.ad_view) AdView mAdView;
    private InterstitialAd mInterstitialAd;
    /**
     * True from resumeCountdown until onFinish; it stays true across onPause so that onResume
     * knows to restart the timer.
     */
    private boolean mCountdownInProgress;


    @Override
    protected int getFragmentLayout() {
        return R.layout.fragment_home;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);


        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);
        // Must be created before startCountdown, which reads mInterstitialAd right away.
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getString(R.string.ad_unit_id));
        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
            }
        });

        startCountdown();
        // The container starts with FragmentHome, and no tab background is changed here.
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.home_container, FragmentHome.newInstance()).commit();
    }


    @OnClick(R.id.btnHome)
    public void onClickHome() {

        btnHome.setBackgroundResource(R.drawable.bgr_tab_activie);
        btnVideo.setBackgroundResource(android.R.color.transparent);
        btnYeuthich.setBackgroundResource(android.R.color.transparent);
        btnDangky.setBackgroundResource(android.R.color.transparent);

        if(!FragmentHome.newInstance().isVisible()){
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.home_container, FragmentHome.newInstance()).commit();
        }
    }

    @OnClick(R.id.btnVideo)
    public void onClickVideo() {

        btnHome.setBackgroundResource(android.R.color.transparent);
        btnVideo.setBackgroundResource(R.drawable.bgr_tab_activie);
        btnYeuthich.setBackgroundResource(android.R.color.transparent);
        btnDangky.setBackgroundResource(android.R.color.transparent);
        // Unlike the other tabs, this goes through getFragmentManager and replaces the content on
        // every tap, even when the video list is already shown.
        getFragmentManager().beginTransaction().replace(R.id.home_container, FragmentListRandomVideo.newInstance()).commit();
    }
    @OnClick(R.id.btnYeuthich)
    public void onClickYeuthich() {

        btnHome.setBackgroundResource(android.R.color.transparent);
        btnVideo.setBackgroundResource(android.R.color.transparent);
        btnYeuthich.setBackgroundResource(R.drawable.bgr_tab_activie);
        btnDangky.setBackgroundResource(android.R.color.transparent);
        if(!FragmentListYeuthich.newInstance().isVisible()){
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.home_container, FragmentListYeuthich.newInstance()).commit();
        }
    }

    @OnClick(R.id.btnDangky)
    public void onClickDangky() {

        btnHome.setBackgroundResource(android.R.color.transparent);
        btnVideo.setBackgroundResource(android.R.color.transparent);
        btnYeuthich.setBackgroundResource(android.R.color.transparent);
        btnDangky.setBackgroundResource(R.drawable.bgr_tab_activie);
        getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.home_container, AboutScreen.newInstance()).commit();
    }


    @Override
    public void onAttach(Activity context) {
        super.onAttach(context);
        // Each callback is set only when the activity implements that interface, so either one may
        // stay null.
        if (context instanceof IRshowCategory) {
            callBack = (IRshowCategory) context;
        }
        if (context instanceof OnDisplayVideo) {
            callBackView = (OnDisplayVideo)context;
        }
    }

    public static FragmentMain newInstance() {
        // Creates the instance on the first call; later calls return the same object with its
        // existing state.
        if (fragment == null) {
            fragment = new FragmentMain();
        }
        return fragment;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null check covers the case where mAdView was never bound.
        if (mAdView != null) {
            mAdView.destroy();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Restarts from mTimerMilliseconds: for example, pausing with 1200 ms left resumes with a
        // fresh 1200 ms timer, not the full 3000.
        if (mCountdownInProgress) {
            resumeCountdown(mTimerMilliseconds);
        }
        if (mAdView != null) {
            mAdView.resume();
        }
    }

    @Override
    public void onPause() {
        if (mAdView != null) {
            mAdView.pause();
        }
        // Cancelling leaves mCountdownInProgress true and mTimerMilliseconds at the last tick
        // value, which onResume then uses.
        mCountDownTimer.cancel();
        super.onPause();
    }


    /**
     * When no interstitial is loaded yet, the ad is not shown; a new countdown starts (with a load
     * if none is under way), so the ad is tried again 3 seconds later.
     */
    private void showInterstitial() {
        if (mInterstitialAd != null && mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        } else {

            startCountdown();
        }
    }


    private void startCountdown() {
        // A load is requested only when none is pending or loaded, so repeated countdowns do not
        // queue extra requests.
        if (!mInterstitialAd.isLoading() && !mInterstitialAd.isLoaded()) {
            AdRequest adRequest = new AdRequest.Builder().build();
            mInterstitialAd.loadAd(adRequest);
        }

        resumeCountdown(COUNTDOWN_LENGTH_MILLISECONDS);
    }
    private void resumeCountdown(long milliseconds) {
        mCountdownInProgress = true;
        mTimerMilliseconds = milliseconds;
        createTimer(milliseconds);
        mCountDownTimer.start();
    }
    private void createTimer(long milliseconds) {
        // Any earlier timer is cancelled first, so only one timer updates the shared countdown
        // fields.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }
        mCountDownTimer = new CountDownTimer(milliseconds, 50) {
            @Override
            public void onTick(long millisUntilFinished) {
                mTimerMilliseconds = millisUntilFinished;
            }
            @Override
            public void onFinish() {
                mCountdownInProgress = false;
                // Show the interstitial on every third finished countdown
                if (YoutubeActivity.countView % 3 == 0) {
                    showInterstitial();
                }
              // The counter is incremented after the check, so with countView starting at 0 the
              // first finish tries the ad, then the fourth, the seventh and so on.
              YoutubeActivity.countView++;
            }
        };
    }
}
