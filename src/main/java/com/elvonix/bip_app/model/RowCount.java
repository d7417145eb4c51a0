/*
 * Query result holder whose package-private count is assigned by RowCountAdapter.
 */
package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.structure.BaseQueryModel;

public class RowCount extends BaseQueryModel {

	long count;
}
