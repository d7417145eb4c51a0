/*
 * Empty generic interface with type parameter T and no methods to implement.
 */
package com.elvonix.bip_app.model;

public interface Marker<T> {
}
