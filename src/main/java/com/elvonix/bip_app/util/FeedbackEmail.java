package com.elvonix.bip_app.util;

import android.content.Context;

import c.b.c.a.a.a_2;
import c.b.c.a.d_2;
import c.b.c.a.e_2;
import c.b.c.a.f_2;

import com.elvonix.bip_app.R;

/**
 * Preformatted email for feedback.
 * This class provides template content for the valuation feedback via mail.
 */
public class FeedbackEmail extends a_2 {

    private Context context;

    /**
     * targetMails are handed to the superclass unchanged.
     */
    public FeedbackEmail(Context context, String... targetMails) {
        super(targetMails);
        this.context = context;
    }

    /**
     * Body text: four localized prompts, each followed by " ..." and a blank line, then device
     * details below a "-- " signature separator.
     */
    @Override
    protected String a(d_2 appInfo, f_2 deviceInfo,
                                           e_2 telephonyInfo) {

        String systemVersion = String.format("%s (%s)",deviceInfo.b(), deviceInfo.c());
        String appVersion = appInfo.b();
        StringBuilder sb = new StringBuilder();
        sb.append(context.getString(R.string.feedback_email_text_0) + " ...\n\n");
        sb.append(context.getString(R.string.feedback_email_text_1) + " ...\n\n");
        sb.append(context.getString(R.string.feedback_email_text_2) + " ...\n\n");
        sb.append(context.getString(R.string.feedback_email_text_3) + " ...\n\n");
        sb.append("-- \n");
        sb.append("Phone: " + telephonyInfo.a() + " " + telephonyInfo.b() + "\n");
        sb.append("Android: " + systemVersion + "\n");
        sb.append("Version: " + appVersion + "\n");
        return sb.toString();
    }

    /**
     * Subject line built from the app name.
     */
    @Override
    protected String b(d_2 appInfo, f_2 deviceInfo, e_2 telephonyInfo) {
        return appInfo.getName() + " Android App Feedback";
    }
}
