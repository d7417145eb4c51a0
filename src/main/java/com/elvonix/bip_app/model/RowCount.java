package com.elvonix.bip_app.model;

/**
 * Holds the single count value read from a query row.
 */
public class RowCount extends com.raizlabs.android.dbflow.structure.d_2 {

	long count;
}
