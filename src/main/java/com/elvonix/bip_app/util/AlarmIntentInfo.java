/*
 * Persists alarm descriptions as Gson JSON strings in a private SharedPreferences file, one entry
 * per key. loadAll deserializes every stored value and attaches the Context that exists and remove
 * later need. equals compares action, intentService, when and customPendingIntent, while a
 * pendingIntentFlags difference is only logged. exists requires the key to be present and its
 * stored JSON to deserialize to an equal object, and remove deletes the key only after exists
 * holds.
 */
package com.elvonix.bip_app.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class AlarmIntentInfo {
    public static final String TAG = "h";
    public static final String PREFS_NAME = TAG;
    /**
     * Transient, so Gson neither writes nor reads it. Only loadAll sets it (through setContext),
     * and exists and remove call getSharedPreferences on it.
     */
    private transient Context context;

    /**
     * SharedPreferences key under which this object's JSON is stored. exists and remove look the
     * entry up by this key.
     */
    private String key;
    private String action;
    private String intentService;
    private Long when;
    private Integer customPendingIntent;
    private Integer pendingIntentFlags;
    /**
     * Transient and created lazily by toJson or exists, so it never appears in the serialized
     * JSON.
     */
    private transient Gson gson;

    public static List<AlarmIntentInfo> loadAll(Context context) {
        List<AlarmIntentInfo> alarmIntentInfos;
        SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        Map<String, ?> all = prefs.getAll();
        // A null map yields null, while an empty preferences file yields an empty list.
        if(all == null) {
            return null;
        }
        alarmIntentInfos = new ArrayList<>();

        Gson gson = new Gson();
        // Every value in this preferences file must be a String, because each one is cast before
        // being parsed.
        for(Object o : all.values()) {
            String json = (String)o;
            AlarmIntentInfo alarmIntentInfo = gson.fromJson(json, AlarmIntentInfo.class);
            alarmIntentInfo.setContext(context);
            alarmIntentInfos.add(alarmIntentInfo);
        }
        return alarmIntentInfos;
    }

    private void setContext(Context context) {
        this.context = context;
    }

    public int getCustomPendingIntent() { return customPendingIntent; }

    public String getIntentService() {
        return intentService;
    }

    public String toJson() {
        if(gson == null) {
            gson = new Gson();
        }
        return gson.toJson(this);
    }

    @Override
    public boolean equals(Object compareObj) {
        if (compareObj == this) return true;
        if (!(compareObj instanceof AlarmIntentInfo)) return false;
        AlarmIntentInfo aiiCompare = (AlarmIntentInfo) compareObj;
        if(!this.action.equals(aiiCompare.action)) {
            Log.v(TAG, "\"action\" does not match: " + this.action + " != " + aiiCompare.action);
            return false;
        }
        if(!this.intentService.equals(aiiCompare.intentService)) {
            Log.v(TAG, "\"IntentService\" does not match: " + this.intentService + " != " + aiiCompare.intentService);
            return false;
        }
        // when is compared through longValue, i.e. all of its 64 bits.
        if(!(this.when.longValue() == aiiCompare.when.longValue())) {
            Log.v(TAG, "\"when\" does not match: " + this.when + " != " + aiiCompare.when);
            return false;
        }
        if(this.customPendingIntent.intValue() != aiiCompare.customPendingIntent.intValue()) {
            Log.v(TAG, "\"customPendingIntent\" does not match: " + this.customPendingIntent + " != " + aiiCompare.customPendingIntent);
            return false;
        }
        if(this.pendingIntentFlags.intValue() != aiiCompare.pendingIntentFlags.intValue()) {
            // A mismatch of the flags is only logged, not treated as inequality
            Log.i(TAG, "\"pendingIntentFlags\" do not match: " + this.pendingIntentFlags + " != " + aiiCompare.pendingIntentFlags);
        }
        return true;
    }

    public int getPendingIntentFlags() {
        return pendingIntentFlags;
    }

    public String getKey() {
        return key;
    }

    /**
     * toJson is called first only to confirm this object serializes. Each failure (exception, null
     * JSON, or an entry that is missing or not equal) ends in a thrown Exception before the
     * preferences are touched.
     */
    public void remove() throws Exception {
        String json;
        try {
            json = toJson();
        }catch(Exception ex) {
            String msg = "removeFromPreferences() ... " + "alarmIntentInfo.getJson() has thrown an exception: " + ex.getMessage()+".";
            AppLogger.error(TAG, msg);
            throw ex;
        }
        if(json == null) {
            String msg = "removeFromPreferences() ... " +
                    "alarmIntentInfo.getJson() failed (json == null). " +
                    "Fatal error, cannot schedule the alarm intent with AlarmIntentInfo.";
            AppLogger.error(TAG, msg);
            throw new Exception(msg);
        }
        // A false result covers both a missing key and a stored entry whose compared fields differ
        // from this object.
        if(!exists()) {
            throw new Exception("removeFromPreferences() ... exist() returned false, cannot remove " + toJson() + ".");
        }

        SharedPreferences mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = mPrefs.edit();
        prefsEditor.remove(getKey());
        // apply updates the in-memory preferences at once and writes to disk asynchronously, so a
        // following exists call already returns false.
        prefsEditor.apply();
    }

    public String getAction() {
        return action;
    }

    /**
     * The result is true only if the key is present and the stored object is equal under equals. A
     * stored entry that differs only in pendingIntentFlags still counts as existing.
     */
    public boolean exists() {
        SharedPreferences mPrefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);
        if(!mPrefs.contains(key)) {
            return false;
        }
        String json = mPrefs.getString(key, null);
        if(gson == null) {
            gson = new Gson();
        }
        AlarmIntentInfo alarmIntentInfoLoaded = gson.fromJson(json, AlarmIntentInfo.class);
        return this.equals(alarmIntentInfoLoaded);
    }
}
