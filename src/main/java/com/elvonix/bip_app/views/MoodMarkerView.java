package com.elvonix.bip_app.views;

import android.content.Context;
import android.widget.TextView;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.util.DateFormats;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Marker of the mood chart: shows the time and value of the highlighted mood above it. Chart x
 * values are seconds since the reference start (epoch millis).
 */
public class MoodMarkerView extends MarkerView {

    private final TextView textView;
    private long referenceStart;

    public MoodMarkerView(Context context, int layoutResource, long referenceStart) {
        super(context, layoutResource);
        this.referenceStart = referenceStart;
        textView = (TextView) findViewById(R.id.mood_marker_text);
    }

    public void setRefernceStart(long referenceStart) {
        this.referenceStart = referenceStart;
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        long millis = referenceStart + (long) e.getX() * 1000;
        textView.setText(String.format("%s  %+d", DateFormats.getDayMonthTimeFormat().format(millis), Math.round(e.getY())));
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        // Centred horizontally, above the point.
        return new MPPointF(-(getWidth() / 2f), -getHeight());
    }
}
