// Stands in for Amplify's GooglePlayStoreRule: allows the prompt only where the Play Store is installed.
package com.github.stkent.amplify.tracking.rules;

import android.content.Context;
import android.content.pm.PackageManager;

public class GooglePlayStoreRule {
    public boolean shouldAllowFeedbackPrompt(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
