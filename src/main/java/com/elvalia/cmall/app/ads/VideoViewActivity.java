/*
 * Builds a VideoView in code as the whole screen, attaches a MediaController for play, pause and
 * seeking, and starts the path from the intent at once.
 */
package com.elvalia.cmall.app.ads;

import android.os.Bundle;
import android.widget.MediaController;
import android.widget.VideoView;

import com.elvalia.cmall.BaseActivity;

/**
 * Plays the video at the "video_url" extra full screen, with the standard media controls.
 */
public class VideoViewActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        VideoView videoView = new VideoView(this);
        videoView.setMediaController(new MediaController(this));
        setContentView(videoView);

        String url = getIntent().getStringExtra("video_url");
        videoView.setVideoPath(url);
        // start() may run before the video is prepared; VideoView then begins playback once
        // preparation ends.
        videoView.start();
    }
}
