/*
 * Base for RecyclerView adapters that keeps a context and the caller's list and counts items from
 * that list. Subclasses supply holder creation and binding.
 */
package com.example.paychat.adapter;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * RecyclerView 适配器基类：持有上下文和数据，数据就是调用方传入的列表
 */
public abstract class BaseRecyclerViewAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final Context mContext;
    private final List<T> mData;

    public BaseRecyclerViewAdapter(Context context, List<T> data) {
        this.mContext = context;
        // The list is kept by reference, not copied, so changes the caller makes show up after a
        // notify call.
        this.mData = data;
    }

    public Context getContext() {
        return mContext;
    }

    public List<T> getData() {
        return mData;
    }

    public LayoutInflater getInflater() {
        return LayoutInflater.from(mContext);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no bind is asked for.
        return mData == null ? 0 : mData.size();
    }
}
