package com.dorritro.upgrademodel.listener;

import com.dorritro.upgrademodel.bean.FirmwareBean;

/**
 * Result of a firmware check: a code and the package found.
 */
public interface CallBackListener {
    void callBack(int code, FirmwareBean.DataBean.RecordsBean recordsBean);
}
