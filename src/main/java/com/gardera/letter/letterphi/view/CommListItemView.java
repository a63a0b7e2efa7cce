/*
 * Renders one row of a shared list for several kinds of content: questions, file materials,
 * notices, disclosure search results, document comments and answers. Each bind method fills the
 * same inflated layout and toggles which of the user header, source line, comment text and paid
 * panel are visible. Most bind methods also set a row click that opens the item's info page in
 * WebLookActivity. Answers not yet viewed show a paid panel; tapping it asks the user to log in or
 * fetches their points, then shows a confirm dialog, and closing that dialog after confirming
 * starts an adopt request whose response goes to one presenter held in a field. The fields flag,
 * adoptedAnswerProtocol and answerContentProtocol carry that flow's state between the dialog
 * callbacks and the response.
 */
package com.gardera.letter.letterphi.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.LoginActivity;
import com.gardera.letter.letterphi.activity.web.WebActivity;
import com.gardera.letter.letterphi.activity.web.WebLookActivity;
import com.gardera.letter.letterphi.adapter.CommContentAdapter;
import com.gardera.letter.letterphi.constant.ProtocolConstant;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.operation.AdoptAnswerOperation;
import com.gardera.letter.letterphi.operation.PointOperation;
import com.gardera.letter.letterphi.protocol.AnswerContentProtocol;
import com.gardera.letter.letterphi.protocol.DocCommentProtocol;
import com.gardera.letter.letterphi.protocol.EServerApi;
import com.gardera.letter.letterphi.protocol.FileContentProtocol;
import com.gardera.letter.letterphi.protocol.NotContentProtocol;
import com.gardera.letter.letterphi.protocol.XinPiSearchProtocol;
import com.gardera.letter.letterphi.protocol.answer.AdoptAnswerResponse;
import com.gardera.letter.letterphi.protocol.point.PointResponse;
import com.gardera.letter.letterphi.protocol.question.QuestionContentProtocol;
import com.gardera.letter.letterphi.utils.UIHelper;
import com.renraren.framework.presenter.BasePresenter;

import java.util.List;

/**
 * @des: list item view
 */
