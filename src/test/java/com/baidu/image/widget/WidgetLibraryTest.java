/*
 * Runs each widget once under Robolectric on a freshly built Activity and checks what its
 * listeners report. It covers the date, menu and confirm dialogs, a removable TagView, a
 * two-marker MarkerView, two pull-to-refresh grids and a drag-sorting adapter. Each test records
 * callback results as strings in calls and compares the whole list at the end, so both the events
 * and their order are checked. The helpers put a view on screen at a fixed size, advance the
 * paused main looper and feed in synthetic touch sequences.
 */
package com.baidu.image.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.TextView;
import android.graphics.drawable.GradientDrawable;

import com.baidu.image.widget.draggrid.DragAdapter;
import com.baidu.image.widget.marker.MarkerView;
import com.baidu.image.widget.pulllist.PLAPullToRefreshGridView;
import com.baidu.image.widget.pulllist.PullToRefreshGridView;
import com.baidu.image.widget.pulllist.PullToRefreshHolder;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

/**
 * The widget library's example: each test opens one of the library's main jobs once on
 * a plain Activity, the way a caller would use it.
 */
@RunWith(RobolectricTestRunner.class)
public class WidgetLibraryTest {

    private Activity activity;
    /**
     * JUnit makes a new instance for each test, so this list starts empty in every test.
     */
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        // setup() takes the activity through create, start and resume, so views set as its content
        // get attached and laid out.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @Test
    public void dateDialogReturnsThePickedDate() {
        BIDateDialog dialog = new BIDateDialog(activity);
        dialog.setOnConfirmClickListener(new BIDateDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm(String date) {
                calls.add(date);
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        });
        dialog.show();
        // Advancing the looper lets the dialog window show and lay out, so the wheel has a real
        // height below.
        run(100);

        // The wheels open on today; dragging the year wheel down by one row picks last year.
        View years = dialog.findViewById(R.id.pick_prov);
        // A fifth of the wheel's height is taken as one row; the extra 4px moves the drag just
        // past one row, so it settles on the next value.
        int row = years.getHeight() / 5;
        drag(years, 100, 100 + row + 4);
        // Gives the wheel time to scroll and settle before confirming.
        run(1000);
        dialog.findViewById(R.id.confirm).performClick();

        Calendar picked = Calendar.getInstance();
        int day = picked.get(Calendar.DAY_OF_MONTH);
        // Moving to day 1 before going back a year keeps the month fixed. The day is then clamped
        // to that month's length, so 29 February 2024 expects "2023-2-28".
        picked.set(Calendar.DAY_OF_MONTH, 1);
        picked.add(Calendar.YEAR, -1);
        day = Math.min(day, picked.getActualMaximum(Calendar.DAY_OF_MONTH));
        // The expected text is year-month-day without zero padding; MONTH is zero-based, hence the
        // + 1.
        assertEquals(Arrays.asList(picked.get(Calendar.YEAR) + "-"
                + (picked.get(Calendar.MONTH) + 1) + "-" + day), calls);
    }

    @Test
    public void menuAndConfirmDialogsCallBack() {
        BIMenuDialog menu = new BIMenuDialog(activity);
        // Index 1 is the second entry, the one clicked below.
        menu.setMenus(new String[]{"拍照", "从相册选择"});
        menu.setOnClickListener(new BIMenuDialog.OnClickListener() {
            @Override
            public void onClick(int index) {
                calls.add("menu " + index);
            }
        });
        menu.show();
        run(100);
        // Buttons are found by their text in the dialog's window, since the test has no ids for
        // them.
        find(menu.getWindow().getDecorView(), "从相册选择").performClick();
        // Cancel closes the menu and, as the final list shows, adds nothing to calls.
        find(menu.getWindow().getDecorView(), activity.getString(R.string.cancel)).performClick();
        run(100);
        assertFalse(menu.isShowing());

        BIConfirmDialog confirm = new BIConfirmDialog(activity);
        confirm.setOnConfirmClickListener(new BIConfirmDialog.OnConfirmClickListener() {
            @Override
            public void onConfirm() {
                calls.add("confirm");
            }

            @Override
            public void onCancel() {
                calls.add("cancel");
            }
        });
        confirm.show();
        run(100);
        confirm.findViewById(R.id.confirm).performClick();
        // Both buttons are clicked on the same dialog, and each adds its own entry in click order.
        confirm.findViewById(R.id.cancel).performClick();
        assertEquals(Arrays.asList("menu 1", "confirm", "cancel"), calls);
    }

