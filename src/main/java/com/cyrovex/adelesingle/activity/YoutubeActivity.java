/*
 * Player screen: a YouTube player on top and four tabs below. Three tabs swap a fragment into
 * detailt_container, and the fourth only changes its highlight. The video id comes from the
 * "video_id" intent extra and the VideoItem from the application's shared slot. Both onCreate and
 * display() record the video with Utils.saveDaxem. display() switches videos in place: it updates
 * id and mCurrentVideo and cues the new id once the player exists. Before that,
 * onInitializationSuccess cues whatever id holds.
 */
package com.cyrovex.adelesingle.activity;

import android.os.Build;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.youtube.player.YouTubePlayer;
import com.google.android.youtube.player.YouTubePlayerView;
import com.cyrovex.adelesingle.R;
import com.cyrovex.adelesingle.VPFAplication;
import com.cyrovex.adelesingle.model.VideoItem;
import com.cyrovex.adelesingle.server.RequestAPI;
import com.cyrovex.adelesingle.utils.OnDisplayVideo;
import com.cyrovex.adelesingle.utils.Utils;
import com.cyrovex.adelesingle.view.adapter.VideoAdapter;
import com.cyrovex.adelesingle.view.fragment.FragmentInfoView;
import com.cyrovex.adelesingle.view.fragment.FragmentListVideo;
import com.cyrovex.adelesingle.view.fragment.FragmentListVideoDetail;

import java.util.ArrayList;

public class YoutubeActivity extends YouTubeFailureRecoveryActivity implements OnDisplayVideo {

    private YouTubePlayer mYoutubePlayer;

    @Bind(R.id.youtube_view) YouTubePlayerView youtubeView;


    @Bind(R.id.btnThongtin)
    TextView btnThongtin;
    @Bind(R.id.btnDanhsach)
    TextView btnDanhsach;
    @Bind(R.id.btnLienquan)
    TextView btnLienquan;
    @Bind(R.id.btnBinhluan)
    TextView btnBinhluan;

    private String id;
    private RequestAPI requestAPI;
    private VideoAdapter mAdapterVideo;
    private ArrayList<VideoItem> listData;
    private VideoItem mCurrentVideo;

    private VPFAplication mApplication;
    /**
     * type stays 0 in this class, so onInitializationSuccess always takes the cueVideo branch,
     * which loads the video without starting playback.
     */
    private int type =0;

    public static int countView =0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.playerview_demo);
        ButterKnife.bind(this);
        // Window.setStatusBarColor only exists from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= 21) {
            getWindow().setStatusBarColor(getResources().getColor(R.color.black));
        }
        //Init data
        id= this.getIntent().getStringExtra("video_id");
        // Initialization is asynchronous. mYoutubePlayer stays null until onInitializationSuccess
        // runs.
        youtubeView.initialize(VPFAplication.getInstance().getYoutubeApikey(), this);
        // Depends on the caller having stored the VideoItem in the application slot before
        // starting this activity, as MainActivity.display does.
        mCurrentVideo = VPFAplication.getInstance().getItemVideo();
        Utils.saveDaxem(mCurrentVideo);
        mApplication = VPFAplication.getInstance();
        // The Info tab is shown first. This class uses the framework FragmentManager, not the
        // support one.
        getFragmentManager().beginTransaction().replace(R.id.detailt_container,
                FragmentInfoView.newInstance()).commit();
    }

    @OnClick(R.id.btnThongtin)
    public void onClickThongtin(){
        // Each tab handler resets all four backgrounds and highlights its own tab, so exactly one
        // tab looks active.
        btnThongtin.setBackgroundResource(R.drawable.bgr_tab_activie);
        btnDanhsach.setBackgroundResource(android.R.color.transparent);
        btnLienquan.setBackgroundResource(android.R.color.transparent);
        btnBinhluan.setBackgroundResource(android.R.color.transparent);
        getFragmentManager().beginTransaction().replace(R.id.detailt_container,
                FragmentInfoView.newInstance()).commit();

    }

    @OnClick(R.id.btnDanhsach)
    public void onClickDanhsach(){
        btnThongtin.setBackgroundResource(android.R.color.transparent);
        btnDanhsach.setBackgroundResource(R.drawable.bgr_tab_activie);
        btnLienquan.setBackgroundResource(android.R.color.transparent);
        btnBinhluan.setBackgroundResource(android.R.color.transparent);
        getFragmentManager().beginTransaction().replace(R.id.detailt_container,
                FragmentListVideo.newInstance()).commit();

    }

    @OnClick(R.id.btnLienquan)
    public void onClickLienquan(){
        btnThongtin.setBackgroundResource(android.R.color.transparent);
        btnDanhsach.setBackgroundResource(android.R.color.transparent);
        btnLienquan.setBackgroundResource(R.drawable.bgr_tab_activie);
        btnBinhluan.setBackgroundResource(android.R.color.transparent);
        getFragmentManager().beginTransaction().replace(R.id.detailt_container,
                FragmentListVideoDetail.newInstance()).commit();
    }

    @OnClick(R.id.btnBinhluan)
    public void onClickBinhluan(){
        btnThongtin.setBackgroundResource(android.R.color.transparent);
        btnDanhsach.setBackgroundResource(android.R.color.transparent);
        btnLienquan.setBackgroundResource(android.R.color.transparent);
        // Only the highlight changes. The fragment from the previous tab stays in the container.
        btnBinhluan.setBackgroundResource(R.drawable.bgr_tab_activie);
    }



    @Override
    protected YouTubePlayer.Provider getYouTubePlayerProvider() {
        // Uses the same view id as youtubeView, so recovery goes through the player this activity
        // initialized.
        return (YouTubePlayerView) findViewById(R.id.youtube_view);
    }

    @Override
    public void onInitializationSuccess(YouTubePlayer.Provider provider, YouTubePlayer youTubePlayer, boolean wasRestored) {
        mYoutubePlayer = youTubePlayer;
        // When the player restored its own state, the current video is left alone instead of being
        // cued again.
        if (!wasRestored) {
            if(type==0)
                youTubePlayer.cueVideo(id);
            else
                youTubePlayer.loadVideo(id);
        }
    }

    @Override
    public void display(VideoItem videoId) {
        mCurrentVideo =videoId;
        // Before the player is ready, the id is kept for onInitializationSuccess to cue.
        id = mCurrentVideo.getId();
        if (mYoutubePlayer != null) {
            mYoutubePlayer.cueVideo(id);
        }
        // The video is recorded whether or not the player was ready to cue it.
        Utils.saveDaxem(videoId);
    }

    /**
     * Returns the video set in onCreate, or the latest one passed to display().
     */
    public VideoItem getCurrentVideo(){
        return mCurrentVideo;
    }

}
