/*
 * Stand-in for the AMap search SDK (com.amap.api.services, not served by any registry):
 * GeocodeResult, the answer to a forward geocoding, which the app never asks for (it only appears
 * in OnGeocodeSearchListener's signature).
 */
package com.amap.api.services.geocoder;

public class GeocodeResult {
}
