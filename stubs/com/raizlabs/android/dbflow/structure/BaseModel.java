// Stands in for DBFlow's com.raizlabs.android.dbflow.structure.BaseModel.
package com.raizlabs.android.dbflow.structure;

public class BaseModel extends c_2 {
}
