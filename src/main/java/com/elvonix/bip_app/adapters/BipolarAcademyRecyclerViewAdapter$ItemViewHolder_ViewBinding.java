/*
 * Butter Knife binding for a Bipolar Academy video row. The constructor wires the title, video id,
 * description and icon views into the holder, and unbind releases all four views together.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class BipolarAcademyRecyclerViewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private BipolarAcademyRecyclerViewAdapter.ItemViewHolder target;

  public BipolarAcademyRecyclerViewAdapter$ItemViewHolder_ViewBinding(BipolarAcademyRecyclerViewAdapter.ItemViewHolder target, View source) {
    this.target = target;

    // Each lookup is required, so binding fails at once if an id is absent from
    // bipolar_academy_video_list_item or has the wrong widget type.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.bipolar_academy_item_title_tv, "field 'mTvTitle'", TextView.class);
    target.mTvVideoId = Utils.findRequiredViewAsType(source, R.id.bipolar_academy_item_video_id_tv, "field 'mTvVideoId'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.bipolar_academy_item_description_tv, "field 'mTvDescription'", TextView.class);
    target.mImage = Utils.findRequiredViewAsType(source, R.id.bipolar_academy_item_icon_iv, "field 'mImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    BipolarAcademyRecyclerViewAdapter.ItemViewHolder target = this.target;
    // This guard makes unbind single-use: after the first call, target is null and later calls
    // throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The four view fields are nulled so the holder stops referencing views after unbind.
    target.mTvTitle = null;
    target.mTvVideoId = null;
    target.mTvDescription = null;
    target.mImage = null;
  }
}
