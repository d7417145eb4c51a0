/*
 * Supplies TypeConvertedProperty with a converter for a class by fetching the instance adapter
 * that FlowManager holds for it and returning that adapter's dateConverter field.
 */
package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class AdapterLookup implements TypeConvertedProperty.TypeConverterGetter {
    @Override
    public final TypeConverter getTypeConverter(Class<?> cls) {
        // Throws ClassCastException unless FlowManager.getInstanceAdapter returns a SleepDayAdapter here.
        return ((SleepDayAdapter) FlowManager.getInstanceAdapter(cls)).dateConverter;
    }
}
