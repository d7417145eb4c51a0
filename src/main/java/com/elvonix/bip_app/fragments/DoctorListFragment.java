/*
 * Shows the patient's doctor pairings in a RecyclerView: first straight from the local DBFlow
 * table, then again after a background sync with the REST API. PairingListTask fetches the server
 * list, updates or saves each pairing by its code, deletes local rows whose code the server no
 * longer lists, and hands the re-read table to the adapter. Selecting a pairing in the adapter
 * opens a dialog that offers either revoking or unrevoking it, depending on the patient revoke
 * timestamp. The dialog buttons and network callbacks are separate classes that receive this
 * fragment. A host implementing DoctorListListener gets revoke requests from adapter events and
 * add-pairing requests from the floating button.
 */
package com.elvonix.bip_app.fragments;

import android.app.AlertDialog;
import android.content.Context;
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

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.crashlytics.android.Crashlytics;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.adapters.DoctorPairingAdapter;
import com.elvonix.bip_app.adapters.DoctorPairingListener;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.DoctorPairingResponse;
import com.elvonix.bip_app.model.MDoctorPairing;
import com.elvonix.bip_app.network.service.RestServiceFactory;
import com.elvonix.bip_app.util.AppLogger;
import com.elvonix.bip_app.util.NetworkUtils;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Response;

public class DoctorListFragment extends Fragment implements DoctorPairingListener
{
    public static final String TAG = DoctorListFragment.class.getSimpleName();

    @BindView(R.id.doctor_rv_container)
    RecyclerView mRecyclerView;

    private DoctorPairingAdapter pairingAdapter;
    private RecyclerView.LayoutManager layoutManager;
    /**
     * Set in onAttach only when the host implements DoctorListListener, so it can stay null and
     * every use checks it.
     */
    private DoctorListListener listener;

    public interface DoctorListListener
    {
        void onRevokeRequested(MDoctorPairing pairing);
        void onAddPairingRequested();
    }

    public DoctorListFragment()
    {
    }

    private void showRevokeDialog(MDoctorPairing pairing)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(getContext());

        Drawable tintedDrawable = ContextCompat.getDrawable(getContext(), R.drawable.ic_robo_small_mood_ok);
        // mutate() gives this drawable its own state, so tinting it does not recolor other
        // drawables loaded from the same resource.
        tintedDrawable.mutate().setTint(ContextCompat.getColor(getContext(), R.color.colorAccent));

        // A positive patient revoke timestamp means the pairing is currently revoked, so the
        // unrevoke dialog is shown; null or 0 (for example after unrevokePairing) leads to the
        // revoke dialog.
        if (pairing.getPatRevokedTs() != null && pairing.getPatRevokedTs() > 0) {
            builder.setTitle(R.string.doctor_unrevoke_alert_title)
                .setMessage(R.string.doctor_unrevoke_alert_message);
            builder.setPositiveButton(android.R.string.ok, new DoctorPairingRemoveListener(this, pairing));
            builder.setNegativeButton(android.R.string.no, new DoctorListRefreshListener(this));
        } else {
            builder.setTitle(R.string.doctor_revoke_alert_title)
                .setMessage(R.string.doctor_revoke_alert_message);
            builder.setPositiveButton(android.R.string.ok, new DoctorListRevokeListener(this, pairing));
            builder.setNegativeButton(android.R.string.no, new DoctorListCancelListener(this));
        }

