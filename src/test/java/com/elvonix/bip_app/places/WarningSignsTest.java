/*
 * Robolectric tests of the warning signs screen, with each result checked against the database
 * rather than the views alone. The first test adds a mania sign through the add dialog, swaps the
 * first two rows through the adapter's drag hook, and deletes the first row through its delete
 * button and confirm dialog. The writes finish asynchronously, so after each step it polls the
 * sign count or the order string. The second test saves a diary entry with a detected sign and
 * runs DbIntentService through Run.service. It then opens the history page and searches every
 * TextView in its list for the sign's title.
 */
package com.elvonix.bip_app.places;

import android.app.Activity;
import android.content.DialogInterface;
import android.widget.EditText;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.RecyclerView;
import com.raizlabs.android.dbflow.sql.language.SQLOperator;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.raizlabs.android.dbflow.sql.language.Where;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.Wait;
import com.elvonix.bip_app.activities.WarningSignsActivity;
import com.elvonix.bip_app.adapters.WarningSignListRecyclerViewAdapter;
import com.elvonix.bip_app.model.MWarningSign;
import com.elvonix.bip_app.model.WarningSignTableAdapter;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import static org.junit.Assert.*;

@RunWith(RobolectricTestRunner.class)
public class WarningSignsTest {

    /** Active signs of a type (2 mania), in their order. */
    private static List<MWarningSign> signs(int type) {
        // The query is built in steps on the same Where object: the type filter here, then the
        // active flag and ascending order, so rows whose active flag is false are never counted.
        Where q = SQLite.select().from(MWarningSign.class)
                .where(new SQLOperator[]{WarningSignTableAdapter.TYPE.eq(type)});
        q.and(WarningSignTableAdapter.ACTIVE.eq(true));
        q.orderBy(WarningSignTableAdapter.ORDER, true);
        return q.queryList();
    }

    /**
     * Encodes every active mania sign as id:order pairs, such as "3:0 5:1 ", so any change of
     * order between two reads shows up as a different string.
     */
    private static String orders() {
        StringBuilder b = new StringBuilder();
        for (MWarningSign s : signs(2)) b.append(s.getId()).append(':').append(s.getOrder()).append(' ');
        return b.toString();
    }

    @Test
    public void maniaSignAddedReorderedAndDeleted() throws Exception {
        Activity activity = Robolectric.buildActivity(WarningSignsActivity.class).setup().get();
        // The list loads asynchronously, so this waits until the view exists and holds more than
        // one row, which the swap below needs.
        Wait.until(() -> activity.findViewById(R.id.page_warning_sign_rcv) != null
                && ((RecyclerView) activity.findViewById(R.id.page_warning_sign_rcv)).getAdapter().getItemCount() > 1);
        RecyclerView rows = activity.findViewById(R.id.page_warning_sign_rcv);
        WarningSignListRecyclerViewAdapter adapter = (WarningSignListRecyclerViewAdapter) rows.getAdapter();
        // The count comes from the database, so the checks below hold for whatever number of
        // defaults the migrations insert.
        int defaults = signs(2).size();
        assertTrue(defaults > 0); // from the database migrations

        activity.findViewById(R.id.warning_sign_fab_add).performClick();
        // The add button opens an androidx AlertDialog, and the latest dialog shown is the one it
        // created.
        AlertDialog add = (AlertDialog) ShadowDialog.getLatestDialog();
        ((EditText) add.findViewById(R.id.warning_sign_alert_ed_title)).setText("Spending spree");
        add.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // The save finishes off the test thread, so the count is polled before it is asserted.
        Wait.until(() -> signs(2).size() == defaults + 1);
        assertEquals(defaults + 1, signs(2).size());

        // Dragging the first sign one down swaps the order of the two.
        String before = orders();
        // Calls the drag callback directly with source position 0 and target position 1 instead of
        // simulating a touch drag.
        adapter.canSwap(0, 1);
        // Any write that changes an id or order value makes the string differ from the one taken
        // before the swap.
        Wait.until(() -> !orders().equals(before));
        assertNotEquals(before, orders());

        // A fixed measure and layout makes the RecyclerView bind view holders; without them
        // findViewHolderForAdapterPosition returns null.
        rows.measure(0, 0);
        rows.layout(0, 0, 1000, 4000);
        // The delete confirmation is a platform android.app.AlertDialog, unlike the androidx add
        // dialog, hence the different cast on the next line.
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.warning_sign_iv_delete).performClick();
        ((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Removing one sign brings the count back to the number counted before the add.
        Wait.until(() -> signs(2).size() == defaults);
        assertEquals(defaults, signs(2).size());
    }

    @Test
    public void historyListsSignDetectedInDiaryEntry() throws Exception {
        android.app.Application app = org.robolectric.RuntimeEnvironment.getApplication();
        com.elvonix.bip_app.model.MDetectedWarningSign sign = new com.elvonix.bip_app.model.MDetectedWarningSign();
        // Links the detected sign to the first active mania sign, so this test needs the
        // migrations to have created at least one.
        sign.setWarningSignId(signs(2).get(0).getId());
        sign.setTitle("Less need for sleep");
        sign.setDescription("Up at four, full of plans");
        sign.setType(2);
        sign.setDetectedTs(System.currentTimeMillis());
        com.elvonix.bip_app.model.MMood mood = new com.elvonix.bip_app.model.MMood();
        mood.setValue(2);
        // This only starts DbIntentService with the entry; Run.service then handles that start on
        // a worker thread and waits for it to end.
        com.elvonix.bip_app.processing.DbIntentService.saveDiaryEntry(app, new com.elvonix.bip_app.model.MDiaryEntry(), mood,
                null, null, null, new java.util.Date(), new java.util.ArrayList<>(java.util.Collections.singletonList(sign)));
        Run.service(com.elvonix.bip_app.processing.DbIntentService.class);

        Activity activity = Robolectric.buildActivity(WarningSignsActivity.class).setup().get();
        ((androidx.viewpager.widget.ViewPager) activity.findViewById(R.id.warning_signs_viewpager)).setCurrentItem(2);
        // The history list fills asynchronously after page 2 is selected, so this waits for at
        // least one row.
        Wait.until(() -> activity.findViewById(R.id.warning_sign_history_rcv) != null
                && ((RecyclerView) activity.findViewById(R.id.warning_sign_history_rcv)).getAdapter().getItemCount() > 0);
        RecyclerView history = activity.findViewById(R.id.warning_sign_history_rcv);
        // Measuring and laying out binds the rows, so their TextViews exist for the walk below.
        history.measure(0, 0);
        history.layout(0, 0, 1000, 4000);
        StringBuilder texts = new StringBuilder();
        // Gathers the text of every TextView under the list, separated by '|', so the check does
        // not depend on the row layout; the gathered text is also the failure message.
        collect(history, texts);
        assertTrue(texts.toString(), texts.toString().contains("Less need for sleep"));
    }

    /**
     * Depth-first walk in child order that appends the text of each TextView, including subclasses
     * such as buttons.
     */
    private static void collect(android.view.View v, StringBuilder out) {
        if (v instanceof android.widget.TextView) out.append(((android.widget.TextView) v).getText()).append('|');
        if (v instanceof android.view.ViewGroup) {
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) collect(((android.view.ViewGroup) v).getChildAt(i), out);
        }
    }
}
