package com.didi.map.sug.business.data;

/**
 * Stand-in for the POI search SDK's driver info: the values the search page is opened with.
 */
public class SugDriverInfo {
    public String token;
    public String driverId;
    public String driverPhoneNum;
    public String ticket;
    public String cityName;
    public int bizType;
    public int roadDestDist;
    public String orderID;
    public String accKey;
    public int productId;
    public String accessKeyId;
    public String companyId;
    public String appMarketChannel;
    public String caseId;
    public int textCursorColor;
}
