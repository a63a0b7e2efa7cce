/*
 * Base for every screen. It starts an NBS trace on creation and reports resume and pause to Umeng
 * analytics, whose onResume and onPause calls must stay paired.
 */
package com.gardera.letter.letterphi.base;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;
import com.umeng.analytics.MobclickAgent;

/**
 * 所有页面的基类：support FragmentActivity，页面统计与 BaseFragment 相同。
 */
@NBSInstrumented
public class BaseActivity extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate so that the superclass's setup falls inside the
		// trace.
		NBSTraceEngine.startTracing(getClass().getName());
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
}
