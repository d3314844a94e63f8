package com.dorritro.lib.core.bean;

/**
 * @Description 每个项目具体检测结果内容
 */
public class HouseRepPreviewProjectItemBean {

    /**
     * 项目名称
     */
    public String projectName;

    /**
      * 是否正常
    * 1-正常
    * 2、3、4-警告
    * 5-差劣
     */
    public int state = 1;

    /**
     * 结果描述
     */
    public String remark;
}
