/*
 * Keeps the item view final and public so the adapter can tag it and return it; both hooks do
 * nothing by default.
 */
package com.didi.sdk.tools.widgets.adapterview;

import android.view.View;

/**
 * 列表项：创建时找控件，绑定数据
 */
public class BaseViewHolder<T> {

    public final View itemView;

    public BaseViewHolder(View itemView) {
        this.itemView = itemView;
        // Runs from this constructor, before any subclass field initializers run.
        onCreateView(itemView);
    }

    public void onCreateView(View itemView) {
    }

    public void bindTo(T data) {
    }
}
