package com.elvonix.bip_app.util;

import android.content.DialogInterface;

/**
 * The dialog dismisses itself on any button press, so the OK button needs no action.
 */
final class NoOpClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Do not handle click. Just let the Dialog loose
    }
}
