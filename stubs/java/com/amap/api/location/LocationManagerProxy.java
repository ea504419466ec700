/*
 * Stand-in for the AMap location SDK, old API (com.amap.api.location, not served by any registry):
 * LocationManagerProxy. It hands the request on to Android's LocationManager ("lbs", AMap's mixed
 * network/GPS mode, the only one the app asks for, listens to the gps and network providers).
 * Each fix is reverse geocoded by android.location.Geocoder (see
 * com.amap.api.services.core.AndroidGeocoder) and then delivered on the main thread as an
 * AMapLocation with its address fields, unless the listener was removed meanwhile.
 * Under Robolectric a run simulates a fix with shadowOf(locationManager).simulateLocation(location)
 * for a location whose provider is "gps" or "network".
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Address;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import com.amap.api.services.core.AndroidGeocoder;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocationManagerProxy {
    private Context context;
    private LocationManager locationManager;
    private Map<AMapLocationListener, LocationListener> listeners = new HashMap<>();

    private LocationManagerProxy(Context context) {
        this.context = context.getApplicationContext();
        this.locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    public static LocationManagerProxy getInstance(Context context) {
        return new LocationManagerProxy(context);
    }

    /** Called on the main thread with "lbs"; fixes come every minTime ms / minDistance metres at most. */
    public void requestLocationData(String provider, long minTime, float minDistance,
                                    final AMapLocationListener listener) {
        LocationListener forwarder = new LocationListener() {
            @Override
            public void onLocationChanged(final Location location) {
                AndroidGeocoder.fromLocation(context, location.getLatitude(), location.getLongitude(),
                        new AndroidGeocoder.Callback() {
                            @Override
                            public void onAnswer(List<Address> addresses, int errorCode) {
                                if (listeners.containsKey(listener)) {
                                    listener.onLocationChanged(new AMapLocation(location,
                                            addresses.isEmpty() ? null : addresses.get(0)));
                                }
                            }
                        });
            }
        };
        listeners.put(listener, forwarder);
        locationManager.requestLocationUpdates(LocationManager.GPS_PROVIDER, minTime, minDistance, forwarder);
        locationManager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, minTime, minDistance, forwarder);
    }

    public void removeUpdates(AMapLocationListener listener) {
        locationManager.removeUpdates(listeners.remove(listener));
    }

    public void destroy() {
        for (LocationListener forwarder : listeners.values()) {
            locationManager.removeUpdates(forwarder);
        }
        listeners.clear();
    }
}
