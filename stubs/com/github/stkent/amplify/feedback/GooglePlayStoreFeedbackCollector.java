// Stands in for Amplify's GooglePlayStoreFeedbackCollector: opens the app's store page.
package com.github.stkent.amplify.feedback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.github.stkent.amplify.IApp;
import com.github.stkent.amplify.IDevice;
import com.github.stkent.amplify.IEnvironment;

public class GooglePlayStoreFeedbackCollector implements IFeedbackCollector {
    private final String packageName;

    public GooglePlayStoreFeedbackCollector(String packageName) { this.packageName = packageName; }

    @Override
    public boolean tryCollectingFeedback(Activity activity, IApp app, IEnvironment environment, IDevice device) {
        for (String uri : new String[]{"market://details?id=", "https://play.google.com/store/apps/details?id="}) {
            Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uri + packageName));
            if (intent.resolveActivity(activity.getPackageManager()) != null) {
                activity.startActivity(intent);
                return true;
            }
        }
        return false;
    }
}
