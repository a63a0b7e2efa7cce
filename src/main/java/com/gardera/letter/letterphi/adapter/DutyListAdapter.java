/*
 * Shows a single-choice list of labels and marks the row whose label equals the current key.
 * bindList replaces the items and the key together, and setSelectedItem moves the key. Both then
 * refresh, so getView redraws the marker. Selection is matched by label text, so every row whose
 * label equals the key is marked.
 */
package com.gardera.letter.letterphi.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.baidu.image.utils.Check;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.CommonModeProtocol;

import java.util.ArrayList;
import java.util.List;

public class DutyListAdapter extends BaseAdapter {

    /**
     * Owned by the adapter. bindList copies the caller's items into this list instead of keeping
     * the caller's list.
     */
    private List<CommonModeProtocol> tagsProtocol = new ArrayList<>();
    private Activity activity;
    private String mCuuKey;

    public DutyListAdapter(Activity activity) {
        this.activity = activity;
    }

    /**
     * A list that Check.isEmpty reports as empty is ignored, so the old items and the old key both
     * stay.
     */
    public void bindList(List<CommonModeProtocol> tagsProtocolList,String currentSelectShareKey) {
        if (!Check.isEmpty(tagsProtocolList)) {
            tagsProtocol.clear();
            tagsProtocol.addAll(tagsProtocolList);
            mCuuKey=currentSelectShareKey;
            notifyDataSetChanged();
        }
    }

    /**
     * Stores only the label, so the marker follows label equality rather than object identity.
     */
    public void setSelectedItem(CommonModeProtocol item){
        mCuuKey=item.getLabel();
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return tagsProtocol.size();
    }

    @Override
    public CommonModeProtocol getItem(int position) {
        return tagsProtocol.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (null == convertView) {
            convertView = View.inflate(
                    activity, R.layout.duty_item_layout, null);
        }

        TextView nameTxt = (TextView) convertView.findViewById(R.id.duty_name);
        CommonModeProtocol item = getItem(position);

        // A null key marks no row. Each row view is set VISIBLE or GONE explicitly, so recycled
        // views carry no stale marker.
        if (mCuuKey!=null&&mCuuKey.equals(item.getLabel())){
            convertView.findViewById(R.id.is_select_tag).setVisibility(View.VISIBLE);
        }else {
            convertView.findViewById(R.id.is_select_tag).setVisibility(View.GONE);
        }

        nameTxt.setText(item.getLabel());
        return convertView;
    }
}
