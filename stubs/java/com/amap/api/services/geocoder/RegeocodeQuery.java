/*
 * Stand-in for the AMap search SDK (com.amap.api.services, not served by any registry):
 * RegeocodeQuery, a reverse geocoding query. Only its point is used: the Geocoder behind the
 * stand-in takes no radius and no coordinate type.
 */
package com.amap.api.services.geocoder;

import com.amap.api.services.core.LatLonPoint;

public class RegeocodeQuery {
    private LatLonPoint point;

    public RegeocodeQuery(LatLonPoint point, float radius, String latLonType) {
        this.point = point;
    }

    public LatLonPoint getPoint() {
        return point;
    }
}
