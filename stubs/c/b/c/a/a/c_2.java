// Stands in for Amplify's IFeedbackCollector (obfuscated name): takes the user to where feedback is given.
package c.b.c.a.a;

import android.app.Activity;

import c.b.c.a.d_2;
import c.b.c.a.e_2;
import c.b.c.a.f_2;

public interface c_2 {
    boolean a(Activity activity, d_2 app, f_2 environment, e_2 device);
}
