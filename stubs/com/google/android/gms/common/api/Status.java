// Stands in for Play services' Status: a status code and an optional resolution.
package com.google.android.gms.common.api;

import android.app.PendingIntent;

import java.io.Serializable;

/**
 * Serializable here, with the resolution transient, so a serialized copy loses it; Play services'
 * Status is Parcelable instead.
 */
public final class Status implements Serializable {
    private final int statusCode;
    private final transient PendingIntent resolution;

    public Status(int statusCode) {
        this(statusCode, null);
    }

    public Status(int statusCode, PendingIntent resolution) {
        this.statusCode = statusCode;
        this.resolution = resolution;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public Status getStatus() {
        return this;
    }

    public boolean isSuccess() {
        return statusCode <= 0;
    }

    public boolean hasResolution() {
        return resolution != null;
    }

    public PendingIntent getResolution() {
        return resolution;
    }

    public String toString() {
        return "Status{statusCode=" + statusCode + ", resolution=" + resolution + "}";
    }
}
