/*
 * Wraps the list so Gson sends it under the one key logging_list.
 */
package com.elvonix.bip_app.network.rest.model;

import com.elvonix.bip_app.model.MLogging;
import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Body of ApiV1.saveErrorLogs: one batch of log lines.
 */
public class LoggingListRequest {

    @Expose
    @SerializedName("logging_list")
    private List<MLogging> loggingList;

    /**
     * Until this is called the list is null, and Gson by default leaves null fields out of the
     * JSON.
     */
    public void setLoggingList(List<MLogging> loggingList) {
        this.loggingList = loggingList;
    }
}
