// Stands in for MPAndroidChart's Description (obfuscated name): text drawn in the chart's corner.
package c.b.b.a.c;

public class c_2 {
    public String text = "Description Label";

    public void a(String text) { this.text = text; }
}
