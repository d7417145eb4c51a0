// Stands in for a view tooltip builder (obfuscated name): shows a coloured text bubble beside its anchor.
package c.b.a.a;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

public class e_2 {
    public enum f_2 { TOP }

    private final View anchor;
    private boolean autoHide;
    private long hideAfter;
    private int corner, color = Color.BLACK;
    private f_2 position = f_2.TOP;
    private String text = "";

    private e_2(View anchor) { this.anchor = anchor; }

    public static e_2 a(View anchor) { return new e_2(anchor); }

    public e_2 a(boolean autoHide, long millis) { this.autoHide = autoHide; hideAfter = millis; return this; }
    public e_2 b(int cornerRadius) { corner = cornerRadius; return this; }
    public e_2 a(f_2 position) { this.position = position; return this; }
    public e_2 a(String text) { this.text = text; return this; }
    public e_2 a(int color) { this.color = color; return this; }

    public PopupWindow a() {
        TextView view = new TextView(anchor.getContext());
        int pad = (int) (8 * anchor.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad / 2, pad, pad / 2);
        view.setTextColor(Color.WHITE);
        view.setText(text);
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
