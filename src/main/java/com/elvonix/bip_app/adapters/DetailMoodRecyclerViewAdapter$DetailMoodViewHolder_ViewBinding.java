/*
 * Connects one detail mood list row to its view holder: the constructor finds each required view
 * by resource id inside the row's root view, stores it in the matching holder field and puts a
 * DetailMoodDiaryClickListener on the row container. unbind reverses this by nulling every holder
 * field, detaching that click listener and dropping its own references. An instance can be unbound
 * once, because the second call finds the target already null and throws.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class DetailMoodRecyclerViewAdapter$DetailMoodViewHolder_ViewBinding implements Unbinder {
    /**
     * Holder whose fields are filled here; unbind sets it to null, which is how a repeated unbind
     * is detected.
     */
    private DetailMoodRecyclerViewAdapter.DetailMoodViewHolder target;

    /**
     * The container view is kept so that unbind can later remove the click listener given to it.
     */
    private View view;

    public DetailMoodRecyclerViewAdapter$DetailMoodViewHolder_ViewBinding(DetailMoodRecyclerViewAdapter.DetailMoodViewHolder target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is not found under source, and the description names
        // the field and method in that error.
        view = Utils.findRequiredView(source, R.id.detail_mood_item_container, "field 'mLlContainer' and method 'onMoodDiaryClicked'");
        target.mLlContainer = Utils.castView(view, R.id.detail_mood_item_container, "field 'mLlContainer'", LinearLayout.class);
        this.view = view;
        // The listener is built from this binding and the holder and sits on the whole row
        // container, so a tap anywhere in the row reaches it.
        view.setOnClickListener(new DetailMoodDiaryClickListener(this, target));
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.detail_mood_item_title, "field 'mTvTitle'", TextView.class);
        target.mIvMood = Utils.findRequiredViewAsType(source, R.id.detail_mood_iv_mood, "field 'mIvMood'", ImageView.class);
        target.mPbSleep = Utils.findRequiredViewAsType(source, R.id.pb_sleep, "field 'mPbSleep'", ProgressBar.class);
        target.mPbWork = Utils.findRequiredViewAsType(source, R.id.pb_work, "field 'mPbWork'", ProgressBar.class);
        target.mPbActivity = Utils.findRequiredViewAsType(source, R.id.pb_activity, "field 'mPbActivity'", ProgressBar.class);
        target.mPbSocialActivity = Utils.findRequiredViewAsType(source, R.id.pb_social_activity, "field 'mPbSocialActivity'", ProgressBar.class);
        target.mTvMood = Utils.findRequiredViewAsType(source, R.id.detail_mood_item_tv_mood, "field 'mTvMood'", TextView.class);
        target.mTvSleep = Utils.findRequiredViewAsType(source, R.id.detail_mood_item_tv_sleep, "field 'mTvSleep'", TextView.class);
        target.mTvWork = Utils.findRequiredViewAsType(source, R.id.detail_mood_item_tv_work, "field 'mTvWork'", TextView.class);
        target.mTvActivity = Utils.findRequiredViewAsType(source, R.id.detail_mood_item_tv_activity, "field 'mTvActivity'", TextView.class);
        target.mTvSocialActivity = Utils.findRequiredViewAsType(source, R.id.detail_mood_item_tv_social_activity, "field 'mTvSocialActivity'", TextView.class);
    }

    public void unbind() {
        DetailMoodRecyclerViewAdapter.DetailMoodViewHolder target = this.target;
        // Throws on a second call rather than silently nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mLlContainer = null;
        target.mTvTitle = null;
        target.mIvMood = null;
        target.mPbSleep = null;
        target.mPbWork = null;
        target.mPbActivity = null;
        target.mPbSocialActivity = null;
        target.mTvMood = null;
        target.mTvSleep = null;
        target.mTvWork = null;
        target.mTvActivity = null;
        target.mTvSocialActivity = null;

        // The listener is removed before the container reference is dropped, so the view no longer
        // holds the listener built with the holder.
        this.view.setOnClickListener(null);
        this.view = null;

    }
}
