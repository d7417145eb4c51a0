/*
 * Drives the feedback web form inside the activity: it shows the activity's progress bar while a
 * page loads and hides it once loading ends. When the form's response page starts loading, it
 * shows a thank-you toast and closes the activity instead.
 */
package com.elvonix.bip_app.activities;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import com.elvonix.bip_app.R;

/**
 * Shows the progress bar while a page loads and closes the feedback activity
 * once the form response page is reached.
 */
class FeedbackWebViewClient extends WebViewClient {

    final FeedbackActivity activity;

    FeedbackWebViewClient(FeedbackActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        activity.mProgressBar.setVisibility(View.GONE);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        // A URL ending in "formResponse" is taken as the submitted form, so super is not called
        // and the progress bar is not shown for that load.
        if (url.endsWith("formResponse")) {
            Toast.makeText(activity, R.string.feedback_thanks, Toast.LENGTH_LONG).show();
            activity.finish();
        } else {
            super.onPageStarted(view, url, favicon);
            activity.mProgressBar.setVisibility(View.VISIBLE);
        }
    }

}
