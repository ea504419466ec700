/*
 * Supplies BeeApi with a POST method and the deal-log update path, and holds twelve values for one
 * deal record: two int ids and ten strings. Every field has a setter that only stores the value
 * and a getter that returns it, so unset strings read back as null and clientId and dealId as 0.
 */
package com.raldenia.bee.api;

public class DealSignApi extends BeeApi {


    /**
     * Area and price are kept as text, so any number parsing or formatting happens outside this
     * class.
     */
    private String area; // 成交面积;
    private int clientId; // 	客源ID
    private String contractNumber; // 合同编号
    private int dealId; // 成交记录Id
    private String houseNumber; // 房源编号
    private String houseType; // 房型
    /**
     * idCard and mobile are plain strings with no format check here.
     */
    private String idCard; // 身份证
    private String mobile; // 电话
    private String name; // 姓名
    private String price; // 成交价
    private String remark; // 补充说明
    /**
     * signTime is an unchecked string; no date format is enforced here.
     */
    private String signTime; // 签合同时间


    @Override
    protected String getPath() {
        return "/dff/client/dealLogUpdate";
    }

    @Override
    public Method requestMethod() {
        return Method.POST;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public void setClientId(int clientId) {
        this.clientId = clientId;
    }

    public void setContractNumber(String contractNumber) {
        this.contractNumber = contractNumber;
    }

    public void setDealId(int dealId) {
        this.dealId = dealId;
    }

    public void setHouseNumber(String houseNumber) {
        this.houseNumber = houseNumber;
    }

    public void setHouseType(String houseType) {
        this.houseType = houseType;
    }

    public void setIdCard(String idCard) {
        this.idCard = idCard;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSignTime(String signTime) {
        this.signTime = signTime;
    }

    public String getArea() {
        return area;
    }

    public int getClientId() {
        return clientId;
    }

    public String getContractNumber() {
        return contractNumber;
    }

    public int getDealId() {
        return dealId;
    }

    public String getHouseNumber() {
        return houseNumber;
    }

    public String getHouseType() {
        return houseType;
    }

    public String getIdCard() {
        return idCard;
    }

    public String getMobile() {
        return mobile;
    }

    public String getName() {
        return name;
    }

    public String getPrice() {
        return price;
    }

    public String getRemark() {
        return remark;
    }

    public String getSignTime() {
        return signTime;
    }
}
