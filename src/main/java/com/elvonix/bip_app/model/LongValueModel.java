package com.elvonix.bip_app.model;

public class LongValueModel extends com.raizlabs.android.dbflow.structure.d_2 {

	/**
	 * Holds a single long query value, 0 until it is filled.
	 */
	long value;
}
