/*
 * Carries a set of string fields, each reachable through a getter and setter pair, with toString
 * printing every field. Nothing is validated, parsed or defaulted, so each value stays null until
 * its setter is called.
 */
package com.gardera.letter.letterphi.hc.bean;

public class PushBean {
    private String shareTitle;
    private String shareUrl;
    private String url;
    /**
     * These snake_case fields are reached through camelCase accessors such as getAppModule and
     * setModuleCode, so searching for the field name will not find its accessors; toString still
     * prints the snake_case names.
     */
    private String app_module;
    private String module_code;
    private String page_type;
    private String keyword;
    private String orkeyword;
    private String notkeyword;
    /**
     * The three fields ending in _c have their own accessors ending in C, separate from keyword,
     * orkeyword and notkeyword, so setting one group never changes the other.
     */
    private String keyword_c;
    private String orkeyword_c;
    private String notkeyword_c;

    public String getShareTitle() {
        return shareTitle;
    }

    public void setShareTitle(String shareTitle) {
        this.shareTitle = shareTitle;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getAppModule() {
        return app_module;
    }

    public void setAppModule(String app_module) {
        this.app_module = app_module;
    }

    public String getModuleCode() {
        return module_code;
    }

    public void setModuleCode(String module_code) {
        this.module_code = module_code;
    }

    public String getPageType() {
        return page_type;
    }

    public void setPageType(String page_type) {
        this.page_type = page_type;
    }

    public String getKeyword() {
        return keyword;
    }

    public void setKeyword(String keyword) {
        this.keyword = keyword;
    }

    public String getOrkeyword() {
        return orkeyword;
    }

    public void setOrkeyword(String orkeyword) {
        this.orkeyword = orkeyword;
    }

    public String getNotkeyword() {
        return notkeyword;
    }

    public void setNotkeyword(String notkeyword) {
        this.notkeyword = notkeyword;
    }

    public String getKeywordC() {
        return keyword_c;
    }

    public void setKeywordC(String keyword_c) {
        this.keyword_c = keyword_c;
    }

    public String getOrkeywordC() {
        return orkeyword_c;
    }

    /**
     * The parameter is named keyword_c here and in setNotkeywordC, but each setter writes only its
     * own field: this one orkeyword_c, the next one notkeyword_c.
     */
    public void setOrkeywordC(String keyword_c) {
        this.orkeyword_c = keyword_c;
    }

    public String getNotkeywordC() {
        return notkeyword_c;
    }

    public void setNotkeywordC(String keyword_c) {
        this.notkeyword_c = keyword_c;
    }

    @Override
    public String toString() {
        // Unset fields print as the text null inside quotes, e.g. url='null', so a missing value
        // cannot be told apart from a stored string holding those four letters.
        return "PushBean{" +
                "shareTitle='" + shareTitle + '\'' +
                ", shareUrl='" + shareUrl + '\'' +
                ", url='" + url + '\'' +
                ", app_module='" + app_module + '\'' +
                ", module_code='" + module_code + '\'' +
                ", page_type='" + page_type + '\'' +
                ", keyword='" + keyword + '\'' +
                ", orkeyword='" + orkeyword + '\'' +
                ", notkeyword='" + notkeyword + '\'' +
                ", keyword_c='" + keyword_c + '\'' +
                ", orkeyword_c='" + orkeyword_c + '\'' +
                ", notkeyword_c='" + notkeyword_c + '\'' +
                '}';
    }
}
