package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.config.FlowManager;

final class AdapterLookupByClass
    implements c.f.a.a.e.a.a.c_2.a_2
{
    /**
     * Casts the adapter registered for the class to LocationDayAdapter and returns its
     * dateConverter.
     */
    @Override
    public final c.f.a.a.b.h_2 a(Class<?> paramClass)
    {
        LocationDayAdapter localLocationDayAdapter = (LocationDayAdapter)FlowManager.c(paramClass);
        return localLocationDayAdapter.dateConverter;
    }
}
