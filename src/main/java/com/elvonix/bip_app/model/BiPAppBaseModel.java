package com.elvonix.bip_app.model;

import com.raizlabs.android.dbflow.structure.BaseModel;

/**
 * Base class for the app's DB models, holding the row id and the transmitted flag.
 */

public class BiPAppBaseModel extends BaseModel {
    public static final String TAG = BiPAppBaseModel.class.getSimpleName();

    /**
     * Stays 0 until a row is stored. The adapters treat only id > 0 as possibly stored.
     */
    public long id;  // this takes the AUTOINCREMENT Column..

    public boolean transmitted = false;

    public BiPAppBaseModel() {

    }

    public long getId() {
        return this.id;
    }

    public boolean isTransmitted() {
        return transmitted;
    }

    public void setTransmitted(boolean transmitted) {
        this.transmitted = transmitted;
    }

}
