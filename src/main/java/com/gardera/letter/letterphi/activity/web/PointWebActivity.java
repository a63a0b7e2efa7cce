/*
 * Reuses WebActivity's page and changes only the title and the reload behaviour. The static
 * starters pass the address under EXTRA_URL. onCreate overwrites the title after the parent has
 * built the views, and onRestart reloads the page so the points shown are current when the user
 * comes back from another screen.
 */
package com.gardera.letter.letterphi.activity.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.gardera.letter.letterphi.R;

/**
 * 积分页（我的积分、积分明细）和推送打开的会员购买页。与 WebActivity 相同，
 * 只是默认标题为"我的积分"，回到本页时重新加载，显示最新的积分。
 */
public class PointWebActivity extends WebActivity {

    public static void startPointWebActivity(Activity activity, String url) {
        Intent intent = new Intent(activity, PointWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        activity.startActivity(intent);
    }

    /**
     * 推送通知里使用，参数顺序与上面相反；context 不是 Activity 时加 NEW_TASK。
     */
    public static void startPointWebActivity(String url, Context context) {
        Intent intent = new Intent(context, PointWebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run after super.onCreate, which binds mTitleTxt; a non-empty page title reported
        // later by onReceivedTitle still replaces this text.
        mTitleTxt.setText(R.string.str_web_point_title);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        mWebView.reload();
    }
}
