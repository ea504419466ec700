/*
 * Stand-in for the AMap search SDK (com.amap.api.services, not served by any registry):
 * DistrictSearchQuery (keywords = the district name, keywords level, page).
 */
package com.amap.api.services.district;

public class DistrictSearchQuery {
    private String keywords;
    private String keywordsLevel;
    private int pageNum;

    public DistrictSearchQuery(String keywords, String keywordsLevel, int pageNum) {
        this.keywords = keywords;
        this.keywordsLevel = keywordsLevel;
        this.pageNum = pageNum;
    }

    public String getKeywords() {
        return keywords;
    }
}
