package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.config.FlowManager;

final class AdapterLookup implements c.f.a.a.e.a.a.c_2.a_2 {
    @Override
    public final c.f.a.a.b.h_2 a(Class<?> cls) {
        // Throws ClassCastException unless FlowManager.c returns a SleepDayAdapter here.
        return ((SleepDayAdapter) FlowManager.c(cls)).dateConverter;
    }
}
