/*
 * Shows one web address from the start intent in a WebView beneath a title bar and a progress bar.
 * onCreate binds the views, configures the WebView through initWebView and only then loads the
 * address. The clients set there keep http(s) links inside the view and hand other schemes to the
 * system. They also copy the page title and load progress into the bar. mWebView and mTitleTxt are
 * protected so subclasses such as PointWebActivity can use them after super.onCreate, and Back
 * steps through the WebView history before leaving the screen.
 */
package com.gardera.letter.letterphi.activity.web;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;

/**
 * 普通 H5 页面（开通会员、意见反馈、会员权益等）：标题栏加一个 WebView，标题取网页的 title，
 * 页内链接在本页打开，返回键先在网页里后退。
 */
@NBSInstrumented
public class WebActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Intent key for the page address; subclasses put it in their own start intents so onCreate
     * here can read it back.
     */
    protected static final String EXTRA_URL = "extra_web_url";

    protected WebView mWebView;
    protected TextView mTitleTxt;
    private ProgressBar mProgressBar;

    /**
     * Callers may pass any Context; the address is stored as an extra and read once in onCreate.
     */
    public static void startWebActivity(Context context, String url) {
        Intent intent = new Intent(context, WebActivity.class);
        intent.putExtra(EXTRA_URL, url);
        // A Context that is not an Activity, such as an application context, needs NEW_TASK to
        // start an activity.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        findViewById(R.id.back_btn).setOnClickListener(this);
        mTitleTxt = (TextView) findViewById(R.id.web_title_txt);
        mProgressBar = (ProgressBar) findViewById(R.id.web_progress);
        mWebView = (WebView) findViewById(R.id.web_view);
        // The settings and clients must be in place before loadUrl, so the first page already runs
        // JavaScript and reports progress and title.
        initWebView(mWebView);
        mWebView.loadUrl(getIntent().getStringExtra(EXTRA_URL));
    }

    @SuppressLint("SetJavaScriptEnabled")
    protected void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Every link is decided here and the method always returns true, so the WebView itself
        // never follows a link on its own.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String scheme = Uri.parse(url).getScheme();
                // Loading http(s) links into the same view keeps navigation inside this screen
                // instead of opening an external browser.
                if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                    view.loadUrl(url);
                    return true;
                }
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    // 没有能处理该链接的应用，忽略
                }
                // Returns true even when no app took the link, so the WebView does not try to load
                // the unknown scheme itself.
                return true;
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                mProgressBar.setProgress(newProgress);
                // Hidden at 100 percent and shown again as soon as a new load reports a lower
                // value.
                mProgressBar.setVisibility(newProgress >= 100 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                // Empty titles are skipped so the title already in the bar is kept.
                if (!TextUtils.isEmpty(title)) {
                    mTitleTxt.setText(title);
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v, this);
        // Only the back button is registered with this listener in onCreate.
        if (v.getId() == R.id.back_btn) {
            finish();
        }
        NBSEventTraceEngine.onClickEventExit();
    }

    @Override
    public void onBackPressed() {
        // Steps back through pages opened inside the view; only when there is no history does Back
        // close the screen.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        mWebView.destroy();
        super.onDestroy();
    }
}
