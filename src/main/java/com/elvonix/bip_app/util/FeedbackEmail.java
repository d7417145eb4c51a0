/*
 * Supplies the subject and body of the feedback email sent through the amplify email collector,
 * with targetMails passed on to the base class. The body holds four localized prompts, each
 * followed by " ..." and a blank line. A "-- " separator follows, then the device manufacturer and
 * model, the Android version as "name (code)", and the app version name.
 */
package com.elvonix.bip_app.util;

import android.content.Context;

import com.elvonix.bip_app.R;
import com.github.stkent.amplify.IApp;
import com.github.stkent.amplify.IDevice;
import com.github.stkent.amplify.IEnvironment;
import com.github.stkent.amplify.feedback.BaseEmailFeedbackCollector;

/**
 * Preformatted email for feedback.
 * This class provides template content for the valuation feedback via mail.
 */
public class FeedbackEmail extends BaseEmailFeedbackCollector {

    /**
     * Used only to resolve the localized prompt strings in getBody.
     */
    private Context context;

    public FeedbackEmail(Context context, String... targetMails) {
        super(targetMails);
        this.context = context;
    }

    @Override
    protected String getBody(IApp appInfo, IEnvironment environment,
                                           IDevice device) {

        String systemVersion = String.format("%s (%s)",environment.getAndroidVersionName(), environment.getAndroidVersionCode());
        String appVersion = appInfo.getVersionName();
        StringBuilder sb = new StringBuilder();
        sb.append(context.getString(R.string.feedback_email_text_0) + " ...\n\n");
        sb.append(context.getString(R.string.feedback_email_text_1) + " ...\n\n");
        sb.append(context.getString(R.string.feedback_email_text_2) + " ...\n\n");
        sb.append(context.getString(R.string.feedback_email_text_3) + " ...\n\n");
        sb.append("-- \n");
        sb.append("Phone: " + device.getManufacturer() + " " + device.getModel() + "\n");
        sb.append("Android: " + systemVersion + "\n");
        sb.append("Version: " + appVersion + "\n");
        return sb.toString();
    }

    @Override
    protected String getSubjectLine(IApp appInfo, IEnvironment environment, IDevice device) {
        return appInfo.getName() + " Android App Feedback";
    }
}
