/*
 * Gets one location fix from AMap's LocationManagerProxy and passes its coordinates and address
 * parts to the caller's listener. getCurrentGeoInfo starts updates with an anonymous listener. On
 * the first AMap callback, that listener unregisters itself and destroys the manager before it
 * checks the result. A failed fix is dropped, so in that case the caller gets no callback at all.
 */
package com.raldenia.bee.utils;

import android.content.Context;
import android.location.Location;
import android.os.Bundle;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;

/**
 * One location fix through the AMap location manager.
 */
public class GeoUtil {

    public interface LocationListener {
        void onReceiveLocation(double lat, double lon, String province, String city, String district, String street);
    }

    /**
     * Requests updates and stops them at the first answer. Only an answer without error reaches the
     * listener, on the thread that called this (the main thread).
     */
    public static void getCurrentGeoInfo(Context context, final LocationListener listener) {
        final LocationManagerProxy manager = LocationManagerProxy.getInstance(context);
        // Requests updates from the "lbs" provider every 2000 ms or 10 m. The first answer stops
        // them, so these values only matter until that answer arrives.
        manager.requestLocationData("lbs", 2000, 10, new AMapLocationListener() {
            @Override
            public void onLocationChanged(AMapLocation location) {
                // Updates stop before the result is checked, so an error answer also ends the
                // request.
                manager.removeUpdates(this);
                manager.destroy();
                // A null location, or any error code other than 0, skips the listener.
                if (location != null && location.getAMapException().getErrorCode() == 0) {
                    listener.onReceiveLocation(location.getLatitude(), location.getLongitude(),
                            location.getProvince(), location.getCity(), location.getDistrict(), location.getStreet());
                }
            }

            // The plain Android callback is left empty; only AMap's own onLocationChanged above
            // delivers the result.
            @Override
            public void onLocationChanged(Location location) {
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }

            @Override
            public void onProviderEnabled(String provider) {
            }

            @Override
            public void onProviderDisabled(String provider) {
            }
        });
    }
}
