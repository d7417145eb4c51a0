/*
 * Shows dashboard info cards in a RecyclerView, using a caller-supplied list that it edits in
 * place. Tapping a card or its close icon stamps the card's last visit time, saves it through
 * DatabaseUtils and removes it from the list. Tapping a generic-info card first opens
 * RoboGenericInfoCardActivity. removeCard notifies the RecyclerView and reports the new count to
 * an optional CardCountListener.
 */
package com.elvonix.bip_app.adapters;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.RoboGenericInfoCardActivity;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MDashboardInfoCard;

import java.util.List;

public class DashboardInfoCardsRecyclerViewAdapter extends RecyclerView.Adapter<DashboardInfoCardsRecyclerViewAdapter.ItemViewHolder>{

    private CardCountListener listener;
    private Context context;
    private List<MDashboardInfoCard> cards;

    public DashboardInfoCardsRecyclerViewAdapter(List<MDashboardInfoCard> listCards, Context context) {
        super();

        listener = null;
        cards = listCards;
        this.context = context;
    }

    // Returns true when the list is empty afterwards (or nothing could be removed), false for an out-of-range position.
    public boolean removeCard(int position)
    {
        // -1 is RecyclerView.NO_POSITION, which getAdapterPosition returns for a holder no longer
        // tied to an item, so such clicks remove nothing.
        if(-1 == position || cards.size() == 0) return true;
        if (position >= cards.size()) {
            return false;
        }

        cards.remove(position);
        // Rows after the removed one shift down a position, so they are marked changed to rebind
        // with their new indexes; count here is the new list size.
        notifyItemRemoved(position);
        int count = cards.size();
        notifyItemRangeChanged(position, count);

        boolean empty = cards.isEmpty();

        if(null != listener)
        {
            // The listener receives the remaining size, for example 2 after removing one of 3
            // cards.
            listener.onCountChanged(count);
        }
        return empty;
    }

    @Override
    public DashboardInfoCardsRecyclerViewAdapter.ItemViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.dashboard_info_card_default_list_item, viewGroup, false);


        return new ItemViewHolder(view);
    }

    @Override
    public void onBindViewHolder(DashboardInfoCardsRecyclerViewAdapter.ItemViewHolder holder,
                                 int position) {

        holder.bindCard(cards.get(position));
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    public void setListener(CardCountListener listener)
    {
        this.listener = listener;
    }

    public interface CardCountListener
    {
        void onCountChanged(int count);
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener
    {
        ConstraintLayout nClDashboardInfoCardDefaultListItem;
        TextView nTvInfoCardTitle;
        TextView nTvInfoCardDescription;
        ImageView nIvCardIcon;

        /**
         * Set in bindCard and read by both click handlers.
         */
        private MDashboardInfoCard card;

        public ItemViewHolder(View itemView) {
            super(itemView);
            ButterKnife.bind(this,itemView);
            itemView.setOnClickListener(this);

        }


        public void bindCard(MDashboardInfoCard infoCard)
        {
            card = infoCard;
            nTvInfoCardTitle.setText(infoCard.getTitle());
            nTvInfoCardDescription.setText(infoCard.getDescription());
            int resId = infoCard.getResId();
            // resId must name a drawable resource that the adapter's context can resolve.
            nIvCardIcon.setImageDrawable(ContextCompat.getDrawable(context, resId));
        }

        // Bound to the close icon in the view binding.
        public void onClick()
        {
            card.setLastVisitTimeStamp();
            DatabaseUtils.save(card);
            removeCard(getAdapterPosition());
        }

        @Override
        public void onClick(View v)
        {
            card.setLastVisitTimeStamp();
            DatabaseUtils.save(card);

            if(card.isGenericInfo())
            {
                // The card supplies both the extras and the intent action for the info screen.
                Bundle extras = card.getAsExtra(context);
                Intent intent = new Intent(context, RoboGenericInfoCardActivity.class);
                intent.setAction(card.getAction());
                intent.putExtras(extras);
                context.startActivity(intent);
            }

            removeCard(getAdapterPosition());
        }
    }

}
