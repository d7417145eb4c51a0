/*
 * Binds a DiaryEntryAdapter.DiaryEntryViewHolder to an entry row. The constructor finds ten
 * display views by resource ID and stores them in the holder's fields. It then wires click
 * listeners onto three views: the edit button, the delete button and the whole row container. Each
 * listener is built with this binding and the holder. unbind nulls every field, detaches the three
 * listeners and drops the target, so any further call returns at once.
 */
package com.elvonix.bip_app.adapters;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.elvonix.bip_app.R;

public class DiaryEntryAdapter$DiaryEntryViewHolder_ViewBinding implements Unbinder {
    private DiaryEntryAdapter.DiaryEntryViewHolder target;

    /**
     * The three view fields below keep references to the clickable views so unbind can detach
     * exactly the listeners set here.
     */
    private View editView;

    private View deleteView;

    private View containerView;

    public DiaryEntryAdapter$DiaryEntryViewHolder_ViewBinding(final DiaryEntryAdapter.DiaryEntryViewHolder target,
                                                              View source) {
        this.target = target;

        View view;
        target.mMood = Utils.findRequiredViewAsType(source, R.id.diary_entry_mood, "field 'mMood'", TextView.class);
        target.mIvMood = Utils.findRequiredViewAsType(source, R.id.diary_entry_iv_mood, "field 'mIvMood'", ImageView.class);
        target.mWarningSign = Utils.findRequiredViewAsType(source, R.id.diary_entry_warning_signs, "field 'mWarningSign'", TextView.class);
        target.mNotes = Utils.findRequiredViewAsType(source, R.id.diary_entry_notes, "field 'mNotes'", TextView.class);
        target.mExtras = Utils.findRequiredViewAsType(source, R.id.diary_entry_extras, "field 'mExtras'", TextView.class);
        target.mWarningSignList = Utils.findRequiredViewAsType(source, R.id.diary_entry_warning_sign_list, "field 'mWarningSignList'", TextView.class);
        target.mEntryTime = Utils.findRequiredViewAsType(source, R.id.diary_entry_time, "field 'mEntryTime'", TextView.class);
        target.mEntryCard = Utils.findRequiredViewAsType(source, R.id.diary_entry_content_cv, "field 'mEntryCard'", CardView.class);
        target.mEntryExtrasCard = Utils.findRequiredViewAsType(source, R.id.diary_entry_extras_cv, "field 'mEntryExtrasCard'", CardView.class);
        target.mNoteCard = Utils.findRequiredViewAsType(source, R.id.diary_entry_note_cv, "field 'mNoteCard'", CardView.class);
        // findRequiredView returns a plain View, so castView then checks it is an ImageButton
        // before it is stored in the holder.
        view = Utils.findRequiredView(source, R.id.diary_entry_edit_iv, "field 'mEditEntry' and method 'onClickDiaryEditEntry'");
        target.mEditEntry = Utils.castView(view, R.id.diary_entry_edit_iv, "field 'mEditEntry'", ImageButton.class);
        editView = view;
        view.setOnClickListener(new DiaryEditClickListener(this, target));
        view = Utils.findRequiredView(source, R.id.diary_entry_delete_iv, "field 'mDeleteEntry' and method 'onEntryDeleteClicked'");
        target.mDeleteEntry = Utils.castView(view, R.id.diary_entry_delete_iv, "field 'mDeleteEntry'", ImageButton.class);
        deleteView = view;
        view.setOnClickListener(new DiaryDeleteClickListener(this, target));
        // The container gets a listener but no holder field, which is why only the binding keeps a
        // reference to it.
        view = Utils.findRequiredView(source, R.id.diary_entry_container, "method 'onClickDiaryEntry'");
        containerView = view;
        view.setOnClickListener(new DiaryEntryClickListener(this, target));
    }

    @Override
    public void unbind() {
        DiaryEntryAdapter.DiaryEntryViewHolder target = this.target;
        // Makes a second unbind a no-op instead of dereferencing the already cleared views.
        if (target == null) {
            return;
        }
        this.target = null;

        target.mMood = null;
        target.mIvMood = null;
        target.mWarningSign = null;
        target.mNotes = null;
        target.mExtras = null;
        target.mWarningSignList = null;
        target.mEntryTime = null;
        target.mEntryCard = null;
        target.mEntryExtrasCard = null;
        target.mNoteCard = null;
        target.mEditEntry = null;
        target.mDeleteEntry = null;

        // Listeners are removed before the references are dropped, so the views no longer reach
        // the holder through them.
        editView.setOnClickListener(null);
        editView = null;
        deleteView.setOnClickListener(null);
        deleteView = null;
        containerView.setOnClickListener(null);
        containerView = null;
    }
}
