/*
 * BaseFragment page that explains a permission, exposing its container, header, location image and
 * explanation text for its ViewBinding class to fill.
 */
package com.elvonix.bip_app.fragments;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elvonix.bip_app.views.BaseFragment;

public class PageExplainPermissions extends BaseFragment {

    LinearLayout mContainer;

    TextView mTvHeader;

    ImageView mIvLocation;

    TextView mTvExplanation;

    public PageExplainPermissions() {
    }
}