        builder.setIcon(tintedDrawable).show();
    }

    // -------------------------------------------------------------------------------------------
    // PUBLISHER EVENTS
    // -------------------------------------------------------------------------------------------

    @Override
    public void onPairingSelected(MDoctorPairing pairing)
    {
        // Reached through the adapter, which receives this fragment via setListener in
        // onCreateView.
        showRevokeDialog(pairing);
    }

    void revokePairing(MDoctorPairing pairing)
    {
        // When offline, only a toast is shown and the pairing object is left untouched.
        if(NetworkUtils.isOnline(getContext())) {
            // The in-memory pairing is changed before the request, and the same instance is handed
            // to DoctorRevokeCallback to handle the result.
            pairing.setPatRevokedTs(System.currentTimeMillis());
            new RestServiceFactory(getContext()).getApiV1Service()
                .updateDoctorPairing( pairing.getCode(), pairing )
                .enqueue(new DoctorRevokeCallback(this, pairing));
        } else {
            Toast.makeText(getContext(), getResources().getString(R.string.doctor_connect_to_inet), Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onEventReceived(Object eventObject, Class eventClass)
    {
        // Only MDoctorPairing events are forwarded to the host; eventClass is not consulted and
        // other objects are ignored.
        if(eventObject instanceof MDoctorPairing) {
            MDoctorPairing pairing = ((MDoctorPairing)eventObject);
            if (listener != null)
                listener.onRevokeRequested(pairing);
        }
    }

    // -------------------------------------------------------------------------------------------
    // PUBLIC API
    // -------------------------------------------------------------------------------------------

    public DoctorPairingAdapter getPairingAdapter()
    {
        return pairingAdapter;
    }

    public void loadPairings()
    {
        // Each call starts a new task; with execute() they run one after another on AsyncTask's
        // default serial executor.
        new PairingListTask(this).execute();
    }

    // -------------------------------------------------------------------------------------------
    // ASYNC TASK
    // -------------------------------------------------------------------------------------------

    private static class PairingListTask extends AsyncTask<Void, Void, List<MDoctorPairing>>
    {
        /**
         * A weak reference keeps the task from holding a closed fragment in memory; onPostExecute
         * checks it before touching the adapter.
         */
        private final WeakReference<DoctorListFragment> fragmentRef;

        PairingListTask(DoctorListFragment fragment)
        {
            this.fragmentRef = new WeakReference<>(fragment);
        }

        @Override protected List<MDoctorPairing> doInBackground(Void... voids)
        {
            // Local rows are read first so server entries can be matched against them by code.
            List<MDoctorPairing> dbPairings = SQLite.select().from(MDoctorPairing.class).queryList();

            Call<DoctorPairingResponse> call = new RestServiceFactory(fragmentRef.get().getContext())
                .getApiV1Service().getDoctorPairingList();

            Response<DoctorPairingResponse> response = null;
            try {
                // Synchronous call, allowed here because doInBackground runs off the main thread.
                response = call.execute();
                // A missing body is thrown as IOException, caught below, and the method then
                // returns the local table without sync changes.
                if (response == null || response.body() == null) {
                    throw new IOException("Response body is null.");
                }

                if (response.isSuccessful()) {
                    Log.i(TAG, "Successfully received pairing list via REST.");
                    List<MDoctorPairing> pairings = response.body().getResults();
                    if (pairings == null) {
                        throw new IOException("List<MDoctorPairings> is null.");
                    }

                    // Update known pairings from the server and store new ones.
                    for (MDoctorPairing p : pairings) {
                        boolean exists = false;
                        for (MDoctorPairing dbP : dbPairings) {
                            if (p.getCode().equals(dbP.getCode())) {
                                // Only these status and timestamp fields are copied; other local
                                // fields of the row are kept.
                                dbP.setRevoked(p.isRevoked());
                                dbP.setPaired(p.isPaired());
                                dbP.setPatRevokedTs(p.getPatRevokedTs());
                                dbP.setDocRevokedTs(p.getDocRevokedTs());
                                dbP.setPairedTs(p.getPairedTs());
                                dbP.setCodeType(p.getCodeType());
                                DatabaseUtils.update(dbP);
                                exists = true;
                                break;
                            }
                        }
                        if (!exists) {
                            DatabaseUtils.save(p);
                        }
                    }

                    // Local entries whose code is not on the server are deleted, and matched ones
                    // are updated again.
                    if (!dbPairings.isEmpty()) {
                        for (MDoctorPairing dbP : dbPairings) {
                            boolean exists = false;
                            for (MDoctorPairing p : pairings) {
                                if (p.getCode().equals(dbP.getCode())) {
                                    dbP.setRevoked(p.isRevoked());
                                    dbP.setPaired(p.isPaired());
                                    dbP.setPatRevokedTs(p.getPatRevokedTs());
                                    dbP.setDocRevokedTs(p.getDocRevokedTs());
                                    dbP.setPairedTs(p.getPairedTs());
                                    dbP.setCodeType(p.getCodeType());
                                    DatabaseUtils.update(dbP);
                                    exists = true;
                                    break;
                                }
                            }
                            if (!exists) {
                                //Delete the among the pairings in the local DB, that are not on the server anymore.
                                DatabaseUtils.delete(dbP);
                            }
                        }
                    }
                } else {
                    AppLogger.error(TAG, "Could not receive pairing list from server: " + response.errorBody().string());
                }
            } catch (IOException e) {
                // The failure is logged and not rethrown, so the UI still gets the current table
                // below.
                Crashlytics.logException(e);
                AppLogger.error(TAG, "Could not receive pairing list from server: " + e.getMessage());
            }

            // Re-queried so the adapter sees the table after all updates, saves and deletes,
            // including rows just saved.
            return SQLite.select().from(MDoctorPairing.class).queryList();
        }

        @Override protected void onPostExecute(List<MDoctorPairing> dbPairings)
        {
            super.onPostExecute(dbPairings);
            DoctorListFragment f = fragmentRef.get();
            // If the fragment has been collected, the result is dropped.
            if(f == null) return;

            if (dbPairings == null) {
                dbPairings = new ArrayList<>();
            }

            // Replaces the adapter's whole list, then asks for a full redraw.
            f.getPairingAdapter().setPairings(dbPairings);
            f.getPairingAdapter().notifyDataSetChanged();
        }
    }

    // -------------------------------------------------------------------------------------------
    // LIFE CYCLE
    // -------------------------------------------------------------------------------------------

	@Override public void onAttach(Context context)
	{
		// Without this interface the listener stays null, and revoke and add requests are silently
		// not forwarded.
		if (context instanceof DoctorListListener)
			listener = (DoctorListListener) context;

		super.onAttach(context);
	}

	@Override public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.fragment_doctor_list, container, false);
		// Binding must come before mRecyclerView is used below.
		ButterKnife.bind(this, view);

		pairingAdapter = new DoctorPairingAdapter(getContext());
		pairingAdapter.setListener(this);
        layoutManager = new LinearLayoutManager(getContext());
        mRecyclerView.setAdapter(pairingAdapter);
        mRecyclerView.setLayoutManager(layoutManager);

        // First showing what's in DB
        List<MDoctorPairing> pairingList = SQLite.select().from(MDoctorPairing.class).queryList();
        pairingAdapter.setPairings(pairingList);
        pairingAdapter.notifyDataSetChanged();

        // Sync with backend
        if(NetworkUtils.isOnline(getContext())){
        	loadPairings();
		} else {
			Toast.makeText(getContext(), R.string.doctor_connect_to_inet, Toast.LENGTH_SHORT).show();
		}
		return view;
    }

	@OnClick(R.id.doctor_pairing_fab) void onFabClicked()
	{
		if (listener != null)
			listener.onAddPairingRequested();
	}

    void unrevokePairing(MDoctorPairing pairing){
        if(NetworkUtils.isOnline(getContext())) {
            // 0 instead of null, so the `> 0` check in showRevokeDialog offers revoking again next
            // time.
            pairing.setPatRevokedTs(0L);
            new RestServiceFactory(getContext()).getApiV1Service()
                .updateDoctorPairing( pairing.getCode(), pairing)
                .enqueue(new DoctorListUnrevokeCallback(this, pairing));
        } else {
            Toast.makeText(getContext(), getResources().getString(R.string.doctor_connect_to_inet), Toast.LENGTH_SHORT).show();
        }
    }
}
