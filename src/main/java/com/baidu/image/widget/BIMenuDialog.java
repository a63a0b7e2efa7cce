/*
 * Builds a full-width menu dialog whose rows are created in code from a string array. Callers set
 * the items with setMenus, and optionally a title and an OnClickListener, then call show. Show
 * refuses to open when there are no items. The first show runs onCreate, which sizes the window
 * and calls initMenu to add the title, rows, dividers and cancel button. A row tap reports the
 * row's index to the listener. The title can be set before or after the views exist, because
 * setTitle and initMenu both read mTitle.
 */
package com.baidu.image.widget;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.networkbench.agent.impl.instrumentation.NBSEventTraceEngine;

public class BIMenuDialog extends BIDialog{

	private LinearLayout mContainer;
	
	private String[] mMenus;
	private int mTitle;
	private Button btnTitle;
	private View mTitleLine;
	private BIMenuDialog.OnClickListener mListener;
	/**
	 * Optional per-row text colors keyed by row index; a row with no entry gets menu_text_color in
	 * initMenu.
	 */
	private SparseArray<Integer> mTextColorMap = new SparseArray<Integer>();
	
	/**
	 * Row text size in pixels, where zero means no override and the menu_text_size dimension is
	 * used.
	 */
	private float textSize = 0;

    public BIMenuDialog(Context context) {
        super(context, R.style.transparentWindowStyle);
        mContext = context;
    }

    
    private Context mContext;

    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        
        mContainer = new LinearLayout(mContext);
        mContainer.setOrientation(LinearLayout.VERTICAL);
        setContentView(mContainer);
        Window window = getWindow();
        window.setWindowAnimations(R.style.main_menu_animstyle); 
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.x = 0;
        // Setting y to the full display height, with MATCH_PARENT width and WRAP_CONTENT height,
        // pushes the sheet toward the bottom edge of the screen.
        wl.y = window.getWindowManager().getDefaultDisplay().getHeight();
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(wl);
        setCanceledOnTouchOutside(true);
        
