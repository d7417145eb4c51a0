// Stands in for MPAndroidChart's IAxisValueFormatter (obfuscated name).
package c.b.b.a.e;

import c.b.b.a.c.a_2;

public interface d_2 {
    String a(float value, a_2 axis);
}
