// Stands in for DBFlow's DatabaseHolder (obfuscated name): the databases and the type converters.
package com.raizlabs.android.dbflow.config;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class d_2 {
    final Map<Class<?>, c_2> databases = new HashMap<>();
    final Map<Class<?>, c.f.a.a.b.h_2> converters = new HashMap<>();

    public d_2() {
        converters.put(Date.class, new c.f.a.a.b.f_2());
        converters.put(Boolean.class, new c.f.a.a.b.c_2());
    }

    public c.f.a.a.b.h_2 getTypeConverterForClass(Class<?> type) {
        return converters.get(type);
    }
}
