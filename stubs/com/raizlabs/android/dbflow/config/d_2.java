// Stands in for DBFlow's DatabaseHolder (obfuscated name): the databases and the type converters.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class d_2 {
    final Map<Class<?>, c_2> databases = new HashMap<>();
    final Map<Class<?>, TypeConverter> converters = new HashMap<>();

    public d_2() {
        converters.put(Date.class, new DateConverter());
        converters.put(Boolean.class, new BooleanConverter());
    }

    public TypeConverter getTypeConverterForClass(Class<?> type) {
        return converters.get(type);
    }
}
