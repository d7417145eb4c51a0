// Stands in for DBFlow's DateConverter (obfuscated name): Date <-> milliseconds.
package c.f.a.a.b;

import java.util.Date;

public class f_2 extends h_2<Long, Date> {
    public Long a(Date model) {
        return model == null ? null : model.getTime();
    }

    public Date a(Long data) {
        return data == null ? null : new Date(data);
    }
}
