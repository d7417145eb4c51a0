/*
 * Builds the valuation list from the billing library's SKU details reply. When the reply succeeds
 * with at least one SKU, it appends a header row, a fixed zero-value row, one row per SKU and a
 * footer row to the rows list. It sets up the RecyclerView on first use and gives the rows to the
 * adapter. A non-zero response code is only logged, and a null or empty list adds nothing. onDone
 * runs after every response.
 */
package com.elvonix.bip_app.activities;

import android.content.res.Resources;
import android.os.Build;
import android.util.Log;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.android.billingclient.api.SkuDetails;
import com.elvonix.bip_app.activities.SkuDetailsResponseListener;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.imaging.PaymentProduct;
import com.elvonix.bip_app.imaging.SpacingItemDecoration;

import java.util.List;

/**
 * Adds the queried SKU details to the valuation list.
 */
class ValuationSkuDetailsListener
        implements SkuDetailsResponseListener {
    final ValuationActivity activity;
    final String skuType;
    /**
     * The list is only appended to, never cleared. Each successful response adds its rows after
     * those of earlier responses, and the whole list goes to the adapter.
     */
    final List rows;
    /**
     * May be null, in which case nothing runs after the response.
     */
    final Runnable onDone;
    ValuationSkuDetailsListener(
            ValuationActivity activity,
            String skuType,
            List rows,
            Runnable onDone
    ) {
        this.activity = activity;
        this.skuType = skuType;
        this.rows = rows;
        this.onDone = onDone;
    }

    @Override
    public void onSkuDetailsResponse(int responseCode, List<SkuDetails> skuDetailsList) {
        // 0 is the billing library's OK code. Any other code skips all list building but still
        // reaches onDone.
        if (responseCode != 0) {
            Log.w(ValuationActivity.TAG, "Unsuccessful query for type: " + skuType + ". Error code: " + responseCode);
        } else if (skuDetailsList != null && skuDetailsList.size() > 0) {
            // If we successfully got SKUs, add a header in the adapter first:
            int headerId;
            if (skuType == "inapp") {
                headerId = R.string.header_inapp;
            } else {
                headerId = R.string.header_subscriptions;
            }

            // Show header subtitle based on device's package support:
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rows.add(new PaymentProduct(
                        activity.getString(headerId),
                        activity.getString(R.string.header_inapp_subtitle)
                ));
            } else {
                rows.add(new PaymentProduct(
                        activity.getString(headerId),
                        activity.getString(R.string.header_inapp_subtitle_lollipopp)
                ));
            }

            // Add zero valuation weight item.
            rows.add(
                    new PaymentProduct(
                            3,
                            "",
                            "valuation_0",
                            "Zero",
                            "Zero Text",
                            "Zero Description",
                            "Zero Currency",
                            0L
                    )
            );

            // Now add the actual sku elements:
            for (SkuDetails details : skuDetailsList) {
                Log.i(ValuationActivity.TAG, "Adding sku: " + details);
                // Each SKU becomes one row carrying the current skuType, in the order the billing
                // reply lists them.
                rows.add(
                        new PaymentProduct(
                                details,
                                1,
                                skuType
                        )
                );
            }

            // Adding a footer, based on the devices's package support:
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                rows.add(new PaymentProduct(
                        activity.getString(R.string.valuation_footer_title),
                        activity.getString(R.string.valuation_footer_subtitle),
                        2
                ));
            } else {
                rows.add(new PaymentProduct(
                        activity.getString(R.string.valuation_footer_title_lollipopp),
                        activity.getString(R.string.valuation_footer_subtitle_lollipopp),
                        2
                ));
            }

            // rows should be non-null and non-empty if any of the above were successfull.
            // If not, initialize error sequence:
            if (rows.size() == 0) {
                activity.showError();
            } else {
                // Otherwise add items to RecyclerView!
                // Create adapter first if not already done:
                if (activity.mRecyclerView.getAdapter() == null) {
                    // Setup runs only while no adapter is attached. Later responses skip it, so
                    // item decorations don't stack and the layout manager isn't replaced.
                    activity.mRecyclerView.setAdapter(activity.valuationAdapter);
                    Resources resources = activity.getResources();
                    // The header and row gaps come from dimension resources, truncated to whole
                    // pixels by the int cast.
                    activity.mRecyclerView.addItemDecoration(
                            new SpacingItemDecoration(
                                    activity.valuationAdapter,
                                    (int) resources.getDimension(R.dimen.header_gap),
                                    (int) resources.getDimension(R.dimen.row_gap))
                    );
                    activity.mRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
                }
                // Hands over the full list, including rows from earlier responses, then ends the
                // loading state.
                activity.valuationAdapter.setItems(rows);
                activity.setLoading(false);
            }
        }
        // This is reached on error, on empty results and on success alike, so work chained through
        // onDone is not skipped when a query fails.
        if (onDone != null) {
            onDone.run();
        }
    }
}
