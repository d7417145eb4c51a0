// Stands in for Amplify's Device: maker and model.
package com.github.stkent.amplify;

import android.os.Build;

public class Device implements IDevice {
    public String getManufacturer() { return Build.MANUFACTURER; }

    public String getModel() { return Build.MODEL; }
}
