/*
 * Creates the first ask-a-question screen and manages its lifetime. A QuesitonPresenter is built
 * either in edit mode from a sticky event or in new-question mode. An RxBus subscription closes
 * the screen once publishing finishes, and onDestroy tears down both.
 */
package com.gardera.letter.letterphi.hc.activity;

import android.os.Bundle;

import com.baidu.image.utils.LogUtil;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.event.WriteQueEvent;
import com.gardera.letter.letterphi.event.rx.RxBus;
import com.gardera.letter.letterphi.hc.model.CloseQuestionPulishActivityModel;
import com.gardera.letter.letterphi.hc.presenter.QuesitonPresenter;

import org.greenrobot.eventbus.EventBus;

import rx.Subscription;

/**
 * 提问第一步：填写标题和描述，输入标题时联想相似问题，下一步去选择话题和悬赏。
 * 新提问读写草稿箱，离开页面时保存草稿；带 "write_mode" 打开时是二次编辑，问题内容来自粘性事件 WriteQueEvent，不用草稿箱。
 * 发布成功（CloseQuestionPulishActivityModel）后清空草稿并关闭。
 */
public class QuestionActivity extends BaseActivity {
    private static final String EXTRA_WRITE_MODE = "write_mode";

    private QuesitonPresenter presenter;
    private Subscription closeSubscription;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_question);
        // The question being edited is handed over as a sticky event by the page that opened the
        // share sheet; it stays on the bus so a recreated screen reads it again.
        WriteQueEvent writeQueEvent = null;
        if (getIntent().getBooleanExtra(EXTRA_WRITE_MODE, false)) {
            writeQueEvent = EventBus.getDefault().getStickyEvent(WriteQueEvent.class);
        }
        // When write_mode is set but no sticky WriteQueEvent is on the bus, the screen falls back
        // to the new-question constructor and its draft box.
        if (writeQueEvent != null) {
            presenter = new QuesitonPresenter(this, writeQueEvent);
        } else {
            presenter = new QuesitonPresenter(this);
        }
        // RxBus delivers on the posting thread, so cleanDraft and finish run on whichever thread
        // posts CloseQuestionPulishActivityModel.
        closeSubscription = RxBus.getDefault().toObservable(CloseQuestionPulishActivityModel.class)
                .subscribe(model -> {
                    presenter.cleanDraft();
                    finish();
                }, throwable -> LogUtil.e("RxBus的异常 ： throwable = ", throwable));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unsubscribing stops a later close event from reaching a destroyed screen. Without it,
        // the bus would keep the lambda, and this activity with it, reachable.
        if (closeSubscription != null) {
            closeSubscription.unsubscribe();
            closeSubscription = null;
        }
        // 离开页面时保存草稿（二次编辑不保存），再取消未完成的联想请求
        presenter.saveDraftInfo();
        presenter.dispose();
    }
}
