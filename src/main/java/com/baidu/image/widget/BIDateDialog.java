/*
 * Date picker dialog built from three wheels for year, month and day, which returns the chosen
 * date as a string. onCreate loads the unit suffixes, defaults the preset date mDate to now and
 * calls initYears, which fills the year wheel and chains into updateMonth and then updateDay. The
 * selection lives in tempyear, tempmonth and tempday. Scroll listeners update these fields and
 * rebuild the day wheel so its length matches the chosen month. mDate steers wheel positions only
 * until the first scroll, when it is cleared, and on confirm a date later than now is refused with
 * a toast.
 */
package com.baidu.image.widget;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.baidu.image.widget.areapicker.ArrayWheelAdapter;
import com.baidu.image.widget.areapicker.OnWheelScrollListener;
import com.baidu.image.widget.areapicker.WheelView;
import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class BIDateDialog extends BIDialog {

    private Context mContext;
    private WheelView yearView;
    private WheelView monthView;
    private WheelView dayView;

    private String yearTexts[];
    private int yearCodes[];

    private String monthTexts[];
    private int monthCodes[];

    private String dayTexts[];
    private int dayCodes[];

    /**
     * Current selection, kept in step with the wheels; tempday starts at 1 so the first day index
     * computed from it is never negative.
     */
    private int tempyear = 0;
    private int tempmonth = 0;
    private int tempday = 1;

    private TextView mCancel;
    private TextView mConfirm;
    private OnConfirmClickListener mListener;

    String mYearStr;
    String mMonthStr;
    String mDayStr;

    private int mCancelText;
    private int mConfirmText;

    /**
     * Preset date used only to position the wheels; null means positions come from the temp
     * fields.
     */
    private Date mDate;

    public BIDateDialog(Context context) {
        super(context, R.style.transparentWindowStyle);
        mContext = context;
    }

    /**
     * Builds the year wheel and, through updateMonth and updateDay, the other two; needs the
     * layout inflated and mYearStr loaded first.
     */
    private void initYears(){
        yearView = (WheelView)findViewById(R.id.pick_prov);
        monthView = (WheelView)findViewById(R.id.pick_city);
        dayView = (WheelView)findViewById(R.id.pick_dist);
        yearView.setVisibleItems(5);
        monthView.setVisibleItems(5);
        dayView.setVisibleItems(5);

        int year = getCurYear();
        // One entry per year from 1900 through the current year, so index = year − 1900: 1900 is
        // index 0 and the current year is last.
        int length = year - 1900 + 1;
        yearTexts = new String[length];
        yearCodes = new int[length];
        int index = 0;

        for (int i = 0 ; i < length ; i++) {
            yearTexts[i] = (i + 1900) + mYearStr;
            yearCodes[i] = (i + 1900);
        }

        if (mDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mDate);
            // A preset year outside 1900 to the current year gives an out-of-range index, which
            // the check below skips.
            index = calendar.get(Calendar.YEAR) - 1900;
        }

        yearView.setViewAdapter(new ArrayWheelAdapter<>(mContext, yearTexts, index));
        yearView.setScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                int n_index = wheel.getCurrentItem();
                // Rebuilding the days keeps the day count right when a new year moves February
                // between 28 and 29 days.
                if(n_index >= 0 && n_index < yearCodes.length){
                    updateDay(yearCodes[n_index], tempmonth, n_index);
                    tempyear = yearCodes[n_index];
                    // Clearing the preset here makes later rebuilds use tempday instead of
                    // snapping back to the preset day.
                    mDate = null;
                }
            }
        });

        if(index >= 0 && index < yearCodes.length){
            yearView.setCurrentItem(index);
            tempyear = yearCodes[index];
            updateMonth(yearCodes[index], index);
        }
    }

    /**
     * Months are fixed at 1 to 12; Calendar.MONTH is 0-based, so it matches the wheel index
     * directly, e.g. March gives index 2 and code 3.
     */
    private void updateMonth(int temp, int index){
        int month = 12;
        monthTexts = new String[month];
        monthCodes = new int[month];
        int n_index = 0;

        for (int i = 0 ; i < month ; i++) {
            monthTexts[i] = (i + 1) + mMonthStr;
            monthCodes[i] = i + 1;
        }

        if (mDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mDate);
            n_index = calendar.get(Calendar.MONTH);
        }

        monthView.setViewAdapter(new ArrayWheelAdapter<>(mContext, monthTexts, n_index));
        monthView.setCurrentItem(n_index);
        monthView.setScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                int n_index = wheel.getCurrentItem();
                if(n_index >= 0 && n_index < monthCodes.length){
                    updateDay(tempyear, monthCodes[n_index], n_index);
                    tempmonth = monthCodes[n_index];
                    mDate = null;
                }
            }
        });

        // Seeds tempmonth and builds the day wheel for the initial month.
        if(n_index >= 0 && n_index < monthCodes.length){
            tempmonth = monthCodes[n_index];
            updateDay(tempyear, monthCodes[n_index], n_index);
        }
    }

    /**
     * Rebuilds the day wheel for the given year and 1-based month and sets tempday to the day it
     * shows.
     */
    private void updateDay(int year, int moth, int temp){
        Calendar cal = Calendar.getInstance();
        // The day goes to 1 before the month changes, so a current day such as 31 cannot roll a
        // short month into the next one when the fields are resolved.
        cal.set(Calendar.DAY_OF_MONTH, 1);
        cal.set(Calendar.YEAR, year);
        cal.set(Calendar.MONTH, moth - 1);
        // Days in that month: 28 or 29 for February, 30 or 31 otherwise.
        int days = cal.getActualMaximum(Calendar.DATE);
        int day = days;
        dayTexts = new String[day];
        dayCodes = new int[day];
        // Keeps the picked day but clamps it to the month: tempday 31 in a 30-day month gives
        // index 29, which is day 30.
        int n_index = Math.min(day, tempday) - 1;
        for (int i = 0 ; i < day ; i++) {
            if(i >= 0 && i < dayTexts.length){
                dayTexts[i] = (i + 1) + mDayStr;
                dayCodes[i] = i + 1;
            }
        }

        if (mDate != null) {
            Calendar calendar = Calendar.getInstance();
            calendar.setTime(mDate);
            // A preset date overrides the kept day, and the check below still clamps it to the
            // month length.
            n_index = calendar.get(Calendar.DAY_OF_MONTH) - 1;
        }

        if (n_index >= day) {
            n_index = day - 1;
        }

        dayView.setViewAdapter(new ArrayWheelAdapter<>(mContext, dayTexts, n_index));
        dayView.setCurrentItem(n_index);
        dayView.setScrollingListener(new OnWheelScrollListener() {
            @Override
            public void onScrollingStarted(WheelView wheel) {
            }

            @Override
            public void onScrollingFinished(WheelView wheel) {
                int n_index = wheel.getCurrentItem();
                if(n_index >= 0 && n_index < dayTexts.length) {
                    tempday = dayCodes[n_index];
                }
                mDate = null;
            }
        });

        // Runs on every rebuild, so tempday matches the visible wheel even before any scroll.
        tempday = dayCodes[n_index];

    }

    private int getCurYear(){
        Calendar curDate = Calendar.getInstance();
        curDate.setTime(new Date());
        return curDate.get(Calendar.YEAR);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_area);
        TextView title = (TextView) findViewById(R.id.title);
        title.setText(R.string.str_dialog_age);

        // Suffixes must be loaded before initYears, which appends them to every wheel label.
        mYearStr = getContext().getResources().getString(R.string.str_date_year);
        mMonthStr = getContext().getResources().getString(R.string.str_date_month);
        mDayStr = getContext().getResources().getString(R.string.str_date_day);

        // With no preset, the wheels open on today's date.
        if (mDate == null) {
            mDate = new Date();
        }

        initYears();

        Window window = getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle);
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Full width and content height, offset down by the display height;
        // onWindowAttributesChanged applies the edited params.
        wl.y = window.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(wl);
        setCanceledOnTouchOutside(true);

        mConfirm = (TextView)findViewById(R.id.confirm);
        mCancel = (TextView)findViewById(R.id.cancel);

        if (mConfirmText > 0) {
            mConfirm.setText(mConfirmText);
        }
        if (mCancelText > 0) {
            mCancel.setText(mCancelText);
        }

        mCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (mListener != null) {
                    mListener.onCancel();
                } else {
                    dismiss();
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        mConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NBSEventTraceEngine.onClickEventEnter(v, this);
                if (mListener != null) {
                    StringBuffer sb = new StringBuffer();
                    // Fields are unpadded, so month 3 and day 7 give a string ending in -3-7, and
                    // this same string goes to the listener.
                    sb.append(String.format("%d-%d-%d", tempyear, tempmonth, tempday));

                    // Parsing fills the format's own calendar, which is read back below; because
                    // hyphens separate the fields, single-digit months and days parse too.
                    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd");
                    try {
                        sdf.parse(sb.toString());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    Calendar date = sdf.getCalendar();
                    Calendar curDate = Calendar.getInstance();
                    curDate.setTime(new Date());
                    // Parsed dates fall at midnight, so today passes and only a later day is
                    // refused; the listener is then not called and the dialog stays open.
                    if (curDate.before(date)) {
                        BIToast.toast(mContext, R.string.str_date_info);
                        NBSEventTraceEngine.onClickEventExit();
                        return;
                    }

                    mListener.onConfirm(sb.toString());
                }
                NBSEventTraceEngine.onClickEventExit();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                // Drops the preset once the dialog closes.
                mDate = null;
            }
        });
    }

    public void setOnConfirmClickListener(OnConfirmClickListener listener) {
        mListener = listener;
    }

    public interface OnConfirmClickListener {
        void onConfirm(String date);

        void onCancel();
    }
}
