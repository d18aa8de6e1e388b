/*
 * Plays the video whose address comes in the "video" extra, with system media controls for pausing
 * and seeking. Playback starts as soon as the screen is created and pauses whenever the screen
 * leaves the foreground.
 */
package com.calrolio.ybykd.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.widget.MediaController;

import butterknife.BindView;

import com.calrolio.ybykd.R;
import com.calrolio.ybykd.base.BaseActivity;
import com.calrolio.ybykd.ui.widget.SampleVideo;

/**
 * 播放视频,地址在 extra "video"
 */
public class PlayActivity extends BaseActivity {
    @BindView(R.id.video_player)
    SampleVideo videoPlayer;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_play);
        videoPlayer.setMediaController(new MediaController(this));
        videoPlayer.setVideoURI(Uri.parse(getIntent().getStringExtra("video")));
        videoPlayer.start();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pausing here stops the video playing while the screen is hidden.
        videoPlayer.pause();
    }
}
