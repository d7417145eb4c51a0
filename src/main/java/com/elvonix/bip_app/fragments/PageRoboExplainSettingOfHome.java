/*
 * Robo intro page that fills the shared robo template with its own image and two HTML-formatted
 * texts and reveals a more-info link. onClickMore opens an INFO-level message dialog showing a
 * further HTML string. When shown, it locks only leftward paging on its PageActivity and leaves
 * the pager's lock mode untouched, unlike PageRoboCompleted.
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
import com.elvonix.bip_app.util.Dialogs;
import com.elvonix.bip_app.views.BaseFragment;

import state.ViewStateHelper;

public class PageRoboExplainSettingOfHome extends BaseFragment {
    ImageView mIvIntro;

    TextView mTvTitle;

    TextView mTvDescription;

    TextView mTvMore;

    /**
     * Null after system re-creation, which uses the no-argument constructor; onPageShown then
     * takes it from getActivity.
     */
    private PageActivity activity;

    public PageRoboExplainSettingOfHome() {
    }

    @SuppressLint("ValidFragment")
    public PageRoboExplainSettingOfHome(PageActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageShown() {
        super.onPageShown();
        if (activity == null) {
            activity = (PageActivity) getActivity();
        }
        activity.setLeftLocked(true);
    }

    public void onClickMore() {
        Dialogs.showMessageDialog(
                getContext(),
                getString(R.string.robo_intro_more_info_dialog_title),
                getString(R.string.robo_intro_home_3_html),
                Dialogs.NoticeLevel.INFO);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_robo_template, container, false);
        ViewStateHelper.restoreInstanceState(this, savedInstanceState);

        // Binding assigns the four view fields, so it has to come before the calls below.
        ButterKnife.bind(this, view);

        mIvIntro.setImageResource(R.drawable.ic_robo_standard);
        mTvTitle.setText(Html.fromHtml(getString(R.string.robo_intro_home_1_html)));
        mTvDescription.setText(Html.fromHtml(getString(R.string.robo_intro_home_2_html)));
        // PageRoboCompleted inflates the same page_robo_template and never touches mTvMore, so
        // this page sets it visible explicitly before giving it text.
        mTvMore.setVisibility(View.VISIBLE);
        mTvMore.setText(Html.fromHtml(getString(R.string.robo_intro_more_info)));
        return view;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        ViewStateHelper.saveInstanceState(this, outState);
    }
}
