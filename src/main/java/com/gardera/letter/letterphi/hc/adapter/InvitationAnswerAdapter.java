/*
 * Backs a list of invitation rows where the first two positions are fixed header rows and every
 * later position shows one account from the shared result list. getView picks a row type from the
 * position, inflates and caches that type's views in a ViewHolder on first use, then binds data
 * and click callbacks on every call. Positions index straight into resultBeans, so list entries 0
 * and 1 are counted but never read. Clicks are not handled here; each is forwarded with its
 * position to one of four listener interfaces supplied by the constructor.
 */
package com.gardera.letter.letterphi.hc.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.hc.model.GetAccountResponse;
import com.gardera.letter.letterphi.utils.ExpertIconFactory;

import java.util.List;

public class InvitationAnswerAdapter extends BaseAdapter {

    private final List<GetAccountResponse.ResultBean> resultBeans;
    private final Context context;

    /**
     * The values must stay 0, 1 and 2, because a ListView requires each getItemViewType result to
     * be in the range 0 to getViewTypeCount() - 1.
     */
    private int TYPE_1 = 0;
    private int TYPE_2 = 1;
    private int TYPE_3 = 2;
    /**
     * Click lambdas call these without a null check, so any row type that gets bound needs a
     * non-null listener.
     */
    private final OnShareQQListener mOnShareQQListener;
    private final OnShareZhuanJiaListener mOnShareZhuanJiaListener;
    private final OnItemListener mOnItemListener;
    private final OnExpertIconListener onExpertIconListener;

    public InvitationAnswerAdapter(List<GetAccountResponse.ResultBean> resultBeans, Context context,
                                   OnShareQQListener mOnShareQQListener,
                                   OnShareZhuanJiaListener mOnShareZhuanJiaListener,
                                   OnItemListener mOnItemListener,
                                   OnExpertIconListener onExpertIconListener) {
        this.resultBeans = resultBeans;
        this.context = context;
        this.mOnShareQQListener = mOnShareQQListener;
        this.mOnShareZhuanJiaListener = mOnShareZhuanJiaListener;
        this.mOnItemListener = mOnItemListener;
        this.onExpertIconListener = onExpertIconListener;
    }

    /**
     * Fired by the button in row 0 and carries no position, since that row stands for no account.
     */
    public interface OnShareQQListener {
        void shareQQAndWechat();
    }

    /**
     * Receives the list position of an account row, which is always 2 or more.
     */
    public interface OnShareZhuanJiaListener {
        void shareZhuanJia(int position);
    }

    public interface OnItemListener {
        void onClick(int position);
    }

    public interface OnExpertIconListener {
        void onIconClick(int position);
    }

    @Override
    public int getCount() {
        // A null list yields no rows. The two header rows are part of this count, so a list of 5
        // shows headers at 0 and 1 and accounts 2 to 4.
        return resultBeans == null ? 0 : resultBeans.size();
    }

