/*
 * Declares a read-only view of one order configuration: a timeout, display text, several
 * visibility and behaviour flags, a count, a radius, a priority, and the origin and destination
 * points, which are annotated NonNull.
 */
package com.didi.sdk.business.api.broadorder.model;

import androidx.annotation.NonNull;

import com.didi.sdk.business.api.MapServiceProvider;

public interface OrderConfig {

    int getTimeout();

    String getDisplayName();

    boolean isForced();

    boolean isHidden();

    boolean isDismissible();

    boolean isVisible();

    String getTitle();

    String getSubtitle();

    boolean isPrimary();

    int getMaxCount();

    @NonNull
    MapServiceProvider.Poi getFromPoi();

    @NonNull
    MapServiceProvider.Poi getToPoi();

    boolean isRepeatable();

    int getRadius();

    int DEFAULT_LEVEL = 2;

    int getPriority();

    boolean isSilent();

    boolean isExclusive();
}
