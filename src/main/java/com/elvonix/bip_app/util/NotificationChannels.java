package com.elvonix.bip_app.util;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.elvonix.bip_app.R;

public abstract class NotificationChannels {
    /**
     * Ids are the package name plus a suffix, so UPDATES becomes com.elvonix.bip_app_UPDATES.
     * Renaming one creates a new channel, and user settings made on the old id do not carry over.
     */
    public static final String UPDATES_CHANNEL = channelId("UPDATES");
    public static final String MISC_CHANNEL = channelId("MISC");

    /**
     * Create a new notification channel when the App runs on Android O (API 26) or plus.
     * @param context Context needed to create the notification channel.
     * @param channelId String
     * @param channelName String
     * @param description String Description of the channel
     * @param importance int Importance of the channel: IMPORTANCE_HIGH, IMPORTANCE_LOW, IMPORTANCE_DEFAULT, IMPORTANCE_NONE
     */
    public static synchronized void createNotificationChannel2(Context context, String channelId, String channelName, String description, int importance) {
        // Below API 26 nothing happens here. The builders still pass a channel id, which
        // NotificationCompat ignores on those versions.
        if (Build.VERSION.SDK_INT >=  Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(channelId, channelName, importance);
            channel.setDescription(description);
            // Register the channel with the system; you can't change the importance
            // or other notification behaviors after this
            NotificationManager notificationManager = context.getSystemService(NotificationManager.class);
            notificationManager.createNotificationChannel(channel);
        }

    }

    /**
     * On API 26 and later the channel must already exist through createNotificationChannel2, or
     * the notification is not shown.
     */
    public static synchronized NotificationCompat.Builder buildUpdatesNotification(Context context, String title, String content, PendingIntent intent) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context.getApplicationContext(), UPDATES_CHANNEL);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText((CharSequence) content);
        mBuilder.setSmallIcon(R.drawable.ic_notification);
        mBuilder.setContentIntent(intent);
        mBuilder.setAutoCancel(true);
        return mBuilder;
    }

    /**
     * Same as buildUpdatesNotification except for the channel.
     */
    public static synchronized NotificationCompat.Builder buildMiscNotification(Context context, String title, String content, PendingIntent intent) {
        NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context.getApplicationContext(), MISC_CHANNEL);
        mBuilder.setContentTitle(title);
        mBuilder.setContentText((CharSequence) content);
        mBuilder.setSmallIcon(R.drawable.ic_notification);
        mBuilder.setContentIntent(intent);
        mBuilder.setAutoCancel(true);
        return mBuilder;
    }

    private static String channelId(String name) {
        return "com.elvonix.bip_app_" + name;
    }

    public static NotificationManager getNotificationManager(Context context) {
        return (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
    }

}