        // initMenu needs mContainer, so it runs last; onCreate runs once per dialog instance, so
        // setMenus calls after the first show do not rebuild the rows.
        initMenu();
    }
    
    @Override
    public void setTitle(int title){
    	// The id is stored so initMenu can apply it if the views do not exist yet; once they
    	// exist, the title and its divider are shown at once.
    	mTitle = title;
    	if(btnTitle != null){
    		btnTitle.setVisibility(View.VISIBLE);
    		btnTitle.setText(mTitle);
    		mTitleLine.setVisibility(View.VISIBLE);
    	}
    }
    
    private void initMenu(){
    	// With a null or empty array nothing is added and the container stays empty; show also
    	// refuses to open in that case.
    	if(mMenus != null && mMenus.length > 0 ){
    	
    		LinearLayout.LayoutParams ll = new LinearLayout.LayoutParams(
    				LinearLayout.LayoutParams.MATCH_PARENT,
    				LinearLayout.LayoutParams.WRAP_CONTENT);
    		
    		ll.height = (int) mContext.getResources().getDimension(R.dimen.menu_item_height);
    		
    		LinearLayout.LayoutParams llTitle = new LinearLayout.LayoutParams(
    				LinearLayout.LayoutParams.MATCH_PARENT,
    				LinearLayout.LayoutParams.WRAP_CONTENT);
    		
    		llTitle.height = (int) mContext.getResources().getDimension(R.dimen.menu_title_height);
    		
    		LinearLayout.LayoutParams llspace = new LinearLayout.LayoutParams(
    				LinearLayout.LayoutParams.MATCH_PARENT,
    				LinearLayout.LayoutParams.WRAP_CONTENT);
    		llspace.height = 1;
    		
    		btnTitle = new Button(mContext);
    		btnTitle.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					dismiss();
					NBSEventTraceEngine.onClickEventExit();
				}
			});
    		btnTitle.setBackgroundResource(R.color.white);
    		btnTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.menu_title_text_size));        		
    		btnTitle.setTextColor(this.getContext().getResources().getColor(R.color.title_text_color));
    		
    		mContainer.addView(btnTitle, llTitle);
    		
    		mTitleLine = new View(mContext);
    		mTitleLine.setBackgroundResource(R.color.dialog_edge_color);
    		mContainer.addView(mTitleLine, llspace);
    		
    		// Resource ids are positive, so mTitle > 0 means a title was set; otherwise the title
    		// and its divider are GONE, so they take no space.
    		if(mTitle > 0){
    			btnTitle.setVisibility(View.VISIBLE);
    			mTitleLine.setVisibility(View.VISIBLE);
        		btnTitle.setText(mTitle);
    		}else{
    			btnTitle.setVisibility(View.GONE);
    			mTitleLine.setVisibility(View.GONE);
    		}
    			
    		btnTitle.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					NBSEventTraceEngine.onClickEventExit();
				}
			});
    		
    		for(int i = 0; i < mMenus.length; i++){
        		TextView itemText = new TextView(mContext);
        		// Copied into a final local so that each row's listener reports its own index, for
        		// example 2 for the third row.
        		final int current = i;
        		itemText.setOnClickListener(new View.OnClickListener() {

    				@Override
    				public void onClick(View v) {
    					NBSEventTraceEngine.onClickEventEnter(v, this);
    					if(mListener != null){
    						// A row tap only notifies the listener; the dialog stays open unless
    						// the listener dismisses it.
    						mListener.onClick(current);
    					}
    					NBSEventTraceEngine.onClickEventExit();
    				}
    			});
        		itemText.setBackgroundResource(R.drawable.menu_item_bg_selector);
        		itemText.setText(mMenus[i]);
				itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.menu_text_size));        		
        		if(this.textSize != 0){
        			// a preset size overrides the default dimension
        			itemText.setTextSize(TypedValue.COMPLEX_UNIT_PX, this.textSize);
        		}
        		
        		itemText.setGravity(Gravity.CENTER);
        		Integer textColor = mTextColorMap.get(i);
        		if(textColor !=null){
        			itemText.setTextColor(textColor);
        		} else {
        			itemText.setTextColor(this.getContext().getResources().getColor(R.color.menu_text_color));
        		}
            	
    	        // Each row is followed by a one-pixel divider, so n items add 2n views between the
    	        // title divider and the cancel button.
    	        mContainer.addView(itemText, ll);  
    	        
    	        View viewSpace = new View(mContext);
        		viewSpace.setBackgroundResource(R.color.dialog_edge_color);
    	        mContainer.addView(viewSpace, llspace);
            }  
    		
    		LinearLayout.LayoutParams llc = new LinearLayout.LayoutParams(
    				LinearLayout.LayoutParams.MATCH_PARENT,
    				LinearLayout.LayoutParams.WRAP_CONTENT);
    		// The cancel button is the last view, and it dismisses the dialog without notifying
    		// the listener.
    		Button button = new Button(mContext);
    		button.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					NBSEventTraceEngine.onClickEventEnter(v, this);
					dismiss();
					NBSEventTraceEngine.onClickEventExit();
				}
			});
    		button.setBackgroundResource(R.drawable.menu_cancle_bg_selector);
    		button.setText(R.string.cancel);
    		button.setTextSize(TypedValue.COMPLEX_UNIT_PX, mContext.getResources().getDimension(R.dimen.menu_text_size));        		
    		button.setTextColor(this.getContext().getResources().getColor(R.color.menu_cancle_text_color));
    		mContainer.addView(button, llc);
    	}
    }

    @Override
    public void show(){
    	// Without items the call is ignored, so onCreate never runs and no empty sheet appears.
    	if(mMenus != null && mMenus.length > 0 ){
    	    super.show();
    	}
    }
    
	
	public void setMenus(String[] menus) {
		mMenus = menus;
	}

	public void setOnClickListener(BIMenuDialog.OnClickListener listener) {
		mListener = listener;
	}
	/**
	 * Receives the zero-based position of the tapped row within the array passed to setMenus.
	 */
	public interface OnClickListener{
		public void onClick(int index);
	}
}
