/*
 * Shows saved location labels in a RecyclerView, with a mini map in each card, or a single
 * placeholder row when there are none. While a row is bound, any missing name or address is filled
 * in by reverse geocoding and the label is saved. Tapping a card or its map toggles one shared
 * selectedPosition. The selected row hides its map and shows edit and delete buttons, which call
 * the ItemActionListener with the row's position. Each ItemViewHolder gets its GoogleMap
 * asynchronously, so drawing happens in updateMap, which waits for both the map and the label
 * attached to the map's tag.
 */
package com.elvonix.bip_app.adapters;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.location.Address;
import android.location.Geocoder;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.BitmapDescriptor;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MLocationLabel;
import com.elvonix.bip_app.util.DisplayUtils;
import com.elvonix.bip_app.util.DrawableUtil;
import com.mikepenz.iconics.view.IconicsTextView;

import java.io.IOException;
import java.util.List;
import java.util.Locale;

public class LabeledLocationsRecyclerViewAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Label-type icons read from a resource array, indexed by label type.
     */
    private Drawable[] icons;

    public interface ItemActionListener {
        void onEditClicked(int position);

        void onDeleteClicked(int position);
    }

    public final static String TAG = LabeledLocationsRecyclerViewAdapter.class.getSimpleName();
    /**
     * Backing list; set through setLabels and read directly by onBindViewHolder and getLabel.
     */
    List<MLocationLabel> labels;
    private ItemActionListener listener;
    private Context context;
    /**
     * Position of the expanded row, or -1 when none is; shared by all holders of this adapter.
     */
    private int selectedPosition = -1;

    public LabeledLocationsRecyclerViewAdapter(Context context) {
        this.context = context;
        loadIcons(context);
    }

    @Override
    public int getItemCount() {
        // With no labels the list still reports one row, which holds the placeholder layout.
        if (labels != null && labels.size() > 0) {
            return labels.size();
        } else {
            return 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // View type 1 is a real label row and 2 is the placeholder; onCreateViewHolder switches on
        // these same values.
        if (labels != null && labels.size() != 0) {
            return 1;
        } else {
            return 2;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // When labels is null only the placeholder exists, and it needs no binding.
        if (labels == null) {
            return;
        }

        if (holder instanceof ItemViewHolder) {
            ItemViewHolder vh = (ItemViewHolder) holder;
            MLocationLabel liveLabel = labels.get(position);
            // Types 0 to 4 index the icon array directly; any larger type shows icon 0.
            if (liveLabel.getType() <= 4) {
                vh.mIvlabel.setImageDrawable(icons[liveLabel.getType()]);
            } else {
                vh.mIvlabel.setImageDrawable(icons[0]);
            }
            vh.mTvLabel.setText(getLabelTitle(liveLabel.getType()));

            String name = liveLabel.getName();
            String address = liveLabel.getAddress();

            // Binding doubles as a repair step: a label missing its name or address is completed
            // and saved, so the lookup only repeats until both fields are stored.
            if (name == null || name.isEmpty() ||
                    address == null || address.isEmpty()) {
                fillAddress(liveLabel);
                DatabaseUtils.save(liveLabel);
            }

            vh.mTvTitle.setText(liveLabel.getName());
            vh.mTvAddress.setText(liveLabel.getAddress());

            // Only the selected row swaps its map for the edit and delete buttons. INVISIBLE keeps
            // the card's size the same in both states.
            if (selectedPosition == position) {
                vh.mMapView.setVisibility(View.INVISIBLE);
                vh.mBtnEdit.setVisibility(View.VISIBLE);
                vh.mBtnDelete.setVisibility(View.VISIBLE);
            } else {
                vh.mMapView.setVisibility(View.VISIBLE);
                vh.mBtnEdit.setVisibility(View.INVISIBLE);
                vh.mBtnDelete.setVisibility(View.INVISIBLE);
            }

            // Holders are recycled, so the current label is placed on the map's tag for updateMap
            // and later onMapReady to read.
            vh.mMapView.setTag(labels.get(position));
            vh.updateMap();
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Falls back to the parent's context when none was given at construction, because
        // fillAddress needs one for strings and the Geocoder.
        if (context == null) {
            context = parent.getContext();
        }
        switch (viewType) {
            case 1:
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.labeled_locations_item, parent, false);
                return new ItemViewHolder(view);
            case 2:
                View viewDefault = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.labeled_locations_item_default, parent, false);
                return new DefaultViewHolder(viewDefault);
            default:
                throw new RuntimeException("there is no type that matches the type "
                        + viewType + " + make sure your using types correctly");
        }
    }

    /**
     * Returns null instead of throwing for a negative or out-of-range position, or when no list is
     * set.
     */
    public MLocationLabel getLabel(int position) {
        if (labels != null && position >= 0 && position < labels.size()) {
            return labels.get(position);
        } else {
            return null;
        }
    }

    /**
     * Fills in only the fields that are empty. With no name, type 2 uses the home string and type
     * 1 the work string. Any other type takes street plus house number from the first geocoder
     * result, joined with no separator (for example "Main St" and "12" give "Main St12"). If that
     * is still empty, the full first address line is used. The address always comes from that
     * first address line.
     */
    private void fillAddress(MLocationLabel liveLabel) {
        String addressStringShort = "";
        String addressString = "";
        if (liveLabel.getName() == null || liveLabel.getName().isEmpty()) {
            switch (liveLabel.getType()) {
                case 2:
                    addressStringShort = context.getString(R.string.label_home);
                    break;
                case 1:
                    addressStringShort = context.getString(R.string.label_work);
                    break;
                default:
                    break;
            }
        }

        // Geocoder uses the device's default locale, so the stored name and address text follow
        // the phone language at the time of the first bind.
        Geocoder geocoder = new Geocoder(context, Locale.getDefault());
        try {
            List<Address> addresses = geocoder.getFromLocation(
                    liveLabel.getLatitude(), liveLabel.getLongitude(), 1);
            if (addresses != null && !addresses.isEmpty()) {
                Address address = addresses.get(0);
                addressString = addresses.get(0).getAddressLine(0);

                // without a label name, the street and house number become the short name
                String addressLine = address.getThoroughfare();
                String addressLineTwo = address.getSubThoroughfare();
                if (addressStringShort.isEmpty() && addressLine != null) {
                    if (addressLineTwo == null) {
                        addressStringShort = addressLine;
                    } else {
                        addressStringShort = addressLine + addressLineTwo;
                    }
                }
            }
        } catch (IOException e) {
            // If the lookup fails, both strings stay empty unless the type gave a short name, and
            // the label is still saved with those values.
            Log.e(TAG, e.getMessage());
        }

        if (addressStringShort.isEmpty()) {
            addressStringShort = addressString;
        }

        if (liveLabel.getName() == null || liveLabel.getName().isEmpty()) {
            liveLabel.setName(addressStringShort);
        }

        if (liveLabel.getAddress() == null || liveLabel.getAddress().isEmpty()) {
            liveLabel.setAddress(addressString);
        }
    }

    /**
     * Only swaps the reference; the caller has to notify the adapter for the list to redraw.
     */
    public void setLabels(List<MLocationLabel> labels) {
        this.labels = labels;
    }

    private void loadIcons(Context context) {
        // The order of the resource array defines which icon each type number gets; recycle
        // releases the TypedArray once every drawable has been read.
        TypedArray ta = context.getResources().obtainTypedArray(R.array.ic_label_types);
        icons = new Drawable[ta.length()];
        for (int i = 0; i < ta.length(); i++) {
            icons[i] = ta.getDrawable(i);
        }
        ta.recycle();
    }

    public void setListener(ItemActionListener listener) {
        this.listener = listener;
    }

    /**
     * Holder for the placeholder row; it has no views to bind.
     */
    public class DefaultViewHolder extends RecyclerView.ViewHolder {
        public DefaultViewHolder(View v) {
            super(v);
        }
    }

    /**
     * One label row. It listens for card taps, map taps and map readiness, and reaches the
     * adapter's selectedPosition, listener and notify calls as an inner class.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder implements OnMapReadyCallback,
            View.OnClickListener, GoogleMap.OnMapClickListener {
        CardView mCvContainer;
        ImageView mIvlabel;
        IconicsTextView mTvLabel;
        IconicsTextView mTvTitle;
        IconicsTextView mTvAddress;
        MapView mMapView;
        ImageButton mBtnEdit;
        ImageButton mBtnDelete;

        /**
         * Null until getMapAsync delivers the map; updateMap does nothing before then.
         */
        public GoogleMap googleMap;


        public ItemViewHolder(View v) {
            super(v);

            // ButterKnife fills the view fields and the button click handlers through the matching
            // ViewBinding class.
            ButterKnife.bind(this, v);

            // The placeholder layout is not bound here, but the check keeps the map setup from
            // running if the map view is absent.
            if (mMapView != null) {
                // Initialise the MapView
                mMapView.onCreate((Bundle) null);

                // Register the callback so that the map gets executed when ready.
                mMapView.getMapAsync(this);

                // A MapView inside a list row does not receive activity lifecycle calls, so
                // onCreate and onResume are called here by hand.
                mMapView.onResume();

                mCvContainer.setOnClickListener(this);
            }
        }

        /**
         * Draws the label from the map's tag. It is called both from bind and from onMapReady, so
         * whichever happens last draws, whatever order they come in.
         */
        private void updateMap() {
            if (googleMap == null) {
                return;
            }
            MLocationLabel liveLabel = (MLocationLabel) mMapView.getTag();
            if (liveLabel == null) {
                return;
            }

            LatLng liveLatLng = new LatLng(liveLabel.getLatitude(), liveLabel.getLongitude());

            // The marker bitmap is 22 by 26 dp, converted to pixels for the current screen
            // density.
            BitmapDescriptor pinIcon = BitmapDescriptorFactory.fromBitmap(
                    DrawableUtil.getBitmap(mMapView.getContext(), R.drawable.ic_marker_map,
                            DisplayUtils.dpToPx(22, mMapView.getContext()),
                            DisplayUtils.dpToPx(26, mMapView.getContext())));

            googleMap.moveCamera(CameraUpdateFactory.newLatLngZoom(liveLatLng, 16));
            // Clearing first removes the marker left over from the label this recycled holder
            // showed before.
            googleMap.clear();
            // An anchor of 0.5, 0.5 centres the icon on the point rather than placing its bottom
            // edge there.
            googleMap.addMarker(new MarkerOptions().position(liveLatLng).icon(pinIcon).anchor(0.5f, 0.5f));

            googleMap.getUiSettings().setMapToolbarEnabled(false);
            googleMap.setMapType(1);
        }

        /**
         * Passes the holder's current adapter position; with no listener set, the tap is ignored.
         */
        void onBtnEditClicked() {
            if (listener != null) {
                listener.onEditClicked(getAdapterPosition());
            }
        }

        void onBtnDeleteClicked() {
            if (listener != null) {
                listener.onDeleteClicked(getAdapterPosition());
            }
        }

        @Override
        public void onClick(View view) {
            // Only card clicks toggle selection here. A tap on the map runs the same logic in
            // onMapClick(LatLng).
            if (view instanceof CardView) {
                // Toggle trace: with row 3 selected, tapping row 3 makes the old and new positions
                // equal, so selection clears and only row 3 redraws. Tapping row 5 instead redraws
                // row 3 collapsed and row 5 expanded.
                int currentPosition = -1;
                if (selectedPosition != -1) {
                    currentPosition = selectedPosition;
                }
                selectedPosition = getAdapterPosition();
                if (currentPosition == selectedPosition) {
                    selectedPosition = -1;
                    // no new item is selected. either is selected again, so toggle off
                    notifyItemChanged(currentPosition);
                } else {
                    if (currentPosition != -1) {
                        notifyItemChanged(currentPosition); // toggle off current
                    }
                    notifyItemChanged(selectedPosition); // toggle on new
                }
            }
        }

        @Override
        public void onMapReady(GoogleMap googleMap) {
            // Initialises the Maps API before the map is used; this needs a context, which the map
            // view supplies.
            MapsInitializer.initialize(mMapView.getContext());

            this.googleMap = googleMap;
            // Map taps go to onMapClick because the map view covers the card and would otherwise
            // swallow the tap.
            this.googleMap.setOnMapClickListener(this);

            updateMap();
        }

        // a tap on the map toggles the selection like a tap on the card
        @Override
        public void onMapClick(LatLng latLng) {
            int currentPosition = -1;
            if (selectedPosition != -1) {
                currentPosition = selectedPosition;
            }
            selectedPosition = getAdapterPosition();
            if (currentPosition == selectedPosition) {
                selectedPosition = -1;
                // no new item is selected. either is selected again, so toggle off
                notifyItemChanged(currentPosition);
            } else {
                if (currentPosition != -1) {
                    notifyItemChanged(currentPosition); // toggle off current
                }
                notifyItemChanged(selectedPosition); // toggle on new
            }
        }
    }

    /**
     * Maps a label type to the string resource shown as its label text; type 7 and all unlisted
     * types, including 5 and 6, share the not-added text.
     */
    private int getLabelTitle(int type) {
        switch (type) {
            case 2:
                return R.string.txt_added_home;

            case 1:
                return R.string.txt_added_work;

            case 3:
                return R.string.txt_added_sports;

            case 4:
                return R.string.txt_added_family_friends;

            case 8:
                return R.string.txt_added_hotel;

            case 7:
                return R.string.txt_not_added;

            default:
                return R.string.txt_not_added;
        }
    }
}
