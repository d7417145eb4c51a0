package com.elvonix.bip_app.imaging;

/**
 * Host of the buddy add screen: a created pairing uses up the bought pairing.
 */
public interface BuddyAddHost {
    void consumePurchase();
}
