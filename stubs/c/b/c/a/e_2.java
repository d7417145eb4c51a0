// Stands in for Amplify's device info (obfuscated name): maker and model.
package c.b.c.a;

import android.os.Build;

public class e_2 {
    public String a() { return Build.MANUFACTURER; }

    public String b() { return Build.MODEL; }
}
