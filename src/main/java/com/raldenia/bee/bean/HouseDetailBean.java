/*
 * Carries the answer for one house: its fields sit in the nested Data object under the public data
 * field. Every Data field is a String, numbers included, so the price and the type codes come as
 * text.
 */
package com.raldenia.bee.bean;

import com.raldenia.common.bean.BaseBean;

public class HouseDetailBean extends BaseBean {
    /**
     * Public and read directly; it stays null until filled from the response.
     */
    public Data data;

    /**
     * houseType is a comma-joined list of room codes, e.g. "1,3".
     */
    public static class Data {

        private String city;
        private String region;
        private String address;
        private String developByCompany;
        /**
         * A String here but a float in HouseAddApi, so reusing it needs Float.parseFloat, which
         * throws NumberFormatException on non-numeric text.
         */
        private String averagePrice;
        /**
         * Splitting on commas turns "1,3" into the two codes "1" and "3".
         */
        private String houseType;
        private String contact;
        private String buildingName;

        public String getCity() {
            return city;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public String getRegion() {
            return region;
        }

        public void setRegion(String region) {
            this.region = region;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }

        public String getDevelopByCompany() {
            return developByCompany;
        }

        public void setDevelopByCompany(String developByCompany) {
            this.developByCompany = developByCompany;
        }

        public String getAveragePrice() {
            return averagePrice;
        }

        public void setAveragePrice(String averagePrice) {
            this.averagePrice = averagePrice;
        }

        public String getHouseType() {
            return houseType;
        }

        public void setHouseType(String houseType) {
            this.houseType = houseType;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getBuildingName() {
            return buildingName;
        }

        public void setBuildingName(String buildingName) {
            this.buildingName = buildingName;
        }
    }
}
