package com.elvonix.bip_app.model;

import c.f.a.a.b.h_2;
import c.f.a.a.e.a.a.c_2;
import com.raizlabs.android.dbflow.config.FlowManager;

/**
 * Supplies the Date type converter of {@link SleepDayAdapter}.
 */
final class DateUtcAdapterLookup implements c_2.a_2 {
  /**
   * Throws ClassCastException unless the object returned for cls is a SleepDayAdapter.
   */
  @Override
  public h_2 a(
      Class<?> cls) {
    return ((SleepDayAdapter)FlowManager.c(cls))
        .dateConverter;
  }
}
