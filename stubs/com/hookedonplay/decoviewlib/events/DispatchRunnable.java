// Stands in for DecoView's event dispatch: hands a due event to the scheduler's listener.
package com.hookedonplay.decoviewlib.events;

public class DispatchRunnable implements Runnable {
    private final EventScheduler scheduler;
    private final DecoEvent event;

    public DispatchRunnable(EventScheduler scheduler, boolean autoReplace, DecoEvent event, boolean move) {
        this.scheduler = scheduler;
        this.event = event;
    }

    @Override
    public void run() { scheduler.owner.onEvent(event); }
}
