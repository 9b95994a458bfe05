/*
 * Order config built from a mode number. Apart from mode and the two POIs, every getter returns a
 * constant.
 */
package com.peltelin.driver.orderflow.provider;

import com.didi.sdk.business.api.MapServiceProvider;
import com.didi.sdk.business.api.broadorder.model.OrderConfig;

/**
 * 听单配置：按听单模式给出
 */
public class OrderConfigImpl implements OrderConfig {

    final int mode;
    /**
     * Not set by the constructor, so getFromPoi and getToPoi return null until code in this
     * package assigns them.
     */
    MapServiceProvider.Poi fromPoi;
    MapServiceProvider.Poi toPoi;

    public OrderConfigImpl(int mode) {
        this.mode = mode;
    }

    @Override
    public int getTimeout() {
        return 15;
    }

    @Override
    public String getDisplayName() {
        // For example, mode 2 gives "mode 2", and getTitle returns the same text.
        return "mode " + mode;
    }

    @Override
    public boolean isForced() {
        return false;
    }

    @Override
    public boolean isHidden() {
        return false;
    }

    @Override
    public boolean isDismissible() {
        return true;
    }

    @Override
    public boolean isVisible() {
        return true;
    }

    @Override
    public String getTitle() {
        return getDisplayName();
    }

    @Override
    public String getSubtitle() {
        return "";
    }

    @Override
    public boolean isPrimary() {
        return true;
    }

    @Override
    public int getMaxCount() {
        return 1;
    }

    @Override
    public MapServiceProvider.Poi getFromPoi() {
        return fromPoi;
    }

    @Override
    public MapServiceProvider.Poi getToPoi() {
        return toPoi;
    }

    @Override
    public boolean isRepeatable() {
        return false;
    }

    @Override
    public int getRadius() {
        return 3000;
    }

    @Override
    public int getPriority() {
        // DEFAULT_LEVEL comes from the OrderConfig interface.
        // BroadOrderServiceProviderImpl.computeValue shifts this value left by 8 bits.
        return DEFAULT_LEVEL;
    }

    @Override
    public boolean isSilent() {
        return false;
    }

    @Override
    public boolean isExclusive() {
        return false;
    }
}
