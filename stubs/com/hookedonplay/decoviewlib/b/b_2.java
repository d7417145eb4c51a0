// Stands in for DecoView's DecoEvent (obfuscated name) and its builder.
package com.hookedonplay.decoviewlib.b;

import com.hookedonplay.decoviewlib.events.DecoEvent;

public class b_2 extends DecoEvent {
    b_2(Builder b) { super(b); }

    public static class a_2 extends DecoEvent.Builder {
        public a_2(float endPosition) { super(endPosition); }

        public a_2 a(int index) { setIndex(index); return this; }

        public b_2 a() { return new b_2(this); }
    }
}
