/*
 * A bottom share sheet that turns taps on platform rows into integer platform codes for a
 * caller-supplied OnClickListener. onCreate uses the constructor flags to pick which rows respond:
 * the basic set, the set with email and copy, and, when isMyQueAndAns is true, an extra edit row
 * whose label and target activity depend on flag. onClick dismisses first, then runs the platform
 * check before reporting the code; the edit row opens an editor activity instead, unless s is "2".
 * Every path through onClick pairs the NBSEventTraceEngine enter call with an exit call.
 */
package com.gardera.letter.letterphi.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.QuestionAnswerPulishActivity;
import com.gardera.letter.letterphi.hc.activity.QuestionActivity;
import com.gardera.letter.letterphi.utils.UIHelper;

/**
 * 自定义的分享组件
 */
@NBSInstrumented
public class BIShareDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private OnClickListener mListener;
    private boolean isHideLinkBtn = true; // 是否隐藏生成链接的那个按钮
    private boolean isShowEmail = false;//是否显示邮箱和复制链接按钮

    /**
     * When true, onCreate also shows the edit row; flag "0" means the item is a question, and any
     * other value means an answer.
     */
    private boolean isMyQueAndAns;
    private String flag;
    /**
     * Editing is refused when s equals "2", which the toast reports as an accepted answer.
     */
    private String s;

    /**
     * This form leaves isShowEmail and isMyQueAndAns false, so only the four platform rows and
     * cancel respond.
     */
    public BIShareDialog(Context context) {
        super(context, R.style.transparentWindowStyle);
        mContext = context;
    }

    public BIShareDialog(Context context, boolean isShowEmail) {
        super(context, R.style.transparentWindowStyle);
        mContext = context;
        this.isShowEmail = isShowEmail;
    }

    public BIShareDialog(Context context, boolean isShowEmail, boolean isMyQueAndAns, String flag, String s) {
        super(context, R.style.transparentWindowStyle);
        mContext = context;
        this.isShowEmail = isShowEmail;
        this.isMyQueAndAns = isMyQueAndAns;
        this.flag = flag;
        this.s = s;
    }

    @Override
    public void show() {
        super.show();
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_share_new);
        Window window = getWindow();
        window.setWindowAnimations(R.style.share_main_menu_animstyle);
        //获取LayoutParams
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // The params object is the window's own and is edited in place, with y set to the full
        // display height; onWindowAttributesChanged is then told of the change.
        wl.y = window.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(wl);

        setCanceledOnTouchOutside(true);


        // Without email, only the four platform rows and cancel respond, and the link, divider and
        // edit rows are hidden.
        if (!isShowEmail) {
            findViewById(R.id.share_weibo_ll).setOnClickListener(this);
            findViewById(R.id.share_qq_ll).setOnClickListener(this);
            findViewById(R.id.share_weixin_ll).setOnClickListener(this);
            findViewById(R.id.share_pyq_ll).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);

            findViewById(R.id.ll_no_link).setVisibility(View.GONE);
            findViewById(R.id.view10).setVisibility(View.GONE);
            findViewById(R.id.ll_write).setVisibility(View.GONE);
        } else {
            findViewById(R.id.share_weibo_ll).setOnClickListener(this);
            findViewById(R.id.share_qq_ll).setOnClickListener(this);
            findViewById(R.id.share_weixin_ll).setOnClickListener(this);
            findViewById(R.id.share_pyq_ll).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);

            // Email and copy rows become clickable only in this branch or the isMyQueAndAns
            // branch; ll_no_link keeps its layout visibility here.
            findViewById(R.id.share_youxiang_ll).setOnClickListener(this);
            findViewById(R.id.share_copy_ll).setOnClickListener(this);

            findViewById(R.id.view10).setVisibility(View.GONE);
            findViewById(R.id.ll_write).setVisibility(View.GONE);
        }

        // Runs after the branch above, so it registers every row again and overrides the earlier
        // hiding of ll_write and view10, which makes the edit row visible whatever isShowEmail is.
        if (isMyQueAndAns) {
            findViewById(R.id.share_weibo_ll).setOnClickListener(this);
            findViewById(R.id.share_qq_ll).setOnClickListener(this);
            findViewById(R.id.share_weixin_ll).setOnClickListener(this);
            findViewById(R.id.share_pyq_ll).setOnClickListener(this);
            findViewById(R.id.btn_cancel).setOnClickListener(this);

            findViewById(R.id.share_youxiang_ll).setOnClickListener(this);
            findViewById(R.id.share_copy_ll).setOnClickListener(this);


            findViewById(R.id.ll_write).setVisibility(View.VISIBLE);
            findViewById(R.id.view10).setVisibility(View.VISIBLE);
            findViewById(R.id.ll_write).setOnClickListener(this);

            TextView tv_write = findViewById(R.id.tv_write);
            // TextUtils.equals accepts a null flag, and null selects the answer label.
            if (TextUtils.equals("0", flag)) {
                tv_write.setText("编辑问题");
            } else {
                tv_write.setText("编辑回答");
            }

        }


    }

    /**
     * 设置点击回调事件
     */
    public void setOnClickListener(OnClickListener onClickListener) {
        mListener = onClickListener;
    }


    @Override
    public void onClick(View v) {
        // Each return below must call onClickEventExit first so that the trace stays balanced.
        NBSEventTraceEngine.onClickEventEnter(v, this);// 统计点击事件
        // Dismissed before dispatch, so the dialog closes even when no listener is set or a
        // platform check fails.
        dismiss();
        // With no listener nothing else happens, and that includes the edit row's activity launch.
        if (mListener == null) {
            NBSEventTraceEngine.onClickEventExit();
            return;
        }

        // 平台编号：1 微博，2 QQ，3 微信，4 朋友圈，7 邮箱，8 复制
        int sourceId = v.getId();
        if (sourceId == R.id.share_weibo_ll) {
            // A false check drops the callback without notice; when no install listener is set,
            // every check passes.
            if (checkWeibo()) {
                mListener.onClick(1);
            }

        } else if (sourceId == R.id.share_qq_ll) {
            if (checkQQ()) {
                mListener.onClick(2);
            }

        } else if (sourceId == R.id.share_weixin_ll) {
            if (checkWeixin()) {
                mListener.onClick(3);
            }

        } else if (sourceId == R.id.share_pyq_ll) {
            // Moments uses the WeChat check too, because both codes 3 and 4 depend on the WeChat
            // client.
            if (checkWeixin()) {
                mListener.onClick(4);
            }

        } else if (sourceId == R.id.share_youxiang_ll) {
            if (checkEmail()) mListener.onClick(7);

        } else if (sourceId == R.id.share_copy_ll) {
            if (checkCopy()) mListener.onClick(8);

        } else if (sourceId == R.id.btn_cancel) {
            // Cancel only dismisses; the dialog is already closed by the earlier dismiss, so this
            // second call has no further effect.
            dismiss();
        } else if (sourceId == R.id.ll_write) {
            //编辑
            if (TextUtils.equals("2", s)) {
                UIHelper.toastOnMainThread("被采纳的回答不可进行修改");
                NBSEventTraceEngine.onClickEventExit();
                return;
            }

            // flag "0" opens the question editor, and any other value, null included, opens the
            // answer editor; both receive write_mode true.
            if (TextUtils.equals("0", flag)) {
                Intent intent = new Intent(mContext, QuestionActivity.class);
                intent.putExtra("write_mode", true);
                mContext.startActivity(intent);
            } else {
                Intent intent = new Intent(mContext, QuestionAnswerPulishActivity.class);
                intent.putExtra("write_mode", true);
                mContext.startActivity(intent);
            }
            dismiss();

        }
        NBSEventTraceEngine.onClickEventExit();
    }


    /**
     * Inside this class the name refers to this nested interface, hiding
     * DialogInterface.OnClickListener, which is inherited through Dialog.
     */
    public interface OnClickListener {
        /**
         * 分享组件的点击(将调)事件
         *
         * @param platform 要分享到的平台
         */
        void onClick(int platform);
    }

    /**
     * 统计是否安装了客户端
     */
    public interface ClentIsInstallListener {
        /**
         * 判断是否安装了微信客户端
         *
         * @return
         */
        boolean weixinCheck();

        /**
         * 判断是否安装了QQ客户端
         *
         * @return
         */
        boolean tencentCheck();

        /**
         * 判断是否安装了微博客户端
         *
         * @return
         */
        boolean weiboCheck();

        /**
         * 判断是否安装了邮箱客户端
         *
         * @return
         */
        boolean emailCheck();

        /**
         * 粘贴板 检测
         *
         * @return
         */
        boolean copyCheck();
    }

    /**
     * When null, every check method returns true, so each platform is treated as available.
     */
    private ClentIsInstallListener clentIsInstallListener;


    private boolean checkWeixin() {
        if (clentIsInstallListener != null) {
            return clentIsInstallListener.weixinCheck();
        }
        return true;
    }

    private boolean checkQQ() {
        if (clentIsInstallListener != null) {
            return clentIsInstallListener.tencentCheck();
        }
        return true;
    }

    private boolean checkWeibo() {
        if (clentIsInstallListener != null) {
            return clentIsInstallListener.weiboCheck();
        }
        return true;
    }

    private boolean checkEmail() {
        if (clentIsInstallListener != null) {
            return clentIsInstallListener.emailCheck();
        }
        return true;
    }

    private boolean checkCopy() {
        if (clentIsInstallListener != null) {
            return clentIsInstallListener.copyCheck();
        }
        return true;
    }
}
