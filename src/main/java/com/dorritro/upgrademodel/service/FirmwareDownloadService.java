package com.dorritro.upgrademodel.service;

import com.dorritro.upgrademodel.UpgradeManager;
import com.dorritro.upgrademodel.bean.FirmwareBean;
import com.dorritro.upgrademodel.utils.FilePathType;

import java.io.File;

/**
 * Downloads the firmware package of the device (the one the server names for it) and unzips it
 * into the firmware folder: the Bluetooth package's download, with the device firmware's folder.
 * Progress goes out on EventBus as the package's step: 0 download, 1 unzip, 2 done, -100 failed.
 */
public class FirmwareDownloadService extends BluetoothFirmwareDownloadService {

    public FirmwareDownloadService() {
        super("FirmwareDownloadService");
    }

    @Override
    protected void onDownloaded(FirmwareBean.DataBean.RecordsBean bean, File file) {
        unzipThread(bean, file.getPath(), UpgradeManager.INSTANCE.getFirmwarePath(FilePathType.FIRMWARE_PATH));
    }
}
