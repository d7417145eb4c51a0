package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.converter.TypeConverter;
import com.raizlabs.android.dbflow.sql.language.property.TypeConvertedProperty;

/**
 * Returns the {@link GeofenceTransitionAdapter#booleanConverter} of the adapter registered for the given class.
 */
final class ModelAdapterFinder implements TypeConvertedProperty.TypeConverterGetter {
  @Override
  public TypeConverter getTypeConverter(Class<?> table) {
    // Throws ClassCastException if the returned adapter is not a GeofenceTransitionAdapter.
    final GeofenceTransitionAdapter db = (GeofenceTransitionAdapter) FlowManager.getInstanceAdapter(table);
    return db.booleanConverter;
  }
}
