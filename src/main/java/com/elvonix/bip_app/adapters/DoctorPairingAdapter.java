/*
 * Shows doctor pairings in a RecyclerView: with pairings set each row is a pairing item, otherwise
 * a single info item offers learn-more and invite actions. setPairings only swaps the list
 * reference, so the caller must notify the adapter for the display to change. Pairing rows show
 * contact details, a colored status and a switch; toggling the switch or tapping a row reports
 * back through the DoctorPairingListener given to setListener.
 */
package com.elvonix.bip_app.adapters;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Switch;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.MDoctorPairing;

import java.util.List;

public class DoctorPairingAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * View type codes returned by getItemViewType and matched in onCreateViewHolder; the two
     * values must stay distinct.
     */
    private static int TYPE_PAIRING = 1;
    private static int TYPE_INFO = 2;

    /**
     * Null until setPairings is called; a null list and an empty list both produce the info item.
     */
    private List<MDoctorPairing> pairings;
    private Context context;
    private DoctorPairingListener listener;


    public DoctorPairingAdapter(Context context) {
        this.context = context;
    }

    // Without pairings a single info item is shown instead.
    @Override
    public int getItemCount() {
        return pairings == null || pairings.size() == 0 ? 1 : pairings.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, so all rows share one type: three
        // pairings give three TYPE_PAIRING rows, none gives one TYPE_INFO row.
        return pairings == null || pairings.size() == 0 ? TYPE_INFO : TYPE_PAIRING;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The info item needs no per-position data; its only dynamic text is set in its
        // constructor.
        if (holder instanceof DoctorInfoViewHolder) {
            DoctorInfoViewHolder dh = (DoctorInfoViewHolder) holder;
        } else if (holder instanceof DoctorPairingViewHolder) {
            DoctorPairingViewHolder dh = (DoctorPairingViewHolder) holder;

            // Indexing by position is valid because pairing rows appear only for a non-empty list
            // and the item count then equals its size.
            MDoctorPairing pairing = pairings.get(position);

            // The holder keeps the pairing so its switch and row-tap handlers report the item
            // bound to this position after recycling.
            dh.setPairing(pairing);

            dh.mTvDoctorName.setText(pairing.getName());
            dh.mTvAddress.setText(pairing.getAddress());
            dh.mTvPhone.setText(pairing.getPhone());
            dh.mTvCode.setText(pairing.getCode());

            // Three status cases: paired and not revoked gives the green text; otherwise a
            // positive doctor revoke timestamp gives the red text; anything else, such as a null
            // or zero timestamp, gives the orange text.
            boolean active = pairing.isPaired() && !pairing.isRevoked();
            if (active) {
                dh.mTvStatus.setText(R.string.doctor_item_connected);
                dh.mTvStatus.setTextColor(context.getResources().getColor(R.color.green));
            } else if(pairing.getDocRevokedTs() != null && pairing.getDocRevokedTs() > 0) {
                dh.mTvStatus.setText(R.string.doctor_item_not_connected);
                dh.mTvStatus.setTextColor(context.getResources().getColor(R.color.red));
            } else {
                dh.mTvStatus.setText(R.string.doctor_item_revoked);
                dh.mTvStatus.setTextColor(context.getResources().getColor(R.color.orange));
            }
            // The switch is on unless the patient revoke timestamp is set and non-zero. setChecked
            // fires the switch listener when the state flips, which runs onDoctorSwitchClicked, so
            // setPairing must stay above this point for the callback to read the right pairing.
            if (pairing.getPatRevokedTs() != null && pairing.getPatRevokedTs() != 0) {
                dh.mSwitch.setChecked(false);
            } else {
                dh.mSwitch.setChecked(true);
            }


            dh.mTvLblValidDate.setText(R.string.doctor_code_valid);
            dh.mTvValidDate.setText(pairing.getValidTimeString());
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Any other type code throws, so a new item type needs a branch here and a case in
        // getItemViewType.
        if( viewType == TYPE_PAIRING) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_pairing, parent, false);
            return new DoctorPairingViewHolder(view);
        } else if (viewType == TYPE_INFO) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doctor_info, parent, false);
            return new DoctorInfoViewHolder(view);
        }
        throw new RuntimeException("there is no type that matches the type " + viewType + " + make sure your using types correctly");
    }

    /**
     * Stores the reference without copying or refreshing; the rows change only after the caller
     * notifies the adapter.
     */
    public void setPairings(List<MDoctorPairing> pairings) {
        this.pairings = pairings;
    }
    /**
     * Receives switch changes and row taps from pairing items; row taps are skipped while it is
     * null.
     */
    public void setListener(DoctorPairingListener listener) {
    	this.listener = listener;
    }

    /**
     * Holder for the single info item; its handlers use the adapter's context to start activities.
     */
    class DoctorInfoViewHolder extends RecyclerView.ViewHolder {

        TextView mTvInfoTitle;
        TextView mTvInfoText;
        TextView mTvInfoText2;
        TextView mTvDoctorLearnMore;

        DoctorInfoViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            // The learn-more string is parsed as HTML so markup in the resource is rendered as
            // styled text.
            mTvDoctorLearnMore.setText(Html.fromHtml(context.getString(R.string.doctor_learn_more)));
        }

        /**
         * Sends the invite message as plain text through a system chooser titled with the
         * doctor_invite string, letting the user pick the sending app.
         */
        public void onBtnInviteDoctorClicked() {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            shareIntent.putExtra(android.content.Intent.EXTRA_TEXT, context.getString(R.string.doctor_invite_message));
            context.startActivity(Intent.createChooser(shareIntent, context.getString(R.string.doctor_invite)));

        }
        public void onTvDoctorLearnMoreClicked() {
            Uri webpage = Uri.parse(context.getString(R.string.doctor_learn_more_www));
            Intent intent = new Intent(Intent.ACTION_VIEW, webpage);
            // The page opens only when some activity can handle the view intent, so a device
            // without one does nothing instead of throwing.
            if (intent.resolveActivity(context.getPackageManager()) != null) {
                context.startActivity(intent);
            }
        }
    }

    /**
     * Holder for one pairing row; the whole row is its own click listener and it keeps the pairing
     * bound last.
     */
    class DoctorPairingViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener{
        TextView mTvDoctorName;
        TextView mTvLblCode;
        TextView mTvCode;
        TextView mTvAddress;
        TextView mTvPhone;
        Switch mSwitch;
        TextView mTvStatus;
        TextView mTvLblStatus;
        TextView mTvLblValidDate;
        TextView mTvValidDate;

        MDoctorPairing pairing;

        DoctorPairingViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
            itemView.setOnClickListener(this);
        }
        
        // Notifies the listener only when the switch state differs from the pairing's state.
        public void onDoctorSwitchClicked() {
	        // Example: an active pairing with the switch turned off, or an inactive one with the
	        // switch turned on, both notify onPairingSelected; a switch that already agrees with
	        // isActive stays silent, which filters check changes from binding that match the
	        // pairing.
	        if(!mSwitch.isChecked() && pairing.isActive()) {
	        	listener.onPairingSelected(pairing);
	        } else if(mSwitch.isChecked() && !pairing.isActive()) {
	        	listener.onPairingSelected(pairing);
	        }
            
        }
        void setPairing(MDoctorPairing pairing) {
            this.pairing = pairing;
        }

        @Override
        public void onClick(View v) {
            // Taps are dropped while no listener is set; otherwise the bound pairing is sent as an
            // event tagged with its class.
            if (listener != null) {
                listener.onEventReceived(pairing, MDoctorPairing.class);
            }
        }
    }


}
