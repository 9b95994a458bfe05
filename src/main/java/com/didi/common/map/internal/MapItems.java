/*
 * Named holder whose contents are replaced by a list of MapItem and can be cleared.
 */
package com.didi.common.map.internal;

import java.util.List;

import com.didi.common.map.model.MapItem;

public interface MapItems {

    String getName();

    void setItems(List<MapItem> items);

    void clear();
}
