/*
 * Connects the buddy edit layout to BuddyAddFragment for ButterKnife. The constructor finds the
 * name and phone inputs, the code, info and debug texts, and the six sharing checkboxes, and
 * stores each one in the matching package-private fragment field. unbind sets them all back to
 * null.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class BuddyAddFragment_ViewBinding implements Unbinder {
    private BuddyAddFragment target;

    /**
     * Every lookup is required, so the layout must contain all eleven ids with the right view
     * types or construction throws.
     */
    public BuddyAddFragment_ViewBinding(BuddyAddFragment target, View view) {
        this.target = target;
        target.mName = Utils.findRequiredViewAsType(view, R.id.buddy_name, "field 'mName'", EditText.class);
        target.mPhone = Utils.findRequiredViewAsType(view, R.id.buddy_phone, "field 'mPhone'", EditText.class);
        target.mCode = Utils.findRequiredViewAsType(view, R.id.buddy_code, "field 'mCode'", TextView.class);
        target.mCodeInfo = Utils.findRequiredViewAsType(view, R.id.buddy_code_info, "field 'mCodeInfo'", TextView.class);
        // Bound like the others even though the fragment's shown code never writes to it.
        target.mDebugText = Utils.findRequiredViewAsType(view, R.id.buddy_debug_text, "field 'mDebugText'", TextView.class);
        target.mCheckMood = Utils.findRequiredViewAsType(view, R.id.shared_data_mood, "field 'mCheckMood'", CheckBox.class);
        target.mCheckActivity = Utils.findRequiredViewAsType(view, R.id.shared_data_activity, "field 'mCheckActivity'", CheckBox.class);
        target.mCheckAppstats = Utils.findRequiredViewAsType(view, R.id.shared_data_appstats, "field 'mCheckAppstats'", CheckBox.class);
        target.mCheckSleep = Utils.findRequiredViewAsType(view, R.id.shared_data_sleep, "field 'mCheckSleep'", CheckBox.class);
        target.mCheckLocation = Utils.findRequiredViewAsType(view, R.id.shared_data_location, "field 'mCheckLocation'", CheckBox.class);
        target.mCheckDetWarningSigns = Utils.findRequiredViewAsType(view, R.id.shared_data_det_warning_signs, "field 'mCheckDetWarningSigns'", CheckBox.class);
    }

    /**
     * Clears every field bound in the constructor, so views are not used after the layout is
     * destroyed.
     */
    @Override // butterknife.Unbinder
    public void unbind() {
        BuddyAddFragment fragment = this.target;
        // A second unbind finds target already null and throws instead of clearing fields twice.
        if (fragment == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        // Cleared first, so the null check above detects any later call.
        this.target = null;
        fragment.mName = null;
        fragment.mPhone = null;
        fragment.mCode = null;
        fragment.mCodeInfo = null;
        fragment.mDebugText = null;
        fragment.mCheckMood = null;
        fragment.mCheckActivity = null;
        fragment.mCheckAppstats = null;
        fragment.mCheckSleep = null;
        fragment.mCheckLocation = null;
        fragment.mCheckDetWarningSigns = null;
    }
}
