package com.elvonix.bip_app.util;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.Html;

import androidx.core.content.ContextCompat;

import com.elvonix.bip_app.R;

/**
 * This utility provides common functions for showing dialogs.
 */
public class Dialogs {

    /**
     * Severity level of a message, which decides the icon shown in the dialog.
     */
    public enum NoticeLevel {
        INFO,
        WARNING
    }

    /**
     * Shows a simple message dialog with an icon representing the level of the message.
     *
     * @param context Dialog context to show dialog in
     * @param title   Dialog title
     * @param message Message
     * @param level   The severity level of the message
     */
    public static void showMessageDialog(Context context, String title, String message,
                                         NoticeLevel level) {
        // Title and message are shown as plain text.
        showDialogWithOptionalHtml(context, title, message, level, false);
    }

    /**
     * Shows a simple message dialog with an icon representing the level of the message. If
     * requested, title and message are rendered and interpreted as HTML.
     *
     * @param context Dialog context to show dialog in
     * @param title   Dialog title
     * @param message Message
     * @param level   The severity level of the message
     * @param asHtml  Whether title and message are interpreted as HTML
     */
    public static void showDialogWithOptionalHtml(Context context, String title, String message,
                                                  NoticeLevel level, boolean asHtml) {
        // Any other level, including null, keeps the warning icon.
        int iconId = R.drawable.ic_warning_white;
        if (level == NoticeLevel.INFO) {
            iconId = R.drawable.ic_info_white;
        } else if (level == NoticeLevel.WARNING) {
            iconId = R.drawable.ic_warning_white;
        }

        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        Drawable icon = ContextCompat.getDrawable(context, iconId);
        // mutate() keeps the tint off other users of the same drawable resource.
        icon.mutate().setTint(ContextCompat.getColor(context, R.color.colorAccent));

        if (asHtml) {
            // FROM_HTML_MODE_LEGACY on API 24+ matches what the one-argument fromHtml does on
            // older versions.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.setTitle(Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY))
                        .setMessage(Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
            } else {
                //noinspection deprecation
                builder.setTitle(Html.fromHtml(title)).setMessage(Html.fromHtml(message));
            }
        } else {
            builder.setTitle(title).setMessage(message);
        }

        builder.setPositiveButton(android.R.string.ok, new NoOpClickListener())
                .setIcon(icon)
                .show();
    }

    /**
     * The dialog is returned unshown, so the caller must call show(). It can be cancelled with
     * back.
     */
    public static ProgressDialog createProgressDialog(Context context, final String title) {
        ProgressDialog progress = new ProgressDialog(context);
        progress.setMessage(title);
        progress.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progress.setCancelable(true);
        return progress;
    }

}
