/*
 * Shows a list of fans, each with an avatar, a nickname and a follow control. Items live in an
 * adapter-owned list filled by bindList. getView builds a user object for the avatar from the
 * item's nickname, image and account id. It hands the follow control the parsed follow flag, the
 * whole list, the position, this adapter and the flager string given at construction. No holder is
 * used, so every bind repeats the view lookups.
 */
package com.gardera.letter.letterphi.adapter;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.protocol.FansProtocol;
import com.gardera.letter.letterphi.protocol.UserInfoProtocol;
import com.gardera.letter.letterphi.view.AvatarImageView;
import com.gardera.letter.letterphi.view.FansFollowView;

import java.util.ArrayList;
import java.util.List;

public class FansAdapter extends BaseAdapter {

    private List<FansProtocol> tagsProtocol = new ArrayList<>();
    private Activity activity;
    /**
     * Fixed at construction and passed unchanged to every FansFollowView.updateUI call.
     */
    private final String flager;

    public FansAdapter(Activity activity,String flager) {
        this.activity = activity;
        this.flager=flager;
    }

    /**
     * A null list is ignored. Otherwise the items are copied, replacing the old ones.
     */
    public void bindList(List<FansProtocol> list) {
        if (list != null) {
            tagsProtocol.clear();
            tagsProtocol.addAll(list);
            notifyDataSetChanged();
        }
    }

    @Override
    public int getCount() {
        return tagsProtocol.size();
    }

    @Override
    public FansProtocol getItem(int position) {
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
                    activity, R.layout.fans_list_item_layout, null);
        }

        FansProtocol item = tagsProtocol.get(position);

        AvatarImageView iconImg = (AvatarImageView) convertView.findViewById(R.id.fans_avatar);
        // A fresh UserInfoProtocol is built on each bind and carries only the three fields copied
        // from the fan item.
        UserInfoProtocol user_Info=new UserInfoProtocol();
        user_Info.setNickName(item.getNickName());
        user_Info.setUserImg(item.getUserImg());
        user_Info.setAcctId(item.getAcctId());

        iconImg.setUser(user_Info);
        TextView nameTxt = (TextView) convertView.findViewById(R.id.name_txt);


        FansFollowView fanView = (FansFollowView) convertView.findViewById(R.id.fans_follow_view);
        // Integer.parseInt throws NumberFormatException when the follow flag is null or not a
        // decimal number. For example, "1" becomes 1 and "abc" throws.
        fanView.updateUI(Integer.parseInt(item.getMyAttenFlag()), tagsProtocol, position, this,flager);
        nameTxt.setText(item.getNickName());
        return convertView;
    }
}
