package com.gardera.letter.letterphi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.gardera.letter.letterphi.protocol.topic.TopicContentProtocol;
import com.gardera.letter.letterphi.view.TopicContentItem;

import java.util.List;

/**
 * 话题列表：每行是一个 TopicContentItem（标题、关注按钮、问题数与关注数）。
 * Holds the caller's list by reference, so the caller changes it in place and then calls
 * notifyDataSetChanged.
 */
public class TopicContentAdapter extends BaseAdapter {
    private final Context context;
    private final List<TopicContentProtocol> topicProtocols;

    public TopicContentAdapter(Context context, List<TopicContentProtocol> topicProtocols) {
        this.context = context;
        this.topicProtocols = topicProtocols;
    }

    @Override
    public int getCount() {
        return topicProtocols.size();
    }

    @Override
    public TopicContentProtocol getItem(int position) {
        return topicProtocols.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TopicContentItem item;
        if (convertView instanceof TopicContentItem) {
            item = (TopicContentItem) convertView;
        } else {
            item = new TopicContentItem(context);
        }
        // updateUI rebinds every field, including the follow state, so a recycled row keeps
        // nothing from the previous topic.
        item.updateUI(getItem(position));
        return item;
    }
}
