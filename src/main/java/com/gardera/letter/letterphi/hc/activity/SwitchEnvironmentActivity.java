/*
 * Lets the user pick a backend environment with check boxes and then restarts the app at the
 * splash screen. The first two boxes behave like radio buttons, and the third stays disabled. On a
 * button click the boxes are locked and the checked box is mapped to a type code. If that code
 * differs from the non-empty value saved under "EnvironmentEnum", the user is logged out, the
 * saved location is cleared and all databases are deleted. Two seconds later the code is passed to
 * EnvironmentConstants, the splash screen starts and this screen finishes.
 */
package com.gardera.letter.letterphi.hc.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.baidu.image.widget.BIToast;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.gardera.letter.letterphi.LetterPhiApplication;
import com.gardera.letter.letterphi.R;
import com.gardera.letter.letterphi.activity.SplashActivity;
import com.gardera.letter.letterphi.base.BaseActivity;
import com.gardera.letter.letterphi.constant.EnvironmentConstants;
import com.gardera.letter.letterphi.controller.UserManager;
import com.gardera.letter.letterphi.hc.utils.DBOperatUtils;

@NBSInstrumented
public class SwitchEnvironmentActivity extends BaseActivity implements View.OnClickListener, CompoundButton.OnCheckedChangeListener {
    private CheckBox checkBox,checkBox2,checkBox3;
    private Button button;
    /**
     * Starts empty and is set only when a box is checked. The delayed task reads it when it runs.
     */
    private String contentToast ="";
    private String type;
    /**
     * Works as a click lock. It is null until a valid selection is submitted, and "0" means a
     * switch is in progress so later clicks do nothing.
     */
    private String isFirst;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_environment);
        checkBox = (CheckBox) findViewById(R.id.checkBox);
        checkBox2 = (CheckBox) findViewById(R.id.checkBox2);
        checkBox3 = (CheckBox) findViewById(R.id.checkBox3);
        checkBox.setChecked(false);
        checkBox2.setChecked(false);
        // Disabled from the start, so only the first two boxes can be picked by touch.
        checkBox3.setEnabled(false);
        checkBox3.setChecked(false);
        checkBox.setOnCheckedChangeListener(this);
        checkBox2.setOnCheckedChangeListener(this);
        button = (Button) findViewById(R.id.button2);
        button.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        NBSEventTraceEngine.onClickEventEnter(v,this);
        switch (v.getId()) {
            case R.id.button2:
                // isFirst is set to "0" before any other work so repeat taps during the two-second
                // delay are ignored.
                if(TextUtils.isEmpty(isFirst)||!TextUtils.equals("0",isFirst)){
                    isFirst="0";
                    checkBox.setEnabled(false);
                    checkBox2.setEnabled(false);
                    checkBox3.setEnabled(false);
                    button.setEnabled(false);
                    boolean check1 = checkBox.isChecked();
                    boolean check2 = checkBox2.isChecked();
                    boolean check3 = checkBox3.isChecked();
                    // The order of the checks sets priority: the first box gives "2", the second
                    // "1", the third "0", and none gives an empty string.
                    if (check1) {
                        type="2";
                        contentToast = "您选择的是测试环境";
                   } else if (check2) {
                       contentToast = "您选择的是预上线环境";
                       type="1";
                   }else if(check3){
                       type="0";
                       contentToast = "您选择的是正式环境";
                   }else{
                        type="";
                    }
                    if(!TextUtils.isEmpty(type)){
                        String lastType = LetterPhiApplication.getInstance().getSharedPres().getString("EnvironmentEnum");
                        // Data is wiped only when a previous value exists and differs. For
                        // example, a saved "1" with a new "2" logs out and deletes the databases,
                        // while a first-ever pick (nothing saved) keeps the data.
                        if(!TextUtils.isEmpty(lastType)&&!TextUtils.equals(type,lastType)){
                            UserManager.getInstance().logout();
                            UserManager.getInstance().mSharePresManager.save("user.location", "");
                            DBOperatUtils.deleteAllDB();
                        }
                        BIToast.getToastForLogin(SwitchEnvironmentActivity.this, contentToast, 2).show();
                        // Posted on the check box's handler with a 2000 ms delay. The type and
                        // contentToast fields are read when the task runs, not when it is posted.
                        checkBox.postDelayed(()->{
                            BIToast.getToastForLogin(SwitchEnvironmentActivity.this, contentToast, 2).show();
                            EnvironmentConstants.setEnvironmentEnum(type);
                            Intent intent=new Intent(SwitchEnvironmentActivity.this,SplashActivity.class);
                            startActivity(intent);
                            // finish() removes this screen, so pressing back from the splash
                            // screen does not return here.
                            finish();
                        },2000);
                    }else{
                        // nothing chosen yet: unlock the selection so the user can choose
                        isFirst=null;
                        checkBox.setEnabled(true);
                        checkBox2.setEnabled(true);
                        button.setEnabled(true);
                        BIToast.getToastForLogin(SwitchEnvironmentActivity.this, "请先选择环境", 2).show();
                    }
                }

                break;
        }
        // The trace exit runs for every click, including ids the switch does not handle.
        NBSEventTraceEngine.onClickEventExit();
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // These locals are "0" on every call, so the equals checks below always pass. The outcome
        // depends only on the pressed box's new state.
        String type1 = "0";
        String type2 = "0";
        String type3 = "0";
        switch (buttonView.getId()) {
            case R.id.checkBox:
                // isPressed() filters out the programmatic setChecked calls below, because those
                // report a box that is not pressed. This stops the listener from cascading.
                if (buttonView.isPressed()) {
                    boolean isChecked1 = checkBox.isChecked();
                    // Checking a box clears the other two. Unchecking it leaves every box
                    // unchecked.
                    if (isChecked1 && TextUtils.equals(type2, "0") && TextUtils.equals(type3, "0")) {
                        checkBox.setChecked(true);
                        checkBox2.setChecked(false);
                        checkBox3.setChecked(false);
                    } else {
                        checkBox.setChecked(false);
                    }
                }
                break;

            case R.id.checkBox2:
                if (buttonView.isPressed()) {
                    boolean isChecked2 = checkBox2.isChecked();
                    if (isChecked2 && TextUtils.equals(type1, "0") && TextUtils.equals(type3, "0")) {
                        checkBox2.setChecked(true);
                        checkBox.setChecked(false);
                        checkBox3.setChecked(false);
                    } else {
                        checkBox2.setChecked(false);
                    }
                }
                break;
            case R.id.checkBox3:
                // Any change reported for the third box resets it to disabled and unchecked.
                checkBox3.setEnabled(false);
                checkBox3.setChecked(false);
                break;
        }
    }
}
