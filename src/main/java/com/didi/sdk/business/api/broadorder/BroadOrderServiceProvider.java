/*
 * Defines the service contract, registered through the ServiceProvider annotation, for an on/off
 * flag, the current order configuration both as a value and as observable LiveData, and hooks that
 * let an implementation claim an Activity or a Fragment intent. It also covers a value computed
 * from a configuration and a state, an order-mode setter and filter settings.
 */
package com.didi.sdk.business.api.broadorder;

import android.app.Activity;
import android.content.Intent;

import androidx.annotation.Nullable;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;

import com.didi.sdk.business.api.SettingsProvider;
import com.didi.sdk.business.api.broadorder.model.OrderConfig;
import com.didichuxing.foundation.service.annotation.ServiceProvider;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.math.BigInteger;

@ServiceProvider
public interface BroadOrderServiceProvider {

    enum OrderFilteringPolicy {
        DISCARD
    }

    /**
     * Kept at runtime so the declared policy can be read by reflection from the annotated type;
     * DISCARD is the only policy.
     */
    @Retention(RetentionPolicy.RUNTIME)
    @Target(ElementType.TYPE)
    @interface Filtered {

        OrderFilteringPolicy policy();
    }

    boolean isEnabled();

    OrderConfig getOrderConfig();

    LiveData<OrderConfig> getOrderConfigLiveData();

    boolean handleActivity(Activity activity);

    boolean handleFragmentIntent(@NonNull Fragment fragment, @Nullable Intent intent);

    BigInteger computeValue(OrderConfig orderConfig, int state);

    void setOrderMode(int mode);

    @NonNull
    SettingsProvider.FilterSettings getFilterSettings();
}
