package com.elvonix.bip_app.fragments;

/**
 * Passes a position, captured at construction, to the fragment's listener when posted.
 */
class DelayedPositionRunnable implements Runnable {
  final MoodChartScrollListener owner;
  final int position;

  DelayedPositionRunnable(final MoodChartScrollListener in_owner,
                          final int in_position) {
    this.owner = in_owner;
    this.position = in_position;
  }

  @Override
  public void run() {
    // Requires owner.fragment.host to be non-null when this runs; the header collapses, animated
    // once the list is scrolled past its first day.
    this.owner.fragment.host.onStateChanged(this.position > 0);
  }
}
