/*
 * Stand-in for the AMap search SDK (com.amap.api.services, not served by any registry):
 * RegeocodeResult, the answer to a RegeocodeQuery.
 */
package com.amap.api.services.geocoder;

public class RegeocodeResult {
    private RegeocodeAddress regeocodeAddress;

    public RegeocodeResult(RegeocodeAddress regeocodeAddress) {
        this.regeocodeAddress = regeocodeAddress;
    }

    /** Null when nothing was found at the point. */
    public RegeocodeAddress getRegeocodeAddress() {
        return regeocodeAddress;
    }
}
