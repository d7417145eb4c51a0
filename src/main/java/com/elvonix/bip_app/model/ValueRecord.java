package com.elvonix.bip_app.model;

/**
 * Holds a single long, read from a column named value.
 */
public class ValueRecord extends com.raizlabs.android.dbflow.structure.d_2 {
    long value;
}
