package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

// Looks up the type converter held by the adapter registered for the given class.
final class FlowTableResolverC implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public TypeConverter getTypeConverter(Class<?> cls) {
        return ((ActivityDayAdapter) FlowManager.getInstanceAdapter(cls)).dateConverter;
    }
}
