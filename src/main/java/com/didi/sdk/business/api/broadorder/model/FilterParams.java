/*
 * Declares a mutable, chainable set of filter fields. Each setter returns the params so that calls
 * can be chained. The getters return boxed Integers, so an unset field can read back as null, and
 * reset returns the object to its defaults.
 */
package com.didi.sdk.business.api.broadorder.model;

/**
 * Parameters for driver order filtering.
 */
public interface FilterParams {

    int CODE_1 = 1;

    int CODE_2 = 2;

    int CODE_3 = 3;

    int CODE_4 = 4;

    int CODE_5 = 5;

    int CODE_6 = 6;

    int CODE_0 = 0;

    int CODE_1001 = 1001;

    int CODE_1002 = 1002;

    int CODE_1003 = 1003;

    int CODE_1004 = 1004;

    int CODE_1_ALT = 1;

    int CODE_2_ALT = 2;

    Integer getLimit();

    FilterParams setLimit(int limit);

    Integer getTypeCode();

    FilterParams setTypeCode(int typeCode);

    Integer getLevelCode();

    FilterParams setLevelCode(int levelCode);

    Integer getStatusCode();

    FilterParams setStatusCode(int statusCode);

    Integer getIndex();

    FilterParams setIndex(int index);

    FilterParams reset();
}
