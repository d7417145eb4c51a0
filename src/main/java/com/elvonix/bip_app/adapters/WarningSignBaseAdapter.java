/*
 * Base RecyclerView adapter for a list of BuddyStatus items of one level, followed by one extra
 * footer row. Items get view type 1 and the extra last row gets type 2; this class creates no
 * holders and binds nothing, leaving both to subclasses. It also builds the add dialog, whose
 * positive button builds a status of this adapter's level and whose negative button hides the
 * keyboard and cancels. setItems must be called, and context set, before addItem or showAddDialog
 * is used.
 */
package com.elvonix.bip_app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.fragments.WarningSignPage;
import com.elvonix.bip_app.model.BuddyStatus;

import java.util.ArrayList;
import java.util.List;

public class WarningSignBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements WarningSignPage.Callback2 {

    protected List<BuddyStatus> items;
    /**
     * The level given at construction; statuses built by the add dialog take it.
     */
    protected int type;
    /**
     * Left null by this class; the selector subclass sets it, and the dialogs and their listeners
     * read it.
     */
    protected Context context;
    /**
     * Receives statuses built by the add dialog; may be null.
     */
    protected BuddyStatusSelectionListener listener;


    public WarningSignBaseAdapter(int level) {
        super();
        type = level;
    }

    public void addItem(BuddyStatus bs) {
        // The type records the item's index, e.g. with 3 items the new one gets type 3 and lands
        // at position 3, moving the footer to position 4.
        bs.setType(items.size());
        items.add(bs);
        notifyItemInserted(items.size() - 1);
        // Also rebinds the inserted row.
        notifyItemChanged(items.size() - 1);
        List<BuddyStatus> addedItem = new ArrayList<>();
        addedItem.add(bs);
    }


    public List<BuddyStatus> getItems() {
        return items;
    }

    AlertDialog createAddDialog() {
        // 1. create an AlertDialog Builder
        AlertDialog.Builder builder = new AlertDialog.Builder(context);

        builder.setTitle(R.string.dialog_title_add);

        // 2. create the input fields for title and description
        LayoutInflater inflater = LayoutInflater.from(context);
        // Inflated with a null parent because the dialog supplies its own container.
        View inflatedView = inflater.inflate(R.layout.warning_sign_edit_add_alert_diaglog, null);

        builder.setView(inflatedView);

        EditText titleInput = inflatedView.findViewById(R.id.warning_sign_alert_ed_title);
        EditText descriptionInput = inflatedView.findViewById(R.id.warning_sign_alert_ed_description);
        // Focuses the title field so the keyboard opened later types into it.
        titleInput.requestFocus();

        // 3. Setup the dialog buttons & return the dialog
        builder.setCancelable(true).setPositiveButton(R.string.dialog_add, new AddItemDialogListener(this, titleInput, descriptionInput))
                .setNegativeButton(android.R.string.cancel, new CancelHideKeyboardListener(this, titleInput));
        // Not shown yet; showAddDialog sets the keyboard mode first.
        return builder.create();
    }


    public void showAddDialog() {

        // 1. Create the input dialog
        AlertDialog dialog = createAddDialog();

        // 2. make input keyboard visible
        Window dialogWindow = dialog.getWindow();
        // getWindow can return null, in which case the keyboard is not forced open.
        if(dialogWindow != null) {
            // Set before show so the keyboard opens together with the dialog.
            dialogWindow.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        }

        // 3. Show dialog
        dialog.show();
    }

    @Override
    public int getItemCount() {
        if (items != null) {
            // One more than the item count for the footer, e.g. 3 items give 4 rows; a null list
            // gives no rows, not even the footer.
            return items.size() + 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public int getItemViewType(int position) {
        // A position equal to items.size() is the footer; e.g. with 3 items, positions 0-2 are
        // type 1 and position 3 is type 2.
        if (items == null || position >= items.size()) {
            return 2;
        } else {
            return 1;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return null;
    }

    public void setItems(List<BuddyStatus> stats) {
        // Stores the list by reference and does not notify; later changes made through the adapter
        // change the caller's list.
        this.items = stats;
    }

    public void setListener(BuddyStatusSelectionListener listener) {
        this.listener = listener;
    }

}
