/*
 * Confirmation dialog for restoring a backup. Its positive button passes the file id taken from
 * the arguments to the host's onRestoreConfirmed, and its negative button only closes the dialog
 * and logs the cancellation. onAttach requires the host to implement RestoreBackupListener.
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

public class RestoreBackupDialogFragment extends DialogFragment
{
	public static final String TAG = "Eb";
	/**
	 * Argument key built from TAG, so callers must use this constant when filling the arguments.
	 */
	public static final String ARG_FILE_ID = KeyBuilder.keyName(TAG, "file_id");

	RestoreBackupListener listener;
	String fileId;

	public interface RestoreBackupListener
	{
		void onRestoreConfirmed(String fileId);
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState)
	{
		AlertDialog.Builder alertDialog = new AlertDialog.Builder(getContext());
        alertDialog.setTitle(getString(R.string.restore_backup_title))
            .setMessage(getString(R.string.restore_backup_description))
            .setPositiveButton(getString(R.string.restore), (dialog, which) -> {
	            // fileId is read when the button is pressed, so the value set in onCreateView is
	            // used; it is null if the arguments had no file id.
	            if(listener != null)
	            	listener.onRestoreConfirmed(fileId);
                // The dialog is closed after the host is notified, whether or not a listener is
                // set.
                dialog.cancel();
            })
            .setNegativeButton(R.string.cancel, (dialog, which) -> {
                dialog.cancel();
                Log.i(TAG, "User canceled dialog.");
            });
		return alertDialog.create();
	}

	@Override public void onAttach(Context context)
	{
		super.onAttach(context);
		// A failed cast is rethrown as a new ClassCastException with its own message, so attaching
		// to a host without the interface fails at once.
		try {
			listener = (RestoreBackupListener) context;
		} catch (ClassCastException e) {
			throw new ClassCastException("Caller must implement IRestoreBackupListener");
		}
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		Bundle args = getArguments();
		if (args != null && args.containsKey(ARG_FILE_ID))
			fileId = args.getString(ARG_FILE_ID);

		// The arguments are read here before deferring to DialogFragment's default view creation.
		return super.onCreateView(inflater, container, savedInstanceState);
	}
}
