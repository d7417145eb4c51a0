/*
 * Looks up PageRequestPermissions' container and image in the given view and clears them in
 * unbind; a second unbind throws IllegalStateException.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class PageRequestPermissions_ViewBinding implements Unbinder {
    private PageRequestPermissions target;

    public PageRequestPermissions_ViewBinding(PageRequestPermissions target, View source) {
        this.target = target;

        // Both views are required, so the constructor throws if either id is missing or has the
        // wrong type.
        target.mContainer = Utils.findRequiredViewAsType(source, R.id.page_request_permissions_container, "field 'mContainer'", LinearLayout.class);
        target.mIv = Utils.findRequiredViewAsType(source, R.id.page_request_permissions_iv, "field 'mIv'", ImageView.class);
    }

    @Override
    public void unbind() {
        PageRequestPermissions target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is nulled first so the check above catches repeat calls.
        this.target = null;

        target.mContainer = null;
        target.mIv = null;
    }
}
