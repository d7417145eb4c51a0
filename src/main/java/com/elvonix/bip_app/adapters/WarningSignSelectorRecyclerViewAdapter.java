/*
 * Shows warning signs as numbered cards followed by a footer, and lets the user toggle any number
 * of them as selected. A tap on a card adds or removes its adapter position in selectedPositions
 * and rebinds that row; binding draws a check icon for selected rows and a ring for the rest.
 * getSelectedSigns maps the stored positions back to items, so the positions and the item list
 * must stay in step. View type 1 inflates an item card and type 2 the footer, following the base
 * class's getItemViewType.
 */
package com.elvonix.bip_app.adapters;

import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.fragments.WarningSignSelectionFragment;
import com.elvonix.bip_app.model.BuddyStatus;
import com.elvonix.bip_app.views.EllipsizingTextView;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class WarningSignSelectorRecyclerViewAdapter extends WarningSignBaseAdapter implements WarningSignSelectionFragment.SelectedSignsProvider {

    /**
     * Stores positions, not items; being a set, each position appears at most once.
     */
    protected HashSet<Integer> selectedPositions = new HashSet<>();

    public WarningSignSelectorRecyclerViewAdapter(int level) {
        super(level);
    }

    @Override
    public List<BuddyStatus> getSelectedSigns() {
        List<BuddyStatus> signs = new ArrayList<>();
        // HashSet order is not position order, so the signs may come back in any order.
        for (Integer pos : selectedPositions) {
            signs.add(items.get(pos));
        }
        return signs;
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        CardView mCvContainer;
        ConstraintLayout mClContainer;
        TextView mTvOrder;
        EllipsizingTextView mTvTitle;
        EllipsizingTextView mTvDescription;
        ImageView mIvSelected;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Boxed so contains and remove match the set's entries by value.
            Integer pos = getAdapterPosition();
            // A holder without a bound position is ignored.
            if (pos == RecyclerView.NO_POSITION) {
                return;
            }
            if(selectedPositions.contains(pos)) {
                selectedPositions.remove(pos);
            } else {
                selectedPositions.add(pos);
            }
            // Rebinds only this row so its icon switches.
            notifyItemChanged(pos);
        }
    }

    public class FooterViewHolder extends RecyclerView.ViewHolder {

        FooterViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Footer holders need no binding.
        if (holder instanceof ItemViewHolder) {
            BuddyStatus item = items.get(position);
            // Keeps type equal to the row position; other listeners use it as the row index and it
            // drives the number shown.
            if (item.getType() != position) { item.setType(position); }
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // Displayed numbers start at one, e.g. the row at position 0 shows 1.
            itemViewHolder.mTvOrder.setText(String.format(Locale.getDefault(), "%d", item.getType() + 1));
            // Label and note are parsed as HTML, so tags render as formatting.
            itemViewHolder.mTvTitle.setText(Html.fromHtml(item.getLabel()));
            itemViewHolder.mTvDescription.setText(Html.fromHtml(item.getNote()));

            // Selection is looked up by this row's position in the set.
            if(selectedPositions.contains(position)) {
                itemViewHolder.mIvSelected.setImageDrawable(context.getDrawable(R.drawable.ic_check_circle));
                itemViewHolder.mIvSelected.setColorFilter(context.getResources().getColor(R.color.colorAccent));
            } else {
                itemViewHolder.mIvSelected.setImageDrawable(context.getDrawable(R.drawable.ic_ring));
                itemViewHolder.mIvSelected.setColorFilter(context.getResources().getColor(R.color.medium_grey));
            }
        }
    }


    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The first holder creation sets the context that binding and the base class's dialogs
        // use.
        if (context == null) { context = parent.getContext(); }

        if (viewType == 1) {
            // create a new view
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.warning_sign_selector_item, parent, false);

            return new ItemViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.warning_sign_list_footer, parent, false);
            return new FooterViewHolder(view);
        } else {
            // Any view type other than 1 or 2 throws.
            throw new RuntimeException("there is no type that matches the type " + viewType
                    + " + make sure your using types correctly");
        }
    }
}
