/*
 * Response model for a firmware upgrade query. The base response fields come from
 * BaseResponseBean, and data holds a total, a current value and a list of records, each describing
 * one firmware package. Records also carry fields for unzip progress, a step and the latest
 * version's detail, which have setters so they can be updated after the record is built. Records
 * implement Serializable, so a single record can travel in an Intent or Bundle, but the outer
 * beans cannot.
 */
package com.dorritro.upgrademodel.bean;

import com.dorritro.lms.sdk.feedback.bean.BaseResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 *   Description : 固件查询升级
 *
 */

public class FirmwareBean extends BaseResponseBean {

    /**
     * Null until setData runs or a parser fills it, so callers reading records must check it
     * first.
     */
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Unlike RecordsBean, DataBean does not implement Serializable, so only single records, not
     * the whole block, can go into Serializable extras.
     */
    public static class DataBean {

        /**
         * Stored as plain ints and never checked against the size of records.
         */
        private int total;
        private int current;
        /**
         * May be null or empty; nothing here creates a default list.
         */
        private List<RecordsBean> records;

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        /**
         * Returns the stored list itself, not a copy, so changes made through it change this bean;
         * it is null when no list was set.
         */
        public List<RecordsBean> getRecords() {
            return records;
        }

        public int getCurrent() {
            return current;
        }

        public void setCurrent(int current) {
            this.current = current;
        }

        public void setRecords(List<RecordsBean> records) {
            this.records = records;
        }


        /**
         * Serializable only succeeds at run time if every Object field holds a serializable value,
         * such as a String or a boxed number; maxVersionDetailResVO's type is Serializable.
         */
        public static class RecordsBean implements Serializable {

            /**
             * Fields typed Object keep whatever value was set, so readers must check the runtime
             * type before casting.
             */
            private Object areaSortValue;
            /**
             * current and total are long here, unlike the int pair in DataBean, so values above
             * Integer.MAX_VALUE fit.
             */
            private long current;
            private String downloadLanguage;
            /**
             * Time values are kept as Strings and never parsed in this class, so any parsing or
             * comparison is left to callers.
             */
            private String effectiveTime;
            /**
             * Each version string pairs with the int soft id declared next to it, and both are
             * stored without validation.
             */
            private String maxUpdateVersion;
            private int maxUpdateVersionSoftId;
            private String maxVersion;
            private int maxVersionSoftId;
            /**
             * The force-update and size fields for the new and renew packages are all Object, so a
             * missing value stays null rather than becoming false or 0.
             */
            private Object newSoftPackageForceUpdate;
            private Object newSoftPackageNotUnZipSize;
            private Object newSoftPackageUnZipSize;
            private Object productModel;
            private String publishTime;
            private String queryTime;
            private Object renewSoftPackageForceUpdate;
            private Object renewSoftPackageNotUnZipSize;
            private Object renewSoftPackageUnZipSize;
            /**
             * Reads 0 until set.
             */
            private long size;
            private String sku;
            private String smallSeries;
            /**
             * The int ids read 0 when never set, which cannot be told apart from a real 0.
             */
            private int smallSeriesId;
            private String sn;
            private String softCode;
            /**
             * softCodeId is an Object while softCode is a String; the two are set independently
             * and never kept in sync here.
             */
            private Object softCodeId;
            private int softCodeProductModelId;
            private int softCodeSmallSeriesId;
            private String softName;
            private long total;
            private Object vehicleIconUrl;

            /**
             * None of the accessors below copy or check their values.
             */
            public String getSku() {
                return sku;
            }

            public void setSku(String sku) {
                this.sku = sku;
            }

            public String getSn() {
                return sn;
            }

            public void setSn(String sn) {
                this.sn = sn;
            }

            public String getSoftCode() {
                return softCode;
            }

            public void setSoftCode(String softCode) {
                this.softCode = softCode;
            }

            public String getSoftName() {
                return softName;
            }

            public void setSoftName(String softName) {
                this.softName = softName;
            }

            public String getDownloadLanguage() {
                return downloadLanguage;
            }

            public void setDownloadLanguage(String downloadLanguage) {
                this.downloadLanguage = downloadLanguage;
            }

            public String getEffectiveTime() {
                return effectiveTime;
            }

            public void setEffectiveTime(String effectiveTime) {
                this.effectiveTime = effectiveTime;
            }

            public int getSmallSeriesId() {
                return smallSeriesId;
            }

            public void setSmallSeriesId(int smallSeriesId) {
                this.smallSeriesId = smallSeriesId;
            }

            public String getSmallSeries() {
                return smallSeries;
            }

            public void setSmallSeries(String smallSeries) {
                this.smallSeries = smallSeries;
            }

            public int getSoftCodeSmallSeriesId() {
                return softCodeSmallSeriesId;
            }

            public void setSoftCodeSmallSeriesId(int softCodeSmallSeriesId) {
                this.softCodeSmallSeriesId = softCodeSmallSeriesId;
            }

            public int getSoftCodeProductModelId() {
                return softCodeProductModelId;
            }

            public void setSoftCodeProductModelId(int softCodeProductModelId) {
                this.softCodeProductModelId = softCodeProductModelId;
            }

            public String getPublishTime() {
                return publishTime;
            }

            public void setPublishTime(String publishTime) {
                this.publishTime = publishTime;
            }

