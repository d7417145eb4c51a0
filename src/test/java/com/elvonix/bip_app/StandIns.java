/*
 * Each method starts a server on port 0, which picks a free port, stores its URL in the default
 * shared preferences under a fixed key and returns the server for the test to use.
 */
package com.elvonix.bip_app;

import android.content.Context;
import android.preference.PreferenceManager;
import java.io.File;
import java.io.IOException;
import standin.DriveBackend;
import standin.RestBackend;

/** Starts the server stand-ins on free ports of 127.0.0.1 and points the app's settings at them. */
public final class StandIns {

    public static RestBackend rest(Context context) throws IOException {
        RestBackend backend = new RestBackend().start(0);
        // commit writes synchronously, so the URL is stored before the caller goes on to start
        // screens.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("rest_base_url", backend.url()).commit();
        return backend;
    }

    public static DriveBackend drive(Context context, File folder) throws IOException {
        DriveBackend drive = new DriveBackend(folder).start(0);
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString("drive_root_url", drive.url()).commit();
        return drive;
    }
}