public class CommListItemView extends LinearLayout {
    /**
     * Set in initView after the layout is inflated; the bind methods use it for dialogs, activity
     * starts and extra inflation.
     */
    private Context                      context;
    private UserInfoLayout               userInfoLayout;
    private TextView                     descTxt;
    private CommListItemUserOperationView commListItemUserOperationView;
    private RelativeLayout               sourceLayout;
    private TextView                     commentTxt;
    /**
     * Panel asking the user to spend points before an answer's text is shown; hidden at
     * construction and shown only by the answer binders when viewFlag is "0".
     */
    private View                         consumptionView;
    /**
     * The answer last passed to bindData(AnswerContentProtocol); the adopt response compares
     * against it to decide whether this view still shows the adopted answer.
     */
    private AnswerContentProtocol        answerContentProtocol;
    /**
     * The answer whose adopt request was last started from a point dialog in this view; it is set
     * just before that request starts.
     */
    private AnswerContentProtocol        adoptedAnswerProtocol;
    /**
     * Guards the extra inflation in the my-post binders so answer_quest_list_item_layout is added
     * to this view at most once.
     */
    private boolean                      myPostLayoutInflated;
    /**
     * Handshake between a point dialog's click listener and its dismiss listener: the confirm
     * button sets it to 1, and the dismiss listener starts the adopt request only when it is 1,
     * then resets it to -1. Any other way of closing leaves it at -1, so nothing is sent.
     */
    int                                  flag = -1;
    /**
     * Handles the adopt request started from a point dialog. If points are short, it shows a
     * buy-membership dialog. On success it marks the adopted answer as viewed and, if this view
     * still shows it, rebinds, which hides the consumption layout and shows the answer text.
     */
    private BasePresenter<AdoptAnswerResponse> adoptAnswerResponseBasePresenter = new BasePresenter<AdoptAnswerResponse>() {
        @Override
        protected void onReceiveEvent(AdoptAnswerResponse obj) {
            // Runs first for every result code, including codes that match neither branch below.
            UIHelper.dismissLoadingDialog();
            // On point shortage the same dialog_point_layout used for the point check is reused,
            // with its button relabelled to buy membership and the server's result text shown as
            // the message.
            if (ProtocolConstant.isPointNotEnough(obj.getResultCode())) {
                View diaLogContentView = View.inflate(context, R.layout.dialog_point_layout, null);
                TextView pointerTxt = diaLogContentView.findViewById(R.id.point_txt);
                TextView buyMemberTxt = diaLogContentView.findViewById(R.id.btn_done);
                TextView pointTitle = diaLogContentView.findViewById(R.id.point_title);
                buyMemberTxt.setText(context.getResources().getString(R.string.str_buy_a_member));
                pointTitle.setText(context.getResources().getString(R.string.str_lack_of_integral));
                pointerTxt.setText(obj.getResultInfo());
                ViewHolder holder = new ViewHolder(diaLogContentView);

                DialogPlus dialog = DialogPlus.newDialog(context).setContentHolder(holder).setCancelable(false).setOnClickListener(
                        (dialog1, view) -> {
                            // Only the buy button opens the VIP payment page, which is built from
                            // the current user id; any other click just closes the dialog.
                            if (view.getId() == R.id.btn_done) {
                                WebActivity.startWebActivity(context, EServerApi.getVipPay(UserManager.getInstance().getUid()));
                            }
                            dialog1.dismiss();
                        }).setContentBackgroundResource(R.drawable.login_limited_background).setContentHeight(
                        (int) context.getResources().getDimension(R.dimen.point_height_offset)).setMargin(75,
                        (int) context.getResources().getDimension(R.dimen.login_remote_dialog_start_y_offser), 75, 0)
                        .setGravity(Gravity.TOP).create();
                dialog.show();
            }
            else if (ProtocolConstant.ResponseDataSuccess(obj.getResultCode())) {
                // The adopted answer is marked viewed; this view is rebound only if it still
                // shows that answer. If nothing has been adopted, a success response changes nothing.
                if (consumptionView != null && adoptedAnswerProtocol != null) {
                    // The flag is written to the shared protocol object, so any row bound to that
                    // object afterwards also shows the answer unlocked.
                    adoptedAnswerProtocol.setViewFlag("1");
                    if (adoptedAnswerProtocol == answerContentProtocol) {
                        bindData(answerContentProtocol);
                    }
                }
            }
        }
    };

    /**
     * All constructors end here; the layout is inflated during construction so the child views
     * exist before any bind method runs.
     */
    public CommListItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public CommListItemView(Context context) {
        // Passes null attributes, which leads on to the three-argument constructor with
        // defStyleAttr 0.
        this(context, null);
    }

    public CommListItemView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void initView(Context context) {
        // The layout is inflated before the context field is set; delay uses its parameter, not
        // the field, so this order works.
        delay(context);
        this.context = context;
    }

    private void delay(Context context) {
        // userInfoLayout serves as the "already inflated" marker, so a repeat call only hides the
        // paid panel again and does not inflate the layout a second time.
        if (userInfoLayout == null) {
            inflate(context, R.layout.comm_list_item_layout, this);
            userInfoLayout = findViewById(R.id.user_info_layout);
            descTxt = findViewById(R.id.desc_txt);
            commListItemUserOperationView = findViewById(R.id.user_operation_view);
            consumptionView = findViewById(R.id.consumption_point_layout);
            commentTxt = findViewById(R.id.comment_txt);
            sourceLayout = findViewById(R.id.source_layout);
        }
        // Default state: the paid panel stays hidden until an answer binder finds viewFlag "0".
        consumptionView.setVisibility(GONE);

    }

