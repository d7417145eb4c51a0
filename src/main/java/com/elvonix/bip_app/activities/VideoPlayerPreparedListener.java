/*
 * Runs once the MediaPlayer has prepared. It hides the loading spinner, starts the VideoView, and
 * switches the window into sticky immersive fullscreen so the video fills the screen.
 */
package com.elvonix.bip_app.activities;

import android.media.MediaPlayer;
import android.view.View;

class VideoPlayerPreparedListener implements MediaPlayer.OnPreparedListener {

    final VideoPlayerActivity activity;

    VideoPlayerPreparedListener(VideoPlayerActivity activity) {
        this.activity = activity;
    }
    @Override
    public void onPrepared(MediaPlayer mp) {
        activity.mVideoLoadingProgressBar.setVisibility(View.INVISIBLE);
        // Playback is started only here, because starting before preparation completes would have
        // nothing ready to play.
        activity.mVideoView.start();

        View decorView = activity.getWindow().getDecorView();
        // Hide the system bars in sticky immersive mode.
        int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
        // Each flag is a separate bit, so ^= sets it just like |= would. Applying the same flag
        // twice would clear it again.
        uiOptions ^= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        uiOptions ^= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        uiOptions ^= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        uiOptions ^= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        uiOptions ^= View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION;
        decorView.setSystemUiVisibility(uiOptions);

    }
}
