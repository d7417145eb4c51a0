// Stands in for MPAndroidChart's ChartTouchListener (obfuscated name): its gesture kinds.
package c.b.b.a.i;

public class b_2 {
    public enum a_2 { NONE, DRAG, SINGLE_TAP }
}
