package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.config.FlowManager;

// Looks up the type converter held by the adapter registered for the given class.
final class FlowTableResolverC implements c.f.a.a.e.a.a.c_2.a_2 {
    @Override
    public c.f.a.a.b.h_2 a(Class<?> cls) {
        return ((ActivityDayAdapter) FlowManager.c(cls)).dateConverter;
    }
}
