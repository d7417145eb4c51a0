// Stands in for Amplify's MaximumCountRule (obfuscated name): allows the prompt while an event happened fewer times than the maximum.
package c.b.c.a.c.c;

public class c_2 {
    private final int max;

    public c_2(int max) { this.max = max; }

    public boolean a(int count) { return count < max; }
}
