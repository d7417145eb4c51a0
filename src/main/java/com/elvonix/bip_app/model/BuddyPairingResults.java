/*
 * Gson container for a JSON object whose results array maps to a list of buddy pairing records.
 */
package com.elvonix.bip_app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Json container class
 */
public class BuddyPairingResults {

    @Expose
    @SerializedName("results")
    private List<MBuddyPairing> results;

    /**
     * @return list of results
     */
    public List<MBuddyPairing> getResults() {
        // Null when the parsed JSON had no results key.
        return results;
    }
}
