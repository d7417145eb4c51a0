/*
 * Result passed to that callback, exposing only its task type.
 */
package com.elvonix.bip_app.sensing;

public interface TaskResult {
    int getType();
}
