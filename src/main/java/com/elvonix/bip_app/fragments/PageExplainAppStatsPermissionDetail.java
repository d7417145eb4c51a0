/*
 * BaseFragment page holding a back label and a back icon, which its ViewBinding class fills in.
 */
package com.elvonix.bip_app.fragments;

import android.widget.ImageView;
import android.widget.TextView;

import com.elvonix.bip_app.views.BaseFragment;

public class PageExplainAppStatsPermissionDetail extends BaseFragment {
    TextView mTvBack;

    ImageView mIvBack;

    public PageExplainAppStatsPermissionDetail() {
    }
}
