/*
 * Shows one market type's hot-search tags as a list of group headers and tag rows. The constructor
 * wires up the views, the list and the row clicks. present sets the title and starts a fetch that
 * reports back to this presenter. onReceiveEvent then shows either the list or the warning view,
 * and dataInput flattens the groups into the shared mData list. Tapping a tag row opens a search
 * result screen and logs a browse record. The retry handler reuses the type stored by present, so
 * present must run before any retry can be offered.
 */
package com.gardera.letter.letterphi.hc.presenter;

import android.app.Activity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.baidu.image.utils.LogUtil;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.hc.activity.XinPiSearchResultActivity;
import com.gardera.letter.letterphi.hc.adapter.StockHotSearchTAllAdapter;
import com.gardera.letter.letterphi.hc.bean.StockHotSearchBean;
import com.gardera.letter.letterphi.hc.operation.InsertBrowseRecordOperation;
import com.gardera.letter.letterphi.hc.operation.StockHotSearchTAllOperation;
import com.gardera.letter.letterphi.hc.view.NoFileOrNetWarnView;
import com.gardera.letter.letterphi.protocol.HotTagSubProtocol;
import com.gardera.letter.letterphi.protocol.InsertBrowseRecordResponse;
import com.gardera.letter.letterphi.protocol.StockHotSearchTAllResponse;
import com.gardera.letter.letterphi.protocol.StockHotSearchTAllResultDataProtocol;
import com.gardera.letter.letterphi.protocol.StockHotSearchTAllResultProtocol;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;

import java.util.ArrayList;
import java.util.List;

@NBSInstrumented
public class StockHotSearchTAllPresenter extends BasePresenter<StockHotSearchTAllResponse> implements View.OnClickListener{
    private Activity activity;
    private RecyclerView rvView;
    private final StockHotSearchTAllAdapter mAdapter;
    /**
     * Shared with the adapter, so click positions index straight into this list; the adapter must
     * keep showing this same list in the same order.
     */
    private List<StockHotSearchBean> mData = new ArrayList<>();
    private NoFileOrNetWarnView noFileOrNetWarn;//无文件或网络
    private TextView tvTitle;
    /**
     * Kept from the last present call so the reload listener can repeat the same request.
     */
    private String type;

