// Stands in for DBFlow's BooleanConverter (obfuscated name): Boolean <-> 1/0.
package c.f.a.a.b;

public class c_2 extends h_2<Integer, Boolean> {
    public Integer a(Boolean model) {
        return model == null ? null : model ? 1 : 0;
    }

    public Boolean a(Integer data) {
        return data == null ? null : data == 1;
    }
}
