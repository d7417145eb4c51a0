/*
 * Fills the two text fields of PageRoboWelcome from the layout by id and clears them again on
 * unbind; a missing id throws while the binding is being constructed.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class PageRoboWelcome_ViewBinding implements Unbinder {
  private PageRoboWelcome target;

  public PageRoboWelcome_ViewBinding(PageRoboWelcome target, View source) {
    this.target = target;

    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_robo_welcome_intro_title, "field 'mTvTitle'", TextView.class);
    target.mTvBody = Utils.findRequiredViewAsType(source, R.id.tv_robo_welcome_intro_body, "field 'mTvBody'", TextView.class);
  }

  @Override
  public void unbind() {
    PageRoboWelcome target = this.target;
    // Unbind may run only once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvBody = null;
  }
}
