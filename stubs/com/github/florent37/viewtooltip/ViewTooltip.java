// Stands in for florent37's ViewTooltip (com.github.florent37:viewtooltip): shows a coloured text bubble beside its anchor.
package com.github.florent37.viewtooltip;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public class ViewTooltip {
    public enum Position { TOP }

    private final View anchor;
    private boolean autoHide;
    private long hideAfter;
    private int corner, color = Color.BLACK;
    private Position position = Position.TOP;
    private String text = "";

    private ViewTooltip(View anchor) { this.anchor = anchor; }

    public static ViewTooltip on(View anchor) { return new ViewTooltip(anchor); }

    public ViewTooltip autoHide(boolean autoHide, long millis) { this.autoHide = autoHide; hideAfter = millis; return this; }
    public ViewTooltip corner(int cornerRadius) { corner = cornerRadius; return this; }
    /**
     * Only TOP exists and show() ignores this value, whereas the library also places tooltips on
     * other sides.
     */
    public ViewTooltip position(Position position) { this.position = position; return this; }
    public ViewTooltip text(String text) { this.text = text; return this; }
    public ViewTooltip color(int color) { this.color = color; return this; }

    public PopupWindow show() {
        TextView view = new TextView(anchor.getContext());
        int pad = (int) (8 * anchor.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setTextColor(Color.WHITE);
        view.setText(text);
        // A plain rounded rectangle with no pointer, unlike the library's arrowed bubble.
        GradientDrawable bubble = new GradientDrawable();
        bubble.setColor(color);
        bubble.setCornerRadius(corner);
        view.setBackground(bubble);
        view.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        final PopupWindow popup = new PopupWindow(view, view.getMeasuredWidth(), view.getMeasuredHeight());
        popup.setOutsideTouchable(true);
        view.setOnClickListener(v -> popup.dismiss());
        // TOP: centred above the anchor.
        popup.showAsDropDown(anchor, (anchor.getWidth() - view.getMeasuredWidth()) / 2, -anchor.getHeight() - view.getMeasuredHeight());
        if (autoHide) anchor.postDelayed(popup::dismiss, hideAfter);
        return popup;
    }
}
