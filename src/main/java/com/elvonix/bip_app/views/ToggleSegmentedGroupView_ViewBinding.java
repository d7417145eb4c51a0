/*
 * ButterKnife binding that assigns the title TextView and ToggleSegmentedGroup found under the
 * source view to the target's fields, and clears them again on unbind.
 */
package com.elvonix.bip_app.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class ToggleSegmentedGroupView_ViewBinding implements Unbinder {
    private ToggleSegmentedGroupView target;

    public ToggleSegmentedGroupView_ViewBinding(ToggleSegmentedGroupView target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view has another type.
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTvTitle'", TextView.class);
        target.mToggleSegmentedGroup = Utils.findRequiredViewAsType(source, R.id.toggleSegmentedGroup, "field 'mToggleSegmentedGroup'", ToggleSegmentedGroup.class);
    }

    @Override
    public void unbind() {
        ToggleSegmentedGroupView target = this.target;
        // A second unbind throws, since target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvTitle = null;
        target.mToggleSegmentedGroup = null;
    }
}
