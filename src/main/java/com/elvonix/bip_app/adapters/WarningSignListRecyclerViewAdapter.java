/*
 * Shows an ordered warning-sign list of BuddyStatus items, with a footer row type. Clicking an
 * item expands it to reveal edit and delete buttons. The items list, context and listener are
 * inherited from WarningSignBaseAdapter. One selectedPosition marks the expanded row: clicks move
 * it, swaps carry it along, and onBindViewHolder reads it to expand or collapse each row. Each
 * item's type serves as its order index and is rewritten to its position on bind and swap, and
 * swapped pairs are reported to the listener. The editing flag, set once the edit dialog opens,
 * keeps other rows untouched for one bind.
 */
package com.elvonix.bip_app.adapters;

import android.app.AlertDialog;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.BuddyStatus;
import com.elvonix.bip_app.views.EllipsizingTextView;
import com.elvonix.bip_app.views.TouchableImageView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class WarningSignListRecyclerViewAdapter extends
        WarningSignBaseAdapter implements SwapValidator {

    public static final String TAG=WarningSignListRecyclerViewAdapter.class
            .getSimpleName();
    /**
     * Adapter position of the expanded row that shows the edit and delete icons, or -1 for none.
     */
    int selectedPosition =-1;
    /**
     * Set after the edit dialog opens. While true, onBindViewHolder leaves unselected rows as they
     * are, onClick keeps the selected row selected, and canSwap skips the range refresh for moves
     * to a lower index.
     */
    boolean editing=false;
    ItemTouchHelper itemTouchHelper;


    public WarningSignListRecyclerViewAdapter(int touchSlop) {
        super(touchSlop);
    }


    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof ItemViewHolder) {

            // The type doubles as the item's order index, so it is rewritten to the position the
            // item is bound at.
            BuddyStatus item = items.get(position);
            //make sure every item has the right type
            if (item.getType() != position)
                item.setType(position);

            // A fresh ItemTouchListener is attached to the reorder handle on each bind, replacing
            // the one a recycled holder had.
            ItemViewHolder itemHolder = (ItemViewHolder) holder;

            //set the touchlistener
            itemHolder.mIvReorder.setOnTouchListener(new ItemTouchListener(this,
                    itemHolder));


            // The shown number is one-based: the item at position 2 shows 3.
            itemHolder.mTvOrder.setText(
                    String.format(Locale.getDefault(), "%d", item.getType() +1));
            itemHolder.mTvTitle.setText(
                    Html.fromHtml(item.getLabel()));
            itemHolder.mTvDescription.setText(
                    Html.fromHtml(item.getNote()));

            //change the attributes for the selected item
            if (position == selectedPosition) {
                // The selected row shows all lines of text and both action icons.
                itemHolder.mTvTitle.setMaxLines(Integer.MAX_VALUE);
                itemHolder.mTvDescription.setMaxLines(Integer.MAX_VALUE);
                itemHolder.mIvEdit.setVisibility(View.VISIBLE);
                itemHolder.mIvDelete.setVisibility(View.VISIBLE);
            }
            //clean up all items except the edited item
            else if (!editing) {
                // While editing, unselected rows skip this reset and keep their previous lines and
                // icon visibility.
                itemHolder.mTvTitle.setMaxLines(1);
                itemHolder.mTvDescription.setMaxLines(2);
                itemHolder.mIvEdit.setVisibility(View.GONE);
                itemHolder.mIvDelete.setVisibility(View.GONE);
            }

            // Needed because the changed max lines and icon visibility alter the row's height.
            itemHolder.mClContainer.requestLayout();

            // Cleared on the first item bind after editing starts, so the reset above is skipped
            // for only that one bind.
            if(editing)
                editing=false;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The context is taken from the first parent if none is set yet; the dialogs and
        // onHide/onShow read it.
        if(context==null)
            context=parent.getContext();

        // Type 1 inflates an item row and type 2 the footer; any other type throws below.
        if (viewType == 1) {
            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.warning_sign_list_item, parent, false);

            return new ItemViewHolder(itemView);
        } else if (viewType == 2) {

            View itemView = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.warning_sign_list_footer, parent, false);
            return new FooterViewHolder(itemView);
        }

        throw new RuntimeException("there is no type that matches the type " + viewType +
                " + make sure your using types correctly");
    }


    /**
     * Footer row with no bound views; onBindViewHolder leaves it untouched.
     */
    public class FooterViewHolder extends RecyclerView.ViewHolder {

        public FooterViewHolder(View itemView) {
            super(itemView);
        }

    }



    public class ItemViewHolder extends RecyclerView.ViewHolder implements
            VisibilityCallback, View.OnClickListener {

        CardView mCvContainer;
        ConstraintLayout mClContainer;
        TextView mTvOrder;
        EllipsizingTextView mTvTitle;
        EllipsizingTextView mTvDescription;
        TouchableImageView mIvReorder;
        ImageView mIvEdit;
        ImageView mIvDelete;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);

        }


        /**
         * onHide and onShow switch the card background between the default light card color and a
         * transparent mood color.
         */
        @Override
        public void onHide() {
            mCvContainer.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.cardview_light_background));
        }


        @Override
        public void onShow() {
            mCvContainer.setCardBackgroundColor(
                    ContextCompat.getColor(context, R.color.mood_good_transparent));
        }


        /**
         * Uses the same selection toggle as the history list, except that while editing, a click
         * on the selected row rebinds it instead of clearing the selection.
         */
        @Override
        public void onClick(View itemView) {

            //another item is selected than the clicked one
            if (selectedPosition != -1 && selectedPosition != getAdapterPosition()) {
                //change the selected item to no selection
                int currentSelection= selectedPosition;
                selectedPosition = getAdapterPosition();
                notifyItemChanged(currentSelection);

                //set the selected item
                notifyItemChanged(getAdapterPosition());

            } else if (selectedPosition==-1){
                selectedPosition = getAdapterPosition();
                notifyItemChanged(getAdapterPosition());
            } else if (selectedPosition==getAdapterPosition() && !editing){
                selectedPosition =-1;
                notifyItemChanged(getAdapterPosition());
            } else {
                notifyItemChanged(getAdapterPosition());
            }
        }


        /**
         * Opens an edit dialog for the item at the current adapter position, with the soft
         * keyboard requested visible. It then sets editing so the next bind does not collapse
         * other rows.
         */
        void onEditClicked() {
            @SuppressWarnings("ConstantConditions") AlertDialog dialog = createEditDialog(
                    items.get(getAdapterPosition()));
            Window window = dialog.getWindow();
            if(window!=null){
                window.setSoftInputMode(
                        WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
            }
            dialog.show();
            editing=true;
        }


        void onDeleteClicked() {
            // The position is fixed into the dialog's confirm listener when the dialog is built.
            AlertDialog dialog = createDeleteDialog(getAdapterPosition());
            dialog.show();
        }

    }



    private AlertDialog createDeleteDialog(final int position) {

        AlertDialog.Builder builder=new AlertDialog.Builder(context);

        builder.setTitle(R.string.dialog_title_remove)
               .setMessage(R.string.dialog_question_remove)
               .setCancelable(true)
               .setPositiveButton(R.string.dialog_remove,new RemoveConfirmListener(this,position))
               .setNegativeButton(android.R.string.cancel,new RemoveCancelListener(this));

        return builder.create();

    }


    /**
     * Carries out the swap itself rather than only checking it, and always returns true.
     */
    @Override
    public boolean canSwap(int originPos, int targetPos) {

        java.util.Collections.swap(items, originPos, targetPos);


        // also keep track of the selected item
        if (originPos== selectedPosition) {
            // The selection follows the moved item to its new position.
            selectedPosition = targetPos;
        }

        //inform the observer that an item got moved
        notifyItemMoved(originPos, targetPos);

        //tell the observer that only the items between the old and the new position of the of
        //the swapped updated.
        if(originPos<targetPos){
            // E.g. moving from 1 to 3 refreshes 3 rows starting at 1, covering both swapped items
            // so their order numbers rebind; a move to a lower index refreshes the mirror range
            // unless editing.
            notifyItemRangeChanged(originPos,targetPos-originPos+1);
        } else if(!editing){
            notifyItemRangeChanged(targetPos,originPos-targetPos+1);
        }

        //report the swapped items to the listener
        if(listener!=null) {

            //store the new positions of both items
            items.get(originPos).setType(originPos);
            // Types are set here and not only on bind, because the listener receives these items
            // right away.
            items.get(targetPos).setType(targetPos);

            // Only the two swapped items are reported, not the whole list.
            List<BuddyStatus> swappedItems=new ArrayList<>();
            swappedItems.add(items.get(originPos));
            swappedItems.add(items.get(targetPos));
            listener.onBuddyStatusesChanged(swappedItems);
        }

        return true;
    }


    /**
     * Builds an edit dialog prefilled with the item's label and note as plain text, with focus on
     * the title input. EditSaveListener receives the item and both inputs, and cancel uses
     * ToggleInputCancelListener.
     */
    AlertDialog createEditDialog(final BuddyStatus item){

        AlertDialog.Builder builder=new AlertDialog.Builder(context)
                .setTitle(R.string.dialog_title_edit);


        //inflate the warning signs alert dialog layout
        LayoutInflater inflater=LayoutInflater.from(context);
        View dialogView=inflater.inflate(R.layout.warning_sign_edit_add_alert_diaglog,null);
        builder.setView(dialogView);


        //get the view elements
        final EditText titleInput = dialogView.findViewById(R.id.warning_sign_alert_ed_title);
        final EditText descriptionInput=dialogView.findViewById(R.id.warning_sign_alert_ed_description);

        //autofocus the title input
        titleInput.requestFocus();

        //fill in the inputs
        titleInput.setText(item.getLabel());
        descriptionInput.setText(item.getNote());


        //add the buttons
        builder.setCancelable(true)
               .setPositiveButton(R.string.dialog_update,new EditSaveListener(this,item,
                                  titleInput,descriptionInput))
                .setNegativeButton(android.R.string.cancel,new ToggleInputCancelListener(this));

        return builder.create();
    }


    /**
     * Only stores the helper.
     */
    public void setItemTouchHelper(ItemTouchHelper itemTouchHelper) {
        this.itemTouchHelper=itemTouchHelper;
    }


}
