/*
 * Binds the four views of a past-day row in the detail list onto an ItemViewHolder and clears them
 * again on unbind. Unlike the header binding it attaches no click handlers; the row's click is set
 * by the holder itself.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.views.StackedProgressBar;

public class DetailActivityRecyclerViewAdapter$ItemViewHolder_ViewBinding implements Unbinder {
    private DetailActivityRecyclerViewAdapter.ItemViewHolder target;

    public DetailActivityRecyclerViewAdapter$ItemViewHolder_ViewBinding(DetailActivityRecyclerViewAdapter.ItemViewHolder target,
            View source) {
        this.target = target;

        // Any id missing from the row layout, or bound to the wrong view type, makes this lookup
        // throw with the quoted field name in its message.
        target.mTvActivityDate = Utils.findRequiredViewAsType(source, R.id.detailed_activity_date_tv, "field 'mTvActivityDate'", TextView.class);
        target.mTvTimeInfo = Utils.findRequiredViewAsType(source, R.id.detailed_activity_time_info_tv, "field 'mTvTimeInfo'", TextView.class);
        target.mPbProgress = Utils.findRequiredViewAsType(source, R.id.detailed_activity_progress, "field 'mPbProgress'", StackedProgressBar.class);
        target.mIvMood = Utils.findRequiredViewAsType(source, R.id.detailed_activity_mood_image_view, "field 'mIvMood'", ImageView.class);
    }

    @Override
    public void unbind() {
        DetailActivityRecyclerViewAdapter.ItemViewHolder target = this.target;
        // A second unbind finds target already null and throws; the fields are cleared only on the
        // first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvActivityDate = null;
        target.mTvTimeInfo = null;
        target.mPbProgress = null;
        target.mIvMood = null;
    }
}
