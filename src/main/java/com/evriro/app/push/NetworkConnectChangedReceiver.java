package com.evriro.app.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Registered at run time for android.net.conn.CONNECTIVITY_CHANGE; tells its listener whether the
 * device is now on Wi-Fi, on mobile data or offline. Any other connected network type counts as
 * data.
 */
public class NetworkConnectChangedReceiver extends BroadcastReceiver {

    private ConnectChangedListener connectChangedListener;

    public void setConnectChangeListener(ConnectChangedListener listener) {
        this.connectChangedListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction()) || connectChangedListener == null) {
            return;
        }
        ConnectivityManager manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            connectChangedListener.notNetWork();
        } else if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            connectChangedListener.wifiNetwork(true);
        } else {
            connectChangedListener.dataNetwork(true);
        }
    }

    public interface ConnectChangedListener {
        void wifiNetwork(boolean isConnect);

        void dataNetwork(boolean isConnect);

        void notNetWork();
    }
}
