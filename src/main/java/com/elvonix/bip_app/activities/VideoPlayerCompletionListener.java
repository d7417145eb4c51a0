/*
 * When video playback finishes, this listener navigates to BipolarAcademyActivity.
 */
package com.elvonix.bip_app.activities;

import android.content.Intent;
import android.media.MediaPlayer;

class VideoPlayerCompletionListener implements MediaPlayer.OnCompletionListener {

    final VideoPlayerActivity activity;

    VideoPlayerCompletionListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onCompletion(MediaPlayer mp) {

        Intent intent = new Intent(activity.getApplicationContext(), BipolarAcademyActivity.class);
        // CLEAR_TOP reuses an existing BipolarAcademyActivity in the task and finishes any
        // activities above it, instead of stacking a new copy.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }
}
