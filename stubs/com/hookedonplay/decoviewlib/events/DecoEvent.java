// Stands in for DecoView's DecoEvent: moves or shows one series after a delay.
package com.hookedonplay.decoviewlib.events;

import com.hookedonplay.decoviewlib.charts.SeriesEffects;

public class DecoEvent {
    public enum EventType { EVENT_MOVE, EVENT_SHOW }

    private final EventType type;
    private final SeriesEffects.Effect effect;
    private final int index;
    private final long delay, duration;
    private final float endPosition;

    protected DecoEvent(Builder b) {
        type = b.type;
        effect = b.effect;
        index = b.index;
        delay = b.delay;
        duration = b.duration;
        endPosition = b.endPosition;
    }

    public EventType getType() { return type; }
    public SeriesEffects.Effect getEffect() { return effect; }
    public int getIndex() { return index; }
    public long getDelay() { return delay; }
    public long getDuration() { return duration; }
    public float getEndPosition() { return endPosition; }

    public static class Builder {
        EventType type = EventType.EVENT_MOVE;
        SeriesEffects.Effect effect;
        int index;
        long delay, duration = 1000;
        float endPosition;

        /**
         * Only moves can be built here: no builder method sets type, effect, delay or duration, so
         * they keep these defaults, unlike DecoView's builder.
         */
        public Builder(float endPosition) { this.endPosition = endPosition; }

        public Builder setIndex(int index) { this.index = index; return this; }

        public DecoEvent build() { return new DecoEvent(this); }
    }
}
