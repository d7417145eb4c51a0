// Stands in for DBFlow's SQLOperator (obfuscated name).
package c.f.a.a.e.a;

public interface s extends com.raizlabs.android.dbflow.sql.language.SQLOperator {
}
