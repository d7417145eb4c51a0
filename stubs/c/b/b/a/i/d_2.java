// Stands in for MPAndroidChart's OnChartValueSelectedListener (obfuscated name).
package c.b.b.a.i;

import c.b.b.a.d.j;
import c.b.b.a.f.c_2;

public interface d_2 {
    void a(j entry, c_2 highlight);
    void e();
}
