/*
 * Part of the stand-ins for the AMap location and search SDKs (not served by any registry); it has no
 * AMap counterpart. The stand-ins hand their lookups on to android.location.Geocoder through it:
 * from Android 13 (API 33) with the Geocoder's own asynchronous calls, before that on a worker
 * thread; the answer is posted to the main thread, with error code 0 (success) or 27 (the Geocoder
 * failed, e.g. no network or no geocoder service).
 * All lookups share one Geocoder per application, which getGeocoder returns, so a run can feed it
 * (under Robolectric: shadowOf(AndroidGeocoder.getGeocoder(app)).setFromLocation(addresses); the
 * shadow answers both reverse and name lookups with that list).
 */
package com.amap.api.services.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public final class AndroidGeocoder {
    private static final int MAX_RESULTS = 20;

    private static Context sContext;
    private static Geocoder sGeocoder;

    public interface Callback {
        /** On the main thread; addresses is empty (never null) when errorCode is not 0. */
        void onAnswer(List<Address> addresses, int errorCode);
    }

    private AndroidGeocoder() {
    }

    public static synchronized Geocoder getGeocoder(Context context) {
        Context app = context.getApplicationContext();
        if (sGeocoder == null || sContext != app) {
            sContext = app;
            sGeocoder = new Geocoder(app);
        }
        return sGeocoder;
    }

    /** Reverse geocoding: the address at a point. */
    public static void fromLocation(Context context, double latitude, double longitude, Callback callback) {
        lookUp(getGeocoder(context), null, latitude, longitude, callback);
    }

    /** Forward geocoding: the places found for a name. */
    public static void fromLocationName(Context context, String name, Callback callback) {
        lookUp(getGeocoder(context), name, 0, 0, callback);
    }

    private static void lookUp(final Geocoder geocoder, final String name, final double latitude,
                               final double longitude, final Callback callback) {
        if (Build.VERSION.SDK_INT >= 33) {
            Geocoder.GeocodeListener listener = new Geocoder.GeocodeListener() {
                @Override
                public void onGeocode(List<Address> addresses) {
                    answer(addresses, AMapException.CODE_SUCCESS, callback);
                }

                @Override
                public void onError(String errorMessage) {
                    answer(null, AMapException.CODE_NETWORK_ERROR, callback);
                }
            };
            if (name == null) {
                geocoder.getFromLocation(latitude, longitude, 1, listener);
            } else {
                geocoder.getFromLocationName(name, MAX_RESULTS, listener);
            }
            return;
        }
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    answer(name == null ? geocoder.getFromLocation(latitude, longitude, 1)
                            : geocoder.getFromLocationName(name, MAX_RESULTS), AMapException.CODE_SUCCESS, callback);
                } catch (IOException e) {
                    answer(null, AMapException.CODE_NETWORK_ERROR, callback);
                }
            }
        }, "AndroidGeocoder").start();
    }

    private static void answer(List<Address> found, final int errorCode, final Callback callback) {
        final List<Address> addresses = found == null ? new ArrayList<Address>() : found;
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAnswer(addresses, errorCode);
            }
        });
    }
}
