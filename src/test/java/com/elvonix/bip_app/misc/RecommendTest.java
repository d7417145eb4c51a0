/*
 * Walks the recommend-app info card under Robolectric. A card built with RecommendAppActivity as
 * its target is shown in RoboGenericInfoCardActivity, whose button starts that activity.
 * RecommendAppActivity starts a share chooser for a result during setup and finishes once the
 * result arrives.
 */
package com.elvonix.bip_app.misc;

import com.elvonix.bip_app.Wait;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.RecommendAppActivity;
import com.elvonix.bip_app.activities.RoboGenericInfoCardActivity;
import com.elvonix.bip_app.model.MDashboardInfoCard;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class RecommendTest {

    /** The recommend card's Next opens RecommendAppActivity, which offers the app and closes when the chooser returns. */
    @After
    public void drain() throws Exception {
        // Runs after every test, including failing ones.
        Wait.drain();
    }

    @Test
    public void recommendCardSharesApp() {
        // A bare activity supplies only a context and the strings.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        MDashboardInfoCard card = new MDashboardInfoCard("t", "b", 0L);
        // Sets the recommend title and body and makes RecommendAppActivity the screen that the
        // card's button opens.
        card.setGenericInfo(host.getString(R.string.info_card_recommend_app_title), host.getString(R.string.info_card_recommend_app_body), RecommendAppActivity.class);
        // The card screen is started with the card's action and with the extras the card builds
        // for this context.
        Intent intent = new Intent(host, RoboGenericInfoCardActivity.class).setAction(card.getAction()).putExtras(card.getAsExtra(host));
        RoboGenericInfoCardActivity cardScreen = Robolectric.buildActivity(RoboGenericInfoCardActivity.class, intent).setup().get();
        // Runs queued main-thread work so the card is shown before its button is clicked.
        ShadowLooper.idleMainLooper();
        cardScreen.findViewById(R.id.btn_robo_generic_info_card).performClick();
        Intent next = shadowOf(cardScreen.getApplication()).getNextStartedActivity();
        assertEquals(RecommendAppActivity.class.getName(), next.getComponent().getClassName());

        RecommendAppActivity recommend = Robolectric.buildActivity(RecommendAppActivity.class, next).setup().get();
        // The chooser is already pending right after setup, started for a result.
        Intent chooser = shadowOf(recommend).getNextStartedActivityForResult().intent;
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        // The shared text ends with the app's package id.
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).endsWith("id=com.elvonix.bip_app"));
        // RESULT_OK with no data is enough to finish the screen.
        shadowOf(recommend).receiveResult(chooser, Activity.RESULT_OK, null);
        assertTrue(recommend.isFinishing());
    }
}
