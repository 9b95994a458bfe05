package com.didi.sdk.business.view.base;

/**
 * 组件的逻辑
 */
public interface IPresenter {
}
