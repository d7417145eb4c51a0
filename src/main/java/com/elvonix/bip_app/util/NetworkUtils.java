/*
 * Reports connectivity from ConnectivityManager's network info: isOnline checks the active
 * network, while isWifiConnected checks the Wi-Fi network specifically.
 */
package com.elvonix.bip_app.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class NetworkUtils {
    public static boolean isOnline(final Context context) {
        // A null context or a missing service counts as offline instead of throwing.
        if (context != null) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);

            if (connectivityManager == null) {
                return false;
            }

            NetworkInfo activeNetwork = connectivityManager
                    .getActiveNetworkInfo();

            // A network that exists but is still connecting counts as offline.
            if (activeNetwork != null && activeNetwork.isConnected()) {
                return true;
            }

            return false;
        }

        return false;
    }

    /**
     * Unlike isOnline, this method needs a non-null context; it asks for the Wi-Fi network even
     * when that network is not the active one.
     */
    public static boolean isWifiConnected(final Context context) {
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo activeNetwork = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);

        return activeNetwork != null && activeNetwork.isConnected();
    }
}
