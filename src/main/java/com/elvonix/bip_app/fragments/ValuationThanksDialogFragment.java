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
 * ThanksDialogListener, together with this fragment.
 */
public class ValuationThanksDialogFragment extends AppCompatDialogFragment {

    ImageView mIvThanks;
    TextView  mTvThanks;
    Button    mBtnLeft;
    Button    mBtnRight;

    /* The activity that creates an instance of this dialog fragment must
     * implement this interface in order to receive event callbacks.
     * Each method passes the DialogFragment in case the host needs to query it. */
    public interface ThanksDialogListener {

        void onLeftButtonClicked2(DialogFragment fragment);

        void onRightButtonClicked2(DialogFragment fragment);


    }

    // Use this instance of the interface to deliver action events
    ThanksDialogListener listener;

    /* Override the Fragment.onAttach() method to instantiate the
     * ThanksDialogListener */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Verify that the host activity implements the callback interface
        try {
            // Instantiate the ThanksDialogListener so we can send events to the host
            if(context instanceof Activity) {
                // A host activity that does not implement ThanksDialogListener fails here when the
                // dialog attaches. The rethrown message starts with the host's toString.
                listener = (ThanksDialogListener) context;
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
            listener.onLeftButtonClicked2(this);
        }

    }

    void onBtnRightClicked() {

        if(listener != null) {
            listener.onRightButtonClicked2(this);
        }
    }


    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_valuation_thanks_dialog, container, false);

        // Binding must follow inflation so the fields and button listeners refer to views of this
        // layout.
        ButterKnife.bind(this, view);

        return view;
    }
}