    /**
     * 问题列表
     */
    public void bindData(QuestionContentProtocol mQuestionContentProtocol, final String type) {
        // A null question leaves the row as it was, including any click listener set by an earlier
        // bind.
        if (mQuestionContentProtocol != null) {
            try {
                // An empty point value is written back into the protocol as "0", so later reads of
                // the same object also see "0".
                if (TextUtils.isEmpty(mQuestionContentProtocol.getPointStart())) {
                    mQuestionContentProtocol.setPointStart("0");
                }
                // A non-numeric point value throws here and is caught below, which skips the rest
                // of the bind: visibilities, user header, operation row and click listener keep
                // their previous state.
                if (Integer.parseInt(mQuestionContentProtocol.getPointStart()) > 0) {
                    // For a point value of 15 the title becomes an icon, then "15" in orange, then
                    // the HTML-escaped title; escaping makes characters such as < in the title
                    // show as text rather than being read as markup.
                    String htmlStart = "<img src=‘strawberry’><font color ='#ed7a35'>   " + mQuestionContentProtocol.getPointStart()
                            + "&nbsp</font><font>" + TextUtils.htmlEncode(String.valueOf(mQuestionContentProtocol.getQuestionTitle())) + "</font>";
                    Spanned htmlSpanned = Html.fromHtml(htmlStart, arg0 -> {
                        Drawable d = null;
                        // The comparison string keeps the ‘ ’ marks that surround the src value in
                        // the markup above, so both must be edited together; any other src gives a
                        // null drawable.
                        if (arg0.equals("‘strawberry’")) {
                            d = getResources().getDrawable(R.drawable.score_icon);
                            // The icon keeps its own width but takes its height from
                            // found_hot_search_mask_height, so it can be stretched to fit the text
                            // row.
                            d.setBounds(0, 0, d.getIntrinsicWidth(),
                                    getContext().getResources().getDimensionPixelOffset(R.dimen.found_hot_search_mask_height));
                        }
                        return d;
                    }, null);
                    descTxt.setText(htmlSpanned);
                }
                else {
                    descTxt.setText(mQuestionContentProtocol.getQuestionTitle());
                }
                sourceLayout.setVisibility(GONE);
                userInfoLayout.setVisibility(VISIBLE);
                userInfoLayout.bindUser(mQuestionContentProtocol.getUserInfo(), mQuestionContentProtocol.getCreateTime(), type);
                commListItemUserOperationView.setModeForZYS(mQuestionContentProtocol);
                // The listener uses the protocol captured at bind time, so a recycled row opens
                // whichever question was bound to it last.
                setOnClickListener(v -> {
                    WebLookActivity.startWebActivity(context, mQuestionContentProtocol.getQaInfoUrl(), mQuestionContentProtocol.getQuestionTitle(),
                            mQuestionContentProtocol.getQaShareUrl(), "no");
                });
            }
            catch (final NumberFormatException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 现货资料
     */
    public void bindData(FileContentProtocol mFileContentProtocol, String collectionType, String likeType, String activityType) {
        // File rows show the user header and hide the source line and the comment text.
        if (mFileContentProtocol != null) {
            sourceLayout.setVisibility(GONE);
            userInfoLayout.setVisibility(VISIBLE);
            commentTxt.setVisibility(GONE);
            // Logs the user info at error level on every bind.
            LogUtils.e(mFileContentProtocol.getUserInfo());
            userInfoLayout.bindUser(mFileContentProtocol.getUserInfo(), mFileContentProtocol.getCreateTime(), activityType);
            commListItemUserOperationView.setModeForWK(mFileContentProtocol, collectionType, likeType);
            // Maps the file type to an icon resource; -1 means the type has no icon, and the plain
            // title is shown.
            final int resId = ProtocolConstant.FileTypeMap.getResourceByFileType(mFileContentProtocol.getFileType());
            if (resId == -1) {
                descTxt.setText(mFileContentProtocol.getTitle());
            }
            else {
                // Uses the same inline-image markup as the question binder, but with the file-type
                // icon and no point count.
                String htmlStart = "<img src=‘strawberry’><font &nbsp > " + TextUtils.htmlEncode(String.valueOf(mFileContentProtocol.getTitle())) + "</font>";
                Spanned spanned = Html.fromHtml(htmlStart, arg0 -> {
                    Drawable d = null;
                    if (arg0.equals("‘strawberry’")) {
                        d = getResources().getDrawable(resId);
                        d.setBounds(0, 0, d.getIntrinsicWidth(),
                                getContext().getResources().getDimensionPixelOffset(R.dimen.found_hot_search_mask_height));
                    }
                    return d;
                }, null);
                descTxt.setText(spanned);
            }
            setOnClickListener(v -> {
                WebLookActivity.startWebActivity(context, mFileContentProtocol.getFileInfoUrl(), mFileContentProtocol.getTitle(),
                        mFileContentProtocol.getFileShareUrl(), "no");
            });
        }
    }

    /**
     * 咨询通知
     */
    @SuppressLint("SetTextI18n")
    public void bindData(NotContentProtocol mNotContentProtocol) {
        // Notice rows replace the user header with the source line, which shows the publish date
        // and the name of the issuing body.
        if (mNotContentProtocol != null) {
            userInfoLayout.setVisibility(GONE);
            sourceLayout.setVisibility(VISIBLE);
            commentTxt.setVisibility(GONE);
            TextView timestamp = sourceLayout.findViewById(R.id.timestamp);
            timestamp.setText(mNotContentProtocol.getPubDate());
            TextView sourceTxt = sourceLayout.findViewById(R.id.source_txt);
            sourceTxt.setText(" " + mNotContentProtocol.getGovName());
            descTxt.setText(mNotContentProtocol.getTitle());
            commListItemUserOperationView.setModeForGGFG(mNotContentProtocol);
            setOnClickListener(v -> {
                WebLookActivity.startWebActivity(context, mNotContentProtocol.getNtcInfoUrl(), mNotContentProtocol.getTitle(),
                        mNotContentProtocol.getNtcShareUrl(), "no");
            });
        }
    }

    /**
     * Search-result rows look up the element at position each time. The click listener does the
     * same when tapped, so it opens whatever the list holds at that position at the moment of the
     * click.
     */
    @SuppressLint("SetTextI18n")
    public void bindData(List<XinPiSearchProtocol> xinPiSearchProtocol, int position, CommContentAdapter commContentAdapter) {
        if (xinPiSearchProtocol != null) {
            userInfoLayout.setVisibility(GONE);
            sourceLayout.setVisibility(VISIBLE);
            commentTxt.setVisibility(GONE);
            TextView timestamp = sourceLayout.findViewById(R.id.timestamp);
            timestamp.setText(xinPiSearchProtocol.get(position).getPubdate());
            TextView sourceTxt = sourceLayout.findViewById(R.id.source_txt);
            sourceTxt.setText("股票代码 " + xinPiSearchProtocol.get(position).getStockCode());
            descTxt.setText(xinPiSearchProtocol.get(position).getTitle());
            // The list, position and adapter go to the operation row, which can then act on this
            // element and refresh the list.
            commListItemUserOperationView.setModeForGGFG(xinPiSearchProtocol, position, commContentAdapter);
            setOnClickListener(v -> {
                WebLookActivity.startWebActivity(context, xinPiSearchProtocol.get(position).getDocInfoUrl(), xinPiSearchProtocol.get(position)
                        .getTitle(), xinPiSearchProtocol.get(position).getDocShareUrl(), "no");
            });
        }
    }

    /**
     * 文档点评
     */
    @SuppressLint("SetTextI18n")
    public void bindData(DocCommentProtocol mDocCommentProtocol) {
        // Comment rows show both the source line and the comment text, hide the operation row and
        // set no click listener of their own.
        if (mDocCommentProtocol != null) {
            userInfoLayout.setVisibility(GONE);
            commentTxt.setVisibility(VISIBLE);
            sourceLayout.setVisibility(VISIBLE);
            TextView timestamp = sourceLayout.findViewById(R.id.timestamp);
            timestamp.setText(mDocCommentProtocol.getCreateTime());
            TextView sourceTxt = sourceLayout.findViewById(R.id.source_txt);
            sourceTxt.setText("股票代码 " + mDocCommentProtocol.getStockCode());
            descTxt.setText(mDocCommentProtocol.getDocTilte());
            commentTxt.setText(mDocCommentProtocol.getCommContent());
            commListItemUserOperationView.setVisibility(GONE);
        }

    }

    /**
     * 回答列表
     */
    @SuppressLint("SetTextI18n")
    public void bindData(final AnswerContentProtocol mAnswerContentProtocol) {
        // A null answer leaves the row and answerContentProtocol unchanged.
        if (mAnswerContentProtocol != null) {
            // Recorded before anything else so the adopt response can tell whether this view still
            // shows the answer it adopted.
            this.answerContentProtocol = mAnswerContentProtocol;
            if (TextUtils.isEmpty(mAnswerContentProtocol.getPointStart())) {
                mAnswerContentProtocol.setPointStart("0");
            }
            // No NumberFormatException is caught here, so a non-numeric point value ends the bind
            // with that exception.
            if (Integer.parseInt(mAnswerContentProtocol.getPointStart()) > 0) {
                String htmlStart = "<img src=‘strawberry’><font color ='#ed7a35'>    " + mAnswerContentProtocol.getPointStart()
                        + " &nbsp </font><font>" + TextUtils.htmlEncode(String.valueOf(mAnswerContentProtocol.getQuestionTitle())) + "</font>";
                Spanned spanned = Html.fromHtml(htmlStart, arg0 -> {
                    Drawable d = null;
                    if (arg0.equals("‘strawberry’")) {
                        d = getResources().getDrawable(R.drawable.score_icon);
                        d.setBounds(0, 0, d.getIntrinsicWidth(),
                                getContext().getResources().getDimensionPixelOffset(R.dimen.found_hot_search_mask_height));
                    }
                    return d;
                }, null);
                descTxt.setText(spanned);
            }
            else {
                descTxt.setText(mAnswerContentProtocol.getQuestionTitle());
            }

            sourceLayout.setVisibility(GONE);
            userInfoLayout.setVisibility(VISIBLE);
            // The type argument is fixed at "5" for answer rows rather than being passed in by the
            // caller.
            userInfoLayout.bindUser(mAnswerContentProtocol.getUserInfo(), mAnswerContentProtocol.getCreateTime(),
                    "5");
            String viewFlag = mAnswerContentProtocol.getViewFlag();
            // viewFlag "0" means the answer text is locked and the paid panel takes the place of
            // the comment text; any other value, including null, shows the answer text directly.
            if (TextUtils.equals("0", viewFlag)) {
                consumptionView.setVisibility(VISIBLE);
                commentTxt.setVisibility(GONE);
                consumptionView.setOnClickListener(v -> {
                    // An empty location is treated as not logged in, and the user is sent to login
                    // instead of having their points queried.
                    String location = UserManager.getInstance().getLocation();
                    if (TextUtils.isEmpty(location)) {
                        LoginActivity.startLoginActivityForResult(context);
                    }
                    else {
                        // Each tap creates a new presenter, which receives the point query result
                        // and builds the confirm dialog from it.
                        BasePresenter<PointResponse> mBasePresenter = new BasePresenter<PointResponse>() {
                            @Override
                            protected void onReceiveEvent(PointResponse obj) {
                                View diaLogContentView = View.inflate(context, R.layout.dialog_point_layout, null);
                                TextView pointTxt = diaLogContentView.findViewById(R.id.point_txt);
                                // An empty point value is treated as a network failure: a toast is
                                // shown and no dialog appears.
                                if (TextUtils.isEmpty(obj.getPoint())) {
                                    UIHelper.toastOnMainThread("网络异常");
                                    return;
                                }
                                else {
                                    pointTxt.setText("您当前积分为" + obj.getPoint() + "积分");
                                }
                                ViewHolder holder = new ViewHolder(diaLogContentView);
                                // The dialog cannot be cancelled, so it closes through the click
                                // listener below, which dismisses on every click; the adopt
                                // request starts from this dismiss listener after the click has
                                // set flag.
                                DialogPlus dialog = DialogPlus.newDialog(context).setContentHolder(holder).setCancelable(false).setOnDismissListener(dialog1 -> {
                                    //采纳
                                    if (flag == 1) {
                                        AdoptAnswerOperation operation = new AdoptAnswerOperation();
                                        operation.setAnswerId(mAnswerContentProtocol.getAnswerId());
                                        operation.setAnsAcctId(mAnswerContentProtocol.getAcceptId());
                                        operation.setQuestionId(mAnswerContentProtocol.getQuestionId());
                                        operation.setQuestionAcctId(mAnswerContentProtocol.getUserInfo().getAcctId());
                                        // Stored before the request starts so the response
                                        // presenter knows which answer to mark as viewed.
                                        adoptedAnswerProtocol = mAnswerContentProtocol;
                                        operation.setUIEventListener(adoptAnswerResponseBasePresenter);
                                        operation.start();
                                        // Reset so that a later close without confirming does not
                                        // send another request.
                                        flag = -1;
                                    }

                                }).setOnClickListener((dialog12, view) -> {
                                    if (view.getId() == R.id.btn_done) {
                                        // Only the confirm button arms the request; the answer
                                        // stays locked until the adopt response reports success.
                                        flag = 1;
                                    }
                                    dialog12.dismiss();

                                }).setContentBackgroundResource(R.drawable.login_limited_background)
                                        .setContentHeight((int) context.getResources().getDimension(R.dimen.point_height_offset))
                                        .setMargin(75, (int) context.getResources().getDimension(R.dimen.login_remote_dialog_start_y_offser),
                                                75, 0).setGravity(Gravity.TOP).create();
                                dialog.show();
                            }
                        };
                        PointOperation pointOperation = new PointOperation();
                        pointOperation.setUIEventListener(mBasePresenter);
                        // The query runs asynchronously; the dialog appears only once the
                        // presenter receives the response.
                        pointOperation.start();
                    }
                });
            }
            else {
                // Shows the full answer text in commentTxt, the same view other row types use for
                // comments.
                commentTxt.setVisibility(VISIBLE);
                consumptionView.setVisibility(GONE);
                commentTxt.setText(mAnswerContentProtocol.getAnswerContent());
            }
            // Applied on every bind, whether the answer is locked or not.
            commListItemUserOperationView.setModeForZYS(mAnswerContentProtocol);

        }
    }

    /**
     * Binds a question for the user's own posts and puts the operation row in reward mode; unlike
     * bindData it does not change the user header or the source line.
     */
    public void bindMyPostData(final QuestionContentProtocol mQuestionContentProtocol) {
        if (mQuestionContentProtocol != null) {
            // Inflates a second layout into this view on the first call only. The lookup below
            // returns the first user_operation_view found in the view tree.
            if (!myPostLayoutInflated) {
                inflate(context, R.layout.answer_quest_list_item_layout, this);
                myPostLayoutInflated = true;
            }
            // This local variable shadows the field with the same name.
            CommListItemUserOperationView commListItemUserOperationView = findViewById(R.id.user_operation_view);
            try {
                if (TextUtils.isEmpty(mQuestionContentProtocol.getPointStart())) {
                    mQuestionContentProtocol.setPointStart("0");
                }
                if (Integer.parseInt(mQuestionContentProtocol.getPointStart()) > 0) {
                    String htmlStart = "<img src=‘strawberry’><font color ='#ed7a35'>   " + mQuestionContentProtocol.getPointStart()
                            + " &nbsp </font><font>" + TextUtils.htmlEncode(String.valueOf(mQuestionContentProtocol.getQuestionTitle())) + "</font>";
                    Spanned spanned = Html.fromHtml(htmlStart, arg0 -> {
                        Drawable d = null;
                        if (arg0.equals("‘strawberry’")) {
                            d = getResources().getDrawable(R.drawable.score_icon);
                            d.setBounds(0, 0, d.getIntrinsicWidth(),
                                    getContext().getResources().getDimensionPixelOffset(R.dimen.found_hot_search_mask_height));
                        }
                        return d;
                    }, null);
                    descTxt.setText(spanned);
                }
                else {
                    descTxt.setText(mQuestionContentProtocol.getQuestionTitle());
                }

                commListItemUserOperationView.setMyPostRewardMode(mQuestionContentProtocol);
                setOnClickListener(v -> {
                    WebLookActivity.startWebActivity(context, mQuestionContentProtocol.getQaInfoUrl(), mQuestionContentProtocol.getQuestionTitle(),
                            mQuestionContentProtocol.getQaShareUrl(), "no");
                });
            }
            catch (final NumberFormatException e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Works the same as bindMyPostData, except that the operation row is put in normal mode
     * instead of reward mode.
     */
    public void bindMyPostNormal(final QuestionContentProtocol mQuestionContentProtocol) {
        if (mQuestionContentProtocol != null) {
            if (!myPostLayoutInflated) {
                inflate(context, R.layout.answer_quest_list_item_layout, this);
                myPostLayoutInflated = true;
            }
            CommListItemUserOperationView commListItemUserOperationView = findViewById(R.id.user_operation_view);
            try {
                if (TextUtils.isEmpty(mQuestionContentProtocol.getPointStart())) {
                    mQuestionContentProtocol.setPointStart("0");
                }
                if (Integer.parseInt(mQuestionContentProtocol.getPointStart()) > 0) {
                    String htmlStart = "<img src=‘strawberry’><font color ='#ed7a35'>   " + mQuestionContentProtocol.getPointStart()
                            + " &nbsp </font><font>" + TextUtils.htmlEncode(String.valueOf(mQuestionContentProtocol.getQuestionTitle())) + "</font>";
                    Spanned spanned = Html.fromHtml(htmlStart, arg0 -> {
                        Drawable d = null;
                        if (arg0.equals("‘strawberry’")) {
                            d = getResources().getDrawable(R.drawable.score_icon);
                            d.setBounds(0, 0, d.getIntrinsicWidth(),
                                    getContext().getResources().getDimensionPixelOffset(R.dimen.found_hot_search_mask_height));
                        }
                        return d;
                    }, null);
                    descTxt.setText(spanned);
                }
                else {
                    descTxt.setText(mQuestionContentProtocol.getQuestionTitle());
                }
                commListItemUserOperationView.setMyPostNormalMode(mQuestionContentProtocol);
                setOnClickListener(v -> {
                    WebLookActivity.startWebActivity(context, mQuestionContentProtocol.getQaInfoUrl(), mQuestionContentProtocol.getQuestionTitle(),
                            mQuestionContentProtocol.getQaShareUrl(), "no");
                });
            }
            catch (final NumberFormatException e) {
                e.printStackTrace();
            }

        }

    }

    /**
     * Binds an answer in a dynamic feed in the same way as bindData(AnswerContentProtocol), but it
     * does not record answerContentProtocol. The adopt response therefore rebinds this view only
     * if that field already points to the same answer from an earlier bindData call.
     */
    public void bindDynamicQuest(final AnswerContentProtocol mAnswerContentProtocol, CommContentAdapter commContentAdapter) {
        if (mAnswerContentProtocol != null) {
            if (TextUtils.isEmpty(mAnswerContentProtocol.getPointStart())) {
                mAnswerContentProtocol.setPointStart("0");
            }
            if (Integer.parseInt(mAnswerContentProtocol.getPointStart()) > 0) {
                String htmlStart = "<img src=‘strawberry’><font color ='#ed7a35'>   " + mAnswerContentProtocol.getPointStart()
                        + " &nbsp </font><font>" + TextUtils.htmlEncode(String.valueOf(mAnswerContentProtocol.getQuestionTitle())) + "</font>";
                Spanned spanned = Html.fromHtml(htmlStart, arg0 -> {
                    Drawable d = null;
                    if (arg0.equals("‘strawberry’")) {
                        d = getResources().getDrawable(R.drawable.score_icon);
                        d.setBounds(0, 0, d.getIntrinsicWidth(),
                                getContext().getResources().getDimensionPixelOffset(R.dimen.found_hot_search_mask_height));
                    }
                    return d;
                }, null);
                descTxt.setText(spanned);
            }
            else {
                descTxt.setText(mAnswerContentProtocol.getQuestionTitle());
            }
            sourceLayout.setVisibility(GONE);
            userInfoLayout.setVisibility(VISIBLE);
            userInfoLayout.bindUser(mAnswerContentProtocol.getUserInfo(), mAnswerContentProtocol.getCreateTime(),
                    "5");

            String viewFlag = mAnswerContentProtocol.getViewFlag();
            if (TextUtils.equals("0", viewFlag)) {
                consumptionView.setVisibility(VISIBLE);
                commentTxt.setVisibility(GONE);
                consumptionView.setOnClickListener(v -> {
                    String location = UserManager.getInstance().getLocation();
                    if (TextUtils.isEmpty(location)) {
                        LoginActivity.startLoginActivityForResult(context);
                    }
                    else {
                        // Unlike the presenter in bindData, this one checks the result code before
                        // reading the point value.
                        BasePresenter<PointResponse> sPointResponseBasePresenter = new BasePresenter<PointResponse>() {
                            @Override
                            protected void onReceiveEvent(PointResponse obj) {
                                // Only result code "200" opens the dialog; any other code shows a
                                // network error toast.
                                if (TextUtils.equals("200", obj.getResultCode())) {
                                    View diaLogContentView = View.inflate(context, R.layout.dialog_point_layout, null);
                                    TextView pointTxt = diaLogContentView.findViewById(R.id.point_txt);
                                    pointTxt.setText("您当前积分为" + obj.getPoint() + "积分");
                                    ViewHolder holder = new ViewHolder(diaLogContentView);
                                    // Uses the same cannot-cancel, confirm-then-close pattern as
                                    // bindData: the dismiss listener starts the adopt request only
                                    // after the confirm button has set flag.
                                    DialogPlus dialog = DialogPlus.newDialog(context).setContentHolder(holder).setCancelable(false).setOnDismissListener(dialog1 -> {
                                        //采纳
                                        if (flag == 1) {
                                            AdoptAnswerOperation operation = new AdoptAnswerOperation();
                                            operation.setAnswerId(mAnswerContentProtocol.getAnswerId());
                                            operation.setAnsAcctId(mAnswerContentProtocol.getAcceptId());
                                            operation.setQuestionId(mAnswerContentProtocol.getQuestionId());
                                            operation.setQuestionAcctId(mAnswerContentProtocol.getUserInfo().getAcctId());
                                            // The response presenter uses this to mark the answer
                                            // as viewed; with 20 or more points the click listener
                                            // below has already marked it.
                                            adoptedAnswerProtocol = mAnswerContentProtocol;
                                            operation.setUIEventListener(adoptAnswerResponseBasePresenter);
                                            operation.start();
                                            flag = -1;
                                        }

                                    }).setOnClickListener((dialog12, view) -> {
                                        // Only the confirm button arms the adopt request; every
                                        // click closes the dialog.
                                        if (view.getId() == R.id.btn_done) {
                                            flag = 1;
                                            //如果积分不足20 不刷新数据
                                            if (Integer.parseInt(obj.getPoint()) >= 20) {
                                                // The answer is marked viewed and the adapter is
                                                // refreshed before the adopt request has even
                                                // started, so the row can show the answer text
                                                // without waiting for the response. For example, 25
                                                // points passes this check, while 19 leaves the row
                                                // locked until the adopt response succeeds.
                                                mAnswerContentProtocol.setViewFlag("1");
                                                commContentAdapter.notifyDataSetChanged();
                                            }
                                        }
                                        dialog12.dismiss();

                                    }).setContentBackgroundResource(R.drawable.login_limited_background)
                                            .setContentHeight((int) context.getResources().getDimension(R.dimen.point_height_offset))
                                            .setMargin(SizeUtils.dp2px(53), SizeUtils.dp2px(170), SizeUtils.dp2px(53), 0).setGravity(Gravity.TOP)
                                            .create();
                                    dialog.show();
                                }
                                else {
                                    UIHelper.toastOnMainThread("网络连接异常");
                                }
                            }
                        };
                        PointOperation pointOperation = new PointOperation();
                        pointOperation.setUIEventListener(sPointResponseBasePresenter);
                        pointOperation.start();
                    }
                });
            }
            else {
                commentTxt.setVisibility(VISIBLE);
                consumptionView.setVisibility(GONE);
                commentTxt.setText(mAnswerContentProtocol.getAnswerContent());
            }
            // The operation row uses dynamic mode here, and tapping the whole row opens the
            // question's info page.
            commListItemUserOperationView.setModeForDynamic(mAnswerContentProtocol);
            setOnClickListener(v -> {
                //跳转到问题详情
                WebLookActivity.startWebActivity(context, mAnswerContentProtocol.getQaInfoUrl(), mAnswerContentProtocol.getQuestionTitle(),
                        mAnswerContentProtocol.getQaShareUrl(), "no");
            });
        }
    }


}
