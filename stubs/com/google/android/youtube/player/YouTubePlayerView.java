// Stand-in for the YouTube Android Player API (not served by any registry): a plain player that
// plays nothing. It initializes at once and shows the id of the video it has cued or loaded.
package com.google.android.youtube.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.widget.TextView;

public class YouTubePlayerView extends TextView implements YouTubePlayer.Provider, YouTubePlayer {

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initialize(String developerKey, final OnInitializedListener listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onInitializationSuccess(YouTubePlayerView.this, YouTubePlayerView.this, false);
            }
        });
    }

    @Override
    public void cueVideo(String videoId) {
        setText("Cued: " + videoId);
    }

    @Override
    public void loadVideo(String videoId) {
        setText("Playing: " + videoId);
    }
}
