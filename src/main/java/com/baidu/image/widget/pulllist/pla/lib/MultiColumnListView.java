package com.baidu.image.widget.pulllist.pla.lib;

import android.content.Context;
import android.database.DataSetObserver;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

import com.baidu.image.widget.pulllist.pla.lib.internal.PlaAbsListView;

/**
 * List that lays its adapter's items out in columns: item i goes to row i / 2, column i % 2, and
 * the columns share the width equally. Header and footer views span the full width. Positions
 * seen through the list (first visible position, scroll callbacks, setSelectionFromTop) count
 * rows, headers included.
 */
public class MultiColumnListView extends PlaAbsListView {

    private static final int COLUMN_NUMBER = 2;

    private ColumnAdapter mColumnAdapter;

    public MultiColumnListView(Context context) {
        super(context);
    }

    /**
     * The adapter's items are shown COLUMN_NUMBER to a row; its changes are followed.
     */
    @Override
    public void setAdapter(ListAdapter adapter) {
        if (mColumnAdapter != null) {
            mColumnAdapter.release();
        }
        mColumnAdapter = adapter == null ? null : new ColumnAdapter(adapter, COLUMN_NUMBER);
        super.setAdapter(mColumnAdapter);
    }

    /**
     * Groups the items of the wrapped adapter into rows of equal-width cells. A cell's item view is
     * handed back to the wrapped adapter as its convertView when the view type matches.
     */
    private static class ColumnAdapter extends BaseAdapter {
        private final ListAdapter mItems;
        private final int mColumns;
        private final DataSetObserver mObserver;

        ColumnAdapter(ListAdapter items, int columns) {
            mItems = items;
            mColumns = columns;
            mObserver = new DataSetObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onInvalidated() {
                    notifyDataSetInvalidated();
                }
            };
            mItems.registerDataSetObserver(mObserver);
        }

        void release() {
            mItems.unregisterDataSetObserver(mObserver);
        }

        @Override
        public int getCount() {
            return (mItems.getCount() + mColumns - 1) / mColumns;
        }

        @Override
        public Object getItem(int row) {
            return mItems.getItem(row * mColumns);
        }

        @Override
        public long getItemId(int row) {
            return row;
        }

        @Override
        public View getView(int row, View convertView, ViewGroup parent) {
            LinearLayout rowView;
            if (convertView instanceof LinearLayout) {
                rowView = (LinearLayout) convertView;
            } else {
                rowView = new LinearLayout(parent.getContext());
                rowView.setOrientation(LinearLayout.HORIZONTAL);
                for (int c = 0; c < mColumns; c++) {
                    rowView.addView(new FrameLayout(parent.getContext()),
                            new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
                }
            }
            int count = mItems.getCount();
            for (int c = 0; c < mColumns; c++) {
                FrameLayout cell = (FrameLayout) rowView.getChildAt(c);
                int position = row * mColumns + c;
                if (position >= count) {
                    // An empty cell still takes its share of the width.
                    cell.removeAllViews();
                    cell.setVisibility(View.INVISIBLE);
                    continue;
                }
                cell.setVisibility(View.VISIBLE);
                int type = mItems.getItemViewType(position);
                View old = null;
                if (cell.getChildCount() > 0 && cell.getTag() instanceof Integer
                        && (Integer) cell.getTag() == type) {
                    old = cell.getChildAt(0);
                }
                View item = mItems.getView(position, old, cell);
                if (item != old) {
                    cell.removeAllViews();
                    if (item.getParent() instanceof ViewGroup) {
                        ((ViewGroup) item.getParent()).removeView(item);
                    }
                    ViewGroup.LayoutParams lp = item.getLayoutParams();
                    if (lp == null) {
                        lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                ViewGroup.LayoutParams.WRAP_CONTENT);
                    }
                    cell.addView(item, lp);
                }
                cell.setTag(type);
            }
            return rowView;
        }
    }
}
