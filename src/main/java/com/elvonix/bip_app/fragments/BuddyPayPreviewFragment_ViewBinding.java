/*
 * Binds BuddyPayPreviewFragment's mBuddyCodeValid to the buddy_code_valid TextView under a given
 * root and clears it again in unbind. A binding can be unbound only once.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class BuddyPayPreviewFragment_ViewBinding implements Unbinder {
    private BuddyPayPreviewFragment target;

    public BuddyPayPreviewFragment_ViewBinding(final BuddyPayPreviewFragment target, final View source) {
        this.target = target;

        // Throws at bind time if the layout lacks buddy_code_valid or that view is not a TextView.
        target.mBuddyCodeValid = Utils.findRequiredViewAsType(source, R.id.buddy_code_valid, "field 'mBuddyCodeValid'", TextView.class);
    }

    @Override
    public void unbind() {
        final BuddyPayPreviewFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mBuddyCodeValid = null;
    }
}
