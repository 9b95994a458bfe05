/*
 * Template for a component. init creates the view, then the presenter, and then passes both to
 * bindView, in that order, keeping them for the getters.
 */
package com.didi.sdk.business.view.base;

import android.content.Context;
import android.view.ViewGroup;

/**
 * 组件：创建视图与逻辑并把两者绑定
 */
public abstract class BaseComponent {

    private IView view;
    private IPresenter presenter;

    public void init(Context context, ViewGroup container, String bizId) {
        view = createView(context, container, bizId);
        presenter = createPresenter(context, bizId);
        bindView(view, presenter);
    }

    /**
     * Null until init has run.
     */
    public IView getView() {
        return view;
    }

    public IPresenter getPresenter() {
        return presenter;
    }

    protected abstract IView createView(Context context, ViewGroup container, String bizId);

    protected abstract IPresenter createPresenter(Context context, String bizId);

    protected abstract void bindView(IView view, IPresenter presenter);
}
