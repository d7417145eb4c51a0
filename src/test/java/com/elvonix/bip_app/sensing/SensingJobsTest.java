/*
 * End-to-end Robolectric tests of the sensing pipeline: MasterManagerService is started as the app
 * starts it and runs until it stops itself, while locations and usage events are injected through
 * shadows and results are read back from the DbFlow tables. Each test gets a reset SensingManager
 * singleton, a WorkManager whose workers run on the workers pool, granted location permissions
 * with enabled providers, and a saved home label. Robolectric does not run the enqueued jobs for
 * receiver broadcasts, so runJobs replays them. Further tests cover usage statistics, missing
 * permissions, periodic work, day filling, the upload and the boot and update receivers.
 */
package com.elvonix.bip_app.sensing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.SystemClock;
import android.app.AppOpsManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.usage.UsageEvents;
import android.app.usage.UsageStatsManager;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Process;

import com.elvonix.bip_app.StandIns;
import com.elvonix.bip_app.sensing.permissions.PermissionWorker;
import static com.elvonix.bip_app.Wait.until;
import com.elvonix.bip_app.activities.RequestPermissionActivity;
import com.elvonix.bip_app.model.MAccessToken;
import com.elvonix.bip_app.model.MAppUsageEvent;
import com.elvonix.bip_app.model.MAppUsageStatsDay;
import com.elvonix.bip_app.model.MSleepDay;
import com.elvonix.bip_app.model.MUser;
import com.elvonix.bip_app.model.MDetectedWarningSign;
import com.elvonix.bip_app.model.MDiaryEntry;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.model.MNote;
import com.elvonix.bip_app.model.MScale;
import com.elvonix.bip_app.model.MScaleEntry;
import com.elvonix.bip_app.model.MWarningSign;
import com.elvonix.bip_app.model.MWarningSignTranslation;
import com.elvonix.bip_app.processing.DbIntentService;
import com.elvonix.bip_app.network.service.RestServiceFactory;
import com.elvonix.bip_app.processing.DaySanityCheckIntentService;
import com.elvonix.bip_app.util.AppPreferences;
import java.net.HttpURLConnection;
import java.net.URL;
import org.robolectric.shadows.ShadowUsageStatsManager;
import standin.RestBackend;

import androidx.work.Configuration;
import androidx.work.WorkInfo;
import androidx.work.WorkManager;
import androidx.work.impl.WorkManagerImpl;
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor;

import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MActivityDay;
import com.elvonix.bip_app.model.MActivityTransition;
import com.elvonix.bip_app.model.MCurrentUserStatusV2;
import com.elvonix.bip_app.model.MGeofenceTransition;
import com.elvonix.bip_app.model.MLocationDay;
import com.elvonix.bip_app.model.MLocationLabel;
import com.elvonix.bip_app.model.MLocationTimeSpan;
import com.elvonix.bip_app.model.MSleepTimeSpan;
import com.raizlabs.android.dbflow.sql.language.SQLite;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;

