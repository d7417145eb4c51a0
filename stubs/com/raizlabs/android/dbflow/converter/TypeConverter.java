// Stands in for DBFlow's com.raizlabs.android.dbflow.converter.TypeConverter: turns a model value into its database value.
package com.raizlabs.android.dbflow.converter;

public abstract class TypeConverter<D, M> {
    public abstract D getDBValue(M model);
}
