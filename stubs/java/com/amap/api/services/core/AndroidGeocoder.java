/*
 * Part of the stand-ins for the AMap location and search SDKs (not served by any registry); it has no
 * AMap counterpart. The stand-ins hand their lookups on to android.location.Geocoder through it, with
 * the Geocoder's asynchronous calls (Android 13, API 33, and later: the app's host runs SDK 35); the
 * answer is posted to the main thread, with error code 0 (success) or 27 (the Geocoder failed, e.g.
 * no network or no geocoder service).
 * All lookups share one Geocoder per application, which getGeocoder returns, so a run can feed it
 * (under Robolectric: shadowOf(AndroidGeocoder.getGeocoder(app)).setFromLocation(addresses); the
 * shadow answers both reverse and name lookups with that list).
 */
package com.amap.api.services.core;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;
import android.os.Handler;
import android.os.Looper;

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
        getGeocoder(context).getFromLocation(latitude, longitude, 1, listener(callback));
    }

    /** Forward geocoding: the places found for a name. */
    public static void fromLocationName(Context context, String name, Callback callback) {
        getGeocoder(context).getFromLocationName(name, MAX_RESULTS, listener(callback));
    }

    private static Geocoder.GeocodeListener listener(final Callback callback) {
        return new Geocoder.GeocodeListener() {
            @Override
            public void onGeocode(List<Address> addresses) {
                answer(addresses, AMapException.CODE_SUCCESS, callback);
            }

            @Override
            public void onError(String errorMessage) {
                answer(new ArrayList<Address>(), AMapException.CODE_NETWORK_ERROR, callback);
            }
        };
    }

    private static void answer(final List<Address> addresses, final int errorCode, final Callback callback) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                callback.onAnswer(addresses, errorCode);
            }
        });
    }
}
