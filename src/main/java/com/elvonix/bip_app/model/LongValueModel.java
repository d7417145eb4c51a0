/*
 * Query result holder carrying one package-private long named value.
 */
package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class LongValueModel extends BaseQueryModel {

	long value;
}
