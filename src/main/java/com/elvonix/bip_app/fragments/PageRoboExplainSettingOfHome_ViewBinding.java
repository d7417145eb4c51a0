/*
 * Fills PageRoboExplainSettingOfHome's image, title, body and more-text fields from the
 * page_robo_template layout and gives the more text a debounced click listener. unbind nulls the
 * fields, detaches the listener and may run only once, because it clears target and a second call
 * throws.
 */
package com.elvonix.bip_app.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

/**
 * Binds the page_robo_template views of PageRoboExplainSettingOfHome; the more text gets a
 * debounced click listener.
 */
public class PageRoboExplainSettingOfHome_ViewBinding implements Unbinder {
    private PageRoboExplainSettingOfHome target;

    private View moreView;

    public PageRoboExplainSettingOfHome_ViewBinding(PageRoboExplainSettingOfHome target, View source) {
        this.target = target;

        View view;
        target.mIvIntro = Utils.findRequiredViewAsType(source, R.id.iv_robo_intro, "field 'mIvIntro'", ImageView.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_robo_intro_title, "field 'mTvTitle'", TextView.class);
        target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_robo_intro_body, "field 'mTvDescription'", TextView.class);
        // One lookup serves both the field and the click handler; castView then checks that the
        // view is a TextView.
        view = Utils.findRequiredView(source, R.id.tv_robo_intro_more, "field 'mTvMore' and method 'onClickMore'");
        target.mTvMore = Utils.castView(view, R.id.tv_robo_intro_more, "field 'mTvMore'", TextView.class);
        moreView = view;
        // The listener receives this binding and the fragment whose onClickMore it serves.
        view.setOnClickListener(new PageRoboExplainMoreClickListener(this, target));
    }

    @Override
    public void unbind() {
        PageRoboExplainSettingOfHome target = this.target;
        // target is non-null only between the constructor and the first unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvIntro = null;
        target.mTvTitle = null;
        target.mTvDescription = null;
        target.mTvMore = null;

        moreView.setOnClickListener(null);
        moreView = null;
    }
}
