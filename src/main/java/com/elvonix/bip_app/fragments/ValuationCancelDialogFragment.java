package com.elvonix.bip_app.fragments;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;
import androidx.fragment.app.DialogFragment;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;

/**
 * Confirmation dialog with two buttons. Each click is passed to the hosting activity through
 * CancelDialogListener, together with this fragment.
 */
public class ValuationCancelDialogFragment extends AppCompatDialogFragment {

    ImageView mIvCancel;
    TextView  mTvCancel;
    Button    mBtnLeft;
    Button    mBtnRight;

    /* The activity that creates an instance of this dialog fragment must
     * implement this interface in order to receive event callbacks.
     * Each method passes the DialogFragment in case the host needs to query it. */
    public interface CancelDialogListener {

        void onLeftButtonClicked(DialogFragment fragment);

        void onRightButtonClicked(DialogFragment fragment);


    }

    // Use this instance of the interface to deliver action events
    CancelDialogListener listener;

    /* Override the Fragment.onAttach() method to instantiate the
     * CancelDialogListener */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the CancelDialogListener so we can send events to the host
            if(context instanceof Activity) {
                // A host activity that does not implement CancelDialogListener fails here when the
                // dialog attaches. The rethrown message starts with the host's toString.
                listener = (CancelDialogListener) context;
            }
        } catch (ClassCastException e) {
            // The activity doesn't implement the interface, throw exception
            throw new ClassCastException(context.toString()
                                         + " must implement NoticeDialogListener");
        }
    }

    void onBtnLeftClicked() {

        // The listener is null when the host is not an Activity, so the click is dropped.
        if(listener != null) {
            listener.onLeftButtonClicked(this);
        }

    }

    void onBtnRightClicked() {

        if(listener != null) {
            listener.onRightButtonClicked(this);
        }
    }


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_valuation_cancel_dialog, container, false);

        // Binding must follow inflation so the fields and button listeners refer to views of this
        // layout.
        ButterKnife.bind(this, view);

        return view;
    }
}