    @Override
    public GetAccountResponse.ResultBean getItem(int position) {
        return resultBeans.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder;

        // The type is worked out before inflation so both the new-view and the recycled-view paths
        // bind the same kind of row.
        int type = getItemViewType(position);
        if (convertView == null) {

            viewHolder = new ViewHolder();

            if (type == TYPE_1) {
                //item 1
                convertView = LayoutInflater.from(context).inflate(R.layout.item_invitation_qq_wechat, null);
                viewHolder.btn_invitationQQ = convertView.findViewById(R.id.btn_invitationQQ);

                convertView.setTag(viewHolder);
            } else if (type == TYPE_2) {
                //item 2
                convertView = LayoutInflater.from(context).inflate(R.layout.item_invitation_dark, null);

                convertView.setTag(viewHolder);
            } else {
                //item 3
                convertView = LayoutInflater.from(context).inflate(R.layout.item_invitation_answer, null);
                viewHolder.tv_name = convertView.findViewById(R.id.tv_name);
                viewHolder.tv_desc = convertView.findViewById(R.id.tv_desc);
                viewHolder.tv_tag_1 =  convertView.findViewById(R.id.tv_tag_1);
                viewHolder.tv_tag_2 =  convertView.findViewById(R.id.tv_tag_2);
                viewHolder.tv_tag_3 =  convertView.findViewById(R.id.tv_tag_3);
                viewHolder.iv_expert_identification = convertView.findViewById(R.id.iv_expert_identification);
                viewHolder.btn_invitation = convertView.findViewById(R.id.btn_invitation);
                viewHolder.iv_photo = convertView.findViewById(R.id.iv_photo);
                viewHolder.guan = convertView.findViewById(R.id.guan);

                convertView.setTag(viewHolder);
            }
        } else {
            // The list recycles views per type, so this holder already has the fields for this
            // row's type.
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Binding runs on every call, new or recycled, so everything set below must also be reset
        // for rows that lack it.
        if (type == TYPE_1) {
            //item 1
            viewHolder.btn_invitationQQ.setOnClickListener(v -> mOnShareQQListener.shareQQAndWechat());
        } else if (type == TYPE_2) {
            //item 2
        } else {
            //item 3
            GetAccountResponse.ResultBean resultBean = resultBeans.get(position);

            // Listeners are attached again on each bind so a recycled row reports its current
            // position, not the one it was built for.
            viewHolder.btn_invitation.setOnClickListener(v -> mOnShareZhuanJiaListener.shareZhuanJia(position));

            viewHolder.tv_name.setOnClickListener(v -> mOnItemListener.onClick(position));
            viewHolder.iv_photo.setOnClickListener(v -> mOnItemListener.onClick(position));

            viewHolder.iv_expert_identification.setOnClickListener(v -> onExpertIconListener.onIconClick(position));

            viewHolder.tv_name.setText(resultBean.nick_name);

            // Only the exact value "1" shows the trailing icon. Any other value, null included,
            // clears the drawables so a recycled row loses an earlier icon.
            String vipFlag = resultBean.vip_flag;
            if (TextUtils.isEmpty(vipFlag) || !"1".equals(vipFlag)) {
                viewHolder.tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
            } else {
                if (TextUtils.equals("1", vipFlag)) {
                    viewHolder.tv_name.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.vip_icon, 0);
                }
            }

            // The icon comes from the level of the first expert entry only; with no entries the
            // view is hidden.
            if (resultBean.expertInfo != null && resultBean.expertInfo.size() > 0) {
                viewHolder.iv_expert_identification.setVisibility(View.VISIBLE);
                viewHolder.iv_expert_identification.setImageResource(
                        ExpertIconFactory.getInstance().getExpertIcon(resultBean.expertInfo.get(0).expert_level));
            } else {
                viewHolder.iv_expert_identification.setVisibility(View.GONE);
            }

            // Loading into the same ImageView makes Glide replace any earlier request for that
            // view, so a scrolled row does not show a stale photo.
            Glide.with(context).load(resultBean.xp_user_img).into(viewHolder.iv_photo);

            // State "0" shows the marker image and labels and hides the description. Any other
            // state does the opposite and shows the description only when it is non-empty.
            if (TextUtils.equals("0", resultBean.state)) {
                viewHolder.guan.setVisibility(View.VISIBLE);
                viewHolder.tv_desc.setVisibility(View.GONE);

                if (resultBean.label == null || resultBean.label.isEmpty()) {
                    viewHolder.tv_tag_1.setVisibility(View.GONE);
                    viewHolder.tv_tag_2.setVisibility(View.GONE);
                    viewHolder.tv_tag_3.setVisibility(View.GONE);
                } else {
                    // At most the first three labels are shown. Each case sets all three tags so a
                    // reused row does not keep tags from an earlier item.
                    switch (resultBean.label.size()) {
                        case 1:
                            viewHolder.tv_tag_1.setVisibility(View.VISIBLE);
                            viewHolder.tv_tag_2.setVisibility(View.GONE);
                            viewHolder.tv_tag_3.setVisibility(View.GONE);

                            viewHolder.tv_tag_1.setText(resultBean.label.get(0));

                            break;
                        case 2:
                            viewHolder.tv_tag_1.setVisibility(View.VISIBLE);
                            viewHolder.tv_tag_2.setVisibility(View.VISIBLE);
                            viewHolder.tv_tag_3.setVisibility(View.GONE);

                            viewHolder.tv_tag_1.setText(resultBean.label.get(0));
                            viewHolder.tv_tag_2.setText(resultBean.label.get(1));
                            break;
                        // The empty case is handled above, so this branch means three or more
                        // labels; with five labels only the first three are shown.
                        default:
                            viewHolder.tv_tag_1.setVisibility(View.VISIBLE);
                            viewHolder.tv_tag_2.setVisibility(View.VISIBLE);
                            viewHolder.tv_tag_3.setVisibility(View.VISIBLE);

                            viewHolder.tv_tag_1.setText(resultBean.label.get(0));
                            viewHolder.tv_tag_2.setText(resultBean.label.get(1));
                            viewHolder.tv_tag_3.setText(resultBean.label.get(2));
                            break;
                    }
                }
            } else {
                viewHolder.guan.setVisibility(View.GONE);
                viewHolder.tv_tag_1.setVisibility(View.GONE);
                viewHolder.tv_tag_2.setVisibility(View.GONE);
                viewHolder.tv_tag_3.setVisibility(View.GONE);

                // The description is read back through resultBeans.get(position), which is the
                // same bean as resultBean.
                if (!TextUtils.isEmpty(resultBean.describe)) {
                    viewHolder.tv_desc.setVisibility(View.VISIBLE);
                    viewHolder.tv_desc.setText(resultBeans.get(position).describe);
                } else {
                    viewHolder.tv_desc.setVisibility(View.GONE);
                }
            }

            // setOnClickListener makes a view clickable, so setClickable(false) only holds because
            // it runs after the listener set earlier in this method. An invite_state of "0" gives
            // the dark background and the non-clickable state.
            if (TextUtils.equals("0", resultBeans.get(position).invite_state)) {
                viewHolder.btn_invitation.setClickable(false);
                viewHolder.btn_invitation.setText("已邀请");
                viewHolder.btn_invitation.setBackgroundResource(R.drawable.ia_button_background_dark);
            } else {
                viewHolder.btn_invitation.setClickable(true);
                viewHolder.btn_invitation.setText("邀请");
                viewHolder.btn_invitation.setBackgroundResource(R.drawable.ia_button_background);
            }
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Position 0 maps to type 0, position 1 to type 1, and every other position to type 2.
        return position == 0 ? TYPE_1 : position == 1 ? TYPE_2 : TYPE_3;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the number of distinct values getItemViewType can return, or recycled views
        // of one type could reach another type.
        return 3;
    }

    /**
     * Header rows fill only their own fields (row 0 its button, row 1 none), so the other fields
     * stay null for those types.
     */
    private static class ViewHolder {
        Button btn_invitationQQ;
        TextView tv_name;
        TextView tv_desc;
        TextView tv_tag_1;
        TextView tv_tag_2;
        TextView tv_tag_3;
        ImageView iv_expert_identification;
        Button btn_invitation;
        ImageView iv_photo;
        ImageView guan;
    }
}
