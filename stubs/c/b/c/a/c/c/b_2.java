// Stands in for Amplify's GooglePlayStoreRule (obfuscated name): allows the prompt only where the Play Store is installed.
package c.b.c.a.c.c;

import android.content.Context;
import android.content.pm.PackageManager;

public class b_2 {
    public boolean a(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.android.vending", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }
}
