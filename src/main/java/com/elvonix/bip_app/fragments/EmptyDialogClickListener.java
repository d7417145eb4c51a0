/*
 * Dialog button handler with no action, for buttons that need no effect when pressed.
 */
package com.elvonix.bip_app.fragments;

import android.content.DialogInterface;

final class EmptyDialogClickListener implements DialogInterface.OnClickListener {
    public void onClick(DialogInterface dialog, int which) {
    }
}
