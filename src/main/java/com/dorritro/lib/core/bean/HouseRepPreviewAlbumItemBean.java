package com.dorritro.lib.core.bean;

/**
 * @Description 图片大项
 */
public class HouseRepPreviewAlbumItemBean {

    /**
     * 所属大项标题
     */
    public String title;

    /**
     * 照片本地路径
     */
    public String photoPath;
}
