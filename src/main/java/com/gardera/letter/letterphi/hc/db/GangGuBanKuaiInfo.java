/*
 * Holds one Hong Kong plate row: plate name, plate code and tick state. It has the same fields as
 * the other plate entities but is a separate entity of its own.
 */
package com.gardera.letter.letterphi.hc.db;

/**
 * 港股板块 表的一行（greenDAO 实体）。
 * isClick holds the text "true" for a ticked filter entry.
 */
public class GangGuBanKuaiInfo {
    private Long id;
    private String plateName;
    private String plateCode;
    private String isClick;

    /**
     * Name precedes code among the arguments; both are Strings, so a swap compiles and shows only
     * as wrong data.
     */
    public GangGuBanKuaiInfo(Long id, String plateName, String plateCode, String isClick) {
        this.id = id;
        this.plateName = plateName;
        this.plateCode = plateCode;
        this.isClick = isClick;
    }

    public GangGuBanKuaiInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getPlateName() {
        return this.plateName;
    }

    public void setPlateName(String plateName) {
        this.plateName = plateName;
    }

    public String getPlateCode() {
        return this.plateCode;
    }

    public void setPlateCode(String plateCode) {
        this.plateCode = plateCode;
    }

    public String getIsClick() {
        return this.isClick;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }
}
