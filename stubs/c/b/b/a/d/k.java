// Stands in for MPAndroidChart's LineData (obfuscated name): the data set a chart shows.
package c.b.b.a.d;

public class k {
    public final l set;

    public k(l set) { this.set = set; }
}