    @Test
    public void tagViewTellsRemoveFromClick() {
        // The attributes enable the remove button, size it at 20px and give the border a width of
        // 1px.
        TagView tag = new TagView(activity, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.has_remove_button, "true")
                .addAttribute(R.attr.remove_button_bond, "20px")
                .addAttribute(R.attr.border_width, "1px")
                .build());
        tag.setText("公告");
        tag.setRemoveClickListener(new TagView.OnRemoveClickListener() {
            @Override
            public void onRemoveClick(View v) {
                calls.add("remove " + ((TextView) v).getText());
            }
        });
        tag.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                calls.add("click " + ((TextView) v).getText());
            }
        });
        show(tag, 200, 40);

        // The remove button is the right drawable, at the lower right of a 200 x 40 tag.
        tap(tag, 195, 25);
        // A tap near the left edge, away from the remove button, counts as a plain click.
        tap(tag, 20, 20);
        // Each tap reports exactly one event: the remove tap does not also fire the click
        // listener.
        assertEquals(Arrays.asList("remove 公告", "click 公告"), calls);
    }

    @Test
    public void markerViewMovesTheEndMarkerByTouch() {
        MarkerView marker = new MarkerView(activity);
        // The markers are 20 x 20 and the track pieces 1 x 4, so the layout has known sizes.
        marker.setStartDrawable(box(20, 20));
        marker.setEndDrawable(box(20, 20));
        marker.setSelectedDrawable(box(1, 4));
        marker.setUnselectedDrawable(box(1, 4));
        // The range is 0 to 100 with at least 10 between markers. Start 20 and end 60 are set
        // before the listener, so they record nothing.
        marker.setMax(100);
        marker.setMinRange(10);
        marker.setStart(20);
        marker.setEnd(60);
        marker.setOnSelectedChangedListener(new MarkerView.OnSelectedChangedListener() {
            @Override
            public void onStartChanged(MarkerView seekBar, int progress, boolean fromUser) {
            }

            @Override
            public void onEndChanged(MarkerView seekBar, int progress, boolean fromUser) {
                if (fromUser) {
                    calls.add("end " + progress);
                }
            }

            @Override
            public void onDropStart(MarkerView seekBar) {
                calls.add("drop start");
            }

            @Override
            public void onDropEnd(MarkerView seekBar) {
                calls.add("drop end");
            }
        });
        show(marker, 300, 40);

        // The end marker sits at 60% of 300px; it is dragged to 80%.
        long t = SystemClock.uptimeMillis();
        // The gesture goes down on the end marker at x 180, moves to x 240 (0.8 × 300) and lifts
        // there.
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 180, 10, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 240, 10, 0));
        marker.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, 240, 10, 0));
        // Only changes with fromUser true are recorded, and the drop of the end marker follows its
        // last change.
        assertEquals(Arrays.asList("end 80", "drop end"), calls);
        // Touching the end marker leaves the start where it was.
        assertEquals(20, marker.getStart());
        assertEquals(80, marker.getEnd());
    }

    @Test
    public void pullToRefreshGridsCallTheirListeners() {
        List<String> items = Arrays.asList("一", "二", "三", "四", "五", "六");

        PullToRefreshGridView grid = new PullToRefreshGridView(activity);
        grid.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        grid.setOnRefreshListener(new PullToRefreshGridView.OnRefreshListener() {
            @Override
            public void onHeaderRefresh() {
                calls.add("grid header");
            }

            @Override
            public void onFootererRefresh() {
                calls.add("grid footer");
            }
        });
        show(grid, 320, 300);
        pullDown(grid);
        // once the refresh is reported done, the next pull starts another one
        grid.onRefreshComplete();
        // This second pull comes after completion; the final list expects a second header refresh
        // from it.
        pullDown(grid);

        PLAPullToRefreshGridView plaGrid = new PLAPullToRefreshGridView(activity);
        plaGrid.setAdapter(new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, items));
        plaGrid.setOnRefreshListener(new PullToRefreshHolder.OnRefreshListener() {
            @Override
            public void onHeaderRefresh() {
                calls.add("pla header");
            }

            @Override
            public void onFootererRefresh() {
                calls.add("pla footer");
            }
        });
        show(plaGrid, 320, 300);
        pullDown(plaGrid);
        plaGrid.onRefreshComplete();
        pullDown(plaGrid);

        // Only downward pulls happen, so no footer refresh is expected; each grid reports its
        // header twice.
        assertEquals(Arrays.asList("grid header", "grid header", "pla header", "pla header"), calls);
    }

    @Test
    public void dragGridExchangesTwoItems() {
        DragAdapter<String> adapter = new DragAdapter<String>(activity,
                new ArrayList<>(Arrays.asList("推荐", "要闻", "公告", "问答"))) {
            @Override
            protected void bindTextView(TextView textView, String item) {
                textView.setText(item);
            }
        };
        GridView grid = new GridView(activity);
        // Four columns put all four items in one row.
        grid.setNumColumns(4);
        grid.setAdapter(adapter);
        show(grid, 320, 200);

        // The dragged "要闻" is dropped on "公告", then shown in its new place.
        adapter.exchange(1, 2);
        // Makes the adapter show the item at its drop position; the looper then runs so the grid
        // redraws its rows.
        adapter.setShowDropItem(true);
        run(100);
        assertEquals(Arrays.asList("推荐", "公告", "要闻", "问答"), adapter.channelList);
        List<CharSequence> shown = new ArrayList<>();
        for (int i = 0; i < grid.getChildCount(); i++) {
            // Each grid cell keeps its label in text_item.
            shown.add(((TextView) grid.getChildAt(i).findViewById(R.id.text_item)).getText());
        }
        assertEquals(Arrays.<CharSequence>asList("推荐", "公告", "要闻", "问答"), shown);
    }

    /** Puts the view alone on the activity's screen at the given size and lets it lay out. */
    private void show(View view, int width, int height) {
        // A new root on each call replaces whatever content the activity showed before.
        FrameLayout root = new FrameLayout(activity);
        root.addView(view, new FrameLayout.LayoutParams(width, height));
        activity.setContentView(root);
        run(100);
    }

    private static void run(long millis) {
        // Advances the paused main looper's clock by millis, running the posted messages and
        // animation frames due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void tap(View view, float x, float y) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        // DOWN and UP at one point 10 ms apart count as a tap; the run afterwards lets any posted
        // click handling finish.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, x, y, 0));
        run(100);
    }

    /** A slow vertical drag (no fling) from y0 to y1, then a rest and release. */
    private static void drag(View view, int y0, int y1) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_MOVE, 50, y1, 0));
        // Holding at y1 from 200 ms to 900 ms leaves no movement just before release, so a
        // velocity measured at the lift is near zero.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 900, MotionEvent.ACTION_MOVE, 50, y1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 1000, MotionEvent.ACTION_UP, 50, y1, 0));
    }

    /** Pulls the list down from its top far past the header's height and lets go. */
    private static void pullDown(View list) {
        long t = SystemClock.uptimeMillis();
        // The pull starts near the top and ends at y 620, well past any header height, with MOVE
        // events 50 ms apart.
        int[] ys = {10, 30, 600, 620};
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, ys[0], 0));
        for (int i = 1; i < ys.length; i++) {
            list.dispatchTouchEvent(MotionEvent.obtain(t, t + 50 * i, MotionEvent.ACTION_MOVE, 50, ys[i], 0));
        }
        // The release comes at 300 ms, then 500 ms pass for the release handling and any bounce
        // back.
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 300, MotionEvent.ACTION_UP, 50, 620, 0));
        run(500);
    }

    private static GradientDrawable box(int width, int height) {
        GradientDrawable d = new GradientDrawable();
        // setSize gives the otherwise sizeless drawable an intrinsic width and height.
        d.setSize(width, height);
        return d;
    }

    private static View find(View view, String text) {
        // contentEquals compares against any CharSequence, so styled text matches too. The search
        // is depth-first and returns the first match in child order, or null if there is none.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = find(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
