/*
 * Binds DetailSocialActivityFragment's mRecyclerView to the detail_social_activity_rv_container
 * view, which must exist and be a RecyclerView. unbind nulls that field and the stored target; the
 * fragment calls it once from onDestroyView, and any further call throws IllegalStateException.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class DetailSocialActivityFragment_ViewBinding implements Unbinder {
   private DetailSocialActivityFragment target;

   public DetailSocialActivityFragment_ViewBinding(DetailSocialActivityFragment target, View source) {
      this.target = target;
      target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.detail_social_activity_rv_container, "field 'mRecyclerView'", RecyclerView.class);
   }

   @Override
   public void unbind() {
      DetailSocialActivityFragment target = this.target;
      if(target == null) {
         throw new IllegalStateException("Bindings already cleared.");
      } else {
         this.target = null;
         target.mRecyclerView = null;
      }
   }
}
