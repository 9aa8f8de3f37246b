// Stand-in for com.baidu.location.LocationClient: start() hands the listeners the device's last known location
// (GPS, else network provider) on the main thread, and a failed fix (latitude, longitude and radius 0) when
// there is none; after stop() nothing more is handed on.
package com.baidu.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class LocationClient {
    private final Context context;
    private final List<BDAbstractLocationListener> listeners = new ArrayList<>();
    private boolean started;

    public LocationClient(Context context) {
        this.context = context;
    }

    public void registerLocationListener(BDAbstractLocationListener listener) {
        listeners.add(listener);
    }

    /**
     * Ignores the option, unlike the Baidu client, which applies it (coordinate type, scan span).
     */
    public void setLocOption(LocationClientOption option) {
    }

    public void start() {
        started = true;
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        Location location = null;
        for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
            try {
                if (location == null && manager != null) location = manager.getLastKnownLocation(provider);
            } catch (SecurityException | IllegalArgumentException ignored) {
            }
        }
        BDLocation fix = location == null ? new BDLocation(0, 0, 0, 0)
                : new BDLocation(location.getLatitude(), location.getLongitude(), location.getAccuracy(), location.getBearing());
        new Handler(Looper.getMainLooper()).post(() -> {
            if (!started) return;
            for (BDAbstractLocationListener listener : new ArrayList<>(listeners)) listener.onReceiveLocation(fix);
        });
    }

    public void stop() {
        started = false;
    }
}
