/*
 * Interface exposing title, address and uid strings for an item.
 */
package com.didi.map.sdk.assistant.model;

/**
 * 带有名称的item.
 */
public interface NamedItem {
    String getTitle();

    String getAddress();

    String getUid();
}
