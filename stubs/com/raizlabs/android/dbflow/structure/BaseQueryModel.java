// Stands in for DBFlow's com.raizlabs.android.dbflow.structure.BaseQueryModel.
package com.raizlabs.android.dbflow.structure;

public class BaseQueryModel {
}
