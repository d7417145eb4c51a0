/*
 * Shows one day's diary entries as a list with a header row at position 0 and a footer row at the
 * end, plus a single placeholder row when there are no entries. getItemViewType chooses one of
 * four type codes from the position and the entry count. onCreateViewHolder inflates the layout
 * for that code, and onBindViewHolder fills only entry rows, shifting the position past the
 * header. Mood icons and colors are read once in the constructor and indexed by mood value plus 3.
 * Tapping an entry selects it and reveals its edit and delete buttons, and selectedViewHolder
 * tracks the at most one selected row across all holders.
 */
package com.elvonix.bip_app.adapters;

import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.MoodSelectionActivity;
import com.elvonix.bip_app.fragments.MoodSelectionFragment;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MDetectedWarningSign;
import com.elvonix.bip_app.model.MDetectedWarningSignsEntry;
import com.elvonix.bip_app.model.MDiaryEntry;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MScale;
import com.elvonix.bip_app.model.MScaleEntry;
import com.elvonix.bip_app.util.FeatureUtils;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;

public class DiaryEntryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Both lists are indexed by mood value plus 3, so mood -3 reads index 0 and mood 3 reads index
     * 6.
     */
    private List<Drawable> moodDrawables = new ArrayList<>();
    private List<Integer> moodColors = new ArrayList<>();
    private List<MDiaryEntry> entries;
    /**
     * Null when no row is selected. Edit and delete read the entry from this holder, not from the
     * one clicked.
     */
    private DiaryEntryViewHolder selectedViewHolder;
    MoodSelectionFragment.MoodSelectionListener moodListener;

    public static String TAG = "DiaryEntryAdapter";

    /**
     * Header and footer rows hold no fields and are never filled in onBindViewHolder.
     */
    public class DiaryHeaderViewHolder extends RecyclerView.ViewHolder {

        public DiaryHeaderViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class DiaryFooterViewHolder extends RecyclerView.ViewHolder {

        public DiaryFooterViewHolder(View itemView) {
            super(itemView);
        }
    }

    /**
     * Used only for the placeholder row shown while the entry list is null or empty.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder{

        TextView mTvDescription;

        TextView mTvTitle;

        public DefaultViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
        }
    }

    class DiaryEntryViewHolder extends RecyclerView.ViewHolder {

        TextView mMood;

        ImageView mIvMood;

        TextView mWarningSign;

        TextView mNotes;

        TextView mExtras;

        TextView mWarningSignList;

        TextView mEntryTime;

        CardView mEntryCard;

        CardView mEntryExtrasCard;

        CardView mNoteCard;

        ImageButton mEditEntry;

        ImageButton mDeleteEntry;

        /**
         * Set by bindEntry; bindEntry compares it with the new entry to tell that a recycled
         * holder now shows something else.
         */
        MDiaryEntry entry;

        final DiaryEntryAdapter adapter = DiaryEntryAdapter.this;

        public DiaryEntryViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Both dialog buttons get listener objects that are given this holder.
         */
        private AlertDialog buildDeleteDialog() {
            AlertDialog.Builder builder = new AlertDialog.Builder(context);

            builder.setTitle(R.string.delete_entry);
            builder.setMessage(R.string.are_u_sure_delete_entry);
            builder.setIcon(R.drawable.ic_delete);

            builder.setPositiveButton(R.string.dialog_remove, new DiaryEntryConfirmListener(this));
            builder.setNegativeButton(android.R.string.cancel, new DialogDismissListener(this));

            return builder.create();
        }

        /**
         * Edit is only visible on the selected holder, since only bindEntry and onClickDiaryEntry
         * make it visible and only for selectedViewHolder. That holder's entry is passed as a
         * parcelable extra with the edit action.
         */
        void onClickDiaryEditEntry() {

            MDiaryEntry editEntry = selectedViewHolder.entry;
            if(editEntry != null) {
                Intent intent = new Intent(context, MoodSelectionActivity.class);
                intent.setAction(MoodSelectionActivity.editEntryAction);
                Bundle bundle = new Bundle();
                bundle.putParcelable(MoodSelectionActivity.diaryEntryExtra, editEntry);
                intent.putExtras(bundle);
                context.startActivity(intent);
            }
        }

        /**
         * Toggles selection so at most one row shows its buttons. With none selected, tapping a
         * row with a mood selects it. Tapping the selected row clears the selection. Tapping
         * another row hides the old row's buttons and then selects the new one if it has a mood. A
         * row without a mood is never selected, and tapping it while none is selected does
         * nothing.
         */
        public void onClickDiaryEntry() {
            if (selectedViewHolder == null && entry.getMood() != null) {
                mEditEntry.setVisibility(View.VISIBLE);
                mDeleteEntry.setVisibility(View.VISIBLE);
                selectedViewHolder = this;
            } else {
                if (selectedViewHolder == this) {
                    mEditEntry.setVisibility(View.GONE);
                    mDeleteEntry.setVisibility(View.GONE);
                    selectedViewHolder = null;
                } else if (selectedViewHolder != null) {
                    selectedViewHolder.mEditEntry.setVisibility(View.GONE);
                    selectedViewHolder.mDeleteEntry.setVisibility(View.GONE);
                    selectedViewHolder = null;
                    if (entry.getMood() != null) {
                        mEditEntry.setVisibility(View.VISIBLE);
                        mDeleteEntry.setVisibility(View.VISIBLE);
                        selectedViewHolder = this;
                    }
                }
            }
        }

        /**
         * Like edit, this reads the selected holder's entry; the dialog is only built and shown
         * when that entry is non-null.
         */
        void onEntryDeleteClicked() {
            MDiaryEntry deleteEntry = selectedViewHolder.entry;
            if(deleteEntry != null) {
                AlertDialog dialog = buildDeleteDialog();
                dialog.show();
            }
        }
    }

    DiaryEntryAdapter(Context context, MoodSelectionFragment.MoodSelectionListener moodListener) {
        this.context = context;
        this.moodListener = moodListener;

        // The icon array is read into a list and the TypedArray is recycled right after, as
        // TypedArray requires once reading is done.
        TypedArray ta = context.getResources().obtainTypedArray(R.array.img_mood_inverted_array_v21);
        for (int i = 0; i < ta.length(); i++) {
            moodDrawables.add(ta.getDrawable(i));
        }
        ta.recycle();

        TypedArray taColors = context.getResources().obtainTypedArray(R.array.colors_mood_array);
        for(int i = 0; i < taColors.length(); i++) {
            // A color entry that cannot be resolved falls back to the transparent color resource.
            moodColors.add(taColors.getColor(i, context.getResources().getColor(R.color.transparent)));
        }
        taColors.recycle();
    }

    @Override
    public int getItemCount() {
        // For example, 4 entries give 6 rows (header, 4 entries, footer), while a null or empty
        // list gives 3 rows.
        if (entries != null && entries.size() != 0) {
            return entries.size() + 2; // + header and footer
        } else {
            return 3; // header, default item, footer
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type codes must match onCreateViewHolder: 1 header, 2 footer, 3 entry, 4 placeholder.
        // With 4 entries, position 0 is 1, position 5 is 2, and 1 to 4 are 3. With no entries,
        // position 1 is 4.
        if (position == 0) {
            return 1;
        }
        if (position == getItemCount() - 1) {
            return 2;
        }
        if (entries != null && entries.size() != 0) {
            return 3;
        }
        return 4;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DiaryEntryViewHolder) {
            // Row positions run one ahead of the list, so row 1 shows entries[0].
            bindEntry((DiaryEntryViewHolder) holder, position - 1); //-1 for header
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when the adapter was built without one.
        if (context == null) {
            context = parent.getContext();
        }

        if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.diary_entry_list_item, parent, false);
            return new DiaryEntryViewHolder(view);
        }
        if (viewType == 1) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.diary_entry_list_header, parent, false);
            return new DiaryHeaderViewHolder(view);
        }
        if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.diary_entry_list_footer, parent, false);
            return new DiaryFooterViewHolder(view);
        }
        if (viewType == 4) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.diary_entry_list_default_item, parent, false);
            return new DefaultViewHolder(view);
        }
        // Reached only if getItemViewType returns a code outside 1 to 4.
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    /**
     * Maps mood values -3 to 3 onto their label strings. A null mood gives an empty string, and
     * any other value is logged and also gives an empty string.
     */
    public String getMoodLabel(MMood mMood) {
        if (mMood == null) return "";
        switch (mMood.getValue()) {
            case -3: return context.getResources().getString(R.string.mood_feeling_depressive);
            case -2: return context.getResources().getString(R.string.mood_feeling_sad);
            case -1: return context.getResources().getString(R.string.mood_feeling_upset);
            case 0: return context.getResources().getString(R.string.mood_feeling_ok);
            case 1: return context.getResources().getString(R.string.mood_feeling_good);
            case 2: return context.getResources().getString(R.string.mood_feeling_happy);
            case 3: return context.getResources().getString(R.string.mood_feeling_excited);

            default:
                Log.e(TAG,"Mood value out of range!");
                return "";
        }
    }

    private void bindEntry(final DiaryEntryViewHolder holder, int position) {

        MDiaryEntry entry = entries.get(position);
        // A recycled holder that is still marked selected but now shows a different entry loses
        // the selection, so its buttons are not shown on the wrong entry. This works because
        // holder.entry is compared before it is overwritten.
        if (selectedViewHolder == holder && holder.entry != entry) {
            selectedViewHolder = null;
        }
        holder.mEditEntry.setVisibility(selectedViewHolder == holder ? View.VISIBLE : View.GONE);
        holder.mDeleteEntry.setVisibility(selectedViewHolder == holder ? View.VISIBLE : View.GONE);
        holder.entry = entry;

        if (entry.getMood() == null) {
            holder.mMood.setVisibility(View.GONE);
            holder.mIvMood.setVisibility(View.GONE);
        } else {
            // Requires an item at mood value plus 3 in both the icon and color arrays.
            holder.mIvMood.setImageDrawable(moodDrawables.get(entry.getMood().getValue() + 3));
            holder.mMood.setTextColor(getMoodColor(entry.getMood()));
            holder.mMood.setText(getMoodLabel(entry.getMood()));
            holder.mMood.setVisibility(View.VISIBLE);
            holder.mIvMood.setVisibility(View.VISIBLE);
        }

        MDetectedWarningSignsEntry detectedWsEntry = entry.getDetectedWarningSignsEntry();
        if (detectedWsEntry != null) {
            List<MDetectedWarningSign> list = entry.getDetectedWarningSignsEntry().getPrefetchedList();
            if (list.size() > 0) { // WS
                // The warning sign count is formatted into the string resource with the default
                // locale, and a colon is appended.
                holder.mWarningSign.setText(String.format(Locale.getDefault(), context.getString(R.string.diary_entry_num_warning_signs)+":", list.size()));

                if (entry.getMood() == null) { // no mood shown, emphasise the warning signs
                    holder.mWarningSign.setTypeface(null, Typeface.BOLD);
                }

                // Joins one line per warning sign, each title prefixed by the same fixed token,
                // with newlines between lines but none after the last. Two signs A and B yield
                // "token A" newline "token B".
                String wsList = "";

                int i = 0;
                for (MDetectedWarningSign dws : list) {
                    wsList += "{gmi_alert_circle} " + dws.getTitle() + (i < list.size() - 1 ? "\n" : "");
                    i++;
                }
                holder.mWarningSignList.setText(wsList);
                holder.mWarningSignList.setVisibility(View.VISIBLE);
            }
            else {
                holder.mWarningSign.setText(context.getString(R.string.diary_entry_no_warning_signs));
                holder.mWarningSignList.setVisibility(View.GONE);
            }
        } else {
            holder.mWarningSign.setText(context.getString(R.string.diary_entry_no_warning_signs));
            holder.mWarningSignList.setVisibility(View.GONE);
        }

        // The card is hidden only when all four getters are null. Otherwise the listed values come
        // from getScaleEntries plus the medication line.
        if (entry.getAnxiety() == null && entry.getEnergyLevel() == null && entry.getSelfConfidence() == null && entry.getMedication() == null) {
            holder.mEntryExtrasCard.setVisibility(View.GONE);

        } else {
            List<String> extraslList = new ArrayList<>();

            List<MScaleEntry> scales = entry.getScaleEntries();
            for (MScaleEntry mScaleEntry : scales) {
                MScale mScale = mScaleEntry.getScale();
                String title = mScale.getTitle();
                // fill in and store missing titles of the built-in scales
                if(FeatureUtils.isEnabled() && (title == null || title.isEmpty())) {
                    // Only IDs 1 to 3 get a title here. Any other untitled scale still passes
                    // through save with its title unchanged.
                    switch (mScale.getId().intValue()){
                        case 1:
                            mScale.setTitle(holder.mEntryExtrasCard.getContext().getString(R.string.anxiety));
                            break;
                        case 2:
                            mScale.setTitle(holder.mEntryExtrasCard.getContext().getString(R.string.energy_level));
                            break;
                        case 3:
                            mScale.setTitle(holder.mEntryExtrasCard.getContext().getString(R.string.self_confidence));
                            break;
                    }
                    DatabaseUtils.save(mScale);
                }
                // Each scale contributes a "title: value" line, e.g. a scale titled X with value 2
                // gives "X: 2".
                extraslList.add(mScale.getTitle() + ": " + mScaleEntry.getValue());
            }

            if (entry.getMedication() != null) {
                // A medication value of 1 shows the yes string; any other value shows the no
                // string.
                extraslList.add(context.getString(R.string.diary_entry_medication) + ": " + (entry.getMedication().getValue() == 1 ? context.getString(R.string.yes) : context.getString(R.string.no)));
            }

            String extrasString = "";

            // Joins the lines with a newline between each pair, e.g. ["A: 2", "B: 1"] becomes "A:
            // 2" newline "B: 1".
            for (int i = 0; i < extraslList.size(); i++) {
                extrasString += extraslList.get(i);
                if (i < extraslList.size() - 1) {
                    extrasString += "\n";
                }
            }

            holder.mEntryExtrasCard.setVisibility(View.VISIBLE);
            holder.mExtras.setText(extrasString);
        }

        if (entry.getNote() == null) {
            holder.mNoteCard.setVisibility(View.GONE);

        } else {
            holder.mNotes.setText(entry.getNote().getContent());
            holder.mNoteCard.setVisibility(View.VISIBLE);
        }

        // The timestamp is read as milliseconds and shown as 24-hour zero-padded time in the
        // default time zone, e.g. 9:05 in the morning shows as "09:05".
        Calendar cal = Calendar.getInstance(Locale.getDefault());
        cal.setTimeInMillis(entry.getTimestamp());
        String timeString = String.format(Locale.getDefault(), "%02d:%02d", cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
        holder.mEntryTime.setText(timeString);
    }

    /**
     * Only stores the reference; the caller has to notify for rows to refresh.
     */
    public void setEntries(List<MDiaryEntry> entries) {
        this.entries = entries;
    }

    /**
     * bindEntry calls this only with a non-null mood, which takes the color from the array at
     * value plus 3.
     */
    public int getMoodColor(MMood mood) {
        if(mood == null){
            return R.color.light_grey;
        } else {
            return moodColors.get(mood.getValue() + 3);
        }
    }
}
