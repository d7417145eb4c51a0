/*
 * Query result holding a single long read from a value column.
 */
package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class ValueRecord extends BaseQueryModel {
    long value;
}
