/*
 * Checks connectivity through the platform ConnectivityManager and reports false whenever it
 * cannot tell.
 */
package selvotra.dv.ae.androidApp.utils;

import selvotra.dv.ae.androidApp.AppController;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

public class VolleyUtil {

    /**
     * True when the device reports a connected network. Reads AppController.mContext, so the
     * Application must have been created first.
     */
    public static boolean isConnectedToNetwork() {
        ConnectivityManager connectivityManager = (ConnectivityManager) AppController.mContext
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }
        // getActiveNetworkInfo gives null when there is no default network, and a network that is
        // still connecting counts as not connected.
        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
        return networkInfo != null && networkInfo.isConnected();
    }
}
