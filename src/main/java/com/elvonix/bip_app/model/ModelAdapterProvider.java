package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.config.FlowManager;

final class ModelAdapterProvider implements c.f.a.a.e.a.a.c_2.a_2 {
  // Reads the value held by the adapter registered for the given model class
  @Override
  public c.f.a.a.b.h_2 a(Class<?> table) {
    // Throws ClassCastException unless the class's adapter is an ActivityTransitionAdapter.
    return ((ActivityTransitionAdapter) FlowManager.c(table)).booleanConverter;
  }
}
