// Stands in for Amplify's Environment: Android release and API level.
package com.github.stkent.amplify;

import android.os.Build;

public class Environment implements IEnvironment {
    public String getAndroidVersionName() { return Build.VERSION.RELEASE; }

    public int getAndroidVersionCode() { return Build.VERSION.SDK_INT; }
}
