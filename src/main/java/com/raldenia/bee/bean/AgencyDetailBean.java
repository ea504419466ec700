/*
 * Carries the answer for one agency store: the store's fields sit in the nested Data object under
 * the public data field, next to what BaseBean holds. Every Data field is a String, status and
 * channel included, so a status code is the text "1", not the number 1.
 */
package com.raldenia.bee.bean;

import com.raldenia.common.bean.BaseBean;

public class AgencyDetailBean extends BaseBean {
    /**
     * Public and read directly; nothing in this class fills it, so it is null until the response
     * data sets it.
     */
    public Data data;

    /**
     * status "1" means signed.
     */
    public static class Data {

        /**
         * The city and area come back as names only, while AgencyAddApi sends both an id and a
         * name for each.
         */
        private String city;
        private String region;
        private String status;
        private String channel;
        private String inCharge;
        private String contact;
        private String agentName;
        private String shopName;
        private String address;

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

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getChannel() {
            return channel;
        }

        public void setChannel(String channel) {
            this.channel = channel;
        }

        public String getInCharge() {
            return inCharge;
        }

        public void setInCharge(String inCharge) {
            this.inCharge = inCharge;
        }

        public String getContact() {
            return contact;
        }

        public void setContact(String contact) {
            this.contact = contact;
        }

        public String getAgentName() {
            return agentName;
        }

        public void setAgentName(String agentName) {
            this.agentName = agentName;
        }

        public String getShopName() {
            return shopName;
        }

        public void setShopName(String shopName) {
            this.shopName = shopName;
        }

        public String getAddress() {
            return address;
        }

        public void setAddress(String address) {
            this.address = address;
        }
    }
}
