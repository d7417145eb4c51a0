/*
 * Orders diary day entries by date, newest first: an earlier date compares as greater, so with
 * times 5 and 9 compare returns 1 and 9 sorts first.
 */
package com.elvonix.bip_app.fragments;

import java.util.Comparator;

import com.elvonix.bip_app.adapters.DiaryDayInfo;

class TimestampDescComparator implements Comparator<DiaryDayInfo> {
  final DiaryDayFragment.LoadDaysTask task;

  TimestampDescComparator(DiaryDayFragment.LoadDaysTask task) {
    this.task = task;
  }

  @Override
  public int compare(DiaryDayInfo first, DiaryDayInfo second) {
    // Comparing explicitly avoids casting a long difference to int, which could overflow.
    if (first.getDate().getTime() < second.getDate().getTime()) return 1;
    else if (first.getDate().getTime() > second.getDate().getTime()) return -1;
    else return 0;
  }
}
