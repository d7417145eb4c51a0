/*
 * Lists the user's buddy pairings and keeps them in step with the server. onCreateView shows the
 * pairings stored in the local database at once, then, when online, starts PairingListLoader. The
 * loader merges the server list into the database on a background thread and passes the result to
 * the adapter. The adapter reports row actions through the EventBusHandler methods. A posted event
 * goes to the host's onRemovePairing; a removed event opens a confirmation dialog or calls
 * revokePairing; a produced event shares the pairing code through a chooser. The host activity
 * supplies add and remove handling through PairingActionsListener.
 */
package com.elvonix.bip_app.fragments;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import butterknife.ButterKnife;

import com.crashlytics.android.Crashlytics;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.adapters.BuddyPairingAdapter;
import com.elvonix.bip_app.adapters.EventBusHandler;
import com.elvonix.bip_app.model.BuddyPairingResults;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MBuddyPairing;
import com.elvonix.bip_app.network.service.RestServiceFactory;
import com.elvonix.bip_app.network.rest.service.bip_app.ApiV1;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.NetworkUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The adapter is created in onCreateView and read by the loader through getAdapter.
 */
public class BuddyListFragment extends Fragment implements EventBusHandler {
    public static final String TAG = BuddyListFragment.class.getSimpleName();
    private BuddyPairingAdapter adapter;
    private PairingActionsListener listener;
    private RecyclerView.LayoutManager layoutManager;
    RecyclerView mRecyclerView;

    /**
     * Implemented by the hosting activity; onAttach stores it only if the activity implements it.
     */
    public interface PairingActionsListener {
        public void onAddRequested();
        public void onRemovePairing(MBuddyPairing pairing);
    }

    /**
     * A static class holding only a weak reference, so a running task does not keep a closed
     * fragment in memory. api is set in onPreExecute on the main thread and read in
     * doInBackground.
     */
    private static class PairingListLoader extends AsyncTask<Void, Boolean, List<MBuddyPairing>> {
        private final WeakReference<BuddyListFragment> fragmentRef;
        private ApiV1 api;

        PairingListLoader(BuddyListFragment fragment) {
            fragmentRef = new WeakReference<>(fragment);
        }

        @Override // android.os.AsyncTask
        protected List<MBuddyPairing> doInBackground(Void... param) {
            // Reads the local rows before the network call, so they can be merged with the
            // server's answer.
            List<MBuddyPairing> localPairings = SQLite.select().from(MBuddyPairing.class).queryList();
            // api is null only when onPreExecute found no fragment or activity; null then reaches
            // onPostExecute, which shows an empty list.
            if (api == null) {
                return null;
            }
            Call<BuddyPairingResults> pairingList = api.getBuddyPairingList();
            try {
                Response<BuddyPairingResults> resp = pairingList.execute();
                if (resp.isSuccessful()) {
                    Log.i(TAG, "Successfully received pairing list via REST.");
                    List<MBuddyPairing> pairings = resp.body().getResults();
                    if (pairings == null) {
                        return null;
                    }
                    // Update local DB from REST if not removed
                    List<MBuddyPairing> deletedPairings = new ArrayList<>();
                    for (MBuddyPairing localPairing : localPairings) {
                        // Local pairings without a code are skipped, so they are neither updated
                        // nor deleted and stay in the result.
                        if (localPairing.getCode() == null || localPairing.getCode().equals(""))
                            continue;

                        // Stays true when no server pairing has this code, and such a local row is
                        // then deleted.
                        boolean pairingExists = true;
                        for (MBuddyPairing apiPairing : pairings) {
                            if (apiPairing.getCode().equals(localPairing.getCode())) {
                                // Update local DB values only
                                localPairing.setRevoked(apiPairing.isRevoked());
                                localPairing.setPaired(apiPairing.isPaired());
                                localPairing.setPatRevokedTs(apiPairing.getPatRevokedTs());
                                localPairing.setBuddyRevokedTs(apiPairing.getBuddyRevokedTs());
                                localPairing.setCodeType(apiPairing.getCodeType());
                                localPairing.setValidTs(apiPairing.getValidTs());
                                DatabaseUtils.save(localPairing);
                                pairingExists = false;
                                break;
                            }
                        }

                        // Deleted rows are also removed from the list returned to the adapter.
                        if (pairingExists) {
                            DatabaseUtils.delete(localPairing);
                            deletedPairings.add(localPairing);
                        }
                    }
                    // Deleted rows leave the result list, so the adapter stops showing them.
                    localPairings.removeAll(deletedPairings);

                    // Store pairings missing in local DB
                    pairings.removeAll(localPairings);
                    if (pairings.size() > 0) {
                        for (MBuddyPairing pairing : pairings) {
                            DatabaseUtils.save(pairing);
                            localPairings.add(pairing);
                        }
                    }
                } else {
                    // An unsuccessful response only logs its error body; the local list read above
                    // is still returned unchanged.
                    AppLogger.error(TAG, "Could not receive pairing list from server: "
                            + resp.errorBody().string());
                }
            } catch (IOException e) {
                // A network failure is logged, and the local rows read so far are still returned.
                Crashlytics.logException(e);
                AppLogger.error(TAG, "Could not receive pairing list from server: " + e.getMessage());
            }

            return localPairings;
        }

        @Override // android.os.AsyncTask
        protected void onPreExecute() {
            super.onPreExecute();

            BuddyListFragment fragment = fragmentRef.get();
            if (fragment == null || fragment.getActivity() == null) {
                // Cancelling here means onPostExecute is not called, so the adapter keeps what
                // onCreateView put in it.
                this.cancel(true);
                return;
            }

            // The application context is used so the REST service does not hold on to the
            // activity.
            Context context = fragment.getActivity().getApplicationContext();
            RestServiceFactory restServiceFactory = new RestServiceFactory(context);
            api = restServiceFactory.getApiV1Service();
        }

