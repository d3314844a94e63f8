/*
 * Holds a whole house inspection report as public, mutable fields with no initial values: text
 * details, local image paths for photos and signatures, and a list of inspection categories. Every
 * field is null until someone assigns it.
 */
package com.dorritro.lib.core.bean;

import java.util.List;

/**
 * @Description 房子报告总数据
 */
public class HouseRepPreviewBean {

    /**
     * 房子名称
     */
    public String houseName;

    /**
     * 地址
     */
    public String houseAddress;

    /**
     * 检测人
     */
    public String inspectorName;

    /**
     * 检测时间
     */
    public String detectTime;

    /**用户签名本地路径**/
    public String inspectorWhitePath;

    /**
     * 用户照片本地路径
     */
    public String housePhoto;

    /**
     * 房龄
     */
    public String houseYear;

    /**
     * 间面积
     */
    public String houseArea;

    /**
     * 房主签名本地路径
     */
    public String houseOwnerWhitePath;

    /**
     * 服务费
     */
    public String expenses;

    /**
     * Each entry is one inspection category with its results and photos. It is null until
     * assigned.
     */
    public List<HouseRepPreviewItemBean> itemBeans;
}
