/*
 * An empty or error placeholder on a white background, with an icon, a message and a retry label
 * chosen by a warn type.
 */
package com.gardera.letter.letterphi.view;

import android.content.Context;

import com.gardera.letter.letterphi.R;

public class NormalEmptyWarnView extends EmptyWarnView
{
    public NormalEmptyWarnView(Context context)
    {
        super(context);
        setBackgroundColor(getResources().getColor(R.color.white));
    }
    
    // 0: no data, 1: load error
    public void setErrorResource(int warnType)
    {
        switch (warnType)
        {
            case 0:
                setIcon(R.drawable.list_empty_icon);
                setMessage(R.string.warn_no_data);
                break;
            case 1:
                setIcon(R.drawable.list_empty_icon);
                setMessage(R.string.warn_load_error_message1);
                break;
        }
        
        // This is set for every warn type, even for values other than 0 or 1, which keep the
        // earlier icon and message. No click listener is attached here.
        setButton(R.string.warn_load_error_button_click_again, null);
    }
}
