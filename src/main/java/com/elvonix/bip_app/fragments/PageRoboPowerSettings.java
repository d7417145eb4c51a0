/*
 * Intro page with a title and a description from HTML strings and two buttons: one opens the
 * system list of battery optimisation settings, the other moves PageActivity's pager to the next
 * page. Fields and clicks come from PageRoboPowerSettings_ViewBinding.
 */
package com.elvonix.bip_app.fragments;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.PageActivity;
import com.elvonix.bip_app.views.BaseFragment;

/**
 * Intro page that asks to exclude the app from battery optimisation, so sensing keeps running.
 */
public class PageRoboPowerSettings extends BaseFragment {

    TextView mTvTitle;

    TextView mTvDescription;

    Button mBtnOk;

    Button mBtnNext;

    /**
     * Set only by the constructor; with no empty constructor, the page has to be created with its
     * PageActivity.
     */
    private PageActivity activity;

    @SuppressLint("ValidFragment")
    public PageRoboPowerSettings(PageActivity activity) {
        this.activity = activity;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.page_robo_power_settings, container, false);
        // Must run before the setText calls below, which use the bound fields.
        ButterKnife.bind(this, view);

        mTvTitle.setText(Html.fromHtml(getString(R.string.robo_power_settings_1_html)));
        mTvDescription.setText(Html.fromHtml(getString(R.string.robo_power_settings_2_html)));
        return view;
    }

    void onBtnOkClicked() {
        // Opens the system-wide list; the user finds the app there, and this page reads no result
        // back.
        startActivity(new Intent(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS));
    }

    void onBtnNextClicked() {
        // Moves on whether or not the user changed the setting.
        activity.goToNextPage();
    }
}
