package com.dorritro.upgrademodel.zip;

/**
 * Progress of ZipUtils.unzip, called on the unzipping thread.
 */
public interface ZipCallback {
    void onStart();

    void onProgress(int percentDone);

    void onFinish(boolean zipFileSuccess);
}
