// Stands in for Fabric's CrashlyticsCore (its settings are not used by the Crashlytics stand-in).
package com.crashlytics.android.core;

public class CrashlyticsCore {
    public static class Builder {
        public CrashlyticsCore build() {
            return new CrashlyticsCore();
        }
    }
}
