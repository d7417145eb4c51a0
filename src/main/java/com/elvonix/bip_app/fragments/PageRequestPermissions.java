/*
 * BaseFragment page with a container and a single image, both set by its ViewBinding class.
 */
package com.elvonix.bip_app.fragments;

import android.widget.ImageView;
import android.widget.LinearLayout;

import com.elvonix.bip_app.views.BaseFragment;

public class PageRequestPermissions extends BaseFragment {
    LinearLayout mContainer;

    ImageView mIv;

    public PageRequestPermissions() {
    }
}
