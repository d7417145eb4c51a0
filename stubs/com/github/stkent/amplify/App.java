// Stands in for Amplify's App: the app's name and version.
package com.github.stkent.amplify;

import android.content.Context;
import android.content.pm.PackageManager;

public class App implements IApp {
    private final Context context;

    public App(Context context) { this.context = context; }

    public String getName() { return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString(); }

    public String getVersionName() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
