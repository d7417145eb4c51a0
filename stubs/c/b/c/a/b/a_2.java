// Stands in for Amplify's ILogger (obfuscated name); the app's logger only marks itself with it.
package c.b.c.a.b;

public interface a_2 {
}
