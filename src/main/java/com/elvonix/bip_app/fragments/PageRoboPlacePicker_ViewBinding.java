/*
 * Fills PageRoboPlacePicker's header, image, body, more-text and button fields from the
 * page_robo_template layout, giving the more text and the button debounced click listeners. Both
 * clickable views are kept so unbind can detach their listeners; unbind also nulls every field and
 * may run only once, because it clears target and a second call throws.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

/**
 * Binds the page_robo_template views of PageRoboPlacePicker; the more text and the button get
 * debounced click listeners.
 */
public class PageRoboPlacePicker_ViewBinding implements Unbinder {
  private PageRoboPlacePicker target;

  private View moreView;

  private View buttonView;

  public PageRoboPlacePicker_ViewBinding(final PageRoboPlacePicker target, View source) {
    this.target = target;

    View view;
    // The template's title id fills mTvHeader here, where the other intro bindings name that field
    // mTvTitle.
    target.mTvHeader = Utils.findRequiredViewAsType(source, R.id.tv_robo_intro_title, "field 'mTvHeader'", TextView.class);
    target.mIvRobo = Utils.findRequiredViewAsType(source, R.id.iv_robo_intro, "field 'mIvRobo'", ImageView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_robo_intro_body, "field 'mTvDescription'", TextView.class);
    // One lookup serves both the field and its click handler; castView then checks the type.
    view = Utils.findRequiredView(source, R.id.tv_robo_intro_more, "field 'mTvMore' and method 'onClickMore'");
    target.mTvMore = Utils.castView(view, R.id.tv_robo_intro_more, "field 'mTvMore'", TextView.class);
    moreView = view;
    view.setOnClickListener(new PlacePickerMoreClickListener(this, target));
    view = Utils.findRequiredView(source, R.id.btn_robo_intro, "field 'mButton' and method 'onButtonClick'");
    target.mButton = Utils.castView(view, R.id.btn_robo_intro, "field 'mButton'", Button.class);
    buttonView = view;
    // The listener receives this binding and the fragment whose onButtonClick it serves.
    view.setOnClickListener(new PageRoboPlacePickerClickListener(this, target));
  }

  @Override
  public void unbind() {
    PageRoboPlacePicker target = this.target;
    // target is non-null only between the constructor and the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvHeader = null;
    target.mIvRobo = null;
    target.mTvDescription = null;
    target.mTvMore = null;
    target.mButton = null;

    // Removing the listeners drops their references to the fragment, which the views would
    // otherwise keep.
    moreView.setOnClickListener(null);
    moreView = null;
    buttonView.setOnClickListener(null);
    buttonView = null;
  }
}
