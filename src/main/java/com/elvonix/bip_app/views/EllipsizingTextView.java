package com.elvonix.bip_app.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.text.Layout;
import android.text.Spanned;
import android.text.SpannedString;
import android.text.StaticLayout;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import java.util.ArrayList;
import java.util.List;

/**
 * A TextView that ellipsizes its text itself, to the maxLines setting or, when that is unset,
 * to the lines that fit its height.
 */
public class EllipsizingTextView extends AppCompatTextView {

    // region: Internal vars
    public static final String TAG = "EllipsizingTextView";
    /**
     * Kept as a Spanned so TextUtils.concat with it returns a Spanned, which the casts in
     * ellipsize() rely on.
     */
    private static final Spanned ELLIPSIS = new SpannedString("…");

    private final List<EllipsizeListener> listeners = new ArrayList<>();

    private boolean isEllipsized;

    // isSettingText prevents us from re-ellipsizing the string while we're setting new text to the view
    private boolean isSettingText;

    // Set when the text has to be ellipsized again before the next draw
    private boolean needsEllipsize;

    /**
     * The text as last set by a caller, before any cut. ellipsize() always measures from this,
     * never from the shortened text on screen.
     */
    private Spanned fullText;

    // Line spacing is defined by the TextView
    private float spacingMultiplier = 1;
    private float spacingAdd = 0;

    private int maxLines;


    // region: Constructor
    public EllipsizingTextView(Context context) {
        this(context, null);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EllipsizingTextView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        spacingMultiplier = getLineSpacingMultiplier();
        spacingAdd = getLineSpacingExtra();

        // Turns off the built-in ellipsizing through super, because this class's setEllipsize
        // ignores every call.
        super.setEllipsize(null);
        // Read the maxLines attribute
        final TypedArray attributes =
                context.obtainStyledAttributes(attrs, new int[]{android.R.attr.maxLines});
        // Integer.MAX_VALUE means no maxLines attribute was given; isMaxLinesUnset() tests for
        // exactly this value.
        int attrMaxLines = attributes.getInt(0, Integer.MAX_VALUE);
        attributes.recycle();
        setMaxLines(attrMaxLines);
    }
    // endregion

    private Layout makeLayout(Spanned text) {
        return text != null ? new StaticLayout(text,
                getPaint(),
                getWidth() - getPaddingLeft() - getPaddingRight(),
                Layout.Alignment.ALIGN_NORMAL,
                spacingMultiplier,
                spacingAdd,
                false)
                : null;
    }

    /**
     * Cuts fullText to getLinesCount() lines. It first cuts at the end of the last allowed line,
     * then removes words until the text plus the ellipsis fits. It runs only from onDraw, once
     * needsEllipsize is set.
     */
    private void ellipsize() {
        if (fullText == null) {
            Log.e(TAG, "text is null: Are you using spannable (Html.fromHtml())?");
            return;
        }

        Layout layout = makeLayout(fullText);
        int linesCount = getLinesCount();

        boolean needEllipsis = false;

        Spanned newText = fullText;

        if (layout.getLineCount() > linesCount) {
            Spanned ellipsizedText = (Spanned) fullText.subSequence(0, layout.getLineEnd(linesCount - 1));
            layout = makeLayout((Spanned) TextUtils.concat(ellipsizedText, ELLIPSIS));
            while(layout.getLineCount() > linesCount) {
                int lastSpace = ellipsizedText.toString().lastIndexOf(' ');
                // A last word with no space before it cannot be shortened further, so the ellipsis
                // is appended even if it still wraps.
                if (lastSpace == -1) break;

                ellipsizedText = (Spanned) ellipsizedText.subSequence(0, lastSpace);
                layout = makeLayout((Spanned) TextUtils.concat(ellipsizedText, ELLIPSIS));
            }

            newText = (Spanned) TextUtils.concat(ellipsizedText, ELLIPSIS);
            needEllipsis = true;
        }

        // Update the text field of the TextView
        if (!newText.equals(getText())) {
            // setText re-enters this class's setText. The flag stops that call from replacing
            // fullText with the shortened text and asking for another pass.
            isSettingText = true;
            try {
                setText(newText);
            } finally {
                isSettingText = false;
            }
        }

        needsEllipsize = false;

        // Listeners hear only changes of state, not every pass.
        if(needEllipsis != isEllipsized) {
            isEllipsized = needEllipsis;
            // Notify all listeners of the changed state
            for(EllipsizeListener listener : listeners) {
                listener.onEllipsizeChanged(needEllipsis);
            }
        }
    }

    private int getFullyVisibleLinesCount() {
        Layout layout = makeLayout(new SpannedString(""));

        int height = getHeight() - getPaddingTop() - getPaddingBottom();
        // One line's height, measured on an empty layout so the line spacing settings are
        // included.
        int lineHeight = layout.getLineBottom(0);

        // Integer division, so only whole lines count: 100 px of content with 30 px lines gives 3.
        return height / lineHeight;
    }

    private int getLinesCount() {
        // Without a maxLines setting, use as many lines as fit the height
        if(isMaxLinesUnset()) {
            int fullyVisibleLinesCount = getFullyVisibleLinesCount();
            return fullyVisibleLinesCount == -1 ? 1 : fullyVisibleLinesCount;
        } else {
            return maxLines;
        }
    }

    public boolean isMaxLinesUnset() {
        return maxLines == Integer.MAX_VALUE;
    }

    // Override

    @Override
    public int getMaxLines() {
        return maxLines;
    }


    @Override
    protected void onDraw(Canvas canvas) {
        if (needsEllipsize) {
            ellipsize();
        }

        super.onDraw(canvas);
    }


    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // A fixed maxLines does not depend on the height, so a resize only matters without it.
        if (isMaxLinesUnset()) {
            // Only ellipsize on size change if the text can have variable lines
            needsEllipsize = true;
        }
    }

    @Override
    public void setLineSpacing(float add, float mult) {
        // Kept for the StaticLayout built in makeLayout, so that measured lines match those the
        // TextView draws.
        this.spacingAdd = add;
        this.spacingMultiplier = mult;
        super.setLineSpacing(add, mult);
    }

    @Override
    public void setMaxLines(int maxlines) {
        super.setMaxLines(maxlines);

        this.maxLines = maxlines;

        needsEllipsize = true;
    }

    @Override
    public void setPadding(int left, int top, int right, int bottom) {
        super.setPadding(left, top, right, bottom);
        if (isMaxLinesUnset()) {
            needsEllipsize = true;
        }
    }

    @Override
    public void setEllipsize(TextUtils.TruncateAt where) {
        // Our implementation of ellipsize overrides the builtin-one
    }

    @Override
    public void setText(CharSequence text, TextView.BufferType type) {
        // Only Spanned text becomes fullText. Plain String text is shown, but fullText keeps its
        // old value, or stays null, which ellipsize() logs.
        if (
                !isSettingText
                &&
                // We require that the text is a spannable
                text instanceof Spanned
        ) {
            this.fullText = (Spanned) text;
            needsEllipsize = true;
        }

        // Pass the text to underlying implementation, independent of whether we've set
        // isSettingText or not
        super.setText(text, type);
    }

    // endregion:


    // region: Event Listener

    public interface EllipsizeListener {
        void onEllipsizeChanged(boolean isEllipsized);
    }

    // endregion
}
