/*
 * Feeds a ListView of home feed entries from a shared list of HomeGetUniformInfo records, and
 * picks one of two layouts for each row: a refresh marker or a content row. getItemViewType picks
 * the layout from the row's title. getView then inflates or recycles a ViewHolder for that layout
 * and branches on the record's type string ("0" to "3", or anything else) to fill the title,
 * summary, image, badge and footer views, using setImgePhoto and dataIsTop as shared helpers.
 * Clicks are passed out through two callback interfaces: one for the paid-content button of hidden
 * answers and one for the refresh marker. The list is held by reference, not copied, so changes
 * made by the caller show up on the next bind.
 */
package com.gardera.letter.letterphi.hc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.image.utils.LogUtil;
import com.bumptech.glide.Glide;
import com.networkbench.agent.impl.instrumentation.NBSBitmapFactoryInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.hc.db.HomeGetUniformInfo;
import com.gardera.letter.letterphi.hc.glide.GlideRoundTransform;
import com.gardera.letter.letterphi.hc.view.VerticalImageSpan;

import java.util.List;

@NBSInstrumented
public class RecommendListAdapter extends BaseAdapter {

    /**
     * Layout type for the refresh marker row, chosen in getItemViewType when the title equals the
     * last-viewed-position text.
     */
    private final int TYPE0 = 0;
    /**
     * Layout type for every other row, rendered with layout_home_adapter_item.
     */
    private final int TYPE1 = 1;
    /**
     * Backing rows, also read by getItemViewType; it must not be null, and each position passed in
     * must lie within its size.
     */
    private List<HomeGetUniformInfo> getUniformListProtocolList;
    /**
     * Receives the row position when the paid-content button of a hidden answer (type "2") is
     * clicked.
     */
    private OnClickListenerRecommendItemChild onClickListenerRecommendItemChild;
    /**
     * Called with no arguments when the refresh marker row is tapped.
     */
    private OnClickRefItemChild mOnClickRefItemChild;

    public RecommendListAdapter(List<HomeGetUniformInfo> getUniformListProtocolList, OnClickListenerRecommendItemChild onClickListenerRecommendItemChild, OnClickRefItemChild mOnClickRefItemChild) {
        super();
        this.getUniformListProtocolList = getUniformListProtocolList;
        this.onClickListenerRecommendItemChild = onClickListenerRecommendItemChild;
        this.mOnClickRefItemChild = mOnClickRefItemChild;
    }
    @Override
    public int getCount() {
        // An empty list yields zero rows; otherwise the count equals the list size.
        return getUniformListProtocolList.isEmpty() ? 0 : getUniformListProtocolList.size();
    }

    @Override
    public Object getItem(int position) {
        return getUniformListProtocolList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a row's id shifts when rows are inserted or removed
        // above it.
        return position;
    }

