// Stands in for Amplify's IDevice: what a feedback collector is told about the device.
package com.github.stkent.amplify;

public interface IDevice {
    String getManufacturer();

    String getModel();
}
