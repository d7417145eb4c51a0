/*
 * Drives a mood prompt shown as a notification with a custom layout, offering three neighbouring
 * mood values plus left and right arrows on a scale from -3 to 3. Each tap comes back to this
 * receiver as a broadcast. Its action names the control, and its extra holds the mood serialized
 * with Gson. dispatchAction parses the mood and then redraws the prompt, saves the answer as a
 * diary entry through DbIntentService, or forwards a dismissal. onReceive loads the mood images
 * and names before dispatch and recycles the images afterwards, so showMoodPrompt works only
 * inside that call. At the ends of the scale the choices open MoodSelectionActivity instead of
 * answering directly.
 */
package com.elvonix.bip_app.sensing;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.res.TypedArray;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;
import android.util.Log;
import android.view.View;
import android.widget.RemoteViews;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.NotificationCompat;
import androidx.core.app.TaskStackBuilder;

import com.google.gson.Gson;
import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.MoodSelectionActivity;
import com.elvonix.bip_app.model.MDiaryEntry;
import com.elvonix.bip_app.model.MMood;
import com.elvonix.bip_app.processing.DbIntentService;
import com.elvonix.bip_app.util.DateUtils;
import com.elvonix.bip_app.util.KeyBuilder;

import java.util.ArrayList;

public class MoodAlarmReceiver extends BroadcastReceiver {

    public static final String TAG = MoodAlarmReceiver.class.getSimpleName();
    /**
     * Filled in onReceive for a single dispatch. Indexed by mood value plus three, so positions 0
     * to 6 stand for values -3 to 3.
     */
    private String[] moodNames;
    private TypedArray moodImages;

    /**
     * Each action is used both when a control's intent is built and when dispatchAction matches
     * it, so both sides stay in step. For broadcasts to this receiver, extraState repeats the
     * action.
     */
    public static final class ReceiverConstants {
        private static final String actionMedium = KeyBuilder.keyName(TAG, "MEDIUM");
        public static final String actionMoodNotification = KeyBuilder.keyName(TAG, "MOOD_NOTIFICATION");
        private static final String actionDeleteNotification = KeyBuilder.keyName(TAG, "DELETE_NOTIFICATION");
        private static final String actionLeft = KeyBuilder.keyName(TAG, "LEFT");
        private static final String actionRight = KeyBuilder.keyName(TAG, "RIGHT");
        private static final String actionWorst = KeyBuilder.keyName(TAG, "WORST");
        private static final String actionBest = KeyBuilder.keyName(TAG, "BEST");
        public static final String actionMoodAvailable = KeyBuilder.keyName(TAG, "MOOD_AVAILABLE");
        public static final String actionDelay = KeyBuilder.keyName(TAG, "DELAY");
        public static final String actionLaunchDetailed = KeyBuilder.keyName(TAG, "LAUNCH_DETAILED_ACTIVITY");

        public static final String extraState = KeyBuilder.keyName(TAG, "state");
        public static final String extraMood = KeyBuilder.keyName(TAG, "mood");

        /**
         * defaultMoodMin, notifyTimeoutMs and vibrateMs are passed to setLights as the light
         * colour, the on time and the off time in milliseconds.
         */
        private static int defaultMoodMin = -1;
        private static int notifyTimeoutMs = 3000;
        private static int vibrateMs = 1000;
        private static int maxDelayCount = 10;
        private static int delayMinutes = 45;
        /**
         * Matches the id that showMoodNotification posts under. The mood prompt itself uses id 1.
         */
        public static int notificationId = 2;
        private static int delayLimit = 5;

        static String getDeleteAction() {
            return actionDeleteNotification;
        }
    }

    /**
     * With a null mood the prompt starts at the neutral value 0. The intent targets this receiver
     * explicitly, so it ends in recordMoodAsked and a prompt with sound.
     */
    public static void sendMoodAlert(@NonNull Context context) {
        context.sendBroadcast(createMoodIntent(context.getApplicationContext(), null));
    }

    /**
     * Handles the best slot, which shows one above the prompt's value. Example: a prompt at 1
     * saves 2. There is no clamp here, because this broadcast is built only for prompts from -1 to
     * 1.
     */
    private void increaseMoodValue(@NonNull Context context, @NonNull MMood mood) {
        mood.setValue(mood.getValue() + 1);
        saveMoodAnswer(context, mood);
    }

