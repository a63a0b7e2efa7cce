package com.baidu.image.widget.areapicker;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * Wheel adapter whose items are text: every item, and every empty slot, is inflated from
 * itemLayout and its itemTextId TextView gets getItemText(index). initIndex is the item a
 * WheelView shows first when the adapter is set.
 */
public abstract class AbstractWheelTextAdapter implements WheelViewAdapter {

    protected Context context;
    protected LayoutInflater inflater;
    protected int itemResourceId;
    protected int itemTextResourceId;
    protected int initIndex;

    protected AbstractWheelTextAdapter(Context context, int itemResource, int itemTextResource) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);
        this.itemResourceId = itemResource;
        this.itemTextResourceId = itemTextResource;
    }

    /**
     * @return the text shown for the item at index
     */
    public abstract CharSequence getItemText(int index);

    @Override
    public View getItem(int index, View convertView, ViewGroup parent) {
        if (index < 0 || index >= getItemsCount()) {
            return null;
        }
        View view = convertView != null ? convertView : inflater.inflate(itemResourceId, parent, false);
        TextView textView = getTextView(view);
        if (textView != null) {
            CharSequence text = getItemText(index);
            textView.setText(text == null ? "" : text);
        }
        return view;
    }

    @Override
    public View getEmptyItem(View convertView, ViewGroup parent) {
        View view = convertView != null ? convertView : inflater.inflate(itemResourceId, parent, false);
        TextView textView = getTextView(view);
        if (textView != null) {
            textView.setText("");
        }
        return view;
    }

    private TextView getTextView(View view) {
        if (itemTextResourceId != 0) {
            return (TextView) view.findViewById(itemTextResourceId);
        }
        return view instanceof TextView ? (TextView) view : null;
    }

    /**
     * The items are fixed, so there is nothing to observe.
     */
    @Override
    public void registerDataSetObserver(DataSetObserver observer) {
    }

    @Override
    public void unregisterDataSetObserver(DataSetObserver observer) {
    }
}
