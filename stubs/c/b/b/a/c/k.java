// Stands in for MPAndroidChart's YAxis (obfuscated name).
package c.b.b.a.c;

public class k extends a_2 {
}
