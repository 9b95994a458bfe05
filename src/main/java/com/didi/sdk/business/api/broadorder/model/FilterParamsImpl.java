/*
 * Implements FilterParams as a plain object whose fields are public and can also be set through
 * the chainable setters. Instances come only from create, which builds one and resets it. reset
 * can be called again, directly or through reuse, to clear an instance for another use instead of
 * allocating a new one. A source-retained annotation groups numbered order-state constants for
 * compile-time use only.
 */
package com.didi.sdk.business.api.broadorder.model;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class FilterParamsImpl implements FilterParams {

    public Integer statusCode, typeCode, levelCode;

    public int index = 0;

    /**
     * The initializer value 3 never reaches callers of create, because reset overwrites it with 2
     * right after construction.
     */
    public Integer limit = 3;

    private FilterParamsImpl() {
    }

    /**
     * Returns the reset instance, so the defaults below already apply.
     */
    public static FilterParams create() {
        return new FilterParamsImpl().reset();
    }

    // Resets the given params in place and hands them back.
    public static FilterParams reuse(final FilterParams params) {
        return params.reset();
    }

    @Override
    public Integer getLimit() {
        return limit;
    }

    @Override
    public FilterParams setLimit(int limit) {
        this.limit = limit;
        return this;
    }

    @Override
    public Integer getTypeCode() {
        return typeCode;
    }

    @Override
    public FilterParams setTypeCode(int typeCode) {
        this.typeCode = typeCode;
        return this;
    }

    @Override
    public Integer getLevelCode() {
        return levelCode;
    }

    @Override
    public FilterParams setLevelCode(int levelCode) {
        this.levelCode = levelCode;
        return this;
    }

    @Override
    public Integer getStatusCode() {
        return statusCode;
    }

    @Override
    public FilterParams setStatusCode(int statusCode) {
        this.statusCode = statusCode;
        return this;
    }

    @Override
    public Integer getIndex() {
        return index;
    }

    @Override
    public FilterParams setIndex(int index) {
        this.index = index;
        return this;
    }

    @Override
    public FilterParams reset() {
        // After reset, the limit is 2; for example, create().getLimit() returns 2, while level,
        // type and status read back as null and the index reads 0.
        this.limit = 2;
        this.levelCode = null;
        this.typeCode = null;
        this.statusCode = null;
        this.index = 0;
        return this;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface OrderState {

        int STATE_0 = 0;

        int STATE_1 = 1;

        int STATE_2 = 2;

        int STATE_3 = 3;

        int STATE_4 = 4;

        int STATE_5 = 5;

        int STATE_6 = 6;

        int STATE_7 = 7;

        int STATE_8 = 8;

        int STATE_9 = 9;
    }
}
