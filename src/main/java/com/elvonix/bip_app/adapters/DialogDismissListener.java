/*
 * Dialog button handler that only dismisses the dialog, whatever the which value, and takes no
 * further action on the diary entry.
 */
package com.elvonix.bip_app.adapters;

import android.content.DialogInterface;

class DialogDismissListener implements DialogInterface.OnClickListener {
  final DiaryEntryAdapter.DiaryEntryViewHolder holder;

  DialogDismissListener(DiaryEntryAdapter.DiaryEntryViewHolder holder) {
    this.holder = holder;
  }

  @Override public void onClick(DialogInterface dialog, int which) {
    dialog.dismiss();
  }
}
