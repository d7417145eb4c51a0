/*
 * Read-only contract exposing a point's two double coordinates, lat and long.
 */
package com.elvonix.bip_app.model;

public interface GeoPoint {
    double getLat();
    double getLong();
}
