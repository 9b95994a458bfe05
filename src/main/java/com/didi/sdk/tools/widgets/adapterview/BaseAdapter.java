/*
 * Feeds an AdapterView from the adapter's own copy of a list and builds item views through view
 * holders that subclasses create. Each holder is stored as the tag of its item view and is reused
 * when that view is recycled.
 */
package com.didi.sdk.tools.widgets.adapterview;

import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * 列表适配器：列表项由 createViewHolder 创建并复用
 */
public abstract class BaseAdapter<T> extends android.widget.BaseAdapter {

    private final List<T> items = new ArrayList<>();

    /**
     * The items are copied, so later changes to the caller's list do not show; passing null
     * empties the adapter.
     */
    public void setData(List<T> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        notifyDataSetChanged();
    }

    public abstract BaseViewHolder<T> createViewHolder(int position, ViewGroup parent);

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public T getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    @SuppressWarnings("unchecked")
    public View getView(int position, View convertView, ViewGroup parent) {
        BaseViewHolder<T> holder;
        if (convertView == null) {
            holder = createViewHolder(position, parent);
            holder.itemView.setTag(holder);
        } else {
            // Assumes every recycled view was made by this adapter, so its tag holds a holder.
            holder = (BaseViewHolder<T>) convertView.getTag();
        }
        holder.bindTo(getItem(position));
        return holder.itemView;
    }
}
