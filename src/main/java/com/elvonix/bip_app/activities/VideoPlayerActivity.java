/*
 * Full-screen player for a video whose address arrives in the launching Intent. onCreate streams
 * the address through a local caching proxy, attaches a MediaController, shows a loading spinner
 * and registers prepared and completion listeners. Once the spinner is invisible, regaining focus
 * hides the system bars. Back finishes the activity, and onDestroy shuts the proxy down.
 */
package com.elvonix.bip_app.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.MediaController;
import android.widget.ProgressBar;
import android.widget.VideoView;

import androidx.appcompat.app.AppCompatActivity;

import butterknife.ButterKnife;

import com.danikula.videocache.HttpProxyCacheServer;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.KeyBuilder;

public class VideoPlayerActivity extends AppCompatActivity {
    public static final String TAG = "VideoPlayerActivity";

    /**
     * Intent keys used to parametrize the activity.
     */
    public static final class IntentExtraKeys {
        /**
         * Callers put the video URL under this key, and onCreate reads it back with
         * getStringExtra.
         */
        public static final String KEY_VIDEO_URL = KeyBuilder.keyName(VideoPlayerActivity.TAG, "VIDEO_URL");
    }

    public VideoView mVideoView;

    ProgressBar mVideoLoadingProgressBar;

    private MediaController mediaController;
    private HttpProxyCacheServer proxyServer;

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {
        // Back is consumed here, before views such as the MediaController receive it, and the
        // activity finishes at once.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            finish();
            return true;
        }
        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        ButterKnife.bind(this);

        // Get intent and arguments:
        Intent intent = getIntent();
        // With no intent or no URL, only an error is logged and the screen stays empty. No proxy
        // is created, so onDestroy skips shutdown.
        if (intent == null) {
            AppLogger.error(TAG, "intent == null, return and do nothing.");
            return;
        }
        String videoUrl = intent.getStringExtra(IntentExtraKeys.KEY_VIDEO_URL);
        if (videoUrl == null) {
            AppLogger.error(TAG,
                    "videoUrl == null, retrieved from the given intent using Constants.KEY_VIDEO_URL. Return and do nothing.");
            return;
        }
        proxyServer = new HttpProxyCacheServer(this);
        // The VideoView plays a local proxy URL, and the proxy fetches and caches the remote file.
        videoUrl = proxyServer.getProxyUrl(videoUrl);
        mVideoView.setVideoPath(videoUrl);
        mVideoLoadingProgressBar.setVisibility(View.VISIBLE);
        mediaController = new MediaController(this);
        mVideoView.setMediaController(mediaController);
        // Both links are needed: the VideoView displays the controller, and the controller drives
        // play, pause and seek on the VideoView.
        mediaController.setMediaPlayer(mVideoView);
        mVideoView.setOnPreparedListener(new VideoPlayerPreparedListener(this));
        mVideoView.setOnCompletionListener(new VideoPlayerCompletionListener(this));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        View decorView = getWindow().getDecorView();
        // Immersive mode is applied only once the spinner is INVISIBLE. While it is VISIBLE or
        // GONE the bars stay. STICKY lets a swipe show the bars briefly.
        if (hasFocus && mVideoLoadingProgressBar.getVisibility() == View.INVISIBLE) {
            decorView.setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                            | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                            | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                            | View.SYSTEM_UI_FLAG_FULLSCREEN);
        }
    }

    @Override
    protected void onDestroy() {
        // proxyServer is null after an early return from onCreate. Nulling it after shutdown makes
        // a repeated call do nothing.
        if (proxyServer != null) {
            proxyServer.shutdown();
            proxyServer = null;
        }
        super.onDestroy();
    }
}
