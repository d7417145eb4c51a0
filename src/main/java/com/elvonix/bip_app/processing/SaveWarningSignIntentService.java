/*
 * Bulk-inserts detected warning signs that arrive as one JSON string. onHandleIntent checks the
 * action and parses the JSON into a list of MDetectedWarningSign using the WarningSignListType
 * token. It then passes the list to a single DBFlow FastStoreModelTransaction built with
 * insertBuilder. Any other action is only logged.
 */
package com.elvonix.bip_app.processing;

import android.app.IntentService;
import android.content.Intent;
import android.util.Log;

import com.google.gson.Gson;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MDetectedWarningSign;
import com.elvonix.bip_app.util.KeyBuilder;
import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.database.transaction.FastStoreModelTransaction;

import java.util.ArrayList;
import java.util.List;

public class SaveWarningSignIntentService extends IntentService {

    public final static String logTag = SaveWarningSignIntentService.class.getSimpleName();
    private static final String saveAction = KeyBuilder.actionName(logTag, "save");
    private static final String detectedWarningSignsKey = KeyBuilder.keyName(logTag, "detected_warning_signs");

    public SaveWarningSignIntentService() {
        super("SaveWarningSignIntentService");
    }

    /**
     * All signs are written in one transaction through the model adapter. Because insertBuilder is
     * used, each sign is added as a row rather than merged with an existing one.
     */
    private void saveDetectedWarningSigns(final List<MDetectedWarningSign> warningSignList){
        final FastStoreModelTransaction.Builder builder = FastStoreModelTransaction.insertBuilder(FlowManager.getModelAdapter(MDetectedWarningSign.class));
        builder.addAll(warningSignList);
        DatabaseUtils.executeTransaction(builder.build());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if(intent != null){
            final String action = intent.getAction();
            if(saveAction.equals(action)){
                final String detectedWarningSignsJson = intent.getStringExtra(detectedWarningSignsKey);
                final Gson gson = new Gson();
                // A TypeToken subclass is needed because Gson cannot recover the element type of a
                // generic ArrayList from ArrayList.class alone.
                final ArrayList<MDetectedWarningSign> warningSignList = gson.fromJson(detectedWarningSignsJson, new WarningSignListType(this).getType());

                saveDetectedWarningSigns(warningSignList);
            } else {
                Log.e(logTag, "Unknown action: " + action);
            }
        }
    }
}
