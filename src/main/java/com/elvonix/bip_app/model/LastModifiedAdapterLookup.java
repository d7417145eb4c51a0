/*
 * Resolves a Date converter by fetching the instance adapter FlowManager holds for cls, casting it
 * to SleepDayAdapter and returning its dateConverter field; SleepDayAdapter uses it for
 * LAST_MODIFIED.
 */
package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Supplies the Date type converter of {@link SleepDayAdapter}.
 */
final class LastModifiedAdapterLookup implements TypeConvertedProperty.TypeConverterGetter {
  @Override
  public TypeConverter getTypeConverter(
      Class<?> cls) {
    return ((SleepDayAdapter)FlowManager.getInstanceAdapter(cls))
        .dateConverter;
  }
}
