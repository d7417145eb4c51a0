// Stands in for Amplify's environment info (obfuscated name): Android release and API level.
package c.b.c.a;

import android.os.Build;

public class f_2 {
    public String b() { return Build.VERSION.RELEASE; }

    public int c() { return Build.VERSION.SDK_INT; }
}
