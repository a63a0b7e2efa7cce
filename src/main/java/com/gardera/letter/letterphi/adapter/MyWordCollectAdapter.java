/*
 * Feeds a list view one row per AnswerWordProtocol, showing its title, author name and creation
 * time. getView inflates item_my_word only when no recycled row is passed in, and caches the three
 * TextViews in a ViewHolder tag so recycled rows are rebound without further lookups.
 */
package com.gardera.letter.letterphi.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.word.AnswerWordProtocol;

import java.util.ArrayList;
import java.util.List;

public class MyWordCollectAdapter extends BaseAdapter{


  private List<AnswerWordProtocol> answerWordProtocols=new ArrayList<>();
  private Activity activity;

  public MyWordCollectAdapter(Activity mActivity, List<AnswerWordProtocol> answerWordProtocols) {
    // Stores the caller's list reference in place of the initializer's empty ArrayList, so the
    // caller's later changes reach this adapter. The activity serves only as the inflater context.
    activity=mActivity;
    this.answerWordProtocols=answerWordProtocols;
  }

  @Override
  public int getCount() {
    return answerWordProtocols.isEmpty() ? 0 : answerWordProtocols.size();
  }

  @Override
  public AnswerWordProtocol getItem(int i) {
    return answerWordProtocols.get(i);
  }

  @Override
  public long getItemId(int i) {
    // Row ids are just positions, so an item's id changes when earlier items are removed.
    return i;
  }

  @Override
  public View getView(int position, View convertView, ViewGroup parent) {
    ViewHolder  holder;
    if(convertView==null){
      holder=new ViewHolder();
      convertView= LayoutInflater.from(activity).inflate(R.layout.item_my_word,null);
      holder.tv_word_name=(TextView)convertView.findViewById(R.id.tv_word_name);
      holder.tv_word_an=(TextView)convertView.findViewById(R.id.tv_word_an);
      holder.tv_word_data=(TextView)convertView.findViewById(R.id.tv_word_data);
      convertView.setTag(holder);
    }else {
      holder=(ViewHolder)convertView.getTag();
    }

    AnswerWordProtocol queryNewsProtocol=getItem(position);
    holder.tv_word_name.setText(queryNewsProtocol.getTitle());
    holder.tv_word_an.setText(queryNewsProtocol.getAuthorName());
    holder.tv_word_data.setText(queryNewsProtocol.getCreateTime());
    return convertView;
  }

  class ViewHolder{
    TextView tv_word_name,tv_word_an,tv_word_data;
  }
}
