// Stands in for Amplify's DefaultLayoutPromptView: asks whether the user enjoys the app, then for a rating or feedback.
package com.github.stkent.amplify.prompt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.github.stkent.amplify.tracking.Amplify;
import com.github.stkent.amplify.tracking.PromptInteractionEvent;

public class DefaultLayoutPromptView extends LinearLayout {
    private final TextView question;
    private final LinearLayout buttons;
    private final Button yes, no;

    public DefaultLayoutPromptView(Context context, AttributeSet attrs) {
        // Here attrs go only to LinearLayout and the question and button texts are fixed in show,
        // whereas the library's view reads its texts and colors from XML attributes.
        super(context, attrs);
        setOrientation(VERTICAL);
        setVisibility(GONE);
        question = new TextView(context);
        buttons = new LinearLayout(context);
        no = new Button(context);
        yes = new Button(context);
        buttons.addView(no);
        buttons.addView(yes);
        addView(question);
        addView(buttons);
    }

    public void show(final Amplify amplify) {
        setVisibility(VISIBLE);
        ask("Enjoying " + amplify.getAppName() + "?", "Yes", "No",
                () -> ask("Would you mind rating it?", "Sure!", "Not right now",
                        () -> answer(amplify, PromptInteractionEvent.USER_GAVE_POSITIVE_FEEDBACK), () -> answer(amplify, PromptInteractionEvent.USER_DECLINED_FEEDBACK)),
                () -> ask("Would you mind giving us some feedback?", "Sure!", "Not right now",
                        () -> answer(amplify, PromptInteractionEvent.USER_GAVE_CRITICAL_FEEDBACK), () -> answer(amplify, PromptInteractionEvent.USER_DECLINED_FEEDBACK)));
    }

    private void ask(String text, String yesText, String noText, Runnable onYes, Runnable onNo) {
        question.setText(text);
        yes.setText(yesText);
        no.setText(noText);
        yes.setOnClickListener(v -> onYes.run());
        no.setOnClickListener(v -> onNo.run());
    }

    private void answer(Amplify amplify, PromptInteractionEvent event) {
        question.setText("Thanks for your feedback!");
        buttons.setVisibility(GONE);
        Context context = getContext();
        while (!(context instanceof Activity) && context instanceof ContextWrapper) context = ((ContextWrapper) context).getBaseContext();
        amplify.onAnswer(event, (Activity) context);
    }
}
