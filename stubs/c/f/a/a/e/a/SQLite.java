// Stands in for DBFlow's SQLite (copy in the obfuscated package).
package c.f.a.a.e.a;

public class SQLite extends t {
}
