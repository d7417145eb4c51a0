/*
 * Starts the boot service through MasterManagerService once the device has finished booting;
 * broadcasts with any other action are ignored.
 */
package com.elvonix.bip_app.sensing;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver to listen to the BOOT COMPLETED message
 */
public class BootReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (Intent.ACTION_BOOT_COMPLETED.equals(intent.getAction())) {
            MasterManagerService.startBootService(context);
        }
    }
}
