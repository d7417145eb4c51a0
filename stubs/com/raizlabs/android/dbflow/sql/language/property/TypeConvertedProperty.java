// Stands in for DBFlow's com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty: a column whose values pass through a type converter.
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.Operator.Between;

@SuppressWarnings("unchecked")
public class TypeConvertedProperty<D, M> extends Property<M> {
    public interface TypeConverterGetter {
        TypeConverter getTypeConverter(Class<?> table);
    }

    final boolean convert;
    final TypeConverterGetter getter;

    public TypeConvertedProperty(Class<?> table, String name, boolean convertToDB, TypeConverterGetter getter) {
        super(table, name);
        convert = convertToDB;
        this.getter = getter;
    }

    public Object v(Object value) {
        return convert && value != null ? getter.getTypeConverter(table).getDBValue(value) : value;
    }

    public Between<M> between(M first) {
        return new Between<>(this, v(first));
    }
}
