// Stands in for DBFlow's IProperty (copy in the obfuscated package).
package c.f.a.a.e.a.a;

public interface IProperty {
}