    /**
     * Needs a layout with iv_back, tv_title, rv_view and no_file_or_net_warn. The list and the
     * warning view both start hidden until a response arrives.
     */
    public StockHotSearchTAllPresenter(Activity activity) {
        this.activity = activity;
        activity.findViewById(R.id.iv_back).setOnClickListener(this);
        tvTitle = (TextView) activity.findViewById(R.id.tv_title);
        rvView = (RecyclerView) activity.findViewById(R.id.rv_view);
        noFileOrNetWarn = (NoFileOrNetWarnView ) activity.findViewById(R.id.no_file_or_net_warn);
        noFileOrNetWarn.setVisibility(View.GONE);
        // A span count of 1, with every position taking 1 span, gives one full-width row per item,
        // so the grid behaves like a plain vertical list.
        final GridLayoutManager layoutManage = new GridLayoutManager(activity, 1);
        rvView.setLayoutManager(layoutManage);
        mAdapter = new StockHotSearchTAllAdapter(mData, activity);
        rvView.setAdapter(mAdapter);
        rvView.setVisibility(View.GONE);
        layoutManage.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                return 1;
            }
        });
        // Header rows (item type 1) have no tag data, so clicks on them are ignored. Any other row
        // carries the tag that is sent on to setJumpData.
        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            StockHotSearchBean stockHotSearchBean = mData.get(position);
            if (stockHotSearchBean.getItemType() != 1) {//非title
                StockHotSearchTAllResultDataProtocol stockHotSearchTAllResultDataProtocol = stockHotSearchBean.getStockHotSearchTAllResultDataProtocol();
                setJumpData(stockHotSearchTAllResultDataProtocol);
                mAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * A null tag skips both the navigation and the browse record.
     */
    private void setJumpData(StockHotSearchTAllResultDataProtocol stockHotSearchTAllResultDataProtocol) {
        if(stockHotSearchTAllResultDataProtocol != null) {
            HotTagSubProtocol hotTagSubProtocol = new HotTagSubProtocol();
            hotTagSubProtocol.setLabelId(String.valueOf(stockHotSearchTAllResultDataProtocol.getId()));//标签id
            hotTagSubProtocol.setLabelName(stockHotSearchTAllResultDataProtocol.getName());//标签名称
            hotTagSubProtocol.setModuleCode(stockHotSearchTAllResultDataProtocol.getModuleCode());
            hotTagSubProtocol.setStockCode(stockHotSearchTAllResultDataProtocol.getStockCode());
            hotTagSubProtocol.setMarketCode(stockHotSearchTAllResultDataProtocol.getMarketCode());
            hotTagSubProtocol.setNoticeCode(stockHotSearchTAllResultDataProtocol.getNoticeCode());
            hotTagSubProtocol.setKeyword(stockHotSearchTAllResultDataProtocol.getKeyword()); //必包含，半角字符串，逗号分隔并且判断
            hotTagSubProtocol.setKeywordC(stockHotSearchTAllResultDataProtocol.getKeywordC()); //必包含，全角字符串，逗号分隔并且判断
            hotTagSubProtocol.setNotkeyword(stockHotSearchTAllResultDataProtocol.getNotkeyword()); //必不包含，半角字符串，逗号分隔并且判断
            hotTagSubProtocol.setNotkeywordC(stockHotSearchTAllResultDataProtocol.getNotkeywordC()); //必不包含，全角字符串，逗号分隔并且判断
            hotTagSubProtocol.setOrkeyword(stockHotSearchTAllResultDataProtocol.getOrkeyword()); //包含其中之一，半角字符串，逗号分隔并且判断
            hotTagSubProtocol.setOrkeywordC(stockHotSearchTAllResultDataProtocol.getOrkeywordC()); //包含其中之一，全角字符串，逗号分隔并且判断
            hotTagSubProtocol.setStartDate(stockHotSearchTAllResultDataProtocol.getStartDate());
            hotTagSubProtocol.setEndDate(stockHotSearchTAllResultDataProtocol.getEndDate());
            // Opens the result screen with all the tag's search filters copied over, then records
            // the visit under the tag's name.
            XinPiSearchResultActivity.startXinPiSearchResultActivity(activity, hotTagSubProtocol);
            insertBrowseRecord("3", "1", stockHotSearchTAllResultDataProtocol.getName());
        }
    }

    //插入浏览记录
    private void insertBrowseRecord(String browseType, String  Source, String  Title) {
        InsertBrowseRecordOperation insertBrowseRecordOperation = new InsertBrowseRecordOperation();
        insertBrowseRecordOperation.setBrowseType(browseType);
        insertBrowseRecordOperation.setSource(Source);
        insertBrowseRecordOperation.setTitle(Title);
        insertBrowseRecordOperation.setUIEventListener(new BasePresenter<InsertBrowseRecordResponse>() {
            @Override
            protected void onReceiveEvent(InsertBrowseRecordResponse obj) {
            }
        });
        insertBrowseRecordOperation.start();
    }

    /**
     * The type must not be null, since a switch on a null String throws a NullPointerException.
     * For example "h" selects the 港股 title. An unknown type such as "x" gets the A股 title, but "x"
     * is still what gets sent as the stock type.
     */
    public void present(String type) {
        StringBuilder stringBuilder = new StringBuilder();
        switch (type) {
            case "a":
                stringBuilder.append("A股热搜标签");
                break;
            case "h":
                stringBuilder.append("港股热搜标签");
                break;
            case "4":
                stringBuilder.append("四板热搜标签");
                break;
            case "3":
                stringBuilder.append("新三板热搜标签");
                break;
            case "y":
                stringBuilder.append("预批露+反馈热搜标签");
                break;
            default:
                stringBuilder.append("A股热搜标签");
                break;
        }
        tvTitle.setText(stringBuilder.toString());
        // Stored before the fetch starts, so a reload after a failure asks for the same type.
        this.type = type;
        if (activity != null) {
            StockHotSearchTAllOperation stockHotSearchTAllOperation = new StockHotSearchTAllOperation();
            stockHotSearchTAllOperation.setStockType(type);
            // The response arrives in onReceiveEvent on this presenter.
            stockHotSearchTAllOperation.setUIEventListener(this);
            stockHotSearchTAllOperation.start();
        }
    }

    @Override
    protected void onReceiveEvent(StockHotSearchTAllResponse obj) {
        // There are three outcomes. Success with rows shows the list. Success with no rows shows
        // warning state 0 with no reload. Failure shows warning state 1 with tap-to-reload. The
        // loading dialog is dismissed in every case.
        if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {//传输成功
            List<StockHotSearchTAllResultProtocol> stockHotSearchTAllResultProtocolList = obj.getResult();
            // The result list is assumed non-null; only its emptiness is checked.
            if (!stockHotSearchTAllResultProtocolList.isEmpty()) {//返回的list 有值
                noFileOrNetWarn.setVisibility(View.GONE);
                rvView.setVisibility(View.VISIBLE);
                dataInput(stockHotSearchTAllResultProtocolList);
            } else {//返回的list 无值
                rvView.setVisibility(View.GONE);
                noFileOrNetWarn.setVisibility(View.VISIBLE);
                onLoadStateChange(0);//暂无热搜标签
            }
            UIHelper.dismissLoadingDialog();
        } else {
            rvView.setVisibility(View.GONE);
            noFileOrNetWarn.setVisibility(View.VISIBLE);
            UIHelper.dismissLoadingDialog();
            oneErrorStateChange(1);
        }
    }

    /**
     * Rows are appended to mData. For example, groups X with tags [t1, t2] and Y with none produce
     * header X, t1, t2, and Y is left out completely.
     */
    private void dataInput(List<StockHotSearchTAllResultProtocol> stockHotSearchTAllResultProtocolList) {
        for (int i = 0; i < stockHotSearchTAllResultProtocolList.size(); i++) {
            StockHotSearchTAllResultProtocol stockHotSearchTAllResultProtocol = stockHotSearchTAllResultProtocolList.get(i);
            // Item type 1 marks a header row, which the click handler skips; tag rows below use
            // type 2 and carry their tag object.
            StockHotSearchBean stockHotSearchBean = new StockHotSearchBean(1);
            stockHotSearchBean.setTextString(stockHotSearchTAllResultProtocol.getName());
            List<StockHotSearchTAllResultDataProtocol> stockHotSearchTAllResultDataProtocolList = stockHotSearchTAllResultProtocol.getData();
            // The header is added only when the group has tags, so no header is ever shown without
            // rows beneath it.
            if (!stockHotSearchTAllResultDataProtocolList.isEmpty()) {
                mData.add(stockHotSearchBean);
                for (int j = 0; j < stockHotSearchTAllResultDataProtocolList.size(); j++) {
                    StockHotSearchTAllResultDataProtocol stockHotSearchTAllResultDataProtocol = stockHotSearchTAllResultDataProtocolList.get(j);
                    StockHotSearchBean stockHotSearchBean1 = new StockHotSearchBean(2);
                    stockHotSearchBean1.setTextString(stockHotSearchTAllResultDataProtocol.getName());
                    stockHotSearchBean1.setStockHotSearchTAllResultDataProtocol(stockHotSearchTAllResultDataProtocol);
                    mData.add(stockHotSearchBean1);
                }
            }

        }
        LogUtil.d("数组的长度","mData.size ---"+mData.size());
        // Gives the adapter the filled list so the rows are redrawn.
        mAdapter.setNewData(mData);
    }

    /**
     * Used for the empty result: it sets the warning image and text, but adds no reload listener.
     */
    private void onLoadStateChange(int state) {
        noFileOrNetWarn.build();
        noFileOrNetWarn.setErrorResource(state);
    }

    /**
     * Same as onLoadStateChange, but tapping the warning also repeats present with the stored
     * type.
     */
    private void oneErrorStateChange(int state) {
        noFileOrNetWarn.build();
        noFileOrNetWarn.setErrorResource(state);
        noFileOrNetWarn.setClickToReloadListener(view -> present(type));
    }


    @Override
    public void onClick(View view) {
        NBSEventTraceEngine.onClickEventEnter(view, this);
        switch (view.getId()) {
            case R.id.iv_back:
                activity.finish();
                break;
            default:
                break;
        }
        NBSEventTraceEngine.onClickEventExit();
    }
}
