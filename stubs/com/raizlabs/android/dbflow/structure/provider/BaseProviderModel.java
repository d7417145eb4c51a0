// Stands in for DBFlow's com.raizlabs.android.dbflow.structure.provider.BaseProviderModel (content-provider URIs of a model).
package com.raizlabs.android.dbflow.structure.provider;

import android.net.Uri;
import com.raizlabs.android.dbflow.structure.BaseModel;

public abstract class BaseProviderModel extends BaseModel {
    public abstract Uri getDeleteUri();

    public abstract Uri getInsertUri();

    public abstract Uri getQueryUri();

    public abstract Uri getUpdateUri();
}