import java.util.ArrayList;
import java.util.Date;
import java.util.EnumSet;
import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/** Places and activity: the sensing service registers geofences and transitions; fed locations end as spans and days. */
@RunWith(RobolectricTestRunner.class)
public class SensingJobsTest {
    /**
     * One hour in milliseconds; every fed time and expected duration below is built from it.
     */
    static final long H = TimeUnit.HOURS.toMillis(1);
    Application app;
    /**
     * Runs WorkManager's workers off the main thread; each test instance gets its own pool, which
     * tearDown shuts down.
     */
    ExecutorService workers = Executors.newCachedThreadPool();
    /**
     * The application's LocationManager, whose shadow receives the simulated locations in feed.
     */
    LocationManager lm;
    /**
     * Active label of type 2 at the coordinates the tests feed as being at home; it is saved in
     * setUp, so its id is set for the comparison in the span check.
     */
    MLocationLabel home;

    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        java.lang.reflect.Field f = SensingManager.class.getDeclaredField("instance"); // a singleton outlives Robolectric's per-test Application
        f.setAccessible(true);
        // Sets the static field to null so no instance from an earlier test is reused.
        f.set(null, null);
        // Workers run off the main thread, as on a device: PermissionWorker waits for a settings answer delivered on the main looper.
        Configuration config = new Configuration.Builder().setExecutor(workers).setDefaultProcessName(Application.getProcessName()).build();
        WorkManagerImpl.setDelegate(new WorkManagerImpl(app, config, new WorkManagerTaskExecutor(config.getTaskExecutor()))); // initialize() would reuse the first test's instance
        // Granted for every test; the permission test denies them again itself.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        lm = (LocationManager) app.getSystemService(LocationManager.class);
        // Location and both providers are switched on so the service finds location available.
        shadowOf(lm).setLocationEnabled(true);
        shadowOf(lm).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(lm).setProviderEnabled(LocationManager.NETWORK_PROVIDER, true);
        // Built before any service start, so the label exists when sensing begins.
        home = new MLocationLabel();
        home.setLatitude(48.2);
        home.setLongitude(16.37);
        home.setType(2);
        home.setName("home");
        home.setActive(true);
        DatabaseUtils.save(home);
    }

    @After
    public void tearDown() {
        // Dropping the delegate keeps the next test from seeing this test's WorkManager and its
        // queued work.
        WorkManagerImpl.setDelegate(null);
        // shutdownNow also interrupts workers still running when the test ends.
        workers.shutdownNow();
    }

    /** Runs the sensing service as MainActivity starts it, until it stops itself. */
    static void runSensingService(Application app) throws Exception {
        // Under Robolectric startService only records the intent; the next line takes it and runs
        // the service.
        MasterManagerService.startService(app);
        runUntilStopped(shadowOf(app).getNextStartedService());
    }

    /** Hands the service one start command, until it stops itself. */
    static void runUntilStopped(Intent start) throws Exception {
        // Creates the service and delivers one onStartCommand with flags 0 and start id 1, then
        // polls until the service has called stopSelf.
        ServiceController<MasterManagerService> sc = Robolectric.buildService(MasterManagerService.class, start).create().startCommand(0, 1);
        until(() -> shadowOf(sc.get()).isStoppedBySelf());
    }

    /** A location at the given wall-clock time; elapsed time matches it, as the activity stand-in reads that. */
    void feed(double lat, double lon, long time, float speed) {
        Location l = new Location(LocationManager.GPS_PROVIDER);
        l.setLatitude(lat);
        l.setLongitude(lon);
        l.setTime(time);
        l.setSpeed(speed);
        // Shifts the current elapsedRealtime by the same offset that time has from now; for
        // example, a point two hours in the past gets an elapsed time two hours below the current
        // one, in nanoseconds.
        l.setElapsedRealtimeNanos(TimeUnit.MILLISECONDS.toNanos(time - System.currentTimeMillis() + SystemClock.elapsedRealtime()));
        shadowOf(lm).simulateLocation(l);
        // Idling the main looper lets whatever the simulated location triggered on the main thread
        // run before the next point is fed.
        ShadowLooper.idleMainLooper();
    }

    /** Does the host's part that Robolectric leaves out: runs the enqueued job on each broadcast the receiver got. */
    void runJobs(Class<?> receiver, android.app.Service job) throws Exception {
        // Scans every broadcast sent since the test began, so each call handles all intents for
        // that receiver, not only new ones.
        for (Intent i : shadowOf(app).getBroadcastIntents()) {
            if (i.getComponent() != null && i.getComponent().getClassName().equals(receiver.getName())) {
                // Calls onHandleWork directly on the test thread with the broadcast intent; any
                // job other than the geofence job is cast to the activity job.
                if (job instanceof GeofenceTransitionJobIntentService) ((GeofenceTransitionJobIntentService) job).onHandleWork(i);
                else ((ActivityTransitionJobIntentService) job).onHandleWork(i);
            }
        }
    }

    @Test
    public void labelledPlaceEnteredAndLeftBecomesSpanAndDay() throws Exception {
        runSensingService(app);
        // Trace: the device is at home three hours ago, then 0.1 degrees of latitude further north
        // two hours later. The assertions expect an enter and an exit, one span at home and two
        // hours of home time, summed over all day rows since a span may fall on more than one day.
        long t0 = System.currentTimeMillis() - 3 * H;
        feed(48.2, 16.37, t0, 0);
        feed(48.3, 16.37, t0 + 2 * H, 0);
        runJobs(GeofenceTransitionBroadcastReceiver.class, Robolectric.buildService(GeofenceTransitionJobIntentService.class).create().get());

        assertEquals(2, SQLite.select().from(MGeofenceTransition.class).queryList().size());
        List<MLocationTimeSpan> spans = SQLite.select().from(MLocationTimeSpan.class).queryList();
        assertEquals(1, spans.size());
        assertEquals(home.getId(), spans.get(0).getPlace().getId());
        long homeTime = 0;
        for (MLocationDay d : SQLite.select().from(MLocationDay.class).queryList()) homeTime += d.getTimeHome();
        assertEquals(2 * H, homeTime);
    }

    @Test
    public void activityTransitionsBecomeActivityTimeAndNightAtHome() throws Exception {
        // Moving the clock 12 hours on makes elapsedRealtime exceed the five hours that feed
        // subtracts for t0, so the fed elapsed times stay positive.
        ShadowSystemClock.advanceBy(Duration.ofHours(12));
        runSensingService(app);
        // Trace: still at home from t0 to t0+3h, then moving at 1.5 m/s away from home until
        // t0+3.5h, then still again. The assertions expect half an hour walking, three hours still
        // and one sleep span of three hours, the length of the stay at home.
        long t0 = System.currentTimeMillis() - 5 * H;
        feed(48.2, 16.37, t0, 0);
        feed(48.3, 16.37, t0 + 3 * H, 1.5f);
        feed(48.3, 16.37, t0 + 7 * H / 2, 0);
        // Geofence broadcasts are replayed before activity broadcasts, each receiver with its own
        // job instance.
        runJobs(GeofenceTransitionBroadcastReceiver.class, Robolectric.buildService(GeofenceTransitionJobIntentService.class).create().get());
        runJobs(ActivityTransitionBroadcastReceiver.class, Robolectric.buildService(ActivityTransitionJobIntentService.class).create().get());

        long walking = 0, still = 0;
        // Sums over all day rows, since the fed times may fall on two days.
        for (MActivityDay d : SQLite.select().from(MActivityDay.class).queryList()) {
            walking += d.getTimeWalking();
            still += d.getTimeStill();
        }
        assertEquals(H / 2, walking, 100); // events carry elapsed time; the wall clock moves on meanwhile
        assertEquals(3 * H, still, 100);
        List<MSleepTimeSpan> sleep = SQLite.select().from(MSleepTimeSpan.class).queryList();
        assertEquals(1, sleep.size());
        assertEquals(3 * H, sleep.get(0).getEnd() - sleep.get(0).getStart(), 100);
    }

    /** An enter delivered late, after a newer exit of the same activity or place, does not become current again. */
    @Test
    public void lateEnterAfterExitIsNotCurrent() {
        long t = System.currentTimeMillis() - 30 * 24 * H; // before the other cases' events, as the last exit outlives a case
        // Both transitions share the last argument; the one at t is applied first and the one an
        // hour older second, so the older one arrives late.
        for (MActivityTransition a : List.of(new MActivityTransition(t, 1, 7), new MActivityTransition(t - H, 0, 7))) {
            DatabaseUtils.save(a);
            MCurrentUserStatusV2.getObject().updateCurrentActivity(a);
        }
        // Same order for the place: type 2 at t is applied first, then type 1 an hour earlier.
        for (int type : new int[]{2, 1}) {
            MGeofenceTransition g = new MGeofenceTransition();
            g.setPlace(home);
            g.setTimestamp(type == 2 ? t : t - H);
            g.setTransitionType(type);
            DatabaseUtils.save(g);
            MCurrentUserStatusV2.getObject().updateCurrentLocation(g);
        }
        // Both stay null, so the older record that arrived last did not become current.
        assertNull(MCurrentUserStatusV2.getObject().getActivity());
        assertNull(MCurrentUserStatusV2.getObject().getLocation());
    }

    @Test
    public void usageEventsBecomePhoneAndSocialTime() throws Exception {
        // Usage access is granted through AppOpsManager, the mode checked for usage statistics,
        // not through the permission list.
        shadowOf((AppOpsManager) app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        long now = System.currentTimeMillis(), m = TimeUnit.MINUTES.toMillis(1);
        // Puts the last read an hour back, so the next read's window covers the events below, from
        // 30 to 10 minutes ago.
        AppPreferences.setAppStatsTimestamp(app, now - H);
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(UsageStatsManager.class));
        // Trace: the phone package is in the foreground from 30 to 25 minutes ago, giving 5
        // minutes of phone time; the second package, from 20 to 10 minutes ago, gives the 10
        // minutes of social time asserted below.
        usage.addEvent("com.android.phone", now - 30 * m, UsageEvents.Event.MOVE_TO_FOREGROUND);
        usage.addEvent("com.android.phone", now - 25 * m, UsageEvents.Event.MOVE_TO_BACKGROUND);
        usage.addEvent("com.facebook.katana", now - 20 * m, UsageEvents.Event.MOVE_TO_FOREGROUND);
        usage.addEvent("com.facebook.katana", now - 10 * m, UsageEvents.Event.MOVE_TO_BACKGROUND);
        runSensingService(app);
        long[] phoneSocial = new long[2];
        // Both sums are reset on each poll because the query returns all day rows every time; the
        // wait ends once social time appears.
        until(() -> {
            phoneSocial[0] = phoneSocial[1] = 0;
            for (MAppUsageStatsDay d : SQLite.select().from(MAppUsageStatsDay.class).queryList()) {
                phoneSocial[0] += d.getTimePhone();
                phoneSocial[1] += d.getTimeSocial();
            }
            return phoneSocial[1] > 0;
        });
        assertEquals(5 * m, phoneSocial[0]);
        assertEquals(10 * m, phoneSocial[1]);
    }

    /** On the first run the usage window opens at midnight, so use in the day's first minutes is stored too. */
    @Test
    public void firstUsageRunReadsFromMidnight() throws Exception {
        shadowOf((AppOpsManager) app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_ALLOWED);
        long midnight = com.elvonix.bip_app.util.DateUtils.startOfDay(System.currentTimeMillis()).getTime(), m = TimeUnit.MINUTES.toMillis(1);
        // In the first ten minutes after midnight the clock is moved ten minutes on, so both
        // events, at minute 1 and minute 3, already lie in the past.
        if (System.currentTimeMillis() < midnight + 10 * m) ShadowSystemClock.advanceBy(Duration.ofMinutes(10));
        ShadowUsageStatsManager usage = shadowOf((UsageStatsManager) app.getSystemService(UsageStatsManager.class));
        usage.addEvent("com.android.phone", midnight + m, UsageEvents.Event.MOVE_TO_FOREGROUND);
        usage.addEvent("com.android.phone", midnight + 3 * m, UsageEvents.Event.MOVE_TO_BACKGROUND);
        // The worker is enqueued directly rather than through the service.
        WorkManager.getInstance(app).enqueue(androidx.work.OneTimeWorkRequest.from(AppStatsWorker.class));
        // A non-zero stored timestamp shows the run has finished; no timestamp was stored
        // beforehand in this test, which makes it the first run.
        until(() -> AppPreferences.getAppStatsTimestamp(app) != 0);
        // Two events, the foreground and the background move, both from the day's first minutes.
        assertEquals(2, SQLite.select().from(MAppUsageEvent.class).queryList().size());
    }

    /** Without location permission and usage access: no geofence, nothing sensed, the permission notification instead. */
    @Test
    public void withoutPermissionsNothingIsSensedAndTheUserIsAsked() throws Exception {
        // MODE_IGNORED withholds usage access, the counterpart of the grant in the usage tests.
        shadowOf(app.getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_GET_USAGE_STATS, Process.myUid(), app.getPackageName(), AppOpsManager.MODE_IGNORED);
        shadowOf(app).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        // A usage event is present, so the empty event table below shows it was not read rather
        // than that there was nothing to read.
        shadowOf((UsageStatsManager) app.getSystemService(UsageStatsManager.class)).addEvent("com.facebook.katana", System.currentTimeMillis() - 60000, UsageEvents.Event.MOVE_TO_FOREGROUND);
        runSensingService(app);
        feed(48.2, 16.37, System.currentTimeMillis(), 0);
        NotificationManager nm = app.getSystemService(NotificationManager.class);
        // Waits for the notification under the id the app posts it with.
        until(() -> shadowOf(nm).getNotification(1810191108) != null);

        // No broadcast carries an explicit component, so neither transition receiver got an event.
        assertTrue(shadowOf(app).getBroadcastIntents().stream().noneMatch(i -> i.getComponent() != null));
        assertTrue(SQLite.select().from(MAppUsageEvent.class).queryList().isEmpty());
        Notification n = shadowOf(nm).getNotification(1810191108);
        // The notification's PendingIntent must open RequestPermissionActivity, checked through
        // the intent the shadow saved.
        assertEquals(RequestPermissionActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
    }

    /** Every clean start replaces each sensor's own periodic work; the stop action cancels it. */
    @Test
    public void cleanStartsKeepOneWorkPerSensorAndStopCancelsThem() throws Exception {
        // Two clean starts in a row must still leave exactly one unfinished work per worker tag.
        run(MasterManagerService.Actions.actionCleanStart);
        run(MasterManagerService.Actions.actionCleanStart);
        assertEquals(1, pending(PermissionWorker.class));
        assertEquals(1, pending(AppStatsWorker.class));
        // After the stop action no unfinished work remains under either tag.
        run(MasterManagerService.Actions.actionStopSensors);
        assertEquals(0, pending(PermissionWorker.class));
        assertEquals(0, pending(AppStatsWorker.class));
    }

    /** A stored work id that WorkManager no longer knows is replaced by the one started, so the stop action still cancels the work. */
    @Test
    public void stopCancelsWorkStartedOverAnUnknownStoredId() throws Exception {
        // Stores a random UUID that WorkManager has never seen under the app stats tag before a
        // plain start.
        AppPreferences.putWorkerUuid(app, AppStatsTask.TAG, java.util.UUID.randomUUID());
        run(MasterManagerService.Actions.actionStart);
        assertEquals(1, pending(AppStatsWorker.class));
        run(MasterManagerService.Actions.actionStopSensors);
        assertEquals(0, pending(AppStatsWorker.class));
    }

    void run(String action) throws Exception {
        // Each action gets its own start intent and runs until the service stops itself.
        runUntilStopped(new Intent(app, MasterManagerService.class).setAction(action));
    }

    long pending(Class<?> worker) throws Exception {
        // Counts work tagged with the worker's class name whose state is not finished, meaning
        // enqueued, running or blocked; cancelled, failed and succeeded work is left out.
        return WorkManager.getInstance(app).getWorkInfosByTag(worker.getName()).get().stream().filter(w -> !w.getState().isFinished()).count();
    }

    /** MainActivity.onResume's check: every day since install gets its day rows. */
    @Test
    public void missingDaysAreFilled() throws Exception {
        // An install time exactly three days back spans four calendar days: the install day, the
        // two between and today, hence four rows in each day table.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).firstInstallTime = System.currentTimeMillis() - 3 * 24 * H;
        // startCheckNow only records the service start; the next lines build the service and
        // deliver that intent.
        DaySanityCheckIntentService.startCheckNow(app);
        Intent check = shadowOf(app).getNextStartedService();
        Robolectric.buildService(DaySanityCheckIntentService.class, check).create().startCommand(0, 1);
        // Polls on the usage table only; the other three tables are then expected to be complete
        // too.
        until(() -> SQLite.select().from(MAppUsageStatsDay.class).queryList().size() >= 4);

        assertEquals(4, SQLite.select().from(MLocationDay.class).queryList().size());
        assertEquals(4, SQLite.select().from(MSleepDay.class).queryList().size());
        assertEquals(4, SQLite.select().from(MActivityDay.class).queryList().size());
        assertEquals(4, SQLite.select().from(MAppUsageStatsDay.class).queryList().size());
    }

    /** A diary entry as the mood entry screen hands it to DbIntentService, which Android then runs. */
    void enter(int value, MNote note, ArrayList<MScaleEntry> scales, ArrayList<MDetectedWarningSign> signs) {
        MMood mood = new MMood();
        mood.setValue(value);
        DbIntentService.saveDiaryEntry(app, new MDiaryEntry(), mood, null, note, scales, new Date(), signs);
        // handleIntent runs the service's work on the test thread, so the entry is stored when
        // enter returns.
        Robolectric.buildIntentService(DbIntentService.class, shadowOf(app).getNextStartedService()).create().handleIntent();
    }

    /** The upload: untransmitted rows, two diary entries and an added warning sign reach the REST stand-in with their content,
     *  signed in through the app's own authenticator, and are marked sent. */
    @Test
    public void untransmittedRowsReachTheServerAndAreMarkedSent() throws Exception {
        // Starts a local RestBackend for RestServiceFactory's clients to reach; it is stopped at
        // the end of the test.
        RestBackend backend = StandIns.rest(app);
        MUser user = new MUser();
        user.setUsername("ann");
        user.setUsernamePlain("ann");
        user.setPassword("secret1");
        // Registration goes through the app's own client; the user is then saved locally, and the
        // upload signs in with it.
        assertTrue(new RestServiceFactory(app).getRegisterService().register(user).execute().isSuccessful());
        DatabaseUtils.save(user);

        ConnectivityManager cm = app.getSystemService(ConnectivityManager.class);
        // With no active network, the upload's network constraint keeps the work enqueued.
        shadowOf(cm).setActiveNetworkInfo(null);
        MNote note = new MNote();
        note.setContent("slept badly");
        MScaleEntry anxiety = new MScaleEntry();
        // The scale with server id 1, which the JSON check below expects under the key anxiety.
        anxiety.setScale(SQLite.select().from(MScale.class).queryList().stream().filter(s -> Long.valueOf(1).equals(s.getServerId())).findFirst().get());
        anxiety.setValue(4);
        MDetectedWarningSign detected = new MDetectedWarningSign();
        detected.setTitle("Less need for sleep");
        // The first entry has mood 2 with a note, anxiety 4 and a detected sign; the second has
        // mood -1 and none of these.
        enter(2, note, new ArrayList<>(List.of(anxiety)), new ArrayList<>(List.of(detected)));
        enter(-1, null, null, null);
        MWarningSign sign = new MWarningSign(); // as the warning signs page adds one
        // The sign is inserted first so the translation can refer to it; the English title is what
        // the warning_sign/ check looks for.
        DatabaseUtils.insert(sign);
        MWarningSignTranslation title = new MWarningSignTranslation();
        title.setWarningSignId(sign);
        title.setTitle("Spending spree");
        title.setLanguageCode("en");
        DatabaseUtils.save(title);
        WorkScheduler.scheduleSensorDataUpload();
        until(() -> !shadowOf(cm).getNetworkCallbacks().isEmpty()); // offline: WorkManager waits for a network
        // Idling runs what WorkManager posted to the main looper before the states are read.
        ShadowLooper.idleMainLooper();
        assertEquals(EnumSet.of(WorkInfo.State.ENQUEUED), uploads()); // and the diary entries' own uploads

        NetworkInfo wifi = ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED);
        shadowOf(cm).setNetworkInfo(ConnectivityManager.TYPE_WIFI, wifi); // device info goes over WiFi only
        shadowOf(cm).setActiveNetworkInfo(wifi); // the system reports a validated network to the callback WorkManager registered
        // Marks the active network as validated and passes it to each registered callback
        // directly, so WorkManager checks the network constraint again.
        NetworkCapabilities caps = cm.getNetworkCapabilities(cm.getActiveNetwork());
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        for (ConnectivityManager.NetworkCallback cb : shadowOf(cm).getNetworkCallbacks()) cb.onCapabilitiesChanged(cm.getActiveNetwork(), caps);
        // The set equals SUCCEEDED alone only when every upload work, including the diary entries'
        // own, has succeeded.
        until(() -> uploads().equals(EnumSet.of(WorkInfo.State.SUCCEEDED)));
        // The first label, the home saved in setUp, is flagged as sent.
        assertTrue(((MLocationLabel) SQLite.select().from(MLocationLabel.class).queryList().get(0)).isTransmitted());
        String held = held(backend, "sensordata/");
        // The regex needs value 4 inside the anxiety object: [^}]* stops at the first closing
        // brace, and (?s) lets the dots match line breaks.
        assertTrue(held, held.contains("\"home\"") && held.contains("\"mood\":{\"value\":2,") && held.contains("\"mood\":{\"value\":-1,")
                && held.contains("\"content\":\"slept badly\"") && held.matches("(?s).*\"anxiety\":\\{[^}]*\"value\":4[,}].*"));
        assertTrue(held(backend, "warning_sign/").contains("\"title\":\"Spending spree\""));
        // Stops the backend started at the top of this test.
        backend.stop();
    }

    /** What the stand-in holds for the signed-in user. */
    static String held(RestBackend backend, String path) throws Exception {
        // Reads the path under the backend's URL with the first stored access token, which exists
        // only after the upload has signed in.
        HttpURLConnection c = (HttpURLConnection) new URL(backend.url() + path).openConnection();
        c.setRequestProperty("Authorization", "Bearer " + SQLite.select().from(MAccessToken.class).queryList().get(0).getAccessToken());
        // Reads the whole response body and decodes it as UTF-8.
        return new String(c.getInputStream().readAllBytes(), "UTF-8");
    }

    /**
     * Collecting into a set drops duplicates, so a one-element set means all upload work shares
     * that state; checked exceptions become AssertionError so the method can be called inside
     * until.
     */
    Set<WorkInfo.State> uploads() {
        try {
            return WorkManager.getInstance(app).getWorkInfosByTag(RestTransmissionWorker.class.getName()).get().stream().map(WorkInfo::getState).collect(Collectors.toSet());
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** After a boot or an app update the receivers re-arm sensing. */
    @Test
    public void bootAndUpdateRestartSensing() {
        // Each receiver marks its start with its own action suffix.
        assertTrue(startedOn(Intent.ACTION_BOOT_COMPLETED).endsWith("on_boot"));
        assertTrue(startedOn(Intent.ACTION_MY_PACKAGE_REPLACED).endsWith("on_update"));
    }

    String startedOn(String action) {
        // Setting the package lets the implicit broadcast reach this app's manifest receivers;
        // idling then runs them.
        app.sendBroadcast(new Intent(action).setPackage(app.getPackageName()));
        ShadowLooper.idleMainLooper();
        // The receiver must have started MasterManagerService; its action tells which event
        // started it.
        Intent start = shadowOf(app).getNextStartedService();
        assertEquals(MasterManagerService.class.getName(), start.getComponent().getClassName());
        return start.getAction();
    }
}
