/*
 * Shows whether a doctor pairing code was accepted and, when it was, the subscription price from a
 * PaymentProduct next to a struck-through higher price. newInstance places the pairing and product
 * in the arguments. onCreate reads them only when both keys are present, and onCreateView renders
 * either a red invalid-code message or a green valid message with the price details. The host must
 * implement PaymentInfoListener and PairingCallbacks, otherwise onAttach throws; the OK button
 * forwards to the host.
 */
package com.elvonix.bip_app.fragments;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.imaging.PairingCallbacks;
import com.elvonix.bip_app.imaging.PaymentProduct;
import com.elvonix.bip_app.model.MDoctorPairing;
import com.elvonix.bip_app.util.KeyBuilder;

import java.util.Currency;
import java.util.Locale;

public class DoctorPaymentInfoFragment extends Fragment
{
	public static final String TAG = DoctorPaymentInfoFragment.class.getSimpleName();
    /**
     * Argument keys are derived from TAG through KeyBuilder, so newInstance and onCreate use the
     * same strings.
     */
    public static final String ARG_PAIRING = KeyBuilder.keyName(TAG, "pairing_code");
    public static final String ARG_SKU_DETAILS = KeyBuilder.keyName(TAG, "sku_details");

    private PaymentInfoListener listener;
    private PairingCallbacks billingProvider;
	private MDoctorPairing pairing;
    private PaymentProduct skuDetails;

	@BindView(R.id.doctor_pay_info_tv_explanation) TextView mTvExplanation;
    @BindView(R.id.doctor_pay_info_tv_success) TextView mTvSuccess;
    @BindView(R.id.tv_doctor_pay_price) TextView mTvPrice;
    @BindView(R.id.tv_doctor_pay_pricing_period) TextView mTvPricingPeriod;
    @BindView(R.id.original_price) TextView mTvOriginalPrice;

    public interface PaymentInfoListener {
        void onBtnOkClicked();
    }

    public static DoctorPaymentInfoFragment newInstance(MDoctorPairing pairing, PaymentProduct skuDetails)
    {
	    DoctorPaymentInfoFragment fragment = new DoctorPaymentInfoFragment();
	    Bundle args = new Bundle();
	    args.putParcelable(ARG_PAIRING, pairing);
        args.putParcelable(ARG_SKU_DETAILS, skuDetails);
	    fragment.setArguments(args);
	    return fragment;
    }

	public DoctorPaymentInfoFragment(){}

	@Override
	public void onAttach(Context context)
	{
		super.onAttach(context);

        // Both interface checks throw RuntimeException, failing attachment at once rather than on
        // a later click.
        if (!(context instanceof PaymentInfoListener))
            throw new RuntimeException(context.toString()
                    + " must implement IOnDoctorPaymentFragmentInteractionListener");
        listener = (PaymentInfoListener) context;

        if (!(context instanceof PairingCallbacks)) {
            throw new RuntimeException(context.toString() + " must implement DoctorBillingProvider");
        }
        billingProvider = (PairingCallbacks) context;
	}

	@OnClick(R.id.doctor_pay_info_btn_ok) public void onBtnOkClicked()
    {
        // listener is null after onDetach, so a late click then does nothing.
        if(listener != null)
        	listener.onBtnOkClicked();
    }

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		Bundle bundle = getArguments();
		// Both keys are required; if either is missing, both fields stay null and the view shows
		// the invalid-code message.
		if (bundle != null && bundle.containsKey(ARG_PAIRING) && bundle.containsKey(ARG_SKU_DETAILS)) {
            pairing = bundle.getParcelable(ARG_PAIRING);
            skuDetails = bundle.getParcelable(ARG_SKU_DETAILS);
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
		View rootView = inflater.inflate(R.layout.fragment_doctor_payment_info, container, false);
		ButterKnife.bind(this, rootView);

		if( pairing == null || skuDetails == null ) {
            SpannableString errorString = new SpannableString(getString(R.string.code_invalid));
            ForegroundColorSpan fcsRed = new ForegroundColorSpan(Color.RED);
            // The span covers the whole string, so the entire message is red.
            errorString.setSpan(fcsRed, 0, errorString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvSuccess.setText(errorString);
        } else {
            SpannableString correctValueCode = new SpannableString(getString(R.string.valid_dode));
            ForegroundColorSpan fcsGreen = new ForegroundColorSpan(getResources().getColor( R.color.green));
            correctValueCode.setSpan(fcsGreen, 0, correctValueCode.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvSuccess.setText(correctValueCode);
            mTvExplanation.setText(Html.fromHtml(getString(R.string.doctor_pairing_pay_explanation)));
            // The price text comes from the product as-is and is only placed into the resource's
            // format string.
            mTvPrice.setText(String.format(getString(R.string.doctor_pairing_pay_price), skuDetails.getPrice()));
            mTvPricingPeriod.setText(R.string.doctor_pairing_pay_pricing_period);

            // Example: 2,490,000 micros × 4 = 9,960,000, divided by 1E06 gives 9.96, and
            // Math.round gives 10.
            float originalPrice = Math.round(skuDetails.getPriceAmountMicros() * 4L / 1E06);
            // Continuing the example, 10 − 0.01 gives 9.99, so the struck price ends in .99.
            originalPrice = originalPrice - 0.01f;

            // Currency.getInstance throws IllegalArgumentException when the product's currency
            // code is not a valid ISO 4217 code.
            String currSymbol = Currency.getInstance(skuDetails.getPriceCurrencyCode()).getSymbol();
            String originalString = String.format(Locale.getDefault(), getString(R.string.original_price), originalPrice, currSymbol);
            SpannableString originalSpannable = new SpannableString(originalString);
            // The strikethrough stops one character before the end, so the final character is not
            // struck.
            originalSpannable.setSpan(new StrikethroughSpan(), 0, originalSpannable.length() - 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            mTvOriginalPrice.setText(originalSpannable);
        }

		return rootView;
	}

	@Override public void onDetach()
	{
		super.onDetach();
		// Only listener is cleared here; billingProvider keeps its reference to the host.
		listener = null;
	}
}
