// Stands in for DBFlow's com.raizlabs.android.dbflow.converter.BooleanConverter: Boolean <-> 1/0.
package com.raizlabs.android.dbflow.converter;

public class BooleanConverter extends TypeConverter<Integer, Boolean> {
    public Integer getDBValue(Boolean model) {
        return model == null ? null : model ? 1 : 0;
    }

    public Boolean getModelValue(Integer data) {
        return data == null ? null : data == 1;
    }
}
