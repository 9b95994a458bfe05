/*
 * Gives access to the Android View behind a component's view part.
 */
package com.didi.sdk.business.view.base;

import android.view.View;

/**
 * 组件的视图
 */
public interface IView {
    View getView();
}
