/*
 * Dialog that asks the user to confirm the buddy pairing purchase. onCreate reads the product from
 * a JSON string in the arguments. onCreateView shows the description, the price, and a
 * struck-through comparison price computed from the product's micros amount. The OK button, bound
 * through BuddyPayDialogFragment_ViewBinding, passes the dialog to the host's PayConfirmListener,
 * and cancelling the dialog also runs the activity's back handling.
 */
package com.elvonix.bip_app.fragments;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialogFragment;

import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.imaging.PaymentProduct;
import com.elvonix.bip_app.util.Dialogs;
import com.elvonix.bip_app.util.KeyBuilder;

import java.util.Currency;
import java.util.Locale;

public class BuddyPayDialogFragment extends AppCompatDialogFragment {
    public static final String TAG = BuddyPayDialogFragment.class.getSimpleName();
    /**
     * The arguments key for the product JSON, formed by KeyBuilder from TAG and a suffix.
     */
    public static final String SKU_DATA_KEY = KeyBuilder.keyName(TAG, "buddy_pay_sku_data");
    TextView mTextDescription1;
    TextView mTextDescription2;
    TextView mTvOriginalPrice;
    private PaymentProduct skuData;
    ProgressDialog progressDialog;
    /**
     * Assigned in onAttach only when the host activity implements PayConfirmListener.
     */
    PayConfirmListener listener;

    public interface PayConfirmListener {
        void onPayConfirmed(Dialog dialog);
    }

    @Override // androidx.fragment.app.DialogFragment
    public void onAttach(Context context) {
        if (context instanceof PayConfirmListener) {
            this.listener = (PayConfirmListener) context;
        }
        super.onAttach(context);
    }

    @Override // android.content.DialogInterface.OnCancelListener
    public void onCancel(DialogInterface dialog) {
        super.onCancel(dialog);
        // Cancelling also triggers the activity's back action, so closing the dialog leaves the
        // screen that opened it.
        getActivity().onBackPressed();
    }

    @Override // androidx.fragment.app.Fragment
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle argv = getArguments();
        setCancelable(true);
        // Without this argument skuData stays null, and onCreateView leaves the price texts as
        // they are in the layout.
        if (argv != null && argv.containsKey(SKU_DATA_KEY)) {
            Gson gson = new Gson();
            skuData = gson.fromJson(argv.getString(SKU_DATA_KEY), PaymentProduct.class);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buddy_pay, container, false);

        ButterKnife.bind(this, view);

        progressDialog = Dialogs.createProgressDialog(getContext(), getString(R.string.doctor_code_dialog_connecting));
        if (skuData != null) {
            mTextDescription1.setText(Html.fromHtml(getActivity().getString(R.string.buddy_pairing_pay_explanation_1)));
            mTextDescription2.setText(Html.fromHtml(getString(R.string.buddy_pairing_pay_price, skuData.getPrice())));
            // The comparison price is four times the product price, rounded to whole units, minus
            // 0.01. Example: 2,490,000 micros gives 9,960,000 / 1E6 = 9.96, which rounds to 10,
            // giving 9.99.
            float basePrice = (float) Math.round(4L * skuData.getPriceAmountMicros() / 1E6) - 0.01f;
            String currencySymbol = Currency.getInstance(skuData.getPriceCurrencyCode()).getSymbol();
            // Uses the device locale, so the decimal separator follows the user's settings, for
            // example 9,99 rather than 9.99.
            String priceText = String.format(Locale.getDefault(), "Statt %.2f%s", basePrice, currencySymbol);
            SpannableString spanText = new SpannableString(priceText);
            // The span ends one character before the end, so the last character, the end of the
            // currency symbol, is not struck through.
            spanText.setSpan(new StrikethroughSpan(), 0, spanText.length() - 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvOriginalPrice.setText(spanText);
        }

        if (getDialog().getWindow() != null) {
            getDialog().getWindow().requestFeature(1);
        }

        return view;
    }

    void onOkButtonClick() {
        // The dialog is passed so the host can close it or keep it open while the purchase runs.
        listener.onPayConfirmed(getDialog());
    }

    @Override // androidx.fragment.app.Fragment
    public void onStart() {
        super.onStart();

        Dialog dialog = getDialog();
        if (dialog != null && dialog.getWindow() != null) {
            // Done in onStart, when the dialog window exists, to make the dialog full width with
            // its height fitted to its content.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }
}
