// Stands in for MPAndroidChart's Entry (obfuscated name).
package c.b.b.a.d;

import com.github.mikephil.charting.data.Entry;

public class j extends Entry {
    public j(float x, float y) { super(x, y); }
}
