/*
 * Shows user search results as rows, each with an avatar, a nickname, a VIP badge, follow and fan
 * counts and a follow button. The nickname highlights the characters of the search text set
 * through setSelectedText. That text is read each time a row is bound, so it must be set before
 * the list is refreshed. Taps on the follow button go to the ClickItemChildListener, which
 * receives the button view with the row position in its tag.
 */
package com.gardera.letter.letterphi.hc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.baidu.image.utils.LogUtil;
import com.bumptech.glide.Glide;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.hc.utils.GlideCircleTransform;
import com.gardera.letter.letterphi.hc.utils.HighLightKeyWordUtil;
import com.gardera.letter.letterphi.hc.utils.ProcessingString;
import com.gardera.letter.letterphi.protocol.GetSearchByHotkeyResponse2;

import java.util.List;

public class YongHuListAdapter extends BaseAdapter {
    private List<GetSearchByHotkeyResponse2.ResultBean> getSearchByHotkeyProtoclList;
    /**
     * Current search text whose characters are highlighted in nicknames. It may be null, and then
     * names show plain.
     */
    private String selectedText;
    private ClickItemChildListener clickItemChildListener;

    public YongHuListAdapter(List<GetSearchByHotkeyResponse2.ResultBean> getSearchByHotkeyProtoclList, ClickItemChildListener clickItemChildListener) {
        this.getSearchByHotkeyProtoclList = getSearchByHotkeyProtoclList;
        this.clickItemChildListener = clickItemChildListener;
    }

    private String getSelectedText() {
        return selectedText;
    }

    /**
     * Takes effect only when rows are next bound, for example after notifyDataSetChanged.
     */
    public void setSelectedText(String selectedText) {
        this.selectedText = selectedText;
    }

    @Override
    public int getCount() {
        return getSearchByHotkeyProtoclList.isEmpty() ? 0 : getSearchByHotkeyProtoclList.size();
    }

    @Override
    public Object getItem(int position) {
        return getSearchByHotkeyProtoclList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @SuppressLint({"InflateParams", "SetTextI18n"})
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        ViewHolder viewHolder = null;
        // Rows are inflated and their views looked up only when no recycled view is passed in.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.layout_yong_hu_item_adapter, null);
            viewHolder.ivImage = (ImageView) convertView.findViewById(R.id.iv_image);
            viewHolder.tvUserName = (TextView) convertView.findViewById(R.id.tv_user_name);
            viewHolder.ivIsVip = (ImageView) convertView.findViewById(R.id.iv_is_vip);
            viewHolder.tvFollowNumber = (TextView) convertView.findViewById(R.id.tv_follow_number);
            viewHolder.tvFanNumber = (TextView) convertView.findViewById(R.id.tv_fan_number);
            viewHolder.ivFollow = (ImageView) convertView.findViewById(R.id.iv_follow);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        GetSearchByHotkeyResponse2.ResultBean getSearchByHotkeyProtocl = getSearchByHotkeyProtoclList.get(position);

        String xpUserImg = getSearchByHotkeyProtocl.xp_user_img;
        selectedText = getSelectedText();
        // With no image URL the launcher icon is loaded without the circle crop. Otherwise the URL
        // is cropped to a circle, and the same icon serves while loading and on failure.
        if (TextUtils.isEmpty(xpUserImg)) {
            Glide.with(parent.getContext()).load(R.drawable.ic_launcher)
                    .into(viewHolder.ivImage);
        } else {
            Glide.with(parent.getContext()).load(xpUserImg)
                    .placeholder(R.drawable.ic_launcher).error(R.drawable.ic_launcher)
                    .transform(new GlideCircleTransform(parent.getContext()))
                    .dontAnimate()
                    .into(viewHolder.ivImage);
        }
        String nickName = getSearchByHotkeyProtocl.nick_name;
        setPartColorTextView(context, viewHolder.tvUserName, nickName, selectedText);
        String vipFlag = getSearchByHotkeyProtocl.vip_flag;
        // Only the exact value "1" shows the badge. INVISIBLE keeps the badge's space in the
        // layout, so the row does not shift.
        if (TextUtils.equals("1", vipFlag)) {
            viewHolder.ivIsVip.setVisibility(View.VISIBLE);
        } else {
            viewHolder.ivIsVip.setVisibility(View.INVISIBLE);
        }
        String totalAttention = getSearchByHotkeyProtocl.total_attention;
        // An empty or null count shows "0" just as "0" does. Any other text is shown as given,
        // without checking that it is a number.
        if (!TextUtils.isEmpty(totalAttention) && !TextUtils.equals("0", totalAttention)) {
            viewHolder.tvFollowNumber.setText(totalAttention + "关注");
        } else {
            viewHolder.tvFollowNumber.setText("0关注");
        }
        String totalFan = getSearchByHotkeyProtocl.total_fan;
        if (!TextUtils.isEmpty(totalFan) && !TextUtils.equals("0", totalFan)) {
            viewHolder.tvFanNumber.setText(totalFan + "粉丝");
        } else {
            viewHolder.tvFanNumber.setText("0粉丝");
        }
        String isAttention = getSearchByHotkeyProtocl.is_attention;
        // Any non-empty value other than "0" counts as followed and picks the ygzr background.
        // Otherwise gzr is used.
        if (!TextUtils.isEmpty(isAttention) && !TextUtils.equals("0", isAttention)) {
            viewHolder.ivFollow.setBackground(context.getResources().getDrawable(R.drawable.ygzr));
        } else {
            viewHolder.ivFollow.setBackground(context.getResources().getDrawable(R.drawable.gzr));

        }
        // The row position is stored here on every bind, so a recycled button carries the position
        // of the item now shown, not the one it first showed.
        viewHolder.ivFollow.setTag(position);
        // The listener is set again on each bind and passes the tapped view on. The receiver reads
        // the position from its tag.
        viewHolder.ivFollow.setOnClickListener(view -> clickItemChildListener.clickFollow(view));
        return convertView;
    }

    private static class ViewHolder {
        ImageView ivImage;
        TextView tvUserName;
        ImageView ivIsVip;
        TextView tvFollowNumber;
        TextView tvFanNumber;
        ImageView ivFollow;
    }

    /**
     * Cleans the search text with ProcessingString.replaceSpecStr before the emptiness check. If
     * cleaning leaves nothing, the whole name is shown plain.
     */
    private void setPartColorTextView(Context context, TextView textView, String allText, String selectedText) {
        LogUtil.printProtocol("处理之前的字体现在是 selectedText = " + selectedText);
        selectedText = ProcessingString.replaceSpecStr(selectedText);
        LogUtil.printProtocol("处理之后的字体现在是 selectedText = " + selectedText);
        if (TextUtils.isEmpty(selectedText)) {
            textView.setText(allText);
        } else {
            // Splitting on the empty pattern breaks the text into its characters, and each is
            // passed to HighLightKeyWordUtil as a separate keyword.
            String[] keywordCSplit = selectedText.split("");
            SpannableString spannableString = HighLightKeyWordUtil.getHighLightKeyWord(context.getResources().getColor(R.color.color_orange), allText, keywordCSplit);
            textView.setText(spannableString);
        }
    }

    /**
     * Implemented by the list's owner to act on follow button taps.
     */
    public interface ClickItemChildListener {
        void clickFollow(View view);
    }
}
