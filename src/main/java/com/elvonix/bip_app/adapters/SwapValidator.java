/*
 * Callback contract that says whether the items at two positions may trade places.
 */
package com.elvonix.bip_app.adapters;

public interface SwapValidator {
    boolean canSwap(int position1, int position2);
}