    /**
     * Only the dismissal count is changed. The intent is limited to this package, so receivers
     * of this app registered for actionDelay get the mood; nothing is shown or saved here.
     */
    private void delayMood(@NonNull Context context, @NonNull MMood mood) {
        mood.setDelayedCnt(mood.getDelayedCnt() + 1);
        Intent fwd = new Intent(ReceiverConstants.actionDelay);
        fwd.setPackage(context.getPackageName());
        fwd.putExtra(ReceiverConstants.extraState, ReceiverConstants.actionDelay);
        fwd.putExtra(ReceiverConstants.extraMood, new Gson().toJson(mood));
        context.getApplicationContext().sendBroadcast(fwd);
    }

    /**
     * Example: 1 becomes -2, while -1 gives -4 and is clamped to -3. The prompt is redrawn with
     * actionLeft, so it stays silent.
     */
    private void lowerMoodByThree(@NonNull Context context, @NonNull MMood mood) {
        mood.setValue(mood.getValue() - 3);
        if (mood.getValue() < -3) {
            mood.setValue(-3);
        }
        showMoodPrompt(context, mood, ReceiverConstants.actionLeft);
    }

    /**
     * The middle slot saves the value exactly as shown.
     */
    private void markMoodAnswered(@NonNull Context context, @NonNull MMood mood) {
        saveMoodAnswer(context, mood);
    }

    /**
     * The time is set before showMoodPrompt serializes the mood, so every control on the prompt
     * carries the time it was asked.
     */
    private void recordMoodAsked(@NonNull Context context, @NonNull MMood mood) {
        mood.setAskedTs(System.currentTimeMillis());
        showMoodPrompt(context, mood, ReceiverConstants.actionMoodNotification);
    }

    /**
     * Removes the prompt, which showMoodPrompt posts under id 1, and stores the mood as answered
     * now in a new, empty diary entry. The channel is created as on the other paths. Creating a
     * channel that already exists only updates its name and description.
     */
    private void saveMoodAnswer(@NonNull Context context, @NonNull MMood mood) {
        NotificationManager notificationManager;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            String CHANNEL_ID = "MoodNotificationChannelID";
            NotificationChannel channel = new NotificationChannel(CHANNEL_ID,
                    context.getString(R.string.mood_notification_channel_name),
                    NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(context.getString(R.string.mood_notification_channel_description));
            notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        } else {
            notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }
        if (notificationManager != null) {
            notificationManager.cancel(1);
        }
        mood.setAnswered(true);
        mood.setAnsweredTs(System.currentTimeMillis());
        MDiaryEntry diaryEntry = new MDiaryEntry();
        DbIntentService.saveDiaryEntry(context.getApplicationContext(), diaryEntry, mood, null, null,
                new ArrayList<>(), DateUtils.now(), null);
    }

    /**
     * Example: -1 becomes 2, while 1 gives 4 and is clamped to 3. Redrawn with actionRight, so the
     * prompt stays silent.
     */
    private void raiseMoodByThree(@NonNull Context context, @NonNull MMood mood) {
        mood.setValue(mood.getValue() + 3);
        if (mood.getValue() > 3) {
            mood.setValue(3);
        }
        showMoodPrompt(context, mood, ReceiverConstants.actionRight);
    }

    /**
     * Handles the worst slot, which shows one below the prompt's value. Example: a prompt at -1
     * saves -2.
     */
    private void decreaseMoodValue(@NonNull Context context, @NonNull MMood mood) {
        mood.setValue(mood.getValue() - 1);
        saveMoodAnswer(context, mood);
    }

    @Override
    public void onReceive(Context context, Intent intent) {

        // Loaded for each broadcast because the fields live only for this call. A TypedArray must
        // be recycled after use, which happens once dispatch returns.
        moodImages = context.getResources().obtainTypedArray(R.array.img_mood_array_v21);
        moodNames = context.getResources().getStringArray(R.array.string_mood_names_array);

        dispatchAction(context, intent);
        moodImages.recycle();

    }

