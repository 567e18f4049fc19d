/*
 * Stand-in for the WheelView library's ArrayWheelAdapter (com.wx.wheelview, not served by the
 * registry). Own small implementation: holds the items a WheelView shows and gives each one's text.
 */
package com.wx.wheelview.adapter;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public class ArrayWheelAdapter<T> {

    private final Context mContext;
    private final List<T> mList = new ArrayList<>();

    public ArrayWheelAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<T> list) {
        mList.clear();
        if (list != null) {
            mList.addAll(list);
        }
    }

    public int getCount() {
        return mList.size();
    }

    public T getItem(int position) {
        return position >= 0 && position < mList.size() ? mList.get(position) : null;
    }

    /** The text drawn for an item: its toString(), or "" for null. */
    public String getText(int position) {
        T item = getItem(position);
        return item == null ? "" : item.toString();
    }
}
