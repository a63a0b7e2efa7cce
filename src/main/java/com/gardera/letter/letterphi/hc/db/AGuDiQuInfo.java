/*
 * Holds one A-share area row: a name, a code, an acronym and the tick state. The five-argument
 * constructor sets all columns in declaration order, and the empty constructor leaves every field
 * null until its setter runs.
 */
package com.gardera.letter.letterphi.hc.db;

/**
 * A股地区 表的一行（greenDAO 实体）。
 * isClick holds the text "true" for a ticked filter entry.
 */
public class AGuDiQuInfo {
    private Long id;
    private String areaName;
    private String areaCode;
    private String areaAcronym;
    /**
     * Text rather than a boolean, so an unset row holds null, not a false flag.
     */
    private String isClick;

    /**
     * Arguments follow column order; swapping areaName and areaCode compiles silently, since both
     * are Strings.
     */
    public AGuDiQuInfo(Long id, String areaName, String areaCode, String areaAcronym, String isClick) {
        this.id = id;
        this.areaName = areaName;
        this.areaCode = areaCode;
        this.areaAcronym = areaAcronym;
        this.isClick = isClick;
    }

    public AGuDiQuInfo() {
    }

    public Long getId() {
        return this.id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getAreaName() {
        return this.areaName;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public String getAreaCode() {
        return this.areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    public String getAreaAcronym() {
        return this.areaAcronym;
    }

    public void setAreaAcronym(String areaAcronym) {
        this.areaAcronym = areaAcronym;
    }

    public String getIsClick() {
        return this.isClick;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }
}
