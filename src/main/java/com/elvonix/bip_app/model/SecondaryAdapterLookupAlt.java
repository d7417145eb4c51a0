/*
 * Looks up the instance adapter FlowManager holds for cls, casts it to AppUsageStatsDayAdapter and
 * hands back that adapter's dateConverter; an adapter of another type throws ClassCastException.
 */
package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Supplies the Date type converter of {@link AppUsageStatsDayAdapter}.
 */
final class SecondaryAdapterLookupAlt implements TypeConvertedProperty.TypeConverterGetter {
  @Override
  public TypeConverter getTypeConverter(
      Class<?> cls) {
    return ((AppUsageStatsDayAdapter)FlowManager.getInstanceAdapter(cls))
        .dateConverter;
  }
}
