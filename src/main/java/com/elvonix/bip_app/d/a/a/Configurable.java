/*
 * Empty interface; SampleRateConfig implements it but gains no methods from it.
 */
package com.elvonix.bip_app.d.a.a;

public interface Configurable {
}
