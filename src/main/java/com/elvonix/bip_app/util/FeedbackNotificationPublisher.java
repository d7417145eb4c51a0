/*
 * Receives a broadcast and posts a notification built from it. The intent carries a Bundle under
 * "notification" with title and content under TITLE_KEY and CONTENT_KEY, plus an int id. The
 * notification cancels itself when tapped and opens FeedbackActivity.
 */
package com.elvonix.bip_app.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.app.NotificationCompat;

import com.elvonix.bip_app.R;
import com.elvonix.bip_app.activities.FeedbackActivity;

public class FeedbackNotificationPublisher extends BroadcastReceiver {

    public static final String TAG = FeedbackNotificationPublisher.class.getSimpleName();
    /**
     * Keys inside the "notification" Bundle; senders must use these same constants for title and
     * content to be found.
     */
    public static final String TITLE_KEY = KeyBuilder.keyName(TAG, "title");
    public static final String CONTENT_KEY = KeyBuilder.keyName(TAG, "content");

    @Override
    public void onReceive(Context context, Intent intent) {
        NotificationManager notificationManager = (NotificationManager)
                context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager != null) {

            // The intent is expected to carry this Bundle; args is read without a null check.
            Bundle args = intent.getParcelableExtra("notification");
            // Defaults to 0 when absent; posting again with an id already shown replaces that
            // notification.
            int notificationId = intent.getIntExtra("notification-id", 0);
            final String title = args.getString(TITLE_KEY);
            final String content = args.getString(CONTENT_KEY);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setSmallIcon(R.drawable.ic_notification);
            builder.setContentTitle(title);
            builder.setAutoCancel(true);
            builder.setContentText(content);
            builder.setOnlyAlertOnce(true);

            Intent mailIntent = new Intent(context, FeedbackActivity.class);
            // Request code 0 with FLAG_UPDATE_CURRENT means every notification from here shares
            // one PendingIntent for FeedbackActivity.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, mailIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            builder.setContentIntent(pendingIntent);

            notificationManager.notify(notificationId, builder.build());
        }
    }

}