    /**
     * Builds the broadcast intent that shows the mood prompt.
     *
     * @param mood - may be null - a neutral mood is used then
     */
    public static @NonNull Intent createMoodIntent(@NonNull Context context, @Nullable MMood mood) {
        if (mood == null) {
            mood = new MMood();
            mood.setValue(0);
        }
        // The explicit component makes the broadcast reach this receiver whatever else listens for
        // the action.
        Intent moodIntent = new Intent(context.getApplicationContext(), MoodAlarmReceiver.class);
        moodIntent.setAction(ReceiverConstants.actionMoodNotification);
        moodIntent.putExtra(ReceiverConstants.extraState, ReceiverConstants.actionMoodNotification);
        moodIntent.putExtra(ReceiverConstants.extraMood, new Gson().toJson(mood));
        return moodIntent;
    }


    /**
     * Posts a plain notification under id 2 that opens MoodSelectionActivity with its parent
     * stack. It is separate from the prompt (id 1), so neither replaces the other. Auto-cancel
     * removes it when tapped.
     */
    private void showMoodNotification(@NonNull Context context) {
        Intent intent = new Intent(context, MoodSelectionActivity.class);
        PendingIntent pendingIntent = getActivityPendingIntent(context, intent, 0);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                context, "MoodNotificationChannelID");
        mBuilder.setSmallIcon(R.drawable.ic_notification);
        mBuilder.setContentTitle(context.getString(R.string.content_title_action_mood_detailed_activity));
        mBuilder.setContentText(context.getString(R.string.content_text_action_mood_detailed_activity));
        mBuilder.setContentIntent(pendingIntent);
        mBuilder.setColor(context.getResources().getColor(R.color.mainColor));
        mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);
        mBuilder.setAutoCancel(true);
        mBuilder.setLights(ReceiverConstants.defaultMoodMin, ReceiverConstants.notifyTimeoutMs, ReceiverConstants.vibrateMs);
        Notification note = mBuilder.build();

        NotificationManager notificationManager;
        NotificationChannel channel;
        String channelId = "MoodNotificationChannelID";

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel(channelId,
                    context.getString(R.string.mood_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);

            channel.setDescription(context.getString(R.string.mood_notification_channel_description));
            channel.setShowBadge(true);
            notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        } else {
            notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }

        if (notificationManager != null) {
            notificationManager.notify(2, note);
        }
    }

    protected void dispatchAction(@NonNull Context context, Intent intent) {

        if (intent == null) {
            Log.e(TAG, "intent is null");
            return;
        }

        String action = intent.getAction();
        // Checked before parsing because showing this notification needs no mood.
        if (ReceiverConstants.actionLaunchDetailed.equals(action)) {
            showMoodNotification(context);
            return;
        }

        String moodJson = intent.getStringExtra(ReceiverConstants.extraMood);
        // Gson returns null for a missing extra, which falls back to a neutral mood below.
        MMood mMood = new Gson().fromJson(moodJson, MMood.class);

        if (mMood == null) {
            mMood = new MMood();
            mMood.setValue(0);
        }

        // Example: the first prompt at 0, tapped on the right arrow, arrives as actionRight with
        // value 0 and is redrawn at 3.
        if (ReceiverConstants.actionMoodNotification.equals(action)) {
            recordMoodAsked(context, mMood);
        } else if (ReceiverConstants.actionMedium.equals(action)) {
            markMoodAnswered(context, mMood);
        } else if (ReceiverConstants.getDeleteAction().equals(action)) {
            delayMood(context, mMood);
        } else if (ReceiverConstants.actionLeft.equals(action)) {
            lowerMoodByThree(context, mMood);
        } else if (ReceiverConstants.actionRight.equals(action)) {
            raiseMoodByThree(context, mMood);
        } else if (ReceiverConstants.actionWorst.equals(action)) {
            decreaseMoodValue(context, mMood);
        } else if (ReceiverConstants.actionBest.equals(action)) {
            increaseMoodValue(context, mMood);
        } else {
            Log.e(TAG, "Unknown intent action: " + action);
        }
    }

    /**
     * Preconditions: the value lies between -3 and 3, and onReceive has loaded moodImages and
     * moodNames. Otherwise the array indexes fall outside the arrays.
     */
    private void showMoodPrompt(@NonNull Context context, @NonNull MMood mood, @NonNull String action) {
        //Encapsulates the custom notification
        RemoteViews remoteViews = new RemoteViews(context.getApplicationContext().getPackageName(),
                R.layout.custom_mood_notification);

        // All five controls start visible because the ends of the scale hide some of them below.
        remoteViews.setViewVisibility(R.id.ll_best, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.ll_medium, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.ll_worst, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.ll_left, View.VISIBLE);
        remoteViews.setViewVisibility(R.id.ll_right, View.VISIBLE);

        //Setting View visibilities
        if (mood.getValue() >= -2) {

            // The worst slot shows one below the current value. Example: at 0 this reads index 2
            // (value -1), the middle slot reads index 3 and the best slot index 4.
            remoteViews.setImageViewResource(R.id.iv_worst, moodImages.getResourceId((mood.getValue() - 1) + 3, 0));
            remoteViews.setTextViewText(R.id.tv_worst, moodNames[(mood.getValue() - 1) + 3]);
        } else {
            // At -3 there is nothing lower, so the left arrow is hidden with the slot.
            remoteViews.setViewVisibility(R.id.ll_left, View.INVISIBLE);
            remoteViews.setViewVisibility(R.id.ll_worst, View.INVISIBLE);
        }
        // The middle slot is shown for every value, so this is the line that needs the value
        // inside -3 to 3.
        remoteViews.setImageViewResource(R.id.iv_medium, moodImages.getResourceId(mood.getValue() + 3, 0));
        remoteViews.setTextViewText(R.id.tv_medium, moodNames[mood.getValue() + 3]);
        if (mood.getValue() <= 2) {
            remoteViews.setImageViewResource(R.id.iv_best, moodImages.getResourceId((mood.getValue() + 1) + 3, 0));
            remoteViews.setTextViewText(R.id.tv_best, moodNames[(mood.getValue() + 1) + 3]);
        } else {
            // At 3 there is nothing higher, so the right arrow is hidden with the best slot.
            remoteViews.setViewVisibility(R.id.ll_right, View.INVISIBLE);
            remoteViews.setViewVisibility(R.id.ll_best, View.INVISIBLE);
        }

        //Pending Intents
        Intent intent_left = new Intent(context.getApplicationContext(), MoodAlarmReceiver.class);
        // The left intent carries the current value. The shift by three happens on receipt, in
        // lowerMoodByThree.
        intent_left.setAction(ReceiverConstants.actionLeft);
        intent_left.putExtra(ReceiverConstants.extraState, ReceiverConstants.actionLeft);
        intent_left.putExtra(ReceiverConstants.extraMood, new Gson().toJson(mood));
        // Request code 0 is shared with the right and delete intents. They stay separate pending
        // intents because their actions differ. FLAG_UPDATE_CURRENT replaces the extras of an
        // earlier pending intent with the same action.
        PendingIntent left_pending = PendingIntent
                .getBroadcast(context.getApplicationContext(),
                        0,
                        intent_left,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        //At the ends of the scale the choices open the mood selection activity
        PendingIntent worst_pending;
        PendingIntent best_pending;
        PendingIntent medium_pending;
        int shownValue = mood.getValue();
        // Taken for prompts at -2 and -3. The next branch takes prompts at 2 and 3.
        if (mood.getValue() <= -2) {
            Intent warningIntent = new Intent(context.getApplicationContext(), MoodSelectionActivity.class);
            warningIntent.setAction(MoodSelectionActivity.warningSignsAction);
            // mood is changed in place. The shown value is restored after these branches, so the
            // right and delete intents built later carry it. Example: a prompt at -2 has its
            // right arrow carry -2, which raises to 1.
            mood.setValue(-2);
            // toJson snapshots the value at this moment, so each setValue decides what the
            // following intent carries.
            warningIntent.putExtra(ReceiverConstants.extraMood, new Gson().toJson(mood));
            // The three activity intents share component and action, and extras do not count
            // toward PendingIntent identity. The distinct request codes 1, 3 and 2 keep them
            // apart; with one shared code, FLAG_UPDATE_CURRENT would give all three the last mood.
            worst_pending = getActivityPendingIntent(context, warningIntent, 1);

            warningIntent = new Intent(context.getApplicationContext(), MoodSelectionActivity.class);
            warningIntent.setAction(MoodSelectionActivity.warningSignsAction);
            mood.setValue(-2);
            warningIntent.putExtra(ReceiverConstants.extraMood, new Gson().toJson(mood));
            best_pending = getActivityPendingIntent(context, warningIntent, 3);

            warningIntent = new Intent(context.getApplicationContext(), MoodSelectionActivity.class);
            warningIntent.setAction(MoodSelectionActivity.warningSignsAction);
            mood.setValue(-3);
            warningIntent.putExtra(ReceiverConstants.extraMood, new Gson().toJson(mood));
            medium_pending = getActivityPendingIntent(context, warningIntent, 2);
        } else if (mood.getValue() >= 2) {
            Intent warningIntent = new Intent(context.getApplicationContext(), MoodSelectionActivity.class);
            warningIntent.setAction(MoodSelectionActivity.warningSignsAction);
            mood.setValue(2);
            warningIntent.putExtra(ReceiverConstants.extraMood, new Gson().toJson(mood));
            worst_pending = getActivityPendingIntent(context, warningIntent, 1);

            warningIntent = new Intent(context.getApplicationContext(), MoodSelectionActivity.class);
            warningIntent.setAction(MoodSelectionActivity.warningSignsAction);
            mood.setValue(3);
            warningIntent.putExtra(ReceiverConstants.extraMood, new Gson().toJson(mood));
            best_pending = getActivityPendingIntent(context, warningIntent, 3);

            warningIntent = new Intent(context.getApplicationContext(), MoodSelectionActivity.class);
            warningIntent.setAction(MoodSelectionActivity.warningSignsAction);
            mood.setValue(3);
            warningIntent.putExtra(ReceiverConstants.extraMood, new Gson().toJson(mood));
            medium_pending = getActivityPendingIntent(context, warningIntent, 2);
        } else {
            // Middle of the scale (-1 to 1): each choice is a broadcast back here, handled by
            // decreaseMoodValue, markMoodAnswered or increaseMoodValue. Their differing actions
            // already keep the pending intents apart.
            Intent intent_worst = new Intent(context.getApplicationContext(), MoodAlarmReceiver.class);
            intent_worst.setAction(ReceiverConstants.actionWorst);
            intent_worst.putExtra(ReceiverConstants.extraState, ReceiverConstants.actionWorst);
            intent_worst.putExtra(ReceiverConstants.extraMood, new Gson().toJson(mood));
            worst_pending = PendingIntent
                    .getBroadcast(context.getApplicationContext(),
                            0,
                            intent_worst,
                            PendingIntent.FLAG_UPDATE_CURRENT);

            Intent intent_best = new Intent(context.getApplicationContext(), MoodAlarmReceiver.class);
            intent_best.setAction(ReceiverConstants.actionBest);
            intent_best.putExtra(ReceiverConstants.extraState, ReceiverConstants.actionBest);
            intent_best.putExtra(ReceiverConstants.extraMood, new Gson().toJson(mood));
            best_pending = PendingIntent
                    .getBroadcast(context.getApplicationContext(),
                            2,
                            intent_best,
                            PendingIntent.FLAG_UPDATE_CURRENT);

            Intent intent_medium = new Intent(context.getApplicationContext(), MoodAlarmReceiver.class);
            intent_medium.setAction(ReceiverConstants.actionMedium);
            intent_medium.putExtra(ReceiverConstants.extraState, ReceiverConstants.actionMedium);
            intent_medium.putExtra(ReceiverConstants.extraMood, new Gson().toJson(mood));
            medium_pending = PendingIntent
                    .getBroadcast(context.getApplicationContext(),
                            1,
                            intent_medium,
                            PendingIntent.FLAG_UPDATE_CURRENT);
        }
        mood.setValue(shownValue);


        // Built after the restore, so it carries the value shown on this prompt.
        Intent intent_right = new Intent(context.getApplicationContext(), MoodAlarmReceiver.class);
        intent_right.setAction(ReceiverConstants.actionRight);
        intent_right.putExtra(ReceiverConstants.extraState, ReceiverConstants.actionRight);
        intent_right.putExtra(ReceiverConstants.extraMood, new Gson().toJson(mood));
        PendingIntent right_pending = PendingIntent
                .getBroadcast(context.getApplicationContext(),
                        0,
                        intent_right,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        // Taps on the image views, not on the whole row, fire the pending intents.
        remoteViews.setOnClickPendingIntent(R.id.iv_left, left_pending);
        remoteViews.setOnClickPendingIntent(R.id.iv_worst, worst_pending);
        remoteViews.setOnClickPendingIntent(R.id.iv_medium, medium_pending);
        remoteViews.setOnClickPendingIntent(R.id.iv_best, best_pending);
        remoteViews.setOnClickPendingIntent(R.id.iv_right, right_pending);

        remoteViews.setImageViewResource(R.id.iv_left, R.drawable.ic_arrow_left);
        remoteViews.setImageViewResource(R.id.iv_right, R.drawable.ic_arrow_right);

        // Fires when the user dismisses the prompt. It leads to delayMood with the shown mood.
        Intent deleteIntent = new Intent(context.getApplicationContext(), MoodAlarmReceiver.class);
        deleteIntent.setAction(ReceiverConstants.getDeleteAction());
        deleteIntent.putExtra(ReceiverConstants.extraState, ReceiverConstants.getDeleteAction());
        deleteIntent.putExtra(ReceiverConstants.extraMood, new Gson().toJson(mood));
        PendingIntent deletePendingIntent = PendingIntent
                .getBroadcast(context.getApplicationContext(),
                        0,
                        deleteIntent,
                        PendingIntent.FLAG_UPDATE_CURRENT);

        //Set the desired sound
        Uri soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(
                context.getApplicationContext(), "MoodNotificationChannelID");
        mBuilder.setSmallIcon(R.drawable.ic_notification);
        // setContent replaces the standard notification layout with the custom view.
        mBuilder.setContent(remoteViews);
        mBuilder.setDeleteIntent(deletePendingIntent);
        mBuilder.setPriority(NotificationCompat.PRIORITY_DEFAULT);

        mBuilder.setLights(ReceiverConstants.defaultMoodMin, ReceiverConstants.notifyTimeoutMs, ReceiverConstants.vibrateMs);
        // Only the initial prompt makes a sound, navigating the scale stays silent
        if (action.equals(ReceiverConstants.actionMoodNotification)) {
            mBuilder.setSound(soundUri);
        } else {
            mBuilder.setVibrate(new long[]{0L});
            mBuilder.setSound((Uri) null);
        }
        Notification note = mBuilder.build();

        NotificationManager notificationManager;
        NotificationChannel channel;
        String channelId = "MoodNotificationChannelID";

        // A channel's vibration pattern and badge setting apply only when it is first created.
        // Later calls with the same id update only the name and description.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            channel = new NotificationChannel(channelId, context.getString(R.string.mood_notification_channel_name), NotificationManager.IMPORTANCE_DEFAULT);
            channel.setDescription(context.getString(R.string.mood_notification_channel_description));
            channel.setShowBadge(true);
            channel.setVibrationPattern(new long[]{0L});
            notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        } else {
            notificationManager = (NotificationManager) context.getApplicationContext().getSystemService(Context.NOTIFICATION_SERVICE);
        }

        if (notificationManager != null) {
            // Id 1 replaces the current prompt in place, so moving with the arrows updates one
            // notification, and saveMoodAnswer cancels this id.
            notificationManager.notify(1, note);
        }
    }

    /**
     * Adds the parent activities declared for the target, so Back from MoodSelectionActivity leads
     * into the app. icode keeps apart pending intents whose intents differ only in extras.
     */
    private PendingIntent getActivityPendingIntent(Context context, Intent i, int icode) {
        TaskStackBuilder stackBuilder = TaskStackBuilder.create(context);
        stackBuilder.addNextIntentWithParentStack(i);
        return stackBuilder.getPendingIntent(icode, PendingIntent.FLAG_UPDATE_CURRENT);
    }
}
