// Stands in for Amplify's BaseEmailFeedbackCollector: opens an e-mail to the given addresses.
package com.github.stkent.amplify.feedback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.github.stkent.amplify.IApp;
import com.github.stkent.amplify.IDevice;
import com.github.stkent.amplify.IEnvironment;

public abstract class BaseEmailFeedbackCollector implements IFeedbackCollector {
    private final String[] recipients;

    public BaseEmailFeedbackCollector(String... recipients) { this.recipients = recipients; }

    protected abstract String getBody(IApp app, IEnvironment environment, IDevice device);

    protected abstract String getSubjectLine(IApp app, IEnvironment environment, IDevice device);

    @Override
    public boolean tryCollectingFeedback(Activity activity, IApp app, IEnvironment environment, IDevice device) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, recipients)
                .putExtra(Intent.EXTRA_SUBJECT, getSubjectLine(app, environment, device))
                .putExtra(Intent.EXTRA_TEXT, getBody(app, environment, device));
        if (intent.resolveActivity(activity.getPackageManager()) == null) return false;
        activity.startActivity(intent);
        return true;
    }
}
