/*
 * Feeds a RecyclerView with buddy pairings, one row per pairing, or a single info row when the
 * list is null or empty. getItemCount and getItemViewType test that emptiness the same way, so
 * they agree on which holder onCreateViewHolder inflates. Pairing rows show a status derived from
 * revocation timestamps and pairing state. They report row taps, send presses and switch toggles
 * to the EventBusHandler given to setActionListener. setPairings only stores the list reference
 * and does not notify the view.
 */
package com.elvonix.bip_app.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.MBuddyPairing;

import java.util.List;

public class BuddyPairingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View fields are filled by ButterKnife.bind in the constructor, and the pairing is assigned
     * on every bind, so a recycled holder always refers to its current row.
     */
    class BuddyPairingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        TextView mTvName;
        TextView mTvPhone;
        TextView mTvCodeValid;
        TextView mTvStatus;
        Switch mBuddySwitch;

        MBuddyPairing pairing;

        public BuddyPairingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }

        public void setPairing(MBuddyPairing pairing)
        {
            this.pairing = pairing;
        }

        @Override
        public void onClick(View v) {
            if(null != actionListener)
            {
                // A tap anywhere on the row posts the pairing, and it is silently ignored when no
                // listener is set.
                actionListener.onEventPosted(pairing, MBuddyPairing.class);
            }
        }

        // Bound to the send button in the view binding.
        public void sendCodeToBuddy()
        {
            actionListener.onEventProduced(pairing, MBuddyPairing.class);
        }

        // Bound to the switch's checked change; only reports when the switch differs from the pairing state.
        public void toggleCodeActivation()
        {
            if(!mBuddySwitch.isChecked() && pairing.isActive())
            {
                actionListener.onEventRemoved(pairing, MBuddyPairing.class);
            }
            else if(mBuddySwitch.isChecked() && !pairing.isActive())
            {   actionListener.onEventRemoved(pairing, MBuddyPairing.class);
            }
        }
    }

    /**
     * Shown as the single row when there are no pairings; onBindViewHolder leaves its views
     * untouched.
     */
    class BuddyInfoViewHolder extends RecyclerView.ViewHolder
    {
        TextView mTvInfoTitle;
        TextView mTvInfoText;
        TextView mTvInfoText2;

        BuddyInfoViewHolder(View view)
        {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
    private EventBusHandler actionListener;
    private List<MBuddyPairing> pairings;
    private Context context;
    /**
     * These are the only view types onCreateViewHolder accepts; any other value throws.
     */
    private static int viewTypePairing = 1;
    private static int viewTypeInfo = 2;

    public BuddyPairingAdapter(Context ctx)
    {
        context = ctx;
    }

    @Override
    public int getItemCount() {
        // Without pairings a single info item is shown.
        if(null == pairings || pairings.size() == 0)
        return 1;
        else
            return pairings.size();
    }

    @Override
    public int getItemViewType(int position) {
        // position is ignored: with any pairings every row is a pairing row, otherwise the one row
        // is the info row.
        if(null == pairings || pairings.size() == 0)
        {
            return viewTypeInfo;
        }
        else
        {
            return viewTypePairing;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if(holder instanceof BuddyPairingViewHolder) {
            BuddyPairingViewHolder pvHolder = (BuddyPairingViewHolder) holder;
            MBuddyPairing pairing = pairings.get(position);

            // getPatRevokedTs is checked first, then getBuddyRevokedTs, then isPaired, and a null
            // or zero timestamp counts as not set. For example, a pairing with both timestamps
            // non-zero shows the revoked text in orange.
            if (pairing.getPatRevokedTs() != null && pairing.getPatRevokedTs() != 0) {
                pvHolder.mTvStatus.setText(R.string.doctor_item_revoked);
                pvHolder.mTvStatus.setTextColor(context.getResources().getColor(R.color.orange));
            } else if(pairing.getBuddyRevokedTs() != null && pairing.getBuddyRevokedTs() != 0){
                pvHolder.mTvStatus.setText(R.string.doctor_item_not_connected);
                pvHolder.mTvStatus.setTextColor(context.getResources().getColor(R.color.red));
            } else if(pairing.isPaired()) {

                pvHolder.mTvStatus.setText(R.string.doctor_item_connected);
                pvHolder.mTvStatus.setTextColor(context.getResources().getColor(R.color.green));
            } else {
                pvHolder.mTvStatus.setText(R.string.buddy_code_stat_unconnected);
                pvHolder.mTvStatus.setTextColor(context.getResources().getColor(R.color.grey_warning));
            }

            // This must come before updateBuddySwitch: setChecked there fires the switch listener,
            // which then compares against this row's pairing rather than the one a recycled holder
            // held before.
            pvHolder.setPairing(pairing);

            updateBuddySwitch(pvHolder.mBuddySwitch, pairing);

            String name = pairing.getBuddy();
            String phone = pairing.getPhone();

            // An empty or null name falls back to a string resource, and an empty or null phone to
            // "-".
            if(null == name || name.equals(""))
                name = context.getString(R.string.buddy_name_empty);
            if(null == phone || phone.equals(""))
                phone = "-";

            pvHolder.mTvName.setText(name);
            pvHolder.mTvPhone.setText(phone);
            // The buddy_code_valid string is used as a format pattern filled with
            // getValidTimeString().
            pvHolder.mTvCodeValid.setText(String.format(context.getString(R.string.buddy_code_valid), pairing.getValidTimeString()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup,
                                                       int viewType) {
        if(viewType == viewTypePairing) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_buddy_pairing, viewGroup, false);
            return new BuddyPairingViewHolder(view);
        } else if(viewType == viewTypeInfo)
        {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_buddy_info, viewGroup, false);
            return new BuddyInfoViewHolder(view);
        } else
        {
            // Reached only if getItemViewType ever returns a value other than the two constants.
            throw new RuntimeException("there is no type that matches the type "
                    + viewType + " + make sure your using types correctly");
        }
    }

    private void updateBuddySwitch(Switch buddySwitch, MBuddyPairing pairing)
    {
        // Both the label and the checked state follow isActive(), so after binding the switch
        // agrees with the pairing.
        if(pairing.isActive())
        {
            buddySwitch.setText(R.string.buddy_code_switch_active);
            buddySwitch.setChecked(true);
        }
        else
        {
            buddySwitch.setText(R.string.buddy_code_switch_inactive);
            buddySwitch.setChecked(false);
        }
    }

    public void setPairings(List<MBuddyPairing> pairings) {
        this.pairings = pairings;
    }

    /**
     * sendCodeToBuddy and toggleCodeActivation call this listener directly, unlike the row tap, so
     * it must be set before those controls are used.
     */
    public void setActionListener(EventBusHandler listener)
    {
        actionListener = listener;
    }

}