    @SuppressLint({"InflateParams", "NewApi", "SetTextI18n"})
    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        // The type decides both which layout is inflated and which fill branch runs below. Because
        // getViewTypeCount reports two, the ListView hands back only a convertView built for the
        // same type, so the tag cast finds the matching holder fields.
        int itemViewType = getItemViewType(position);
        ViewHolder viewHolder;
        if (convertView == null) {
            // Only the fields of the chosen layout are looked up: a content-row holder leaves
            // ll_ref null, and a marker holder leaves every other field null.
            viewHolder = new ViewHolder();
            if (itemViewType == TYPE1) {
                convertView = LayoutInflater.from(context).inflate(R.layout.layout_home_adapter_item, null);
                viewHolder.view2 = convertView.findViewById(R.id.view2);
                viewHolder.homeListItemTvTitle = (TextView) convertView.findViewById(R.id.home_list_item_tv_title);
                viewHolder.homeListItemRlContent = (RelativeLayout) convertView.findViewById(R.id.home_list_item_rl_content);
                viewHolder.homeListItemTvContent = (TextView) convertView.findViewById(R.id.home_list_item_tv_content);
                viewHolder.homeListItemIvImg = (ImageView) convertView.findViewById(R.id.home_list_item_iv_img);
                viewHolder.homeListItemTvConsumptionIntegral = (TextView) convertView.findViewById(R.id.home_list_item_tv_consumption_integral);
                viewHolder.homeListItemTvTop = (TextView) convertView.findViewById(R.id.home_list_item_tv_top);
                viewHolder.tv_author_name = (TextView) convertView.findViewById(R.id.tv_author_name);
                viewHolder.view_line = convertView.findViewById(R.id.view_line);
                viewHolder.homeListItemTvOne = (TextView) convertView.findViewById(R.id.home_list_item_tv_one);
                viewHolder.view = convertView.findViewById(R.id.view);
                viewHolder.homeListItemTvTwo = (TextView) convertView.findViewById(R.id.home_list_item_tv_two);
            } else {
                convertView = LayoutInflater.from(context).inflate(R.layout.item_home_adapter_rf, null);
                viewHolder.ll_ref = (LinearLayout) convertView.findViewById(R.id.ll_ref);
            }
            // The holder is stored on the row so that a recycled row skips the findViewById
            // lookups.
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        //数据填充
        if (itemViewType == TYPE1) {
            // The view2 view is hidden only on the first row, e.g. gone at position 0 and visible
            // at position 1.
            if (position == 0) {
                viewHolder.view2.setVisibility(View.GONE);
            } else {
                viewHolder.view2.setVisibility(View.VISIBLE);
            }
            HomeGetUniformInfo homeGetUniformInfo = getUniformListProtocolList.get(position);
            // type selects the fill branch, while is_top and from decide the badge through
            // dataIsTop.
            String type = homeGetUniformInfo.getType();
            String isTop = homeGetUniformInfo.getIs_top();
            String from = homeGetUniformInfo.getFrom();
            // Type "0" shows the title, the summary with a summary label, no image and no paid
            // button, plus a footer of secName(seccode) and pubdate; e.g. secName A and seccode 1
            // give "A(1)". Every visibility is set explicitly because a recycled row may still
            // carry the state of another type.
            if (TextUtils.equals("0", type)) {
                String seccode = homeGetUniformInfo.getSeccode();
                String secName = homeGetUniformInfo.getSecName();
                String title = homeGetUniformInfo.getTitle();
                String content = homeGetUniformInfo.getContent();
                String pubdate = homeGetUniformInfo.getPubdate();
                viewHolder.homeListItemTvTitle.setText(title);
                viewHolder.homeListItemRlContent.setVisibility(View.VISIBLE);
                viewHolder.homeListItemTvContent.setVisibility(View.VISIBLE);
                viewHolder.homeListItemIvImg.setVisibility(View.GONE);
                viewHolder.homeListItemTvConsumptionIntegral.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(content)) {
                    viewHolder.homeListItemTvContent.setText("摘要：" + content);
                } else {
                    // An empty summary hides only the text; the content container stays visible.
                    viewHolder.homeListItemTvContent.setVisibility(View.GONE);
                }
                dataIsTop(viewHolder.homeListItemTvTop, isTop, from);
                viewHolder.homeListItemTvOne.setVisibility(View.VISIBLE);
                viewHolder.tv_author_name.setVisibility(View.GONE);
                viewHolder.view_line.setVisibility(View.GONE);

                viewHolder.view.setVisibility(View.VISIBLE);
                viewHolder.homeListItemTvTwo.setVisibility(View.VISIBLE);
                viewHolder.homeListItemTvOne.setText(secName + "(" + seccode + ")");
                viewHolder.homeListItemTvTwo.setText(pubdate);

            } else if (TextUtils.equals("1", type)) {
                String like_num = homeGetUniformInfo.getView_num();
                String collect_num = homeGetUniformInfo.getPubdate();
                String title = homeGetUniformInfo.getTitle();
                String content = homeGetUniformInfo.getContent();
                String doc_type = homeGetUniformInfo.getDoc_type();
                String img_addr = homeGetUniformInfo.getImg_addr();
                // The doc_type string is mapped to a drawable id, which is decoded to a bitmap and
                // wrapped in a span.
                int resourceByFileType = ProtocolConstant.FileTypeMap.getResourceByFileType(doc_type);
                Bitmap bitmap = NBSBitmapFactoryInstrumentation.decodeResource(context.getResources(), resourceByFileType);
                VerticalImageSpan imgSpan = new VerticalImageSpan(context, bitmap);
                // The image span covers both placeholder characters (0 to 2), so they render as
                // the icon; the title is then appended after a space, e.g. title X gives the icon
                // followed by " X".
                SpannableString spanString = new SpannableString("St");
                spanString.setSpan(imgSpan, 0, 2, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                viewHolder.homeListItemTvTitle.setText(spanString);
                viewHolder.homeListItemTvTitle.append(" " + title);
                viewHolder.homeListItemRlContent.setVisibility(View.VISIBLE);
                viewHolder.homeListItemTvContent.setVisibility(View.VISIBLE);
                viewHolder.homeListItemTvConsumptionIntegral.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(content)) {
                    // The image is loaded only when there is summary text; with no text, both the
                    // text and the image are hidden.
                    setImgePhoto(parent, viewHolder, img_addr);
                    // These are regex patterns, so they match the actual carriage return and line
                    // feed characters and strip them, e.g. a, CR, LF, b becomes "ab".
                    String carriageReturn = "\\r";
                    String newline = "\\n";
                    content=content.replaceAll(carriageReturn,"");
                    content=content.replaceAll(newline,"");
                    viewHolder.homeListItemTvContent.setText("摘要：" + content);
                } else {
                    viewHolder.homeListItemTvContent.setVisibility(View.GONE);
                    viewHolder.homeListItemIvImg.setVisibility(View.GONE);
                }
                dataIsTop(viewHolder.homeListItemTvTop, isTop, from);
                viewHolder.homeListItemTvOne.setVisibility(View.VISIBLE);
                viewHolder.view.setVisibility(View.VISIBLE);
                viewHolder.homeListItemTvTwo.setVisibility(View.VISIBLE);
                viewHolder.tv_author_name.setVisibility(View.VISIBLE);
                viewHolder.view_line.setVisibility(View.VISIBLE);
                viewHolder.tv_author_name.setText("文档");
                viewHolder.homeListItemTvOne.setText(like_num + "浏览");
                viewHolder.homeListItemTvTwo.setText(collect_num);
            } else if (TextUtils.equals("2", type)) {
                String ques_title = homeGetUniformInfo.getQues_title();
                homeGetUniformInfo.getTotal_attention();
                String answer_list_answer_nick_name = homeGetUniformInfo.getAnswer_list_answer_nick_name();
                String answer_list_ans_content =  homeGetUniformInfo.getAnswer_list_ans_content();
                String answer_list_is_show =  homeGetUniformInfo.getAnswer_list_is_show();
                String answer_list_total_praise =  homeGetUniformInfo.getView();
                String answer_list_comments_num =  homeGetUniformInfo.getCreate_time();
                String img_addr = homeGetUniformInfo.getImg_addr();
                viewHolder.homeListItemTvTitle.setText(ques_title);
                if (!TextUtils.isEmpty(answer_list_ans_content)) {
                    viewHolder.homeListItemRlContent.setVisibility(View.VISIBLE);
                    // An is_show of "0" shows the answer as nick name plus content, with an image;
                    // any other value, null included, hides the answer and shows the paid-content
                    // button instead.
                    if (TextUtils.equals("0", answer_list_is_show)) {
                        viewHolder.homeListItemTvContent.setVisibility(View.VISIBLE);
                        viewHolder.homeListItemTvConsumptionIntegral.setVisibility(View.GONE);
                        viewHolder.homeListItemTvContent.setText(answer_list_answer_nick_name + "：" + answer_list_ans_content);
                        setImgePhoto(parent, viewHolder, img_addr);
                    } else {
                        viewHolder.homeListItemTvContent.setVisibility(View.GONE);
                        viewHolder.homeListItemIvImg.setVisibility(View.GONE);
                        viewHolder.homeListItemTvConsumptionIntegral.setVisibility(View.VISIBLE);
                        // A new listener is set on each bind, so a recycled row reports its
                        // current position, not the position it was built for.
                        viewHolder.homeListItemTvConsumptionIntegral.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                onClickListenerRecommendItemChild.clickConsumptionIntegral(position);
                            }
                        });
                    }
                    dataIsTop(viewHolder.homeListItemTvTop, isTop, from);
                    viewHolder.homeListItemTvOne.setVisibility(View.VISIBLE);
                    viewHolder.view.setVisibility(View.VISIBLE);
                    viewHolder.view_line.setVisibility(View.VISIBLE);
                    //问题的创建时间
                    viewHolder.homeListItemTvTwo.setVisibility(View.VISIBLE);
                    viewHolder.tv_author_name.setVisibility(View.VISIBLE);
                    viewHolder.tv_author_name.setText("问答");
                    viewHolder.homeListItemTvOne.setText(answer_list_total_praise + "浏览");
                    viewHolder.homeListItemTvTwo.setText(answer_list_comments_num);
                } else {
                    // Without answer content, the whole content block, the divider view and the
                    // date are hidden, leaving the title, badge, label and view count.
                    dataIsTop(viewHolder.homeListItemTvTop, isTop, from);
                    viewHolder.homeListItemRlContent.setVisibility(View.GONE);
                    viewHolder.homeListItemTvOne.setVisibility(View.VISIBLE);
                    viewHolder.view.setVisibility(View.GONE);
                    viewHolder.tv_author_name.setVisibility(View.VISIBLE);
                    viewHolder.view_line.setVisibility(View.VISIBLE);
                    viewHolder.homeListItemTvTwo.setVisibility(View.GONE);
                    viewHolder.tv_author_name.setText("问答");
                    viewHolder.homeListItemTvOne.setText(answer_list_total_praise + "浏览");
                }
            } else if (TextUtils.equals("3", type)) {
                // Type "3" shows the title, the content prefixed with the author name, and an
                // image, plus a footer of the author name, the getView value with a views suffix,
                // and the getCreate_time value.
                String title = homeGetUniformInfo.getTitle();
                String content = homeGetUniformInfo.getContent();
                String author_name = homeGetUniformInfo.getAuthor_name();
                String total_praise = homeGetUniformInfo.getView();
                String comments_num = homeGetUniformInfo.getCreate_time();

                String img_addr = homeGetUniformInfo.getImg_addr();
                viewHolder.homeListItemTvTitle.setText(title);
                if (!TextUtils.isEmpty(content)) {
                    viewHolder.homeListItemRlContent.setVisibility(View.VISIBLE);
                    viewHolder.homeListItemTvContent.setVisibility(View.VISIBLE);
                    viewHolder.homeListItemTvConsumptionIntegral.setVisibility(View.GONE);
                    viewHolder.homeListItemTvContent.setText(author_name + "：" + content);
                    setImgePhoto(parent, viewHolder, img_addr);
                } else {
                    // Empty content hides the whole content container.
                    viewHolder.homeListItemRlContent.setVisibility(View.GONE);
                }
                dataIsTop(viewHolder.homeListItemTvTop, isTop, from);
                viewHolder.homeListItemTvOne.setVisibility(View.VISIBLE);
                viewHolder.view.setVisibility(View.VISIBLE);
                viewHolder.homeListItemTvTwo.setVisibility(View.VISIBLE);
                viewHolder.tv_author_name.setVisibility(View.VISIBLE);
                viewHolder.view_line.setVisibility(View.VISIBLE);
                viewHolder.tv_author_name.setText(author_name);
                LogUtil.printProtocol(author_name);
                viewHolder.homeListItemTvOne.setText(total_praise + "浏览");
                viewHolder.homeListItemTvTwo.setText(comments_num);
            } else {
                //其他数据类型
                dataIsTop(viewHolder.homeListItemTvTop, isTop, from);
                // Any other type shows only the title and the badge; every content and footer view
                // is hidden.
                viewHolder.homeListItemTvTitle.setText(homeGetUniformInfo.getTitle());
                viewHolder.homeListItemRlContent.setVisibility(View.GONE);
                viewHolder.homeListItemTvOne.setVisibility(View.GONE);
                viewHolder.view.setVisibility(View.GONE);
                viewHolder.homeListItemTvTwo.setVisibility(View.GONE);
                viewHolder.tv_author_name.setVisibility(View.GONE);
                viewHolder.view_line.setVisibility(View.GONE);
            }

        } else {
            //上次浏览位置，点击刷新
            viewHolder.ll_ref.setVisibility(View.VISIBLE);
            viewHolder.ll_ref.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    mOnClickRefItemChild.refItem();
                }
            });
        }
        return convertView;
    }

    /**
     * Shows the image view and loads img_addr with Glide only when the address is non-empty,
     * otherwise hides it. The same drawable serves as placeholder and error image, and the result
     * is center-cropped, passed through GlideRoundTransform with 5, and shown without animation.
     */
    private void setImgePhoto(ViewGroup parent, ViewHolder viewHolder, String img_addr) {
        if (!TextUtils.isEmpty(img_addr)) {
            viewHolder.homeListItemIvImg.setVisibility(View.VISIBLE);
            Glide.with(parent.getContext())
                    .load(img_addr)
                    .placeholder(R.drawable.home_list_img)
                    .error(R.drawable.home_list_img)
                    .dontAnimate()
                    .centerCrop()
                    .transform(new GlideRoundTransform(parent.getContext(), 5))
                    .into(viewHolder.homeListItemIvImg);
        } else {
            viewHolder.homeListItemIvImg.setVisibility(View.GONE);
        }

    }

    /**
     * Badge rule: is_top "1" shows the badge, with the pinned text when from is "0" and the hot
     * text for any other from; any other is_top, null included, hides it. E.g. is_top "1" with
     * from "2" shows the hot text.
     */
    private void dataIsTop(TextView textView, String isTop, String from) {
        if (TextUtils.equals("1", isTop)) {
            textView.setVisibility(View.VISIBLE);
            if (TextUtils.equals("0", from)) {
                textView.setText("置顶");
            } else {
                textView.setText("热门");
            }
        } else {
            textView.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // A row is the marker type only when its title equals the last-viewed-position text
        // exactly; a null title or any other text gives the content type.
        return TextUtils.equals("上次浏览位置", getUniformListProtocolList.get(position).getTitle()) ? TYPE0 : TYPE1;
    }

    @Override
    public int getViewTypeCount() {
        // Must match the two types above so that the ListView keeps one recycle pool per layout.
        return 2;
    }

    //首页listview的布局
    static class ViewHolder {
        TextView homeListItemTvTitle;
        RelativeLayout homeListItemRlContent;
        TextView homeListItemTvContent;
        ImageView homeListItemIvImg;
        TextView homeListItemTvConsumptionIntegral;
        TextView homeListItemTvTop;
        TextView homeListItemTvTwo;
        TextView homeListItemTvOne;
        View view;
        View view_line;
        TextView tv_author_name;
        LinearLayout ll_ref;
        View view2;
    }

    /**
     * Implemented by the host to react to the paid-content button; position is the row index in
     * the backing list.
     */
    public interface OnClickListenerRecommendItemChild {
        void clickConsumptionIntegral(int position);
    }

    /**
     * Implemented by the host to refresh when the marker row is tapped.
     */
    public interface OnClickRefItemChild {
        void refItem();
    }
}
