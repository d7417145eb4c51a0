/*
 * Holds two sampling intervals in milliseconds: an active one defaulting to 60000 and a passive
 * one defaulting to 180000. It compares by value and has a readable string form, and TimedReminder
 * builds on it.
 */
package com.elvonix.bip_app.d.a.a;

import java.util.concurrent.TimeUnit;

/**
 * Sampling rate configuration.
 */
public class SampleRateConfig implements Configurable {
    public static final String TAG = "e";

    /**
     * Default sample rate in milliseconds.
     */
    public static final long DEFAULT_SAMPLE_RATE = TimeUnit.MINUTES.toMillis(1);

    /**
     * Default passive sample rate in milliseconds.
     */
    public static final long DEFAULT_PASSIVE_SAMPLE_RATE = TimeUnit.MINUTES.toMillis(3);

    private long sampleRate = DEFAULT_SAMPLE_RATE;

    private long passiveSampleRate = DEFAULT_PASSIVE_SAMPLE_RATE;

    public SampleRateConfig() {
    }

    /**
     * Sets only the active rate; the passive rate keeps its 180000 default. The value is not
     * checked, so zero or negative rates are stored as given.
     */
    public SampleRateConfig(long rate) {
        sampleRate = rate;
    }

    public long getSampleRate() {
        return sampleRate;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (!(obj instanceof SampleRateConfig)) return false;

        SampleRateConfig other = (SampleRateConfig) obj;

        // Both rates take part, so new SampleRateConfig(60000) equals a config built with the
        // no-argument constructor.
        return this.sampleRate == other.sampleRate
                   && this.passiveSampleRate == other.passiveSampleRate;
    }

    @Override
    public String toString() {
        return TAG + ": sampleRate = " + Long.toString(sampleRate)
                    + ", passiveSampleRate = " + Long.toString(passiveSampleRate);
    }
}
