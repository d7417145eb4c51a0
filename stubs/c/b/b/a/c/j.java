// Stands in for MPAndroidChart's XAxis (obfuscated name).
package c.b.b.a.c;

public class j extends c.b.b.a.c.a_2 {
    public enum a_2 { TOP, BOTTOM }

    public a_2 position = a_2.TOP;
    public boolean avoidClipping, limitLinesBehind;

    public void a(a_2 position) { this.position = position; }
    public void d(boolean avoidFirstLastClipping) { avoidClipping = avoidFirstLastClipping; }
    public void f(boolean limitLinesBehindData) { limitLinesBehind = limitLinesBehindData; }
}
