package com.elvonix.bip_app.util;

import android.util.Log;

import com.elvonix.bip_app.model.DatabaseUtils;
import com.elvonix.bip_app.model.MLogging;
import com.github.stkent.amplify.logging.ILogger;

/**
 * Every method is synchronized on the class, so concurrent log calls reach the database one at a
 * time.
 */
public class AppLogger implements ILogger {

    /**
     * Debug and info are dropped entirely, Logcat included, unless debug features are on. Error
     * and warning are always written.
     */
    public synchronized static void debug(String tag, String message) {
        // Logs to Logcat and stores the entry in the database.

        if (FeatureUtils.isDebugEnabled()) {
            Log.d(tag, message);

            // One timestamp feeds both the message prefix and the stored entry, so the two always
            // agree.
            long currentTimeMillis = DateUtils.nowMillis();

            MLogging dbLog = new MLogging(tag, "Debug", formatMessage(message, currentTimeMillis), currentTimeMillis);
            DatabaseUtils.save(dbLog);
        }
    }

    public synchronized static void error(String tag, String message) {
        // Logs to Logcat and stores the entry in the database.
        Log.e(tag, message);

        long currentTimeMillis = DateUtils.nowMillis();

        MLogging dbLog = new MLogging(tag, "Error", formatMessage(message, currentTimeMillis), currentTimeMillis);
        DatabaseUtils.save(dbLog);
    }

    public synchronized static void info(String tag, String message) {
        // Logs to Logcat and stores the entry in the database.

        if (FeatureUtils.isDebugEnabled()) {
            Log.i(tag, message);

            long currentTimeMillis = DateUtils.nowMillis();

            MLogging dbLog = new MLogging(tag, "Info", formatMessage(message, currentTimeMillis), currentTimeMillis);
            DatabaseUtils.save(dbLog);
        }
    }

    public synchronized static void warning(String tag, String message) {
        // Logs to Logcat and stores the entry in the database.
        Log.w(tag, message);

        long currentTimeMillis = DateUtils.nowMillis();

        MLogging dbLog = new MLogging(tag, "Warning", formatMessage(message, currentTimeMillis), currentTimeMillis);
        DatabaseUtils.save(dbLog);
    }

    /**
     * A null message yields only the formatted timestamp.
     */
    private static String formatMessage(String message, long timestamp) {
        String logMessage = DateUtils.formatMillis(timestamp, "dd.MM, HH:mm:ss:SSSS");
        if (message != null) {
            logMessage += " " +  message;
        }
        return logMessage;
    }

}
