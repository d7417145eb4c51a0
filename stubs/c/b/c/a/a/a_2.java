// Stands in for Amplify's BaseEmailFeedbackCollector (obfuscated name): opens an e-mail to the given addresses.
package c.b.c.a.a;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import c.b.c.a.d_2;
import c.b.c.a.e_2;
import c.b.c.a.f_2;

public abstract class a_2 implements c_2 {
    private final String[] recipients;

    public a_2(String... recipients) { this.recipients = recipients; }

    protected abstract String a(d_2 app, f_2 environment, e_2 device);

    protected abstract String b(d_2 app, f_2 environment, e_2 device);

    @Override
    public boolean a(Activity activity, d_2 app, f_2 environment, e_2 device) {
        Intent intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"))
                .putExtra(Intent.EXTRA_EMAIL, recipients)
                .putExtra(Intent.EXTRA_SUBJECT, b(app, environment, device))
                .putExtra(Intent.EXTRA_TEXT, a(app, environment, device));
        if (intent.resolveActivity(activity.getPackageManager()) == null) return false;
        activity.startActivity(intent);
        return true;
    }
}
