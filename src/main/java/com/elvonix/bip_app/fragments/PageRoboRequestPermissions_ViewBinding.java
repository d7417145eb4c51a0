/*
 * Connects a PageRoboRequestPermissions instance to its inflated layout. The constructor fills the
 * fragment's five view fields by id and routes taps on the info text and the button to onClickMore
 * and onButtonClick; unbind undoes both and may run only once per binding.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class PageRoboRequestPermissions_ViewBinding implements Unbinder {
  private PageRoboRequestPermissions target;

  private View moreView;

  private View buttonView;

  public PageRoboRequestPermissions_ViewBinding(final PageRoboRequestPermissions target,
                                                View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType and findRequiredView throw IllegalStateException when an id is absent
    // from source, so the layout must contain all five ids.
    target.mTvHeader = Utils.findRequiredViewAsType(source, R.id.tv_robo_intro_title, "field 'mTvHeader'", TextView.class);
    target.mIvRobo = Utils.findRequiredViewAsType(source, R.id.iv_robo_intro, "field 'mIvRobo'", ImageView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_robo_intro_body, "field 'mTvDescription'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_robo_intro_more, "field 'mTvMore' and method 'onClickMore'");
    target.mTvMore = Utils.castView(view, R.id.tv_robo_intro_more, "field 'mTvMore'", TextView.class);
    moreView = view;
    // The debouncing listener ignores further taps until its re-enable task runs on the main
    // thread, so a quick double tap yields one call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickMore();
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_robo_intro, "field 'mButton' and method 'onButtonClick'");
    target.mButton = Utils.castView(view, R.id.btn_robo_intro, "field 'mButton'", Button.class);
    buttonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    PageRoboRequestPermissions target = this.target;
    // A second unbind fails here, because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeader = null;
    target.mIvRobo = null;
    target.mTvDescription = null;
    target.mTvMore = null;
    target.mButton = null;

    // Listeners are removed so the views no longer reach the fragment through them.
    moreView.setOnClickListener(null);
    moreView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
