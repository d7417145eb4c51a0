/*
 * Binds the reminder screen's TimePicker from R.id.edit_mood_reminder_timePicker and its toolbar
 * from R.id.toolbar. findRequiredViewAsType throws if either view is missing or has another type.
 */
package com.elvonix.bip_app.activities;

import android.view.View;
import android.widget.TimePicker;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class EditMoodReminderActivity_ViewBinding implements Unbinder{
    private EditMoodReminderActivity target;

    public EditMoodReminderActivity_ViewBinding(EditMoodReminderActivity target, View source){
        this.target = target;

        target.mTimePicker = Utils.findRequiredViewAsType(source, R.id.edit_mood_reminder_timePicker, "field 'mTimePicker'", TimePicker.class);
        target.mToolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'mToolbar'", Toolbar.class);
    }

    @Override
    public void unbind(){
        EditMoodReminderActivity target = this.target;
        // A second unbind throws, because target is cleared on the first call before the view
        // fields are nulled.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTimePicker = null;
        target.mToolbar = null;
    }
}
