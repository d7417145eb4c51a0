/*
 * Robolectric tests of the labelled places in LocationActivity. Places are added, moved and
 * deleted through the add/edit form and the place picker's result. DbIntentService writes
 * MLocationLabel rows: a move deactivates the old row and inserts a new one. Geofences are checked
 * by fenced, which sends locations through LocationServices.onLocation and reads the label ids
 * from the broadcasts they cause. open must run first, since it grants location and sets the
 * shared activity field. A place saved a few metres from another is refused with a dialog.
 */
package com.elvonix.bip_app.places;

import android.app.Activity;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.widget.EditText;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.Wait;
import com.elvonix.bip_app.activities.LocationActivity;
import com.elvonix.bip_app.model.MLocationLabel;
import com.elvonix.bip_app.processing.DbIntentService;
import com.google.android.gms.location.LocationServices;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import java.util.List;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class LabeledPlacesTest {

    private Activity activity;

    /**
     * Only rows with the active flag count; a moved place leaves its old row behind, inactive.
     */
    private List<MLocationLabel> active() {
        return SQLite.select().from(MLocationLabel.class)
                .where(new SQLOperator[]{com.elvonix.bip_app.model.LocationLabelAdapter.activeColumn.is(true)}).queryList();
    }

    /**
     * Waits because the list comes back only after the form closes.
     */
    private RecyclerView list() throws Exception {
        Wait.until(() -> activity.findViewById(R.id.labeled_locations_rcv_container) != null);
        return activity.findViewById(R.id.labeled_locations_rcv_container);
    }

    /** Fills the open add/edit form: title, and a place from the picker when lat is given; presses OK. */
    private void fill(String title, Double lat, double lng) throws Exception {
        Wait.until(() -> activity.findViewById(R.id.add_edit_location_label_btn_ok) != null);
        ((EditText) activity.findViewById(R.id.add_edit_location_label_ed_title)).setText(title);
        if (lat != null) {
            activity.findViewById(R.id.add_edit_location_label_tv_address).performClick();
            Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
            Location place = at(lat, lng);
            shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().putExtra(com.rtchagas.pingplacepicker.PingPlacePicker.LOCATION, place));
        }
        org.robolectric.shadows.ShadowLooper.idleMainLooper(); // ButterKnife takes one click a frame
        activity.findViewById(R.id.add_edit_location_label_btn_ok).performClick();
    }

    /** Whether a geofence of this label fires when the device comes to lat/lng from far away. */
    private boolean fenced(long id, double lat, double lng) {
        LocationServices.onLocation(at(0, 0));
        shadowOf(activity.getApplication()).clearBroadcastIntents();
        LocationServices.onLocation(at(lat, lng));
        for (Intent i : shadowOf(activity.getApplication()).getBroadcastIntents()) {
            List<String> ids = i.getStringArrayListExtra("gms.geofence.ids");
            if (ids != null && ids.contains(Long.toString(id))) return true;
        }
        return false;
    }

    private static Location at(double lat, double lng) {
        Location l = new Location("gps");
        l.setLatitude(lat);
        l.setLongitude(lng);
        // Stamped with the current time, so each location is recent.
        l.setTime(System.currentTimeMillis());
        return l;
    }

    /** The device has location on and granted: the drawer's "My places" opens LocationActivity. */
    private void open() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        // Permissions and providers are enabled before the activity starts.
        shadowOf(app).grantPermissions(android.Manifest.permission.ACCESS_FINE_LOCATION, android.Manifest.permission.ACCESS_COARSE_LOCATION);
        LocationManager lm = app.getSystemService(LocationManager.class);
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        activity = Robolectric.buildActivity(LocationActivity.class).setup().get();
        list();
    }

    @Test
    public void placeAddedEditedDeletedWithItsGeofence() throws Exception {
        open();
        list();
        activity.findViewById(R.id.labeled_locations_fab_add).performClick();
        fill("Home", 52.52, 13.40);
        Run.service(DbIntentService.class);
        assertEquals(1, active().size());
        assertEquals("Home", active().get(0).getName());
        // The first id is kept to show later that its geofence is gone after the move.
        long first = active().get(0).getId();
        assertTrue(fenced(first, 52.52, 13.40));
        Wait.until(() -> list().getAdapter().getItemCount() == 1);

        // Moving the place: the old row is deactivated, a new one inserted, geofences restarted.
        RecyclerView rows = list();
        // Measuring and laying out the list creates the row holders;
        // findViewHolderForAdapterPosition finds nothing without it.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.labeled_locations_item_btn_edit).performClick();
        // 52.52 to 52.60 is 0.08 degrees of latitude, about 8.9 km, far enough not to be refused
        // as a nearby place.
        fill("Home", 52.60, 13.40);
        Run.service(DbIntentService.class);
        assertEquals(1, active().size());
        assertEquals(52.60, active().get(0).getLatitude(), 1e-6);
        // The old row's id no longer fires, and the new row, with a new id, fires at the new
        // point.
        assertFalse(fenced(first, 52.52, 13.40));
        assertTrue(fenced(active().get(0).getId(), 52.60, 13.40));
        long moved = active().get(0).getId();

        Wait.until(() -> list().getAdapter().getItemCount() == 1);
        rows = list();
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        // Delete only asks; the alert's positive button confirms it.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.labeled_locations_item_btn_delete).performClick();
        ((androidx.appcompat.app.AlertDialog) org.robolectric.shadows.ShadowDialog.getLatestDialog()).getButton(android.content.DialogInterface.BUTTON_POSITIVE).performClick();
        Run.service(DbIntentService.class);
        assertEquals(0, active().size());
        assertFalse(fenced(moved, 52.60, 13.40));
    }

    @Test
    public void emptyTitleAndMoveNextToAnotherPlaceSaveNothing() throws Exception {
        open();
        activity.findViewById(R.id.labeled_locations_fab_add).performClick();
        // A title of spaces only sets an error on the title field and starts no service.
        fill("  ", 48.0, 11.0);
        assertNotNull(((com.google.android.material.textfield.TextInputLayout) activity.findViewById(R.id.add_edit_location_label_til_title)).getError());
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());

        // The same form is filled again with a real title; the picker opens again for the place.
        fill("Work", 48.0, 11.0);
        Run.service(DbIntentService.class);
        Wait.until(() -> activity.findViewById(R.id.labeled_locations_fab_add) != null);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.labeled_locations_fab_add).performClick();
        fill("Gym", 50.0, 11.0);
        Run.service(DbIntentService.class);
        // Work at 48.0 and Gym at 50.0 are about 222 km apart, so both are saved.
        assertEquals(2, active().size());

        // Moving "Gym" next to "Work" (a few metres away) is refused without a save, and the user is told.
        RecyclerView rows = list();
        Wait.until(() -> list().getAdapter().getItemCount() == 2);
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 2000);
        MLocationLabel gym = active().get(1);
        // The adapter order may differ from the query order, so the row is found by comparing
        // Gym's id.
        int row = ((com.elvonix.bip_app.adapters.LabeledLocationsRecyclerViewAdapter) rows.getAdapter()).getLabel(0).getId() == gym.getId() ? 0 : 1;
        rows.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.labeled_locations_item_btn_edit).performClick();
        // 48.0001 is 0.0001 degrees, about 11 m, from Work.
        fill("Gym", 48.0001, 11.0);
        Wait.drain();
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
        assertTrue(org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        // Gym's stored latitude stays 50.0, so nothing was saved.
        assertEquals(50.0, ((MLocationLabel) SQLite.select().from(MLocationLabel.class).where(new SQLOperator[]{com.elvonix.bip_app.model.LocationLabelAdapter.nameColumn.eq("Gym")}).queryList().get(0)).getLatitude(), 1e-6);
    }

    @Test
    public void newPlaceNextToAnotherIsRefused() throws Exception {
        open();
        activity.findViewById(R.id.labeled_locations_fab_add).performClick();
        fill("Work", 40.0, 5.0);
        Run.service(DbIntentService.class);
        Wait.until(() -> activity.findViewById(R.id.labeled_locations_fab_add) != null);
        org.robolectric.shadows.ShadowLooper.idleMainLooper();
        activity.findViewById(R.id.labeled_locations_fab_add).performClick();
        // 40.0001 against Work's 40.0 is about 11 m, so the new place is refused and only Work
        // stays active.
        fill("Gym", 40.0001, 5.0);
        Wait.drain();
        assertNull(shadowOf(activity.getApplication()).getNextStartedService());
        assertEquals(1, active().size());
        com.elvonix.bip_app.model.DatabaseManager.resetDatabase(); // rows the other cases do not expect
    }
}
