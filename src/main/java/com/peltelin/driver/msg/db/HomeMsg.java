/*
 * Gson model for a home message card. It is used both for pushed JSON, through parse, and for the
 * JSON rows that HomeMsgManager stores and reloads.
 */
package com.peltelin.driver.msg.db;

import com.didi.sdk.business.api.DriverInfoService;
import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

/**
 * 首页消息卡片
 */
public class HomeMsg {

    // 所属司机
    @SerializedName("uid")
    public long mUid;
    // 卡片类型
    @SerializedName("type")
    public int mType;
    @SerializedName("title")
    public String mTitle;
    @SerializedName("text")
    public String mText;
    @SerializedName("left_pic_url")
    public String mLeftPicUrl;
    // 点击打开的链接
    @SerializedName("link_url")
    public String mLinkUrl;
    // 按钮文字
    @SerializedName("button_text")
    public String mButtonText;
    @SerializedName("tag")
    public TagBean mTag;
    // 埋点内容
    @SerializedName("statistics_content")
    public String mStatisticsContent;

    /**
     * Only the tag's text is mapped.
     */
    public static class TagBean {
        @SerializedName("text")
        public String mText;
    }

    /**
     * 解析推送的消息，并记上当前司机
     */
    protected static <T extends HomeMsg> T parse(String json, Class<T> type) {
        // A null or empty JSON string gives null, and that null is returned unchanged.
        T msg = new Gson().fromJson(json, type);
        if (msg != null) {
            // Overwrites any uid in the JSON with the current driver's, so HomeMsgManager.loadAll
            // later finds the message under that driver.
            msg.mUid = DriverInfoService.getInstance().getUid();
        }
        return msg;
    }
}
