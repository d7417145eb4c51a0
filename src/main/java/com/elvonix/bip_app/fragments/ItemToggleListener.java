/*
 * Callback reporting that the item at a position was switched to a given boolean value.
 */
package com.elvonix.bip_app.fragments;

public interface ItemToggleListener {
    void onItemToggled(int position, boolean value);
}
