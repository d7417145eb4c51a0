/*
 * Stores the video view and loading spinner from the source view on the activity, failing at once
 * if either is missing or of the wrong type. unbind clears both fields and the target, and a
 * second call returns without doing anything.
 */
package com.elvonix.bip_app.activities;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class VideoPlayerActivity_ViewBinding implements Unbinder {
    private VideoPlayerActivity target;

    public VideoPlayerActivity_ViewBinding(VideoPlayerActivity target, View source) {
        this.target = target;
        
        target.mVideoView = Utils.findRequiredViewAsType(source, R.id.videoView, "field 'mVideoView'", VideoView.class);
        target.mVideoLoadingProgressBar = Utils.findRequiredViewAsType(source, R.id.videoLoadingProgressBar, "field 'mVideoLoadingProgressBar'", ProgressBar.class);
    }

    @Override
    public void unbind() {
        if (target == null) {
            return;
        }
        target.mVideoView = null;
        target.mVideoLoadingProgressBar = null;
        target = null;
    }
}
