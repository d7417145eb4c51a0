// Stands in for DBFlow's com.raizlabs.android.dbflow.config.DatabaseHolder: the databases and the type converters.
package com.raizlabs.android.dbflow.config;

import com.raizlabs.android.dbflow.converter.BooleanConverter;
import com.raizlabs.android.dbflow.converter.DateConverter;
import com.raizlabs.android.dbflow.converter.TypeConverter;

import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class DatabaseHolder {
    final Map<Class<?>, DatabaseDefinition> databases = new HashMap<>();
    final Map<Class<?>, TypeConverter> converters = new HashMap<>();

    public DatabaseHolder() {
        converters.put(Date.class, new DateConverter());
        converters.put(Boolean.class, new BooleanConverter());
    }

    public TypeConverter getTypeConverterForClass(Class<?> type) {
        return converters.get(type);
    }
}
