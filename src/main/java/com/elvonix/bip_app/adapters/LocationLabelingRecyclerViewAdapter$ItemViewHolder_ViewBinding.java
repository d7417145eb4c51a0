/*
 * A ButterKnife Unbinder for the location-labeling item holder. It looks up the icon, type text
 * and check box by id, casts them to their field types, and routes check box clicks to
 * onCheckBoxClicked through a debouncing listener. unbind clears these fields and the listener
 * exactly once.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class LocationLabelingRecyclerViewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind call sees this and throws.
   */
  private LocationLabelingRecyclerViewAdapter$ItemViewHolder target;

  /**
   * The check box is kept separately so that its listener can still be removed after the holder's
   * field is cleared.
   */
  private View checkBoxView;

  public LocationLabelingRecyclerViewAdapter$ItemViewHolder_ViewBinding(final LocationLabelingRecyclerViewAdapter$ItemViewHolder target,
      View source) {
    this.target = target;

    target.mIvIcon = Utils.findRequiredViewAsType(source, R.id.location_labeling_item_iv_icon, "field 'mIvIcon'", ImageView.class);
    target.mTvType = Utils.findRequiredViewAsType(source, R.id.location_labeling_item_tv_type, "field 'mTvType'", TextView.class);
    View view;
    // A missing id or a view of the wrong type throws here, when the holder is created.
    view = Utils.findRequiredView(source, R.id.location_labeling_item_cb_select, "field 'mCbSelect' and method 'onCheckBoxClicked'");
    target.mCbSelect = Utils.castView(view, R.id.location_labeling_item_cb_select, "field 'mCbSelect'", CheckBox.class);
    checkBoxView = view;
    // Debouncing drops rapid repeated taps before they reach onCheckBoxClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCheckBoxClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LocationLabelingRecyclerViewAdapter$ItemViewHolder target = this.target;
    // A second unbind is reported as an error rather than being skipped.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvIcon = null;
    target.mTvType = null;
    target.mCbSelect = null;

    // Detaching the listener stops the check box from keeping the holder reachable.
    checkBoxView.setOnClickListener(null);
    checkBoxView = null;
  }
}
