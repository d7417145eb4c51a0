/*
 * Shows a list of payment products and leaves view creation and binding to the BillingManager
 * given to setCallback. setCallback must be called before the RecyclerView asks for views, because
 * onCreateViewHolder and onBindViewHolder use it without a null check. Each product supplies its
 * own view type, which reaches the manager's createViewHolder as viewType.
 */
package com.elvonix.bip_app.adapters;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.elvonix.bip_app.imaging.BillingManager;
import com.elvonix.bip_app.imaging.PaymentProduct;
import com.elvonix.bip_app.imaging.ProductAdapter;

import java.util.List;

public class ItemListAdapter
        extends RecyclerView.Adapter<ActionViewHolder>
        implements ProductAdapter {
    private List<PaymentProduct> items;
    private BillingManager callback;

    public void setCallback(BillingManager billingManager) {
        this.callback = billingManager;
    }

    @Override
    public int getItemCount() {
        // A null list shows as empty rather than failing.
        if  (items == null) {
            return 0;
        } else {
            return items.size();
        }
    }

    @Override
    public int getItemViewType(int position) {
        if (items == null) {
            return 0;
        } else {
            return items.get(position).getViewType();
        }
    }


    public void setItems(List<PaymentProduct> items) {
        this.items = items;
        // Replaces the whole list and rebinds every row; the list object is kept, not copied.
        notifyDataSetChanged();
    }

    @Override
    public ActionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return callback.createViewHolder(parent,viewType);
    }

    @Override
    public void onBindViewHolder(ActionViewHolder holder, int position) {
        callback.bindViewHolder(getItem(position), holder);
    }


    @Override
    public PaymentProduct getItem(int position) {
        // Null only when no list is set; an out-of-range position still throws.
        if (items == null) {
            return null;
        }
        return items.get(position);
    }

}
