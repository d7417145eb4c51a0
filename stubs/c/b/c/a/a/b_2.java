// Stands in for Amplify's GooglePlayStoreFeedbackCollector (obfuscated name): opens the app's store page.
package c.b.c.a.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import c.b.c.a.d_2;
import c.b.c.a.e_2;
import c.b.c.a.f_2;

public class b_2 implements c_2 {
    private final String packageName;

    public b_2(String packageName) { this.packageName = packageName; }

    @Override
    public boolean a(Activity activity, d_2 app, f_2 environment, e_2 device) {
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
