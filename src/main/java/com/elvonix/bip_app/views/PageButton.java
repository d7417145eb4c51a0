package com.elvonix.bip_app.views;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.AttributeSet;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.PageActivity;

/**
 * Button of a PageActivity. A click first goes to the listener set with setOnClickListener, then
 * runs the button's behaviour (back, next, or an action such as launching the next activity).
 */
public class PageButton extends AppCompatButton implements View.OnClickListener {

    public enum ButtonAppearance {
        ICON_ONLY,
        TEXT_ONLY
    }

    /**
     * What a click does; runs against the activity given by setActivity.
     */
    public abstract static class ButtonBehaviour {
        protected PageActivity activity;

        public boolean isEnabled() {
            return true;
        }

        protected abstract void run();
    }

    public static class BackButtonBehaviour extends ButtonBehaviour {
        @Override
        protected void run() {
            activity.goToPreviousPage();
        }
    }

    public static class NextButtonBehaviour extends ButtonBehaviour {
        @Override
        protected void run() {
            activity.goToNextPage();
        }
    }

    /**
     * Applies the preference edits, starts the intent and finishes the activity.
     */
    public abstract static class PageButtonAction extends ButtonBehaviour {
        private final Intent intent;
        private final SharedPreferences.Editor prefsEdit;

        public PageButtonAction(Intent intent, SharedPreferences.Editor prefsEdit) {
            this.intent = intent;
            this.prefsEdit = prefsEdit;
        }

        @Override
        protected void run() {
            if (prefsEdit != null) {
                prefsEdit.apply();
            }
            if (intent != null) {
                activity.startActivity(intent);
            }
            activity.finish();
        }
    }

    private ButtonBehaviour behaviour;
    private ButtonAppearance appearance = ButtonAppearance.TEXT_ONLY;
    private PageActivity activity;
    private CharSequence label;
    private OnClickListener listener;

    public PageButton(Context context) {
        super(context);
        super.setOnClickListener(this);
    }

    public PageButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnClickListener(this);
    }

    public void setBehaviour(ButtonBehaviour behaviour) {
        this.behaviour = behaviour;
        if (behaviour != null) {
            behaviour.activity = activity;
        }
        refresh();
    }

    public void setAppearance(ButtonAppearance appearance) {
        this.appearance = appearance;
        refresh();
    }

    public void setActivity(PageActivity activity) {
        this.activity = activity;
        if (behaviour != null) {
            behaviour.activity = activity;
        }
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        label = text;
        super.setText(appearance == ButtonAppearance.ICON_ONLY ? iconWord() : text,
                type == null ? BufferType.NORMAL : type);
    }

    /**
     * The arrows are placeholder art, so an icon-only back or next button also shows a word.
     */
    private CharSequence iconWord() {
        if (behaviour instanceof BackButtonBehaviour) {
            return getResources().getString(R.string.pageActivity_backButtonText);
        }
        return behaviour instanceof NextButtonBehaviour ? getResources().getString(R.string.pageActivity_nextButtonText) : "";
    }

    /**
     * A null class keeps the current behaviour; otherwise one is created with its no-argument
     * constructor.
     */
    public void setTextAndBehaviour(CharSequence text, Class<? extends ButtonBehaviour> behaviourClass) {
        setText(text);
        if (behaviourClass != null) {
            try {
                setBehaviour(behaviourClass.newInstance());
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalArgumentException(behaviourClass.getName(), e);
            }
        }
    }

    @Override
    public void setOnClickListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null) {
            listener.onClick(view);
        }
        if (behaviour != null && behaviour.activity != null && behaviour.isEnabled()) {
            behaviour.run();
        }
    }

    /**
     * Icon-only buttons show an arrow for back and next, text-only buttons their text.
     */
    private void refresh() {
        int icon = 0;
        if (appearance == ButtonAppearance.ICON_ONLY) {
            if (behaviour instanceof BackButtonBehaviour) {
                icon = R.drawable.ic_arrow_left;
            } else if (behaviour instanceof NextButtonBehaviour) {
                icon = R.drawable.ic_arrow_right;
            }
        }
        setCompoundDrawablesWithIntrinsicBounds(icon, 0, 0, 0);
        setText(label);
    }
}
