/*
 * Fills WarningSignHistoryPage's mRecyclerView from the view with id warning_sign_history_rcv; the
 * lookup is required, so a missing or non-RecyclerView view fails when the page binds.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class WarningSignHistoryPage_ViewBinding implements Unbinder {
  private WarningSignHistoryPage target;

  public WarningSignHistoryPage_ViewBinding(WarningSignHistoryPage target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.warning_sign_history_rcv, "field 'mRecyclerView'", RecyclerView.class);
  }

  public void unbind() {
  }
}
