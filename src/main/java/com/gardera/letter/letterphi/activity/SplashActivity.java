/*
 * Shows the splash layout and, after 1500 ms, starts MainActivity and finishes. The delay runs on
 * a Handler bound to the thread that created the activity.
 */
package com.gardera.letter.letterphi.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;

import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;

/**
 * 启动页：短暂显示后进入 MainActivity。
 */
public class SplashActivity extends BaseActivity {

    private final Handler handler = new Handler();

    private final Runnable goMain = new Runnable() {
        @Override
        public void run() {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        handler.postDelayed(goMain, 1500);
    }

    @Override
    protected void onDestroy() {
        // Removing the pending goMain stops a splash that closed early from still launching
        // MainActivity when the delay ends.
        handler.removeCallbacks(goMain);
        super.onDestroy();
    }
}
