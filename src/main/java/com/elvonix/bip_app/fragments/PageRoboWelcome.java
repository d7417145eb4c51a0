/*
 * Static welcome page: inflates its layout, binds the title and body views, and fills them with a
 * plain title and an HTML-formatted body from string resources.
 */
package com.elvonix.bip_app.fragments;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.views.BaseFragment;

public class PageRoboWelcome extends BaseFragment {

  TextView mTvTitle;
  TextView mTvBody;

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container,
                           Bundle savedInstanceState) {
    super.onCreateView(inflater, container, savedInstanceState);

    View view = inflater.inflate(R.layout.page_robo_welcome, container, false);
    ButterKnife.bind(this, view);

    mTvTitle.setText(R.string.robo_welcome_1);
    // The body string holds HTML markup, so it is converted into styled text rather than set as
    // raw characters.
    mTvBody.setText(Html.fromHtml(getString(R.string.robo_welcome_2_html)));

    return view;
  }

}
