/*
 * Binds DiaryEntryAdapter.DefaultViewHolder to its view by finding the description and title text
 * views by ID and storing them in the holder. unbind clears both fields and drops the target.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class DiaryEntryAdapter$DefaultViewHolder_ViewBinding implements Unbinder {
    private DiaryEntryAdapter.DefaultViewHolder target;

    public DiaryEntryAdapter$DefaultViewHolder_ViewBinding(DiaryEntryAdapter.DefaultViewHolder target,
                                                           View source) {
        this.target = target;

        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.diary_entry_description, "field 'mTvDescription'", TextView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.diary_entry_title, "field 'mTvTitle'", TextView.class);
    }

    @Override
    public void unbind() {
        DiaryEntryAdapter.DefaultViewHolder target = this.target;
        // A repeated unbind finds target null and does nothing.
        if (target == null) {
            return;
        }
        this.target = null;

        target.mTvDescription = null;
        target.mTvTitle = null;
    }

}
