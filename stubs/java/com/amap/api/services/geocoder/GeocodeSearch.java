/*
 * Stand-in for the AMap search SDK (com.amap.api.services, not served by any registry):
 * GeocodeSearch. getFromLocationAsyn hands the reverse geocoding on to android.location.Geocoder
 * (see AndroidGeocoder) and answers onRegeocodeSearched on the main thread with code 0 (success;
 * the address is the first address line of the Geocoder's first address, or no address when it
 * found nothing) or 27 (network error).
 */
package com.amap.api.services.geocoder;

import android.content.Context;
import android.location.Address;

import com.amap.api.services.core.AndroidGeocoder;

import java.util.List;

public class GeocodeSearch {
    public static final String AMAP = "autonavi";

    public interface OnGeocodeSearchListener {
        void onRegeocodeSearched(RegeocodeResult result, int rCode);

        void onGeocodeSearched(GeocodeResult result, int rCode);
    }

    private Context context;
    private OnGeocodeSearchListener listener;

    public GeocodeSearch(Context context) {
        this.context = context;
    }

    public void setOnGeocodeSearchListener(OnGeocodeSearchListener listener) {
        this.listener = listener;
    }

    public void getFromLocationAsyn(final RegeocodeQuery query) {
        AndroidGeocoder.fromLocation(context, query.getPoint().getLatitude(), query.getPoint().getLongitude(),
                new AndroidGeocoder.Callback() {
                    @Override
                    public void onAnswer(List<Address> addresses, int errorCode) {
                        RegeocodeAddress address = addresses.isEmpty() ? null
                                : new RegeocodeAddress(addresses.get(0).getAddressLine(0));
                        listener.onRegeocodeSearched(new RegeocodeResult(address), errorCode);
                    }
                });
    }
}
