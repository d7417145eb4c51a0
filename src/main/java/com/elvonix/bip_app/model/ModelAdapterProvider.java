package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

final class ModelAdapterProvider implements TypeConvertedProperty.TypeConverterGetter {
  // Reads the value held by the adapter registered for the given model class
  @Override
  public TypeConverter getTypeConverter(Class<?> table) {
    // Throws ClassCastException unless the class's adapter is an ActivityTransitionAdapter.
    return ((ActivityTransitionAdapter) FlowManager.getInstanceAdapter(table)).booleanConverter;
  }
}
