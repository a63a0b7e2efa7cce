/*
 * Base fragment that forwards page enter and leave events to an optional recycle helper, detaches
 * that helper on destroy, offers shortcuts for starting an activity, and reports create, start and
 * pause to the NBS tracing agent, keyed by the runtime class name.
 */
package com.gardera.letter.letterphi.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.baidu.image.imageloader.PageRecycleHelper;
import com.networkbench.agent.impl.instrumentation.NBSFragmentSession;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

@NBSInstrumented
public class BaseFragment extends Fragment {

	private PageRecycleHelper mRecycleHelper;
	//页面清理优先级
	private int recyclePriority = 2;
    /**
     * While the helper is null, both page hooks return without doing anything.
     */
    public void onPageEnter(){
        if (mRecycleHelper == null)
            return;
        mRecycleHelper.onPageEnter();
    }

	public void onPageLeave(){
		if (mRecycleHelper == null)
			return;
		mRecycleHelper.onPageLeave();
	}
	
	@Override
	public void onDestroy() {
		// The helper is detached before super.onDestroy() runs.
		if (mRecycleHelper != null)
			mRecycleHelper.detach();
		super.onDestroy();
	}


    /**
	 * activity跳转
	 *@param target 目标activity
	 */
	public void gotoActivity(Class<?> target) {
		// Passes a null bundle, which skips putExtras below.
		gotoActivity(target, null);
	}
	
	public void gotoActivity(Class<?> target, Bundle bundle) {
		Intent intent = new Intent(getContext(), target);
		if (bundle != null){
		    intent.putExtras(bundle);
		}
		startActivity(intent);
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate, so the whole creation is covered and named after
		// the concrete subclass.
		NBSTraceEngine.startTracingInFragment(this.getClass().getName());
		super.onCreate(savedInstanceState);
	}

	@Override
	public void onPause() {
		// Uses the same class-name key as the session started in onStart, so the two calls pair
		// up; isVisible() is sampled at pause time.
		NBSFragmentSession.getInstance().fragmentSessionStopped(this.getClass().getName(), isVisible());
		super.onPause();
	}

	@Override
	public void onStart() {
		NBSFragmentSession.getInstance().fragmentSessionStarted(this.getClass().getName());
		super.onStart();
	}
	
}
