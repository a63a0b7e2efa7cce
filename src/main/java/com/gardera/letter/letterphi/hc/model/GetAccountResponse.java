/*
 * Public-field shape of an account lookup reply: a code and info string, plus a list of account
 * entries. Each entry holds string fields, a label list and nested expert-level entries.
 */
package com.gardera.letter.letterphi.hc.model;

import java.util.List;

public class GetAccountResponse {

    public String result_code;
    public String result_info;

    /**
     * All lists stay null unless something fills them; nothing here creates them.
     */
    public List<ResultBean> result;

    public static class ResultBean {
        public String acct_id;
        public String describe;
        public String invite_state;
        public String nick_name;
        public String state;
        public String vip_flag;
        public String xp_user_img;
        public List<String> label;

        public List<ExpertInfoBean> expertInfo;

        public static class ExpertInfoBean {
            public String expert_level;
        }
    }
}
