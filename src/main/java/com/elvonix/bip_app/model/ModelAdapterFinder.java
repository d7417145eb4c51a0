package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Returns the {@link GeofenceTransitionAdapter#booleanConverter} of the adapter registered for the given class.
 */
final class ModelAdapterFinder implements c.f.a.a.e.a.a.c_2.a_2 {
  @Override
  public c.f.a.a.b.h_2 a(Class<?> table) {
    // Throws ClassCastException if the returned adapter is not a GeofenceTransitionAdapter.
    final GeofenceTransitionAdapter db = (GeofenceTransitionAdapter) FlowManager.c(table);
    return db.booleanConverter;
  }
}
