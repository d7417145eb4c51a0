// Stands in for DBFlow's AutoIncrementModelSaver (obfuscated name).
package c.f.a.a.e.d;

public class a_2<T> extends c_2<T> {
}
