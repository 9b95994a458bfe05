/*
 * Defines the contract an order selector implementation exposes, along with the Gson-mapped data
 * types and refresh-timing constants it uses. Fields carry @SerializedName keys, so JSON with
 * those keys fills them. CyborgDiversionInfo turns a server-sent interval in seconds into
 * milliseconds and falls back to a fixed default when the value is too small.
 */
package com.didi.sdk.business.api.orderselector;

import android.content.Context;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;

import com.didi.sdk.business.api.BusinessModels;
import com.didichuxing.foundation.spi.annotation.IKeep;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

@IKeep
public interface OrderSelectorServiceProvider {

    /**
     * Lowest interval in seconds that getRefreshIntervalMillis accepts; smaller values, including
     * 0 and negatives, select the default.
     */
    long minRefreshIntervalSeconds = 10;

    /**
     * 3 × 60 × 1000 = 180000 ms, three minutes.
     */
    long defaultRefreshIntervalMs = 3 * 60 * 1000;

    long oneMinuteMillis = 60 * 1000;

    long millisPerSecond = 1000;

    class OrderSelectorTab {

        @SerializedName("type") public int type = 0;

        @SerializedName("name") public String name;

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;
            if (!(o instanceof OrderSelectorTab)) return false;

            OrderSelectorTab tab = (OrderSelectorTab) o;

            if (type != tab.type) return false;
            // Names are compared null-safely, so two tabs with null names and the same type are
            // equal, which matches hashCode using 0 for a null name.
            return name != null ? name.equals(tab.name) : tab.name == null;

        }

        @Override
        public int hashCode() {
            int result = type;
            result = 31 * result + (name != null ? name.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "OrderSelectorTab{" +
                    "type=" + type +
                    ", name='" + name + '\'' +
                    '}';
        }
    }

    class OrderSelectorConfig {

        @SerializedName("choose_order_diversion_url") public String imageUrl;

        @SerializedName("tabs") public List<OrderSelectorTab> tabs;

    }

    class CyborgDiversionInfo implements Serializable {
        @SerializedName("icon_url") public String iconUrl;

        @SerializedName("text") public String text;

        @SerializedName("time_interval") public long refreshIntervalInSeconds;

        @SerializedName("bg_start_color") public String bgStartColor;

        @SerializedName("bg_end_color") public String bgEndColor;

        @SerializedName("arrows_icon_url") public String arrowsIconUrl;

        public long getRefreshIntervalMillis() {
            // For example, 30 seconds gives 30000 ms, while 5 seconds, being below the 10-second
            // minimum, gives the 180000 ms default.
            return refreshIntervalInSeconds >= minRefreshIntervalSeconds ? refreshIntervalInSeconds * millisPerSecond : defaultRefreshIntervalMs;
        }
    }

    @NonNull
    BusinessModels.OrderSelectorData getConfig();

    void launchOrderSelector(int type, Context context, String cityId, @Nullable String startAddress, @Nullable String endAddress, @Nullable String departAddress);

}
