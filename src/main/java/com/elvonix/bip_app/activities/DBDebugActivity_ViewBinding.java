/*
 * Connects DBDebugActivity's fields to the views of its layout and attaches a click listener to
 * each of the five buttons. The button views are kept so that unbind can detach them. The
 * constructor needs the layout to be set already. unbind reverses every assignment and may be
 * called only once.
 */
package com.elvonix.bip_app.activities;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class DBDebugActivity_ViewBinding implements Unbinder {
  private DBDebugActivity target;

  private View readButton;
  private View writeButton;
  private View writeIntentButton;
  private View stopButton;
  private View clearButton;

  public DBDebugActivity_ViewBinding(final DBDebugActivity target, View source) {
    this.target = target;

    // If the id is absent or the view has the wrong type, the lookup throws at bind time, and its
    // message includes this description string.
    target.mTvDebug = Utils.findRequiredViewAsType(source, R.id.textView2, "field 'mTvDebug'", TextView.class);
    // One local is reused for each button: the view is found, cast into the activity field, kept
    // here, and then given its listener.
    View view;
    view = Utils.findRequiredView(source, R.id.btnRead, "field 'btnRead' and method 'btnReadClicked'");
    target.btnRead = Utils.castView(view, R.id.btnRead, "field 'btnRead'", Button.class);
    readButton = view;
    view.setOnClickListener(new DBDebugReadClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.btnWrite, "field 'btnWrite' and method 'btnWriteClicked'");
    target.btnWrite = Utils.castView(view, R.id.btnWrite, "field 'btnWrite'", Button.class);
    writeButton = view;
    view.setOnClickListener(new DBDebugWriteClickListener(this, target));

    // The btnWriteIntent id fills the btnWrite2 field.
    view = Utils.findRequiredView(source, R.id.btnWriteIntent, "field 'btnWrite2' and method 'btnWrite2Clicked'");
    target.btnWrite2 = Utils.castView(view, R.id.btnWriteIntent, "field 'btnWrite2'", Button.class);
    writeIntentButton = view;
    view.setOnClickListener(new DBDebugWrite2ClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.btnStop, "field 'btnStop' and method 'btnStopClicked'");
    target.btnStop = Utils.castView(view, R.id.btnStop, "field 'btnStop'", Button.class);
    stopButton = view;
    view.setOnClickListener(new DBDebugStopClickListener(this, target));

    view = Utils.findRequiredView(source, R.id.btnClear, "field 'btnClear' and method 'btnClearClicked'");
    target.btnClear = Utils.castView(view, R.id.btnClear, "field 'btnClear'", Button.class);
    clearButton = view;
    view.setOnClickListener(new DBDebugClearClickListener(this, target));
  }


  @Override
  public void unbind() {
    DBDebugActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvDebug = null;
    target.btnRead = null;
    target.btnWrite = null;
    target.btnWrite2 = null;
    target.btnStop = null;
    target.btnClear = null;

    // Each listener is removed before the stored view reference is dropped.
    readButton.setOnClickListener(null);
    readButton = null;
    writeButton.setOnClickListener(null);
    writeButton = null;
    writeIntentButton.setOnClickListener(null);
    writeIntentButton = null;
    stopButton.setOnClickListener(null);
    stopButton = null;
    clearButton.setOnClickListener(null);
    clearButton = null;
  }
}
