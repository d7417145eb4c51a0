/*
 * Connects the sleep fragment's mRecyclerView field to the detail_sleep_rv_container view when
 * constructed. ButterKnife fails if that view is absent or is not a RecyclerView. Unbinding nulls
 * the field and the stored target, so a second unbind throws IllegalStateException.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class DetailSleepFragment_ViewBinding implements Unbinder {
   private DetailSleepFragment target;

   public DetailSleepFragment_ViewBinding(DetailSleepFragment target, View source) {
      this.target = target;
      target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.detail_sleep_rv_container, "field 'mRecyclerView'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      DetailSleepFragment target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mRecyclerView = null;
      }
   }
}
