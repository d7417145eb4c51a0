/*
 * Binds a dashboard info card row by storing the container, title, description and icon views in
 * the holder. It also sends clicks on the close icon to the holder through
 * DashboardCardClickAction. The close view is kept so unbind can remove that listener; a second
 * unbind throws because target is already null.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class DashboardInfoCardsRecyclerViewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
  private DashboardInfoCardsRecyclerViewAdapter.ItemViewHolder target;

  /**
   * Held only so unbind can detach the click listener.
   */
  private View closeView;

  public DashboardInfoCardsRecyclerViewAdapter$ItemViewHolder_ViewBinding(DashboardInfoCardsRecyclerViewAdapter.ItemViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.nClDashboardInfoCardDefaultListItem = Utils.findRequiredViewAsType(source, R.id.dashboard_info_cards_default_item_cl, "field 'nClDashboardInfoCardDefaultListItem'", ConstraintLayout.class);
    target.nTvInfoCardTitle = Utils.findRequiredViewAsType(source, R.id.dashboard_info_card_title_tv, "field 'nTvInfoCardTitle'", TextView.class);
    target.nTvInfoCardDescription = Utils.findRequiredViewAsType(source, R.id.dashboard_info_card_description, "field 'nTvInfoCardDescription'", TextView.class);
    target.nIvCardIcon = Utils.findRequiredViewAsType(source, R.id.iv_card_icon, "field 'nIvCardIcon'", ImageView.class);
    // The close icon is looked up untyped because only its click listener is needed; the lookup
    // still fails when the id is absent from the layout.
    view = Utils.findRequiredView(source, R.id.dashboard_info_cards_close_iv, "method 'onClick'");
    closeView = view;
    view.setOnClickListener(new DashboardCardClickAction(this, target));
  }

  @Override
  public void unbind() {
    DashboardInfoCardsRecyclerViewAdapter.ItemViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nClDashboardInfoCardDefaultListItem = null;
    target.nTvInfoCardTitle = null;
    target.nTvInfoCardDescription = null;
    target.nIvCardIcon = null;

    closeView.setOnClickListener(null);
    closeView = null;
  }
}
