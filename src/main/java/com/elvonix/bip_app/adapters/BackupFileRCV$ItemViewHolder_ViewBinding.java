/*
 * Butter Knife binding for a backup-file row holder. The constructor finds its title TextView, and
 * unbind drops the view reference once.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class BackupFileRCV$ItemViewHolder_ViewBinding implements Unbinder {
  private BackupFileRCV.ItemViewHolder target;

  public BackupFileRCV$ItemViewHolder_ViewBinding(BackupFileRCV.ItemViewHolder target, View source) {
    this.target = target;

    // The lookup is required, so binding fails if the inflated layout has no TextView with
    // item_backup_title.
    target.title = Utils.findRequiredViewAsType(source, R.id.item_backup_title, "field 'title'", TextView.class);
  }

  @Override
  public void unbind() {
    BackupFileRCV.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is nulled before the fields are cleared, which is why a repeated unbind hits the
    // exception above.
    this.target = null;

    target.title = null;
  }
}
