// Stand-in for the vendor navigation engine interface; the adapters below are plain stand-ins.
package com.didi.common.navigation.core.delegate;

public interface Navigation {
    int getType();
}
