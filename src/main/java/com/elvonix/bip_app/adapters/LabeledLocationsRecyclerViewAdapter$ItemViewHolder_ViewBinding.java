/*
 * A ButterKnife Unbinder for the labeled-location item holder. Its constructor finds each required
 * view by id, casts it to the field's type, and assigns it into the holder. It also wires the edit
 * and delete buttons to the holder's click methods. unbind reverses all of this once, clearing the
 * fields and detaching the listeners.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.gms.maps.MapView;
import com.elvonix.bip_app.R;
import com.mikepenz.iconics.view.IconicsTextView;

public class LabeledLocationsRecyclerViewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder being filled in; set to null by unbind, which makes a second unbind call fail.
   */
  private LabeledLocationsRecyclerViewAdapter.ItemViewHolder target;

  /**
   * The button views are kept here as well as in the holder so that unbind can still remove their
   * listeners after it nulls the holder's fields.
   */
  private View editButtonView;

  private View deleteButtonView;

  public LabeledLocationsRecyclerViewAdapter$ItemViewHolder_ViewBinding(final LabeledLocationsRecyclerViewAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing from the layout or the view has another
    // type, so a layout mismatch fails when the holder is created rather than later.
    target.mCvContainer = Utils.findRequiredViewAsType(source, R.id.labeled_locations_item_cv_container, "field 'mCvContainer'", CardView.class);
    target.mIvlabel = Utils.findRequiredViewAsType(source, R.id.labeled_locations_item_iv_label, "field 'mIvlabel'", ImageView.class);
    target.mTvLabel = Utils.findRequiredViewAsType(source, R.id.labeled_locations_item_tv_label, "field 'mTvLabel'", IconicsTextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.labeled_locations_item_tv_title, "field 'mTvTitle'", IconicsTextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.labeled_locations_item_tv_address, "field 'mTvAddress'", IconicsTextView.class);
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.labeled_locations_item_map, "field 'mMapView'", MapView.class);
    View view;
    // Each button is looked up once and then used for both the holder field and the click wiring.
    view = Utils.findRequiredView(source, R.id.labeled_locations_item_btn_edit, "field 'mBtnEdit' and method 'onBtnEditClicked'");
    target.mBtnEdit = Utils.castView(view, R.id.labeled_locations_item_btn_edit, "field 'mBtnEdit'", ImageButton.class);
    editButtonView = view;
    // The debouncing listener drops rapid repeated taps, so the holder's onBtnEditClicked is not
    // called several times for one gesture.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnEditClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.labeled_locations_item_btn_delete, "field 'mBtnDelete' and method 'onBtnDeleteClicked'");
    target.mBtnDelete = Utils.castView(view, R.id.labeled_locations_item_btn_delete, "field 'mBtnDelete'", ImageButton.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnDeleteClicked();
      }
    });
  }

  @Override
  public void unbind() {
    LabeledLocationsRecyclerViewAdapter.ItemViewHolder target = this.target;
    // Unbinding twice is treated as an error instead of being silently ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCvContainer = null;
    target.mIvlabel = null;
    target.mTvLabel = null;
    target.mTvTitle = null;
    target.mTvAddress = null;
    target.mMapView = null;
    target.mBtnEdit = null;
    target.mBtnDelete = null;

    // Removing the listeners stops the button views from keeping the holder alive through the
    // anonymous click classes.
    editButtonView.setOnClickListener(null);
    editButtonView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
