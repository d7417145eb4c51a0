/*
 * Builds the rows of the product list in code and fills them from PaymentProduct items.
 * ActionViewHolder reports clicks back through onItemClicked, which looks up the item at that
 * position and starts its purchase through the BillingView's helper. A row's buy button shows the
 * price and is enabled only while no purchase is pending and its SKU is not marked bought.
 * SkuProvider supplies the SKU ids to query; only the first four have a bought check, so
 * valuation_5 is never disabled as bought.
 */
package com.elvonix.bip_app.imaging;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.adapters.ActionViewHolder;
import com.elvonix.bip_app.adapters.ItemListAdapter;
import com.elvonix.bip_app.util.DisplayUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Creates and binds the rows of the valuation list and starts the purchase flow when the buy
 * button of a SKU row is clicked. Only SKU rows (view type 1) have a buy button.
 */
public class BillingManager implements ActionViewHolder.ItemClickCallback {

    private final ProductAdapter adapter;
    private final BillingView billingView;
    /**
     * Created once per manager and returned by getSkuProvider(); it holds no state.
     */
    private final SkuProvider skuProvider = new SkuProvider();

    public BillingManager(ItemListAdapter adapter, BillingView billingView) {
        this.adapter = adapter;
        this.billingView = billingView;
    }

    public SkuProvider getSkuProvider() {
        return skuProvider;
    }

    public ActionViewHolder createViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        // 16 dp in pixels, used in full left and right and halved top and bottom; integer division
        // drops a remainder, e.g. 33 px gives 16 px vertical padding.
        int padding = DisplayUtils.dpToPx(16, context);

        LinearLayout row = new LinearLayout(context);
        row.setOrientation(LinearLayout.VERTICAL);
        row.setPadding(padding, padding / 2, padding, padding / 2);
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        // Returned with no title or subtitle views added.
        if (viewType == 3) {
            // The zero row's texts are placeholders; it shows none.
            return new ActionViewHolder(row, this);
        }
        TextView title = new TextView(context);
        title.setId(R.id.title);
        row.addView(title);
        TextView subTitle = new TextView(context);
        subTitle.setId(R.id.sub_title);
        row.addView(subTitle);
        // Only view type 1 gets a buy button; types 0 and 2 show just the two texts.
        if (viewType == 1) {
            Button stateButton = new Button(context);
            stateButton.setId(R.id.state_button);
            row.addView(stateButton);
        }
        return new ActionViewHolder(row, this);
    }

    public void bindViewHolder(PaymentProduct product, ActionViewHolder holder) {
        // Skips null products and holders whose titleView is null, leaving such rows as they are.
        if (product == null || holder.titleView == null) {
            return;
        }
        holder.titleView.setText(product.getTitle());
        holder.subTitleView.setText(product.getDescription());
        if (holder.stateButton != null) {
            holder.stateButton.setText(product.getPrice());
            // Disabled while any purchase is pending or this SKU is bought, e.g. valuation_2 while
            // isValuation2Bought() is true.
            holder.stateButton.setEnabled(!billingView.isPurchasePending() && !isBought(product.getSku()));
        }
    }

    @Override
    public void onItemClicked(int position) {
        PaymentProduct product = adapter.getItem(position);
        // A null item has nothing to buy; otherwise the product's own SKU and type go to the
        // billing flow.
        if (product != null) {
            billingView.getBillingHelper().initiatePurchaseFlow(product.getSku(), product.getSkuType());
        }
    }

    private boolean isBought(String sku) {
        // A String switch throws on null; bindViewHolder reaches here only for rows with a buy
        // button.
        switch (sku) {
            case "valuation_1":
                return billingView.isValuation1Bought();
            case "valuation_2":
                return billingView.isValuation2Bought();
            case "valuation_3":
                return billingView.isValuation3Bought();
            case "valuation_4":
                return billingView.isValuation4Bought();
            default:
                return false;
        }
    }

    /**
     * The SKU ids offered in the valuation list, by billing type.
     */
    public static class SkuProvider {
        /**
         * Only "inapp" has SKUs, and that list is fixed-size; any other type, null included, gets
         * a new empty list.
         */
        public List<String> getSkus(String skuType) {
            if ("inapp".equals(skuType)) {
                return Arrays.asList("valuation_1", "valuation_2", "valuation_3", "valuation_4", "valuation_5");
            }
            return new ArrayList<>();
        }
    }
}
