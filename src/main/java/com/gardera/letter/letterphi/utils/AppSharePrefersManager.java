/*
 * Binds the base shared-preference manager to one fixed preference file name when init is called
 * with a context.
 */
package com.gardera.letter.letterphi.utils;

import android.content.Context;

import com.renraren.framework.base.BaseSharedPreferenceManager;

public class AppSharePrefersManager extends BaseSharedPreferenceManager {

    public void init(Context context) {
        super.init("letter_phi_sharepres", context);
    }

}
