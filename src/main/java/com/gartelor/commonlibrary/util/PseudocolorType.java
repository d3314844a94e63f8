/*
 * Lists the pseudocolor palettes by code. getValue supplies the code string that ColorMappingUtil
 * passes to its native color-mapping calls, and getDescribe gives a display name.
 */
package com.gartelor.commonlibrary.util;

/**
 * 描述: 画面伪彩类型
 */
public enum PseudocolorType {
    /**
     * 白热
     */
    YP0100("YP0100", "白热"),
    /**
     * Variant codes share their family's leading digits but have an empty description, so
     * getDescribe returns "" for them.
     */
    YP0103("YP0103", ""),
    /**黑热*/
    YP0200("YP0200", "黑热"),
    YP0203("YP0203", ""),
    YP0204("YP0204", ""),
    /**铁红*/
    YP0300("YP0300", "铁红"),
    YP0301("YP0301", ""),
    YP0303("YP0303", ""),
    YP0304("YP0304", ""),
    /**红热*/
    YP0400("YP0400", "红热"),
    YP0401("YP0401", ""),
    YP0402("YP0402", ""),
    /**彩虹*/
    YP0500("YP0500", "彩虹"),
    YP0501("YP0501", ""),
    YP0502("YP0502", ""),
    YP0503("YP0503", ""),
    YP0506("YP0506", ""),
    /**丛林*/
    YP0600("YP0600", "丛林"),
    YP0601("YP0601", ""),
    /**极光*/
    YP0700("YP0700", "极光"),
    /**城市*/
    YP0800("YP0800", "城市"),
    /**微光*/
    YP0900("YP0900", "微光"),
    YP0901("YP0901", ""),
    /**辉金*/
    YP1000("YP1000", "辉金"),
    /**熔岩*/
    YP1100("YP1100", "熔岩"),
    /**医疗*/
    YP1200("YP1200", "医疗"),
    YP1201("YP1201", ""),
    YP1204("YP1204", ""),
    YP1205("YP1205", ""),
    YP1300("YP1300", ""),
    YP1303("YP1303", ""),
    YP1304("YP1304", ""),
    /**
     * value and describe are set only in the constructor and have no setters, so each constant's
     * code stays fixed.
     */
    YP1400("YP1400", ""),;

    /**
     * 类型
     */
    private String value;
    /**
     * 描述
     */
    private String describe;

    PseudocolorType(String value, String describe) {
        this.value = value;
        this.describe = describe;
    }

    public String getValue() {
        return value;
    }

    public String getDescribe() {
        return describe;
    }
}
