/*
 * Gson model for the disabled page that can also travel through Parcels. writeToParcel stores the
 * whole object as one JSON string, and CREATOR parses that string back. Parceling therefore
 * follows the same SerializedName keys as the server data, and nested types need no Parcelable
 * code of their own.
 */
package com.didi.sdk.business.orderselector.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 选单不可用（时间围栏）页：开放状态、头部（标题与开放时间，毫秒）与优势列表
 */
public class OrderSelectorDisableInfo implements Parcelable {

    @SerializedName("open_status")
    public int openStatus;
    @SerializedName("header_info")
    public HeaderInfo headerInfo;
    @SerializedName("advantage_info")
    public AdvantageInfo advantageInfo;

    public static class HeaderInfo {
        @SerializedName("title")
        public String title;
        @SerializedName("open_time")
        public long openTime;
    }

    public static class AdvantageInfo {
        @SerializedName("items")
        public List<Item> items;

        public static class Item {
            @SerializedName("title")
            public String title;
            @SerializedName("icon_url")
            public String iconUrl;
        }
    }

    @Override
    public int describeContents() {
        // No file descriptors are held, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The whole object is serialized at once, so HeaderInfo, AdvantageInfo and their items
        // travel with it without implementing Parcelable.
        dest.writeString(new Gson().toJson(this));
    }

    public static final Creator<OrderSelectorDisableInfo> CREATOR = new Creator<OrderSelectorDisableInfo>() {
        @Override
        public OrderSelectorDisableInfo createFromParcel(Parcel source) {
            // Mirrors writeToParcel: exactly one string is read per object. A null string yields a
            // null object instead of an empty one.
            return new Gson().fromJson(source.readString(), OrderSelectorDisableInfo.class);
        }

        @Override
        public OrderSelectorDisableInfo[] newArray(int size) {
            return new OrderSelectorDisableInfo[size];
        }
    };
}
