/*
 * Lists detected warning signs, each with a date, an HTML-formatted title and description, and a
 * tinted icon, or shows a single hint row when the list is null or empty. Item count and view type
 * both depend only on whether signs holds entries, so the list is either all sign rows (type 1) or
 * exactly one default row (type 2). Clicking a sign row changes selectedPosition and triggers
 * rebinds. onBindViewHolder then expands the selected row to unlimited lines, while other rows
 * stay at one title line and two description lines.
 */
package com.elvonix.bip_app.adapters;

import android.graphics.PorterDuff;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.MDetectedWarningSign;
import com.elvonix.bip_app.util.DateFormats;
import com.elvonix.bip_app.views.EllipsizingTextView;

import java.util.List;

public class WarningSignHistoryRCVAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * May be null; the methods here treat null the same as an empty list.
     */
    private List<MDetectedWarningSign> signs;

    /**
     * Adapter position of the expanded row, or -1 when none; onClick changes it and
     * onBindViewHolder reads it.
     */
    private int selectedPosition=-1;


    @Override
    public int getItemCount() {
        // With no signs, one row is still reported so the hint can show; e.g. 3 signs give 3,
        // while null or 0 signs give 1.
        return (signs != null && signs.size() != 0 ? signs.size() : 1);
    }


    @Override
    public int getItemViewType(int position) {
        int viewType;
        if (signs != null && signs.size() != 0) {
            viewType=1;
        } else {
            viewType=2;
        }
        return viewType;
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof WarningSignViewHolder) {
            WarningSignViewHolder itemHolder= (WarningSignViewHolder) holder;
            // This index is within range only because a WarningSignViewHolder is created just for
            // type 1, which requires a non-empty list.
            MDetectedWarningSign sign = signs.get(position);
            String date = DateFormats.getDayMonthTimeFormat()
                                     .format(sign.getDetectedTs());
            itemHolder.mTvDate.setText(date);
            itemHolder.mTvTitle.setText(Html.fromHtml(sign.getTitle()));
            itemHolder.mTvDescription.setText(Html.fromHtml(sign.getDescription()));
            itemHolder.mIvWarningSign.setImageResource(R.drawable.ic_warning_sign_white);
            // Type 1 tints with mood_depressive, type 2 with mood_excited, any other value with
            // blue_grey; MULTIPLY over the white icon yields the chosen color.
            if (sign.getType()==1) {
                itemHolder.mIvWarningSign.setColorFilter(itemHolder.mIvWarningSign.getResources()
                                                                                  .getColor(
                                                                                          R.color.mood_depressive),
                        PorterDuff.Mode.MULTIPLY);
            } else if (sign.getType()==2) {
                itemHolder.mIvWarningSign.setColorFilter(itemHolder.mIvWarningSign.getResources()
                                                                                  .getColor(
                                                                                          R.color.mood_excited),
                        PorterDuff.Mode.MULTIPLY);
            } else {
                itemHolder.mIvWarningSign.setColorFilter(itemHolder.mIvWarningSign.getResources()
                                                                                  .getColor(
                                                                                          R.color.blue_grey),
                        PorterDuff.Mode.MULTIPLY);
            }

            // Rows are recycled, so both branches must set max lines; otherwise a reused expanded
            // row would stay expanded.
            if (position == selectedPosition) {
                itemHolder.mTvTitle.setMaxLines(Integer.MAX_VALUE);
                itemHolder.mTvDescription.setMaxLines(Integer.MAX_VALUE);
            } else {
                itemHolder.mTvTitle.setMaxLines(1);
                itemHolder.mTvDescription.setMaxLines(2);
            }

        } else if (holder instanceof DefaultViewHolder) {
            DefaultViewHolder itemHolder= (DefaultViewHolder) holder;
            // The default row only sets the hint text; its title view keeps whatever the layout
            // defines.
            String hint=itemHolder.mTvDescription.getContext().getString(R.string.default_warning_sign_hint);
            itemHolder.mTvDescription.setText(hint);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType==1) {

            View itemView = LayoutInflater.from(parent.getContext())
                                          .inflate(R.layout.warning_sign_history_item, parent,
                                                  false);

            return new WarningSignViewHolder(itemView);

        } else if(viewType==2){

            View itemView = LayoutInflater.from(parent.getContext())
                                          .inflate(R.layout.warning_sign_list_default_item,
                                                  parent, false);
            return new DefaultViewHolder(itemView);
        }
        // Reached for any view type other than 1 or 2.
        throw new RuntimeException("there is no type that matches the type " + viewType +
                                   " + make sure your using types correctly");

    }


    /**
     * Only replaces the reference; it neither notifies the adapter nor resets selectedPosition, so
     * the caller has to trigger a redraw.
     */
    public void setSigns(List<MDetectedWarningSign> signs) {
        this.signs=signs;
    }



    class WarningSignViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        EllipsizingTextView mTvTitle;
        EllipsizingTextView mTvDescription;
        TextView mTvDate;
        ImageView mIvWarningSign;
        ConstraintLayout mClContainer;

        public WarningSignViewHolder(View itemView) {
            super(itemView);
            // Fills the fields through the matching _ViewBinding class; the returned Unbinder is
            // not kept.
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }


        /**
         * Clicking another row moves the selection there and rebinds both rows, clicking with none
         * selected selects this row, and clicking the selected row clears it. E.g. with row 2
         * selected, clicking row 4 rebinds 2 collapsed and 4 expanded.
         */
        @Override
        public void onClick(View itemView) {

            //another item is selected than the clicked one
            if (selectedPosition != -1 && selectedPosition != getAdapterPosition()) {
                //change the selected item to no selection
                int currentSelection=selectedPosition;
                // selectedPosition is updated before notifying, so the rebind of the old row
                // already sees it as unselected.
                selectedPosition = getAdapterPosition();
                notifyItemChanged(currentSelection);

                //set the selected item
                notifyItemChanged(getAdapterPosition());

            } else if (selectedPosition==-1){
                selectedPosition = getAdapterPosition();
                notifyItemChanged(getAdapterPosition());
            } else if (selectedPosition==getAdapterPosition()){
                selectedPosition=-1;
                notifyItemChanged(getAdapterPosition());
            } else {
                notifyItemChanged(getAdapterPosition());
            }
        }
    }

    /**
     * Holder for the single hint row shown when there are no signs.
     */
    class DefaultViewHolder extends RecyclerView.ViewHolder {

        TextView mTvTitle;
        TextView mTvDescription;

        public DefaultViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
