/*
 * Builds explicit intents for system battery, autostart and power-management activities of several
 * device makers, grouped into allIntents and powerIntents for callers in this package. It also
 * offers helpers that format a readable device name and read the app's version name.
 */
package com.elvonix.bip_app.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;

import com.crashlytics.android.Crashlytics;

public class VendorSettings {
    /**
     * buildIntent only sets the component. It does not check that the package exists, so resolving
     * or starting the intent is left to the caller.
     */
    private static Intent huaweiIntent = buildIntent("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");

    /**
     * System battery activity with app configurations like "put to sleep apps".
     */
    private static Intent samsungIntent = buildIntent("com.samsung.android.sm", "com.samsung.android.sm.ui.battery.BatteryActivity");

    /**
     * System battery activity with app configurations like "put to sleep apps".
     */
    private static Intent samsungLoolIntent = buildIntent("com.samsung.android.lool", "com.samsung.android.sm.ui.battery.BatteryActivity");

    /**
     * This intent is in neither array, but it is package-private so the package can still reach
     * it.
     */
    static Intent miuiAutostartIntent = buildIntent("com.miui.securitycenter", "com.miui.permcenter.autostart.AutoStartManagementActivity");
    private static Intent iqooIntent = buildIntent("com.iqoo.secure", "com.iqoo.secure.ui.phoneoptimize.AddWhiteListActivity");
    private static Intent oppoIntent = buildIntent("com.coloros.oppoguardelf", "com.coloros.powermanager.fuelgaue.PowerUsageModelActivity");
    private static Intent miuiPowerIntent = buildIntent("com.miui.powerkeeper", "com.miui.powerkeeper.ui.HiddenAppsContainerManagementActivity");

    /**
     * Static fields initialize in textual order, so these arrays must stay below the intents they
     * list or they would hold nulls. allIntents has six entries, and powerIntents is a three-entry
     * subset of them.
     */
    static Intent[] allIntents = new Intent[]{huaweiIntent, samsungIntent, samsungLoolIntent, miuiPowerIntent, iqooIntent, oppoIntent};

    static Intent[] powerIntents = new Intent[]{miuiPowerIntent, iqooIntent, oppoIntent};

    private static final Intent nullIntent = null;
    
    public static Intent buildIntent(String packageName, String activityName) {
        Intent intent = new Intent();
        intent.setClassName(packageName, activityName);
        return intent;
    }

    public static String getDeviceName() {
        String manufacturer = Build.MANUFACTURER;
        String model = Build.MODEL;
        // The prefix check is case-sensitive. Example: manufacturer "acme" with model "X1" gives
        // "Acme X1", while model "acme X1" gives "Acme X1" with no repetition. In the else branch
        // the model is not capitalized.
        if (model.startsWith(manufacturer)) {
            return capitalize(model);
        } else {
            return capitalize(manufacturer) + " " + model;
        }
    }

    /**
     * Uppercases the first letter at the start and after each whitespace character. Non-letters
     * keep the pending flag, so "9abc def" becomes "9Abc Def". Null or empty input is returned
     * unchanged.
     */
    private static String capitalize(String s) {
        if (TextUtils.isEmpty(s)) {
            return s;
        }
        char[] arr = s.toCharArray();
        boolean capitalizeNext = true;
        StringBuilder phrase = new StringBuilder();
        for (char c : arr) {
            if (capitalizeNext && Character.isLetter(c)) {
                phrase.append(Character.toUpperCase(c));
                capitalizeNext = false;
                continue;
            } else if (Character.isWhitespace(c)) {
                capitalizeNext = true;
            }
            phrase.append(c);
        }

        return phrase.toString();
    }

    /**
     * Returns the installed versionName, or "" after reporting the exception to Crashlytics if the
     * app's own package cannot be found.
     */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo packageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException exception) {
            Crashlytics.logException(exception);
            exception.printStackTrace();
            return "";
        }
    }

    /**
     * TAG for logging
     */
    public static final String TAG = VendorSettings.class.getSimpleName();
}