            public int getMaxVersionSoftId() {
                return maxVersionSoftId;
            }

            public void setMaxVersionSoftId(int maxVersionSoftId) {
                this.maxVersionSoftId = maxVersionSoftId;
            }

            public String getMaxVersion() {
                return maxVersion;
            }

            public void setMaxVersion(String maxVersion) {
                this.maxVersion = maxVersion;
            }

            public int getMaxUpdateVersionSoftId() {
                return maxUpdateVersionSoftId;
            }

            public void setMaxUpdateVersionSoftId(int maxUpdateVersionSoftId) {
                this.maxUpdateVersionSoftId = maxUpdateVersionSoftId;
            }

            public String getMaxUpdateVersion() {
                return maxUpdateVersion;
            }

            public void setMaxUpdateVersion(String maxUpdateVersion) {
                this.maxUpdateVersion = maxUpdateVersion;
            }

            public String getQueryTime() {
                return queryTime;
            }

            public void setQueryTime(String queryTime) {
                this.queryTime = queryTime;
            }

            public Object getProductModel() {
                return productModel;
            }

            public void setProductModel(Object productModel) {
                this.productModel = productModel;
            }

            public Object getSoftCodeId() {
                return softCodeId;
            }

            public void setSoftCodeId(Object softCodeId) {
                this.softCodeId = softCodeId;
            }

            public Object getAreaSortValue() {
                return areaSortValue;
            }

            public void setAreaSortValue(Object areaSortValue) {
                this.areaSortValue = areaSortValue;
            }

            public Object getVehicleIconUrl() {
                return vehicleIconUrl;
            }

            public void setVehicleIconUrl(Object vehicleIconUrl) {
                this.vehicleIconUrl = vehicleIconUrl;
            }

            public Object getNewSoftPackageUnZipSize() {
                return newSoftPackageUnZipSize;
            }

            public void setNewSoftPackageUnZipSize(Object newSoftPackageUnZipSize) {
                this.newSoftPackageUnZipSize = newSoftPackageUnZipSize;
            }

            public Object getNewSoftPackageNotUnZipSize() {
                return newSoftPackageNotUnZipSize;
            }

            public void setNewSoftPackageNotUnZipSize(Object newSoftPackageNotUnZipSize) {
                this.newSoftPackageNotUnZipSize = newSoftPackageNotUnZipSize;
            }

            public Object getNewSoftPackageForceUpdate() {
                return newSoftPackageForceUpdate;
            }

            public void setNewSoftPackageForceUpdate(Object newSoftPackageForceUpdate) {
                this.newSoftPackageForceUpdate = newSoftPackageForceUpdate;
            }

            public Object getRenewSoftPackageUnZipSize() {
                return renewSoftPackageUnZipSize;
            }

            public void setRenewSoftPackageUnZipSize(Object renewSoftPackageUnZipSize) {
                this.renewSoftPackageUnZipSize = renewSoftPackageUnZipSize;
            }

            public Object getRenewSoftPackageNotUnZipSize() {
                return renewSoftPackageNotUnZipSize;
            }

            public void setRenewSoftPackageNotUnZipSize(Object renewSoftPackageNotUnZipSize) {
                this.renewSoftPackageNotUnZipSize = renewSoftPackageNotUnZipSize;
            }

            public Object getRenewSoftPackageForceUpdate() {
                return renewSoftPackageForceUpdate;
            }

            public void setRenewSoftPackageForceUpdate(Object renewSoftPackageForceUpdate) {
                this.renewSoftPackageForceUpdate = renewSoftPackageForceUpdate;
            }

            public long getTotal() {
                return total;
            }

            public void setTotal(long total) {
                this.total = total;
            }

            public long getCurrent() {
                return current;
            }

            public void setCurrent(long current) {
                this.current = current;
            }

            public long getSize() {
                return size;
            }

            public void setSize(long size) {
                this.size = size;
            }


            /**
             * The unzip fields start at null, 0 and 0 and change only through their setters.
             */
            private String unzipName;

            public String getUnzipName() {
                return unzipName;
            }

            public void setUnzipName(String unzipName) {
                this.unzipName = unzipName;
            }

            private int unzipProgress;

            public int getUnzipProgress() {
                return unzipProgress;
            }

            public void setUnzipProgress(int unzipProgress) {
                this.unzipProgress = unzipProgress;
            }

            private int unzipIndex;

            public int getUnzipIndex() {
                return unzipIndex;
            }

            public void setUnzipIndex(int unzipIndex) {
                this.unzipIndex = unzipIndex;
            }

            /**
             * Starts at -1, so a record whose step was never set can be told apart from one at
             * step 0.
             */
            private int step = -1;

            public int getStep() {
                return step;
            }

            public void setStep(int step) {
                this.step = step;
            }


            /**
             * Holds a FirmwareDetailBean.DataBean, which is Serializable, so the detail travels
             * with the record when the record is serialized; it is null until set.
             */
            private FirmwareDetailBean.DataBean maxVersionDetailResVO;

            public FirmwareDetailBean.DataBean getMaxVersionDetailResVO() {
                return maxVersionDetailResVO;
            }

            public void setMaxVersionDetailResVO(FirmwareDetailBean.DataBean maxVersionDetailResVO) {
                this.maxVersionDetailResVO = maxVersionDetailResVO;
            }
        }
    }
}
