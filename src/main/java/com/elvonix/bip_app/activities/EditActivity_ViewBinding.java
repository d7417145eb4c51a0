/*
 * Binds EditActivity's toolbar from R.id.toolbar; a missing or mistyped view throws at bind time.
 * unbind clears the field and throws if called twice.
 */
package com.elvonix.bip_app.activities;

import android.view.View;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class EditActivity_ViewBinding implements Unbinder {

    private EditActivity target;

    public EditActivity_ViewBinding(EditActivity target, View source) {
        this.target = target;

        target.mEditToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mEditToolbar'", Toolbar.class);
    }

    @Override
    public void unbind() {
        EditActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEditToolbar = null;
    }
}
