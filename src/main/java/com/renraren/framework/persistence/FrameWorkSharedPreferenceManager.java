/*
 * Binds the base shared-preference manager to the fixed store name "com.renraren.framework" when
 * init receives a Context.
 */
package com.renraren.framework.persistence;

import android.content.Context;

import com.renraren.framework.base.BaseSharedPreferenceManager;

public class FrameWorkSharedPreferenceManager extends BaseSharedPreferenceManager {
    public void init(Context context) {
        super.init("com.renraren.framework", context);
    }
}
