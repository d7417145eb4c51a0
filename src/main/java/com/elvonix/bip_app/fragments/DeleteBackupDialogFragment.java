/*
 * Shows a confirmation dialog for deleting one backup and passes that backup's id to the hosting
 * activity when the user confirms. onAttach requires the host context to implement
 * OnDeleteBackupListener and stores it. onCreateView copies the id from the fragment arguments
 * into fileId. The Delete button hands fileId to the listener and closes the dialog, while Cancel
 * only closes it and logs.
 */
package com.elvonix.bip_app.fragments;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.util.KeyBuilder;

public class DeleteBackupDialogFragment extends DialogFragment {
    public static final String TAG = "P";
    /**
     * Key under which callers must put the backup id in the arguments; it is built from TAG by
     * KeyBuilder.keyName.
     */
    public static final String ARG_FILE_ID = KeyBuilder.keyName(TAG, "file_id");

    /**
     * Stays null when the arguments lack ARG_FILE_ID, and in that case the listener receives null.
     */
    private String fileId;

    public interface OnDeleteBackupListener {
        void onDeleteBackup(String fileId);
    }

    private OnDeleteBackupListener listener;

    public DeleteBackupDialogFragment() {
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        builder.setTitle(getString(R.string.delete_backup_title))
                .setMessage(getString(R.string.delete_backup_description))
                .setPositiveButton(getString(R.string.delete),
                        (dialog, which) -> {
                            // The lambda reads the fileId field when the button is pressed, not
                            // when the dialog is built, so it delivers whatever onCreateView has
                            // stored by then.
                            if(listener!=null)listener.onDeleteBackup(fileId);
                            dialog.cancel();
                        })
                .setNegativeButton(R.string.cancel,
                        (dialog, id) -> {
                            dialog.cancel();
                            Log.i(TAG, "User canceled dialog.");
                        });
        // Create the AlertDialog object and return it
        return builder.create();
    }

    /**
     * Sets the {@code listener} instance if {@code context} implements the user callback interface
     *
     * @throws ClassCastException if the {@code context} does not implement the user callback interface
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

        try {
            // A host that does not implement the interface fails here at attach time rather than
            // at the first click.
            listener = (OnDeleteBackupListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException("Caller must implement IDeleteBackupListener");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Bundle args = getArguments();
        if(args != null && args.containsKey(ARG_FILE_ID)) {
            fileId = args.getString(ARG_FILE_ID);

        }
        return super.onCreateView(inflater, container, savedInstanceState);
    }
}
