package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class TableAdapterLookup
    implements TypeConvertedProperty.TypeConverterGetter
{
    /**
     * Casts the adapter registered for the class to LocationDayAdapter and returns its
     * dateConverter.
     */
    @Override
    public final TypeConverter getTypeConverter(Class<?> paramClass)
    {
        LocationDayAdapter localLocationDayAdapter = (LocationDayAdapter)FlowManager.getInstanceAdapter(paramClass);
        return localLocationDayAdapter.dateConverter;
    }
}
