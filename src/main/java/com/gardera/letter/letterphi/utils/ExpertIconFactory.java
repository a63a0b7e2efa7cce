/*
 * Maps an expert level string, "0" through "4", to a medal drawable id and to a display title,
 * both through one lazily created shared instance.
 */
package com.gardera.letter.letterphi.utils;

import com.gardera.letter.letterphi.R;

public class ExpertIconFactory {
    private static ExpertIconFactory instance;

    private ExpertIconFactory() {
    }

    /**
     * Creates the instance on the first call, checking again inside the class lock so two threads
     * passing the outer check together do not both construct it.
     */
    public static ExpertIconFactory getInstance() {
        if (instance == null) {
            synchronized (ExpertIconFactory.class) {
                if (instance == null) {
                    instance = new ExpertIconFactory();
                }
            }
        }
        return instance;
    }

    /**
     * Returns 0 for any level outside "0" to "4", so callers should treat 0 as no icon; a null
     * level throws NullPointerException because a String switch dereferences its value.
     */
    public int getExpertIcon(String expert_lv) {
        int i = 0;
        switch (expert_lv) {
            case "0":
                i = R.drawable.medal_l0;
                break;
            case "1":
                i = R.drawable.medal_l1;
                break;
            case "2":
                i = R.drawable.medal_l2;
                break;
            case "3":
                i = R.drawable.medal_l3;
                break;
            case "4":
                i = R.drawable.medal_l4;
                break;
        }
        return i;
    }

    /**
     * Uses the same level keys as getExpertIcon: an unknown level yields the empty string, and
     * null throws.
     */
    public String getExpertMsg(String expert_lv) {
        String s = "";
        switch (expert_lv) {
            case "0":
                s = "星河研究社专家";
                break;
            case "1":
                s = "星河高级专家";
                break;
            case "2":
                s = "星河特级专家";
                break;
            case "3":
                s = "星河荣誉专家";
                break;
            case "4":
                s = "星河终身成就专家";
                break;
        }
        return s;
    }
}
