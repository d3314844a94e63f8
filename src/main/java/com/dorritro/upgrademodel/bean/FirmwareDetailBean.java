/*
 * Response model for a firmware detail query. data holds one softConfig describing the package and
 * a list of otherExplain entries with extra text or file descriptions. DataBean and both inner
 * beans implement Serializable, so the detail can be stored in FirmwareBean records and passed in
 * Bundles; the outer FirmwareDetailBean cannot.
 */
package com.dorritro.upgrademodel.bean;

import com.dorritro.lms.sdk.feedback.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 *   Description : 固件详情
 *
 */
public class FirmwareDetailBean extends BaseResponseBean {
    /**
     * Null until setData runs, so readers must check it before reading softConfig.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Being Serializable lets FirmwareBean.RecordsBean keep this type in maxVersionDetailResVO and
     * still be serialized.
     */
    public static class DataBean implements Serializable {

        private SoftConfigBean softConfig;
        /**
         * getOtherExplain returns the stored list itself, so edits made through it change the
         * bean; the list may be null or empty.
         */
        private List<OtherExplainBean> otherExplain;

        public SoftConfigBean getSoftConfig() {
            return softConfig;
        }

        public void setSoftConfig(SoftConfigBean softConfig) {
            this.softConfig = softConfig;
        }

        public List<OtherExplainBean> getOtherExplain() {
            return otherExplain;
        }

        public void setOtherExplain(List<OtherExplainBean> otherExplain) {
            this.otherExplain = otherExplain;
        }

        public static class SoftConfigBean implements Serializable{
            /**
             * Reads 0 when never set.
             */
            private int id;
            private String softCode;
            private String packageLang;
            private String softName;
            private String versionNo;
            /**
             * The size is a String, so any numeric use needs the caller to parse it.
             */
            private String versionSize;
            private String softType;
            private String mnemonics;
            /**
             * A boxed Boolean, so it can be null; unboxing the result of getForcedUpgradeFlag into
             * a boolean throws NullPointerException when it is null.
             */
            private Boolean forcedUpgradeFlag;
            private String displayPositionName;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getSoftCode() {
                return softCode;
            }

            public void setSoftCode(String softCode) {
                this.softCode = softCode;
            }

            public String getPackageLang() {
                return packageLang;
            }

            public void setPackageLang(String packageLang) {
                this.packageLang = packageLang;
            }

            public String getSoftName() {
                return softName;
            }

            public void setSoftName(String softName) {
                this.softName = softName;
            }

            public String getVersionNo() {
                return versionNo;
            }

            public void setVersionNo(String versionNo) {
                this.versionNo = versionNo;
            }

            public String getVersionSize() {
                return versionSize;
            }

            public void setVersionSize(String versionSize) {
                this.versionSize = versionSize;
            }

            public String getSoftType() {
                return softType;
            }

            public void setSoftType(String softType) {
                this.softType = softType;
            }

            public String getMnemonics() {
                return mnemonics;
            }

            public void setMnemonics(String mnemonics) {
                this.mnemonics = mnemonics;
            }

            public Boolean getForcedUpgradeFlag() {
                return forcedUpgradeFlag;
            }

            public void setForcedUpgradeFlag(Boolean forcedUpgradeFlag) {
                this.forcedUpgradeFlag = forcedUpgradeFlag;
            }

            public String getDisplayPositionName() {
                return displayPositionName;
            }

            public void setDisplayPositionName(String displayPositionName) {
                this.displayPositionName = displayPositionName;
            }


        }

        public static class OtherExplainBean implements Serializable{
            /**
             * Reads 0 when never set, and its values are stored without checks.
             */
            private int valueType;
            /**
             * packageLang appears in both inner beans and is stored as a plain String in each.
             */
            private String packageLang;
            private String descType;
            private String textDescription;
            private String fileId;
            /**
             * fileName is an Object while fileId is a String, so readers must check fileName's
             * runtime type; serializing the bean only works if fileName holds a serializable
             * value.
             */
            private Object fileName;

            public int getValueType() {
                return valueType;
            }

            public void setValueType(int valueType) {
                this.valueType = valueType;
            }



            public String getPackageLang() {
                return packageLang;
            }

            public void setPackageLang(String packageLang) {
                this.packageLang = packageLang;
            }

            public String getDescType() {
                return descType;
            }

            public void setDescType(String descType) {
                this.descType = descType;
            }

            public String getTextDescription() {
                return textDescription;
            }

            public void setTextDescription(String textDescription) {
                this.textDescription = textDescription;
            }

            public String getFileId() {
                return fileId;
            }

            public void setFileId(String fileId) {
                this.fileId = fileId;
            }

            public Object getFileName() {
                return fileName;
            }

            public void setFileName(Object fileName) {
                this.fileName = fileName;
            }


        }
    }
}
