/*
 * Shows a list of IconTextItem entries, each as a row with an icon, a title and a text. Every row
 * uses view type 1, the only type onCreateViewHolder accepts. Binding hides any part whose value
 * is null, and the list comes only from setPermissions.
 */
package com.elvonix.bip_app.adapters;

import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;

import java.util.List;

public class RequestPermissionRecyclerViewAdapter extends RecyclerView.Adapter {
    public final static String TAG = RequestPermissionRecyclerViewAdapter.class.getSimpleName();
    private List<IconTextItem> permissions;
    /**
     * Only stores the reference; the caller has to notify the adapter for rows to update.
     */
    public void setPermissions(List<IconTextItem> list) {
        permissions = list;
    }

    @Override
    public int getItemCount() {
        // A list that was never set counts as empty, so nothing is bound.
        return permissions!=null?permissions.size():0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PermissionViewHolder) {
            PermissionViewHolder vh = (PermissionViewHolder) holder;
            if (permissions!=null) {
                final IconTextItem item = permissions.get(position);

                // The item's description goes into the title view, and its title goes into the
                // text view below.
                if (item.getDescription() != null) {
                    vh.mTvTitle.setText(item.getDescription());
                    vh.mTvTitle.setVisibility(View.VISIBLE);
                } else {
                    // INVISIBLE rather than GONE keeps the row's layout the same height when a
                    // part is missing.
                    vh.mTvTitle.setVisibility(View.INVISIBLE);
                }
                if (item.getTitle() != null) {
                    vh.mTvText.setText(item.getTitle());
                    vh.mTvText.setVisibility(View.VISIBLE);
                } else {
                    vh.mTvText.setVisibility(View.INVISIBLE);
                }

                if (item.getIcon() != null) {
                    vh.mIvIcon.setImageDrawable(item.getIcon());
                    vh.mIvIcon.setVisibility(View.VISIBLE);
                } else {
                    vh.mIvIcon.setVisibility(View.INVISIBLE);
                }
            }
        } else {
            Log.e(TAG, "Unknown holder type");
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any type other than 1 throws; getItemViewType never returns another value.
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.request_permission_list_item, parent, false);
                return new PermissionViewHolder(view);
            default:
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }
    }

    @Override
    public int getItemViewType(int position) {
            // All rows share one layout.
            return 1;
    }

    class PermissionViewHolder extends RecyclerView.ViewHolder {
        ImageView mIvIcon;
        TextView mTvTitle;
        TextView mTvText;

        public PermissionViewHolder(View view) {
            super(view);

            // Fills the three view fields through the matching ViewBinding class.
            ButterKnife.bind(this, view);
        }
    }
}
