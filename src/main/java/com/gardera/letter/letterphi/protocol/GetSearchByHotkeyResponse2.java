/*
 * Models the same paged search reply with plain public fields named after the JSON keys, so Gson
 * maps them without annotations. Each hit is a ResultBean, which a multi-type list adapter can
 * place by its item type. toString prints the page fields and the result list.
 */
package com.gardera.letter.letterphi.protocol;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.util.List;

public class GetSearchByHotkeyResponse2 {

    public int total;
    public String result_info;
    public int page_num;
    public String result_code;
    public int page_no;
    public String program_rum_time;
    public List<ResultBean> result;

    @Override
    public String toString() {
        // The result list prints through List.toString. ResultBean does not override toString, so
        // each element shows as its class name and hash.
        return "GetSearchByHotkeyResponse2{" +
                "total=" + total +
                ", result_info='" + result_info + '\'' +
                ", page_num=" + page_num +
                ", result_code='" + result_code + '\'' +
                ", page_no=" + page_no +
                ", program_rum_time='" + program_rum_time + '\'' +
                ", result=" + result +
                '}';
    }

    /**
     * ResultBean has only a constructor that takes the item type. When Gson creates one from JSON
     * it does not call that constructor, so itemType stays 0 unless the JSON carries an itemType
     * key. A bean built with new ResultBean(2) reports 2 from getItemType.
     */
    public static class ResultBean implements MultiItemEntity{

        private int itemType;

        public ResultBean(int itemType) {
            this.itemType = itemType;
        }

        @Override
        public int getItemType() {
            return itemType;
        }

        public int ques_id;
        public String answer_nick_name;
        public String app_total_answer;
        public String app_ques_view;
        public String app_ques_title;
        public String ans_content;
        public String ques_title;
        public String total_discussion;
        public String qaInfoUrl;
        public int id;
        public String doctype;
        public String total_question;
        public String highttitle;
        public String keyword;
        public String notkeyword;
        public String module_code;
        public String libraryInfoSharUrl;
        public String libraryInfoUrl;
        public String view;
        public String view_num;
        public String qaInfoShareUrl;
        public String fileInfoUrl;
        public String showTime;
        public String orkeyword_c;
        public String orkeyword;
        public String author_name;
        public String fileInfoShareUrl;
        public String keyword_c;
        public String notkeyword_c;
        public String title;
        public String total_collection;
        public String total_fan;
        public String stock_code;
        public String vip_flag;
        /**
         * keyList is the only list-valued field in ResultBean. Gson fills it from a JSON array
         * under the key keyList, and it stays null when that key is absent.
         */
        public List<String> keyList;


        public String acct_id;
        public String end_date;
        public String start_date;
        public String total_attention;
        public String market_code;
        public String notice_code;
        public String name;
        public String nick_name;
        public String ques_attention_flag;
        public String content;
        public String is_attention;
        public String xp_user_img;

    }
}
