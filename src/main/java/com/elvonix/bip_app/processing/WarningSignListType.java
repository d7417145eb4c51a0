package com.elvonix.bip_app.processing;

import com.google.gson.reflect.TypeToken;
import com.elvonix.bip_app.model.MDetectedWarningSign;

import java.util.ArrayList;

/**
 * Lets Gson deserialize JSON into an ArrayList of MDetectedWarningSign by supplying the full
 * generic type through getType().
 */
class WarningSignListType extends TypeToken<ArrayList<MDetectedWarningSign>> {

    final SaveWarningSignIntentService serviceRef;

    WarningSignListType(SaveWarningSignIntentService service){
        serviceRef = service;
    }


}
