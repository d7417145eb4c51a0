/*
 * A settings entry that stores a time of day as milliseconds since midnight in a persisted long.
 * onSetInitialValue loads or seeds that value, getSummary formats it as HH:mm, and the dialog
 * shows a 24-hour TimePicker preset from timeMillis. When the dialog closes with a positive
 * result, the picked time is converted back to milliseconds, offered to the change listener, and
 * persisted if accepted. The SDK checks use setHour/getHour from API 23 and the older current-hour
 * methods below it.
 */
package com.elvonix.bip_app.fragments;

import android.content.Context;
import android.content.res.TypedArray;
import android.os.Build;
import android.preference.DialogPreference;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TimePicker;

import java.util.Locale;

public class TimePreference extends DialogPreference
{
  private TimePicker timePicker;
  /**
   * Milliseconds since midnight; for example 07:30 is 7 × 3,600,000 + 30 × 60,000 = 27,000,000.
   */
  private long timeMillis = 0;

  public TimePreference(Context context)
  {
    this(context, null);
  }

  public TimePreference(Context context, AttributeSet attrs)
  {
    this(context, attrs, android.R.attr.dialogPreferenceStyle);
  }

  public TimePreference(Context context, AttributeSet attrs, int defStyleAttr)
  {
    super(context, attrs, defStyleAttr);
  }


  @Override
  public CharSequence getSummary()
  {
    int minutes;
    int hours;

    // A value of 0 cannot be told apart from unset, so the persisted value is read again; it is
    // also 0 when nothing has been saved, which shows as "00:00".
    if(this.timeMillis == 0)
    {
      this.timeMillis = this.getPersistedLong(0);
    }

    hours = (int) (this.timeMillis / 3600000);
    // Subtracting whole hours leaves the minute part: 27,000,000 ms gives hours 7, total minutes
    // 450, and minutes 450 − 420 = 30, so the summary is "07:30".
    minutes = (int)(this.timeMillis / 60000) - (hours * 60);

    StringBuilder sb = new StringBuilder();

    sb.append(String.format(Locale.getDefault(), "%02d", hours));
    sb.append(":");
    sb.append(String.format(Locale.getDefault(), "%02d", minutes));

    return sb.toString();
  }

  @Override
  protected void onBindDialogView(View view)
  {
    super.onBindDialogView(view);

    int hours;
    int minutes;

    // Uses the field as it stands, without the persisted fallback, so the picker shows 00:00 when
    // timeMillis is 0.
    hours = (int) (this.timeMillis / 3600000);
    minutes = (int)(this.timeMillis / 60000) - (hours * 60);

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
    {
      this.timePicker.setHour(hours);
      this.timePicker.setMinute(minutes);
    }
    else
    {
      this.timePicker.setCurrentHour(hours);
      this.timePicker.setCurrentMinute(minutes);
    }
  }

  @Override
  protected View onCreateDialogView()
  {
    this.timePicker = new TimePicker(this.getContext());

    this.timePicker.setIs24HourView(true);

    return this.timePicker;
  }

  @Override
  protected void onDialogClosed(boolean positiveResult)
  {
    super.onDialogClosed(positiveResult);

    if(positiveResult)
    {
      int minutes;
      int hours;

      if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M)
      {
        hours = (int) this.timePicker.getCurrentHour();
        minutes = (int) this.timePicker.getCurrentMinute();
      }
      else
      {
        hours = this.timePicker.getHour();
        minutes = this.timePicker.getMinute();
      }

      // The long casts keep the product in long arithmetic; 23:59 gives 82,800,000 + 3,540,000 =
      // 86,340,000.
      this.timeMillis = ((long) hours * 3600000) + ((long) minutes * 60000);

      // If the listener rejects the value, nothing is persisted, but timeMillis still holds the
      // new value, so the summary below shows it.
      if(this.callChangeListener(this.timeMillis))
      {
        this.persistLong(this.timeMillis);

        this.notifyChanged();
      }

      this.setSummary(this.getSummary());
    }
  }

  @Override
  protected Object onGetDefaultValue(TypedArray a, int index)
  {
    // The default is kept as a string and parsed with Long.parseLong in onSetInitialValue, so a
    // default set in XML must be written as a millisecond number.
    return a.getString(index);
  }

  @Override
  protected void onSetInitialValue(boolean restoreValue, Object defaultValue)
  {
    // Without a restored value the default is used and persisted; with no default timeMillis is 0,
    // so getSummary() then falls back to the persisted value.
    if (restoreValue) {
      this.timeMillis = this.getPersistedLong(0);
    } else if (defaultValue != null) {
      this.timeMillis = Long.parseLong(defaultValue.toString());
      this.persistLong(this.timeMillis);
    } else {
      this.timeMillis = 0;
    }

    this.setSummary(this.getSummary());
  }
}
