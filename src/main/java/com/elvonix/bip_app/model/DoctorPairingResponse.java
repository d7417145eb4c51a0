package com.elvonix.bip_app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Json parser class for responses of doctor pairing
 */

public class DoctorPairingResponse {

    /**
     * Stays null when the JSON has no "results" key.
     */
    @Expose
    @SerializedName("results")
    private List<MDoctorPairing> results;

    public List<MDoctorPairing> getResults() {
        return results;
    }
}
