/*
 * Robolectric tests of the main screen reached through the intro. Each test stores rows (moods,
 * sleep, activity and location spans, labels, info cards), starts MainActivity, and checks what
 * the dashboard, its detail fragments, the navigation drawer and the info-card list show or start.
 * AsyncTasks run inline, midnight is read before each test, and the database is reset after it, so
 * rows never carry over between tests. Spans are folded into day records with addInfosToDays
 * before the screen is built, and started activities are read from the shadow's queue of next
 * started intents.
 */
package com.elvonix.bip_app.main;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AppOpsManager;
import android.content.Context;
import android.content.Intent;
import android.content.DialogInterface;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView;
import com.google.android.material.navigation.NavigationView;
import com.hookedonplay.decoviewlib.DecoView;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;
import org.robolectric.shadows.ShadowDialog;
import android.widget.TextView;
import androidx.fragment.app.Fragment;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.*;
import com.elvonix.bip_app.fragments.*;
import com.elvonix.bip_app.model.MDashboardInfoCard;
import com.elvonix.bip_app.model.DatabaseManager;
import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.adapters.DayData;
import com.elvonix.bip_app.adapters.DetailMoodRecyclerViewAdapter;
import com.elvonix.bip_app.model.MActivityDay;
import com.elvonix.bip_app.model.MActivityTimeSpan;
import com.elvonix.bip_app.model.MActivityTransition;
import com.elvonix.bip_app.model.MCurrentUserStatusV2;
import com.elvonix.bip_app.model.MLocationDay;
import com.elvonix.bip_app.model.MLocationLabel;
import com.elvonix.bip_app.model.MLocationTimeSpan;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MSleepTimeSpan;
import com.raizlabs.android.dbflow.sql.language.SQLite;
import com.elvonix.bip_app.sensing.MoodAlarmReceiver;
import com.elvonix.bip_app.util.DateUtils;
import com.github.mikephil.charting.charts.LineChart;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import java.util.concurrent.TimeUnit;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
/**
 * Main screen (header, premium badge, FAB), drawer, dashboard with stored days, detail
 * fragments, info cards. Day spans lie between midnight and now, as
 * the sensing records them.
 */
public class MainScreenTest {

    /**
     * One hour in milliseconds, the unit used for span boundaries below.
     */
    static final long H = TimeUnit.HOURS.toMillis(1);
    /**
     * Set again before each test, so all spans in one test use the same day start.
     */
    long midnight;

    @Before
    public void runTasksInline() {
        // Runs every AsyncTask body on the calling thread, so work the screen loads in the
        // background is done once the looper idles.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        midnight = DateUtils.midnightToday().getTime();
    }

    @After
    public void closeDatabase() {
        // Drops the database after each test so rows saved by one test do not appear in the next.
        DatabaseManager.resetDatabase();
    }

