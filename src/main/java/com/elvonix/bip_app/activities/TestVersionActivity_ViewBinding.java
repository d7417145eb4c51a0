/*
 * ButterKnife view binding for TestVersionActivity. The constructor looks up the debug text view
 * and stores it in the activity. It also finds five buttons and attaches a listener to each that
 * forwards the click to the matching btn...Clicked method. The buttons are kept in fields so that
 * unbind can detach their listeners.
 */
package com.elvonix.bip_app.activities;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class TestVersionActivity_ViewBinding implements Unbinder {
    private TestVersionActivity target;

    private View locationsButton;
    private View activityButton;
    private View statusButton;
    private View restButton;
    private View sleepButton;

    public TestVersionActivity_ViewBinding(final TestVersionActivity target, View source) {
        this.target = target;

        View view;
        // The findRequired lookups throw if the id is missing from the layout. The quoted text
        // names the field or method in that error.
        target.mTvDebug = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTvDebug'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btnLocations, "method 'btnLocationsClicked'");
        locationsButton = view;
        view.setOnClickListener(new LocationsClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btnActivity, "method 'btnActivityClicked'");
        activityButton = view;
        view.setOnClickListener(new ActivityClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btnStatus, "method 'btnStatusClicked'");
        statusButton = view;
        view.setOnClickListener(new StatusClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btnRest, "method 'btnRestClicked'");
        restButton = view;
        view.setOnClickListener(new RestClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.btnSleep, "method 'btnSleepClicked'");
        sleepButton = view;
        view.setOnClickListener(new SleepClickListener(this, target));
    }

    @Override
    public void unbind() {
        TestVersionActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared before anything else, so a second unbind call throws
        // IllegalStateException instead of clearing the views twice.
        this.target = null;

        target.mTvDebug = null;

        locationsButton.setOnClickListener(null);
        locationsButton = null;
        activityButton.setOnClickListener(null);
        activityButton = null;
        statusButton.setOnClickListener(null);
        statusButton = null;
        restButton.setOnClickListener(null);
        restButton = null;
        sleepButton.setOnClickListener(null);
        sleepButton = null;
    }
}
