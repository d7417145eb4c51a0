// Stands in for DecoView's SeriesItem (obfuscated name) and its builder.
package com.hookedonplay.decoviewlib.a;

import com.hookedonplay.decoviewlib.charts.SeriesItem;

public class t extends SeriesItem {
    t(Builder b) { super(b); }

    public static class a_2 extends SeriesItem.Builder {
        public a_2(int color) { super(color); }

        public a_2 a(float min, float max, float initialValue) { setRange(min, max, initialValue); return this; }

        public a_2 a(boolean visible) { setInitialVisibility(visible); return this; }

        public a_2 a(float lineWidth) { setLineWidth(lineWidth); return this; }

        public t a() { return new t(this); }
    }
}
