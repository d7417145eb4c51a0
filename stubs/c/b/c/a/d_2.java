// Stands in for Amplify's app info (obfuscated name): the app's name and version.
package c.b.c.a;

import android.content.Context;
import android.content.pm.PackageManager;

public class d_2 {
    private final Context context;

    public d_2(Context context) { this.context = context; }

    public String getName() { return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString(); }

    public String b() {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