    /** Completes the intro with its final button, as a person does, and opens what it starts. */
    static MainActivity startMain() {
        IntroActivity intro = Robolectric.buildActivity(IntroActivity.class).setup().get();
        click(intro.findViewById(R.id.page_activity_finalButton));
        Intent next = shadowOf(intro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // Idling lets posted UI work finish before the caller asserts on the screen.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** Clicks, then runs the main looper so ButterKnife's click debounce is released again. */
    static void click(View view) {
        view.performClick();
        ShadowLooper.idleMainLooper();
    }

    static String text(MainActivity main, int id) {
        return ((TextView) main.findViewById(id)).getText().toString().trim();
    }

    /**
     * Returns the class name of the next started explicit intent, its action when it has no
     * component, or null when nothing was started; each call removes one intent from the queue.
     */
    static String started(MainActivity main) {
        Intent i = shadowOf(main).getNextStartedActivity();
        return i == null ? null : i.getComponent() != null ? i.getComponent().getClassName() : i.getAction();
    }

    static Fragment content(MainActivity main) {
        // Idling first lets pending fragment transactions commit, so the lookup sees the fragment
        // just placed in content_main.
        ShadowLooper.idleMainLooper();
        return main.getSupportFragmentManager().findFragmentById(R.id.content_main);
    }

    /**
     * Saved as answered, with ts as the answer time, which the tests use to place the mood on a
     * chosen day.
     */
    static void mood(int value, long ts) {
        MMood m = new MMood();
        m.setValue(value);
        m.setAnswered(true);
        m.setAnsweredTs(ts);
        DatabaseUtils.save(m);
    }

    static void sleep(long start, long end) {
        MSleepTimeSpan sleep = new MSleepTimeSpan();
        sleep.setStart(start);
        sleep.setEnd(end);
        DatabaseUtils.save(sleep);
        // Folding runs after the save, turning the span into the day records the dashboard's sleep
        // amount comes from.
        sleep.addInfosToDays();
    }

    static MLocationLabel label(int type) {
        MLocationLabel l = new MLocationLabel();
        l.setName("place " + type);
        l.setType(type);
        l.setActive(true);
        DatabaseUtils.save(l);
        return l;
    }

    @Test
    public void mainFromIntroShowsMoodHeaderAndFabOpensMoodEntry() {
        mood(2, System.currentTimeMillis() - 60000);
        MainActivity main = startMain();
        String[] feelings = main.getResources().getStringArray(R.array.mood_feelings_array);
        CollapsingToolbarLayout bar = main.findViewById(R.id.dashboard_collapsing_toolbar);
        // The header title for a stored mood value of 2 is expected to be entry 5 of
        // mood_feelings_array.
        assertEquals(feelings[5], bar.getTitle().toString());
        // billing answers unpaid: no premium badge
        assertEquals(View.INVISIBLE, main.findViewById(R.id.header_iv_premium).getVisibility());
        click(main.findViewById(R.id.dashboard_fab));
        assertEquals(MoodSelectionActivity.class.getName(), started(main));
    }

    @Test
    public void dashboardShowsTodaysValuesFromStoredDays() {
        // Five moods at 09:00 on 8, 6, 4, 2 and 0 days before today, valued d % 3 - 1, which gives
        // 1, -1, 0, 1, -1.
        for (int d = 8; d >= 0; d -= 2) mood(d % 3 - 1, midnight - d * 24 * H + 9 * H);
        // whole minutes that fit between midnight and now: activity, then work, then family
        long m = Math.min(30, (System.currentTimeMillis() - midnight) / 60000 / 3), min = 60000;
        new MActivityTimeSpan(midnight, midnight + m * min, 8).addInfosToDays();
        new MLocationTimeSpan(midnight + m * min, midnight + 2 * m * min, label(1)).addInfosToDays();
        // A type-2 label is saved with no span, so only the type-1 and type-4 labels get time.
        label(2);
        new MLocationTimeSpan(midnight + 2 * m * min, midnight + 3 * m * min, label(4)).addInfosToDays();
        // From 23:00 yesterday to 07:00 today, which is the 8 hours asserted below.
        sleep(midnight - H, midnight + 7 * H);

        MainActivity main = startMain();
        android.content.res.Resources r = main.getResources();
        String minutes = r.getQuantityString(R.plurals.pl_minute, (int) m, (int) m);
        assertEquals(minutes, text(main, R.id.dashboard_tv_activity_amount));
        assertEquals(minutes, text(main, R.id.dashboard_tv_work_amount));
        assertEquals(minutes, text(main, R.id.dashboard_tv_family_friends));
        assertEquals(r.getQuantityString(R.plurals.pl_hour, 8, 8), text(main, R.id.dashboard_tv_sleep_amount));
        // Full opacity, because usage access is not denied in this test, unlike the next one.
        assertEquals(1f, main.findViewById(R.id.dashboard_cv_social_activity).getAlpha(), 0f);
        // the mood chart runs from the first stored mood's day (8 days ago) to the end of today
        LineChart chart = main.findViewById(R.id.mood_chart);
        // The first mood is 8 days before midnight and today ends one day after it, so the axis
        // spans 9 days counted in seconds.
        assertEquals(TimeUnit.DAYS.toSeconds(9), chart.getXChartMax(), 0f);
        // Measuring, laying out and drawing at 800 by 400 runs the chart's render path with the
        // stored entries; the test only requires that this does not throw.
        chart.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        chart.layout(0, 0, 800, 400);
        chart.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(800, 400, android.graphics.Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void dashboardWithoutHomeOrWorkLabelSaysNotAvailable() {
        Context ctx = RuntimeEnvironment.getApplication();
        // Denies usage-stats access for this app, which the dashboard shows by dimming the social
        // card.
        shadowOf((AppOpsManager) ctx.getSystemService(Context.APP_OPS_SERVICE)).setMode(
                AppOpsManager.OPSTR_GET_USAGE_STATS, android.os.Process.myUid(), ctx.getPackageName(), AppOpsManager.MODE_IGNORED);
        // The only span uses a type-4 label and no sleep is stored, so work and sleep fall back to
        // their not-available texts.
        new MLocationTimeSpan(midnight + 8 * H, midnight + 10 * H, label(4)).addInfosToDays();
        MainActivity main = startMain();
        assertEquals(main.getString(R.string.not_available_sleep), text(main, R.id.dashboard_tv_sleep_amount));
        assertEquals(main.getString(R.string.not_available_work), text(main, R.id.dashboard_tv_work_amount));
        // no stored moods: the chart keeps no data
        assertEquals(0f, ((LineChart) main.findViewById(R.id.mood_chart)).getXChartMax(), 0f);
        // permissions missing: the warning shows and leads to the permission request
        View warning = main.findViewById(R.id.dashboard_sleep_iv_warning_permission);
        assertEquals(View.VISIBLE, warning.getVisibility());
        click(warning);
        // Lets the dialog opened by the warning appear before its positive button is pressed.
        ShadowLooper.idleMainLooper();
        click(((android.app.AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertEquals(RequestPermissionActivity.class.getName(), started(main));
        // without usage access the social card is dimmed and its section opens the "off" detail
        assertEquals(0.5f, main.findViewById(R.id.dashboard_cv_social_activity).getAlpha(), 0f);
        click(main.findViewById(R.id.dashboard_cv_social_activity));
        assertTrue(content(main) instanceof DetailSocialActivityOffFragment);
    }

    @Test
    public void eachDashboardSectionOpensItsDetail() {
        // One work span, one mood and one sleep span give each detail fragment data to render.
        new MLocationTimeSpan(midnight + 8 * H, midnight + 10 * H, label(1)).addInfosToDays();
        mood(1, midnight + 9 * H);
        sleep(midnight - 2 * H, midnight + 6 * H);
        MainActivity main = startMain();
        int[] sections = {R.id.dashboard_cv_mood_diagram, R.id.dashboard_cv_sleep, R.id.dashboard_cv_work,
                R.id.dashboard_cv_activity, R.id.dashboard_cv_social_activity};
        Class<?>[] details = {DetailMoodFragment.class, DetailSleepFragment.class, DetailWorkHomeFragment.class,
                DetailActivityFragment.class, DetailSocialActivityFragment.class};
        // Each pass opens one section and checks the fragment class. It then renders the fragment
        // at 1080 by 1920 so drawing errors surface, and pops the back stack so the dashboard
        // cards can be found for the next click.
        for (int i = 0; i < sections.length; i++) {
            click(main.findViewById(sections[i]));
            Fragment detail = content(main);
            assertEquals(details[i], detail.getClass());
            View root = detail.getView();
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
            root.layout(0, 0, 1080, 1920);
            root.draw(new android.graphics.Canvas(android.graphics.Bitmap.createBitmap(1080, 1920, android.graphics.Bitmap.Config.ARGB_8888)));
            // Index 1 is the sleep section, whose view tree must contain a DecoView.
            if (i == 1) assertNotNull(find(root, DecoView.class));
            main.getSupportFragmentManager().popBackStackImmediate();
        }
    }

    @Test
    public void activityDetailTotalCountsTheWalkGoingOn() {
        // m is at most 10 and never more than the minutes since midnight, so the span ends by now.
        long min = 60000, now = System.currentTimeMillis(), m = Math.min(10, (now - midnight) / min);
        new MActivityTimeSpan(midnight, midnight + m * min, 7).addInfosToDays();
        new MLocationTimeSpan(midnight, midnight + m * min, label(1)).addInfosToDays(); // the list needs both days
        // An ongoing type-7 transition started 20 minutes ago is made current; the detail total
        // must add those 20 minutes to the m-minute span of the same type, giving m + 20.
        MActivityTransition walk = new MActivityTransition(now - 20 * min, 0, 7);
        DatabaseUtils.save(walk);
        MCurrentUserStatusV2.getObject().updateCurrentActivity(walk);
        MainActivity main = startMain();
        click(main.findViewById(R.id.dashboard_cv_activity));
        View root = content(main).getView();
        ShadowLooper.idleMainLooper();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
        assertEquals(DateUtils.formatElapsed((m + 20) * min, 1), ((TextView) root.findViewById(R.id.detail_activity_tv_time_overall)).getText().toString());
    }

    @Test
    public void moodDetailRowReboundToADayWithoutWorkShowsNone() {
        MActivityDay activity = new MActivityDay();
        activity.setDate(new java.util.Date(midnight));
        MLocationDay work = new MLocationDay();
        work.setTimeWork(2 * H);
        List<DayData> days = new ArrayList<>();
        // Day 0 has 2 hours of work, while day 1 has no location day at all.
        days.add(new DayData(new ArrayList<>(), activity, null, work, null));
        days.add(new DayData(new ArrayList<>(), activity, null, null, null));
        DetailMoodRecyclerViewAdapter adapter = new DetailMoodRecyclerViewAdapter();
        adapter.setDashboardPojos(days);
        DetailMoodRecyclerViewAdapter.DetailMoodViewHolder row = adapter.onCreateViewHolder(
                new android.widget.FrameLayout(new android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme)), 0);
        // Binding one holder to day 0 and then to day 1 mimics a recycled row, so the work text
        // from day 0 must be cleared rather than left behind.
        adapter.onBindViewHolder(row, 0);
        adapter.onBindViewHolder(row, 1);
        assertEquals("", ((TextView) row.itemView.findViewById(R.id.detail_mood_item_tv_work)).getText().toString());
    }

    /**
     * Depth-first with the parent checked before its children; returns the first view that is an
     * instance of type, or null when the tree has none.
     */
    static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), type);
            if (f != null) return f;
        }
        return null;
    }

    @Test
    public void eachDrawerItemOpensItsScreen() {
        new MActivityTimeSpan(midnight + 6 * H, midnight + 7 * H, 7).addInfosToDays(); // a day for the diary
        MainActivity main = startMain();
        Menu menu = ((NavigationView) main.findViewById(R.id.nav_view)).getMenu();
        // Pairs of a drawer item id and the activity that item must start.
        Object[][] items = {
                {R.id.nav_report, ReportActivity.class}, {R.id.nav_my_places, LocationActivity.class},
                {R.id.nav_academy, BipolarAcademyActivity.class}, {R.id.nav_valuate, ValuationIntroActivity.class},
                {R.id.nav_backup, GoogleDriveBackupActivity.class}, {R.id.nav_feedback_form, FeedbackActivity.class},
                {R.id.nav_debug_window, DebugActivity.class}, {R.id.nav_testversion_debug, TestVersionActivity.class},
                {R.id.nav_db_debug_window, DBDebugActivity.class}, {R.id.nav_buddy_pairing, BuddyPairingActivity.class},
                {R.id.nav_doctor_pairing, DoctorPairingActivity.class}, {R.id.nav_edit_mood_reminder, EditMoodReminderActivity.class},
                {R.id.nav_settings, SettingsActivity.class}, {R.id.nav_about, AboutActivity.class},
                {R.id.nav_warning_signs, WarningSignsActivity.class}, {R.id.nav_video_player, VideoPlayerActivity.class}};
        // Failures to build a started activity are collected instead of thrown, so every item is
        // tried and the final assertion lists each one that broke.
        StringBuilder broken = new StringBuilder();
        for (Object[] item : items) {
            // Menu.performIdentifierAction returns true when an item with that id was found.
            assertTrue(menu.performIdentifierAction((Integer) item[0], 0));
            Intent intent = shadowOf(main).getNextStartedActivity();
            assertEquals(((Class<?>) item[1]).getName(), intent.getComponent().getClassName());
            try {
                // Building the activity from the exact intent the drawer sent checks that its
                // extras are enough to start it.
                Robolectric.buildActivity(((Class<?>) item[1]).asSubclass(android.app.Activity.class), intent).setup();
                ShadowLooper.idleMainLooper();
            } catch (Throwable t) {
                broken.append(((Class<?>) item[1]).getSimpleName()).append(": ").append(t).append('\n');
            }
        }
        // Feedback and share go through a chooser, so the inner intent is read from EXTRA_INTENT.
        menu.performIdentifierAction(R.id.nav_feedback, 0);
        assertEquals(Intent.ACTION_SENDTO, ((Intent) shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        menu.performIdentifierAction(R.id.nav_share, 0);
        assertEquals(Intent.ACTION_SEND, ((Intent) shadowOf(main).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        menu.performIdentifierAction(R.id.nav_diary, 0);
        assertTrue(content(main) instanceof DiaryDayFragment);
        menu.performIdentifierAction(R.id.nav_dashboard, 0);
        assertTrue(content(main) instanceof DashboardFragment);
        menu.performIdentifierAction(R.id.nav_mood_notification, 0);
        // The last sent broadcast must carry the mood-notification action of the receiver.
        List<Intent> sent = shadowOf(main.getApplication()).getBroadcastIntents();
        assertEquals(MoodAlarmReceiver.ReceiverConstants.actionMoodNotification, sent.get(sent.size() - 1).getAction());
        // An empty string means every listed activity started and idled without throwing.
        assertEquals("", broken.toString());
    }

    /** Cards made in the afternoon for a later day are scheduled a minute past midnight, not noon. */
    @Test
    public void laterInitialCardsAreScheduledAfterMidnight() {
        Context context = RuntimeEnvironment.getApplication();
        TimeZone zone = TimeZone.getDefault();
        // a zone where it is 14:xx now
        TimeZone.setDefault(TimeZone.getTimeZone(String.format("GMT%+d", 14 - Calendar.getInstance(TimeZone.getTimeZone("UTC")).get(Calendar.HOUR_OF_DAY))));
        try {
            MDashboardInfoCard.createInitialInfoCards(context);
            Calendar scheduled = Calendar.getInstance();
            for (MDashboardInfoCard c : SQLite.select().from(MDashboardInfoCard.class).queryList()) {
                // Only the recommend-app card is inspected, and its schedule time must fall in
                // local hour 0.
                if (c.getTitle().equals(context.getString(R.string.info_card_recommend_app_title))) scheduled.setTimeInMillis(c.getScheduleTimestamp());
            }
            assertEquals(0, scheduled.get(Calendar.HOUR_OF_DAY));
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void infoCardIsFollowedAndDismissedCardStaysAway() {
        MainActivity main = startMain();
        RecyclerView list = main.findViewById(R.id.dashboard_rv_info_cards);
        click(main.findViewById(R.id.dashboard_cl_info_cards)); // expand the bar
        // Measured up to 4000 pixels tall so enough cards get child views to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, 1080, 4000);
        int before = list.getAdapter().getItemCount();
        // At least four cards are present on a first start, so removing two still leaves a list.
        assertTrue(before >= 4);
        View first = list.getChildAt(0);
        String title = ((TextView) first.findViewById(R.id.dashboard_info_card_title_tv)).getText().toString();
        // Tapping the first card must open it in RoboGenericInfoCardActivity.
        click(first);
        Intent card = shadowOf(main).getNextStartedActivity();
        assertEquals(RoboGenericInfoCardActivity.class.getName(), card.getComponent().getClassName());
        RoboGenericInfoCardActivity info = Robolectric.buildActivity(RoboGenericInfoCardActivity.class, card).setup().get();
        click(info.findViewById(R.id.btn_robo_generic_info_card));
        String followUp = card.getStringExtra(MDashboardInfoCard.GenericInfoKeys.followUpActivityKey);
        // The card's button starts the follow-up activity named in the card intent and finishes
        // the info screen.
        assertEquals(followUp, shadowOf(info).getNextStartedActivity().getComponent().getClassName());
        assertTrue(info.isFinishing());
        ShadowLooper.idleMainLooper();
        // Laying out again after idling rebinds children to the adapter's current items, so child
        // 0 is now the card after the followed one.
        list.layout(0, 0, 1080, 4000);
        String dismissed = ((TextView) list.getChildAt(0).findViewById(R.id.dashboard_info_card_title_tv)).getText().toString();
        click(list.getChildAt(0).findViewById(R.id.dashboard_info_cards_close_iv));
        ShadowLooper.idleMainLooper();
        // Following one card and dismissing another each removed one entry.
        assertEquals(before - 2, list.getAdapter().getItemCount());
        // a new start (which saves the initial cards again) shows neither card
        MainActivity again = Robolectric.buildActivity(MainActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        List<String> titles = new ArrayList<>();
        for (MDashboardInfoCard c : DatabaseManager.getDashboardInfoCards()) titles.add(c.getTitle());
        assertEquals(before - 2, titles.size());
        assertFalse(titles.contains(title));
        assertFalse(titles.contains(dismissed));
        assertEquals(Integer.toString(before - 2), text(again, R.id.tv_dashboard_info_cards_bar_numbering));
    }
}
