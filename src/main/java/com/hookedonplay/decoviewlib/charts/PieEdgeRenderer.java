package com.hookedonplay.decoviewlib.charts;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Region;
import android.graphics.Shader;
import android.util.Log;

import java.util.ArrayList;

/**
 * A renderer for drawing arcs and edges for pie charts
 */
public class PieEdgeRenderer extends SeriesRenderer {

    /**
     * Creates a pie renderer.
     */
    public PieEdgeRenderer(SeriesItem series, int width, int height) {
        super(series, width, height);
    }

    /**
     * Draws the arc and its edges.
     *
     * @param paint  Canvas to draw on.
     * @param bounds Bounds to draw inside.
     * @return Always true.
     */
    @Override
    public boolean draw(Canvas paint, RectF bounds) {
        // When the base renderer reports the frame as handled, neither arc nor edges are drawn.
        // The method returns true on both paths.
        if (super.draw(paint, bounds)) {
            return true;
        }
        drawArc(paint);

        drawEdges(paint);

        return true;
    }

    /**
     * Draws an arc based on current object state
     *
     * @param canvas Canvas to draw inside
     */
    protected void drawArc(Canvas canvas) {
        // useCenter is true, so the arc is closed through the centre and each segment is a filled
        // wedge.
        canvas.drawArc(bounds, startAngle, sweepAngle, true, paint);
    }

    /**
     * Draws the edges for pie chart; inner edges are not supported
     *
     * @param canvas Canvas to draw inside
     */
    private void drawEdges(Canvas canvas) {
        ArrayList<EdgeDetail> edgeDetails = getSeriesItem().getEdgeDetails();
        // A series without edge details draws no edges.
        if (edgeDetails == null) {
            return;
        }
        for (EdgeDetail edge : edgeDetails) {
            boolean isInnerEdge = edge.getEdgeType() == EdgeDetail.EdgeType.EDGE_INNER;
            if (isInnerEdge) {
                Log.w(TAG, "EDGE_INNER Not Yet Implemented for pie chart");
            } else {
                // The oval is built once and cached on the edge. Later changes to bounds or stroke
                // width do not rebuild it.
                if (edge.getPath() == null) {
                    Path path;

                    // Negative values grow the oval. For example, widthFactor 0.2 with stroke
                    // width 40 gives -12, so the rect expands by 12 on each side.
                    float expandedBy = (edge.getWidthFactor() - 0.5f) * paint.getStrokeWidth();
                    path = new Path();
                    RectF rect = new RectF(bounds);
                    rect.inset(expandedBy, expandedBy);
                    path.addOval(rect, Path.Direction.CW);
                    edge.setPath(path);
                }
                // Only outer edges reach this call, so DIFFERENCE applies and only the part of the
                // arc outside the oval takes the edge colour.
                drawWithClip(canvas, edge.getPath(), edge.getColor(), isInnerEdge ? Region.Op.INTERSECT : Region.Op.DIFFERENCE);
            }
        }
    }

    /**
     * Draws the arc in a single colour, clipped to the given path
     *
     * @param canvas the canvas to draw to
     * @param path the path to clip the canvas drawing to
     * @param color the colour to fill the clip region
     * @param rgn if the clip should have intersect or difference (e.g. as a cutout)
     */
    protected void drawWithClip(Canvas canvas, Path path, int color, Region.Op rgn) {
        canvas.save();
        // clipPath may be unsupported with hardware acceleration on API 11 - 17
        try{
            canvas.clipPath(path, rgn);
        } catch (UnsupportedOperationException e) {
            Log.w(TAG, "clipPath unavailable on API 11 - 17 without disabling hardware acceleration. (EdgeDetail functionality requires clipPath). Call DecoView.enableCompatibilityMode() to enable");
            // Restoring here keeps save and restore paired when clipping fails.
            canvas.restore();
            return;
        }

        int oldColor = paint.getColor();
        // Paint is shared with drawArc, and a shader would override the solid colour, so both are
        // saved and put back afterwards.
        Shader oldShader = paint.getShader();
        paint.setColor(color);
        paint.setShader(null);

        drawArc(canvas);

        paint.setColor(oldColor);
        paint.setShader(oldShader);
        canvas.restore();
    }
}