        @Override // android.os.AsyncTask
        protected void onPostExecute(List<MBuddyPairing> pairings) {
            super.onPostExecute(pairings);
            BuddyListFragment fragment = fragmentRef.get();

            if (fragment == null) {
                return;
            }

            // A null result, when api was missing or the server sent no results list, clears the
            // displayed list.
            if (pairings == null) {
                pairings = new ArrayList<>();
            }

            fragment.getAdapter().setPairings(pairings);
            fragment.getAdapter().notifyDataSetChanged();
        }
    }

    private void showRemoveDialog(final MBuddyPairing pairing) {
        AlertDialog.Builder alert = new AlertDialog.Builder(getContext());

        // mutate gives this drawable its own state, so the accent tint does not change other
        // places that use the same icon.
        Drawable icon = ContextCompat.getDrawable(getContext(), R.drawable.ic_robo_small_mood_ok);
        icon.mutate().setTint(ContextCompat.getColor(getContext(), R.color.colorAccent));
        alert.setTitle(R.string.buddy_remove_alert_title)
                .setMessage(R.string.buddy_remove_alert_message);
        // OK goes to BuddyDeactivateClickListener for this pairing; "no" goes to
        // BuddyListRefreshDialogClick.
        alert.setPositiveButton(android.R.string.ok, new BuddyDeactivateClickListener(this, pairing));
        alert.setNegativeButton(android.R.string.no, new BuddyListRefreshDialogClick(this));

        alert.setIcon(icon).show();
    }

    @Override
    public void onEventPosted(Object event, Class eventClass) {
        if (event instanceof MBuddyPairing) {
            MBuddyPairing pairing = (MBuddyPairing)event;
            // listener is the host activity stored in onAttach.
            listener.onRemovePairing(pairing);
        }
    }

    @Override
    public void onEventRemoved(Object event, Class eventClass) {
        if (event instanceof MBuddyPairing) {
            MBuddyPairing pairing = (MBuddyPairing)event;
            // An active pairing needs confirmation first. An inactive one goes straight to
            // revokePairing with true, which clears the patient's revocation.
            if(pairing.isActive())
                showRemoveDialog(pairing);
            else
                revokePairing(pairing, true);
        }
    }

    @Override
    public void onEventProduced(Object event, Class eventClass) {
        if (event instanceof MBuddyPairing) {
            MBuddyPairing pairing = (MBuddyPairing)event;
            Intent sendIntent = new Intent();
            sendIntent.setAction(Intent.ACTION_SEND);

            sendIntent.setType("text/plain");
            // The share text is the buddy_share_instructions template with the pairing code filled
            // in.
            sendIntent.putExtra(Intent.EXTRA_TEXT, String.format(getString(R.string.buddy_share_instructions), pairing.getCode()));
            startActivity(Intent.createChooser(sendIntent, getString(R.string.buddy_share_text)));
        }
    }

    public BuddyPairingAdapter getAdapter() {
        return adapter;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // The listener is taken before super.onAttach, and only if the activity implements
        // PairingActionsListener.
        if (context instanceof PairingActionsListener) {
            this.listener = (PairingActionsListener) context;
        }
        super.onAttach(context);
    }

    @Override // androidx.fragment.app.Fragment
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buddy_list, container, false);

        ButterKnife.bind(this, view);

        adapter = new BuddyPairingAdapter(getContext());
        adapter.setActionListener(this);
        this.layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(layoutManager);

        // Local rows are shown right away so the list is not empty while the server request runs.
        List<MBuddyPairing> pairings = SQLite.select().from(MBuddyPairing.class).queryList();
        adapter.setPairings(pairings);
        adapter.notifyDataSetChanged();

        if (NetworkUtils.isOnline(getContext())) {
            loadPairings();
        } else {
            Toast.makeText(getContext(), R.string.buddy_connect_to_inet, Toast.LENGTH_SHORT).show();
        }

        return view;
    }

    /**
     * Each call creates a new task, because an AsyncTask instance can run only once.
     */
    public void loadPairings() {
        PairingListLoader loader = new PairingListLoader(this);
        loader.execute();
    }

    void onFabClicked() {
        if (listener != null) {
            listener.onAddRequested();
        }
    }

    /**
     * With isActive false, the patient's revocation time becomes now and revoked is true. With
     * true, that time is set to 0, and revoked stays true only if the buddy revoked: a
     * buddyRevokedTs of null or 0 gives false. Offline, nothing changes and only a toast is shown.
     */
    void revokePairing(MBuddyPairing pairing, boolean isActive) {
        if (NetworkUtils.isOnline(getContext())) {
            if(!isActive) {
                pairing.setPatRevokedTs(System.currentTimeMillis());
                pairing.setRevoked(true);
            } else {
                pairing.setPatRevokedTs(0L);
                pairing.setRevoked((pairing.getBuddyRevokedTs() != null && pairing.getBuddyRevokedTs() != 0));
            }
            RestServiceFactory factory = new RestServiceFactory(getContext());
            ApiV1 service = factory.getApiV1Service();
            Call<MBuddyPairing> call = service.updateBuddyPairing(pairing.getCode(), pairing);
            // BuddyDeactivateCallback gets the same pairing, so it can act on it when the server
            // answers.
            call.enqueue(new BuddyDeactivateCallback(this, pairing));
        } else {
            Toast.makeText(getContext(), getString(R.string.buddy_connect_to_inet), Toast.LENGTH_SHORT).show();
        }
    }
}
