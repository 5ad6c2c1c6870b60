package com.cyrovex.adelesingle.activity;

import android.content.Intent;
import android.widget.Toast;

import com.cyrovex.adelesingle.R;
import com.cyrovex.adelesingle.VPFAplication;
import com.google.android.youtube.player.YouTubeBaseActivity;
import com.google.android.youtube.player.YouTubeInitializationResult;
import com.google.android.youtube.player.YouTubePlayer;

/**
 * A player screen that handles a failed player start: the recovery dialog when the user can mend
 * it, else a message; the player is initialized again when the recovery activity returns.
 */
public abstract class YouTubeFailureRecoveryActivity extends YouTubeBaseActivity implements
        YouTubePlayer.OnInitializedListener {

    private static final int RECOVERY_DIALOG_REQUEST = 1;

    @Override
    public void onInitializationFailure(YouTubePlayer.Provider provider,
                                        YouTubeInitializationResult errorReason) {
        if (errorReason.isUserRecoverableError()) {
            errorReason.getErrorDialog(this, RECOVERY_DIALOG_REQUEST).show();
        } else {
            String errorMessage = getString(R.string.error_player, errorReason.toString());
            Toast.makeText(this, errorMessage, Toast.LENGTH_LONG).show();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode == RECOVERY_DIALOG_REQUEST) {
            getYouTubePlayerProvider().initialize(VPFAplication.getInstance().getYoutubeApikey(), this);
        }
    }

    protected abstract YouTubePlayer.Provider getYouTubePlayerProvider();
}
