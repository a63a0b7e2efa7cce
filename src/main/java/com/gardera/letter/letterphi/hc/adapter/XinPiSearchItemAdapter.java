/*
 * Shows search result documents as list rows, each with a title, a security code, a publish date
 * and a digest. Before the title is set, the "keyword" and "orkeyword" search values are split
 * into words. Each word maps to orange in a table that PartColorTextView uses to colour parts of
 * the title. The digest's HTML is rewritten into a font tag with a color attribute and rendered as
 * styled text, or replaced by an error panel when it is empty. Inflated rows are reused through a
 * ViewHolder kept in each row's tag.
 */
package com.gardera.letter.letterphi.hc.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.image.utils.LogUtil;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.hc.view.PartColorTextView;
import com.gardera.letter.letterphi.protocol.XinPiSearchCopyProtocol;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XinPiSearchItemAdapter extends BaseAdapter {
    private List<XinPiSearchCopyProtocol> docList;
    /**
     * Search query values. Only the "keyword" and "orkeyword" entries are read, and each holds
     * space-separated words.
     */
    private Map<String, String> searchParams;

    public XinPiSearchItemAdapter(List<XinPiSearchCopyProtocol> docList, Map<String, String> searchParams) {
        this.docList = docList;
        this.searchParams = searchParams;
    }

    @Override
    public int getCount() {
        // The list must not be null. An empty list gives 0 either way, so this equals size().
        return docList.isEmpty() ? 0 : docList.size();
    }

    @Override
    public Object getItem(int position) {
        return docList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position serves as the id, so ids follow the row order and are not tied to a
        // document.
        return position;
    }

    @SuppressLint("SetTextI18n")
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Context context = parent.getContext();
        ViewHolder viewHolder;
        // A new row is inflated and its child views looked up only when there is no view to
        // recycle. Otherwise the holder stored in the tag is reused.
        if (convertView == null) {
            viewHolder = new ViewHolder();
            convertView = View.inflate(context, R.layout.adapter_xin_pi_search_tiem_layout, null);
            viewHolder.tvTitle = (PartColorTextView) convertView.findViewById(R.id.tv_title);
            viewHolder.tvStockCode = (TextView) convertView.findViewById(R.id.tv_stock_code);
            viewHolder.tvDate = (TextView) convertView.findViewById(R.id.tv_date);
            viewHolder.llContent = (LinearLayout) convertView.findViewById(R.id.ll_content);
            viewHolder.tvContentOne = (PartColorTextView) convertView.findViewById(R.id.tv_content_one);
            viewHolder.tvContentTwo = (PartColorTextView) convertView.findViewById(R.id.tv_content_two);
            viewHolder.llContentError = (RelativeLayout) convertView.findViewById(R.id.ll_content_error);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }
        XinPiSearchCopyProtocol xinPiSearchCopyProtocol = docList.get(position);
        //设置资讯的标题
        String title = xinPiSearchCopyProtocol.getTitle();
        //标题中的关键字用橙色显示
        String keyword = searchParams.get("keyword");
        // A missing entry comes back null, which TextUtils.isEmpty treats as empty. With neither
        // value present, the title is shown uncoloured.
        String orkeyword = searchParams.get("orkeyword");
        LogUtil.printProtocol("title = " + title);
        // This colour is passed apart from the keyword colours, which are all orange.
        setPartColorTextView(context, viewHolder.tvTitle, title, context.getResources().getColor(R.color.tv_my_messages_text_name_color), keyword, orkeyword);
        //设置资讯的股票信息
        String stockCode = xinPiSearchCopyProtocol.getSecCode();
        viewHolder.tvStockCode.setText("证券代码：" + stockCode);
        //设置资讯日期
        String pubDate = xinPiSearchCopyProtocol.getPubdate();
        viewHolder.tvDate.setText(pubDate);
        //设置资讯内容
        String highLight = xinPiSearchCopyProtocol.getDigest();
        // Both branches set every involved view's visibility because a recycled row may still show
        // the other state from its last item.
        if (TextUtils.isEmpty(highLight)) {
            viewHolder.llContentError.setVisibility(View.VISIBLE);
            viewHolder.tvContentOne.setVisibility(View.GONE);
            viewHolder.llContent.setVisibility(View.GONE);
        } else {
            viewHolder.llContentError.setVisibility(View.GONE);
            viewHolder.llContent.setVisibility(View.VISIBLE);
            viewHolder.tvContentOne.setVisibility(View.VISIBLE);
            // Rewrites the digest's inline style form of the orange font tag into the color
            // attribute form, so Html.fromHtml can apply the colour.
            String newHighLight = highLight.replaceAll("<font style='color:#ff6600;'>", "<font color='#ff6600'>");
            viewHolder.tvContentOne.setText(Html.fromHtml(newHighLight));
        }
        return convertView;
    }

    /**
     * Builds a word-to-colour map from the two keyword strings and hands it to PartColorTextView
     * with the title and its base colour. For example, keyword "abc 1.5" and orkeyword "." give
     * the keys "abc", "15" and "\\.", all mapped to orange.
     */
    private void setPartColorTextView(Context context, PartColorTextView partColorTextView, String strText, int color, String keywordC, String orkeywordC) {
        if (TextUtils.isEmpty(keywordC) && TextUtils.isEmpty(orkeywordC)) {
            partColorTextView.setText(strText);
        } else {
            // Keys are unique, so a word in both strings or repeated in one keeps a single entry.
            // Every word gets the same orange, so duplicates change nothing.
            HashMap<String, Integer> keysColor = new HashMap<>();
            if (!TextUtils.isEmpty(keywordC)) {
                // Consecutive spaces produce empty tokens, for example "a  b" yields "a", "" and
                // "b". The empty check below drops them.
                String[] keywordCSplit = keywordC.split(" ");
                for (String aSplit : keywordCSplit) {
                    if (!TextUtils.isEmpty(aSplit)) {
                        // A word that is only a dot is stored in escaped form. In any longer word
                        // the dots are removed instead.
                        if (TextUtils.equals(".", aSplit)) {
                            aSplit = "\\.";
                            keysColor.put(aSplit, context.getResources().getColor(R.color.color_orange));
                        } else {
                            if (aSplit.contains(".")) {
                                aSplit = aSplit.replace(".", "");
                            }
                            keysColor.put(aSplit, context.getResources().getColor(R.color.color_orange));
                        }
                    }
                }
            }

            // The alternative words follow the same rules as the main keywords.
            if (!TextUtils.isEmpty(orkeywordC)) {
                String[] orkeywordCString = orkeywordC.split(" ");
                for (String aSplit : orkeywordCString) {
                    if (!TextUtils.isEmpty(aSplit)) {
                        if (TextUtils.equals(".", aSplit)) {
                            aSplit = "\\.";
                            keysColor.put(aSplit, context.getResources().getColor(R.color.color_orange));
                        } else {
                            if (aSplit.contains(".")) {
                                aSplit = aSplit.replace(".", "");
                            }
                            keysColor.put(aSplit, context.getResources().getColor(R.color.color_orange));
                        }
                    }
                }
            }
            partColorTextView.setPartText(strText, keysColor, color);
        }
    }

    /**
     * Holds the row's child views, found once when the row is inflated.
     */
    static class ViewHolder {
        PartColorTextView tvTitle;
        TextView tvStockCode;
        TextView tvDate;
        LinearLayout llContent;
        PartColorTextView tvContentOne;
        PartColorTextView tvContentTwo;
        RelativeLayout llContentError;
    }
}
