package com.hookedonplay.decoviewlib.events;

import android.os.Handler;

import com.hookedonplay.decoviewlib.charts.SeriesEffects;

/**
 * Event Scheduler for DecoView
 *
 * Handles scheduling of events
 */
public class EventScheduler {

    /**
     * Main handler for scheduling
     */
    private final Handler handler = new Handler();

    /**
     * Listener that receives dispatched events
     */
    final DispatchListener owner;

    /**
     * Construct Event Scheduler for a specific listener
     *
     * @param owner Listener for dispatched events
     */
    public EventScheduler(DispatchListener owner) {
        this.owner = owner;
    }

    /**
     * Schedules event to run at time indicated by event delay
     *
     * @param event Event to schedule
     */
    public void schedule(DecoEvent event) {

        // Show events and both spiral-out effects are dispatched with auto-replace set.
        boolean autoReplace = event.getType() == DecoEvent.EventType.EVENT_SHOW ||
                event.getEffect() == SeriesEffects.Effect.EFFECT_SPIRAL_OUT ||
                event.getEffect() == SeriesEffects.Effect.EFFECT_SPIRAL_OUT_FILL;

        // This runs on the looper of the thread that created the scheduler, and the delay is in
        // milliseconds. The last argument is true only for move events.
        handler.postDelayed(new DispatchRunnable(this, autoReplace, event, event.getType() == DecoEvent.EventType.EVENT_MOVE), event.getDelay());
    }

    /**
     * Cancels all scheduled events
     */
    public void cancel() {
        // A null token removes every pending runnable and message on this handler, not just one
        // event.
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * Interface to inject dependency for event scheduler dispatch
     */
    public interface DispatchListener {
        /**
         * Called to dispatch event
         *
         * @param event Event to dispatch
         */
        void onEvent(DecoEvent event);
    }

}
