/*
 * Inflates the preview layout, puts a placeholder code into its one bound text view, and at once
 * shows a BuddyPayDialogFragment over it that cannot be cancelled. The dialog receives this
 * fragment's arguments only when they contain BuddyPayDialogFragment.SKU_DATA_KEY.
 */
package com.elvonix.bip_app.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;

public class BuddyPayPreviewFragment extends Fragment {
    public static final String TAG = BuddyPayPreviewFragment.class.getSimpleName();

    TextView mBuddyCodeValid;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState) {
        final View rootView = inflater.inflate(R.layout.fragment_buddy_pay_preview, container, false);
        // Fills mBuddyCodeValid through BuddyPayPreviewFragment_ViewBinding, so it must run before
        // the setText call below, which reads that field.
        ButterKnife.bind(this, rootView);

        final BuddyPayDialogFragment newFragment = new BuddyPayDialogFragment();
        final Bundle arguments = getArguments();

        if (arguments.containsKey(BuddyPayDialogFragment.SKU_DATA_KEY)) {
            newFragment.setArguments(arguments);
        }

        // The fixed "-" goes into the buddy_code_valid format string in place of a real code.
        final String buddyCodeString = "-";
        mBuddyCodeValid.setText(String.format(getString(R.string.buddy_code_valid), buddyCodeString));

        // The dialog does not close on back press or on a touch outside it.
        newFragment.setCancelable(false);
        newFragment.show(getFragmentManager(), "cancel_dialog");

        return rootView;
    }
}
