/*
 * Completion page inside a PageActivity. When shown, it locks leftward paging and sets the pager
 * to TOUCH_LOCKED. On creation it inflates the shared robo template, binds its views with
 * ButterKnife and fills in the image, title and description. Instance state passes through
 * ViewStateHelper on both save and create.
 */
package com.elvonix.bip_app.fragments;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.PageActivity;
import com.elvonix.bip_app.views.BaseFragment;
import com.elvonix.bip_app.views.LockableViewPager;

import state.ViewStateHelper;

public class PageRoboCompleted extends BaseFragment {

    ImageView mIvIntro;

    TextView mTvTitle;

    TextView mTvDescription;

    /**
     * Set either by the one-argument constructor or, lazily in onPageShown, from getActivity.
     */
    private PageActivity activity;

    public PageRoboCompleted() {
    }

    @SuppressLint("ValidFragment")
    public PageRoboCompleted(PageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        // After the system re-creates the fragment through the no-argument constructor, activity
        // is null, so it is taken from getActivity and cast to PageActivity.
        if (activity == null) activity = (PageActivity) getActivity();
        activity.setLeftLocked(true);
        activity.setLockMode(LockableViewPager.LockMode.TOUCH_LOCKED);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_robo_template, container, false);
        ViewStateHelper.restoreInstanceState(this, savedInstanceState);

        // Binding must come before the setters below, since it is what assigns mIvIntro, mTvTitle
        // and mTvDescription.
        ButterKnife.bind(this, view);

        mIvIntro.setImageResource(R.drawable.ic_robo_friend);
        // Only the title goes through Html.fromHtml; the description resource is set as plain
        // text.
        mTvTitle.setText(Html.fromHtml(getString(R.string.robo_intro_finished_1_html)));
        mTvDescription.setText(R.string.robo_intro_finished_2);

        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ViewStateHelper.saveInstanceState(this, outState);
    }
}
