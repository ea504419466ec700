/*
 * Stand-in for the AMap search SDK (com.amap.api.services, not served by any registry):
 * RegeocodeAddress, the address a reverse geocoding found.
 */
package com.amap.api.services.geocoder;

public class RegeocodeAddress {
    private String formatAddress;

    public RegeocodeAddress(String formatAddress) {
        this.formatAddress = formatAddress;
    }

    public String getFormatAddress() {
        return formatAddress;
    }
}
