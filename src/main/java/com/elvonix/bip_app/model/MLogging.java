/*
 * Holds one log entry whose four fields Gson writes under their @SerializedName keys. The empty
 * constructor serves Gson; the four-argument one builds entries in code.
 */
package com.elvonix.bip_app.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * One log line written by AppLogger and sent to the server with the logging list.
 */
public class MLogging extends BiPAppBaseModel {

    /**
     * A plain long; nothing here fixes its unit, which the caller of the constructor or setter
     * decides.
     */
    @Expose
    @SerializedName("timestamp")
    private long timestamp;

    @Expose
    @SerializedName("sender")
    private String sender;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("message")
    private String message;

    public MLogging() {

    }

    /**
     * The argument order differs from the field order: timestamp comes last.
     */
    public MLogging(String sender, String type, String message, long timestamp) {
        this.sender = sender;
        this.type = type;
        this.message = message;
        this.timestamp = timestamp;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSender() {
        return sender;
    }

    public String getType() {
        return type;
    }

    public String getMessage() {
        return message;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public void setSender(String sender) {
        this.sender = sender;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setMessage(String message) {
        this.message = message;
    }
}
