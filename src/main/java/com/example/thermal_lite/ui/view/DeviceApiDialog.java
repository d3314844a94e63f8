/*
 * Debug dialog that exposes thermal camera device commands: it reads and toggles automatic FFC,
 * the manual FFC switch, sun detection and auto gain, queries powered time and device status, sets
 * shutter and all-FFC states, and copies files between the device and local storage. Switch and
 * list events arrive on the main thread and are mostly forwarded as 100xx Message codes to
 * mThreadHandler, which runs on mHandlerThread's looper and calls the engines from
 * DeviceIrcmdControlManager. Results come back as 200xx codes to mMainHandler, which updates
 * switches or shows toasts. Several button actions in onClick call the engine directly instead and
 * show a toast at once.
 */
package com.example.thermal_lite.ui.view;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AlertDialog;

import com.blankj.utilcode.util.Utils;
import com.gartelor.ac020library.IrcamEngine;
import com.gartelor.ac020library.bean.CommonParams;
import com.gartelor.ac020library.bean.IFileHandleCallback;
import com.gartelor.ac020library.bean.IrcmdError;
import com.gartelor.commoncomponent.view.ItemComponentView;
import com.gartelor.commonlibrary.util.FileUtil;
import com.example.thermal_lite.R;
import com.example.thermal_lite.camera.DeviceIrcmdControlManager;
import com.example.thermal_lite.databinding.DialogDeviceApiBinding;

import java.io.File;
import java.io.IOException;

/**
 * Implements both ItemComponentView listener interfaces, so one onCheckedChanged and one onClick
 * dispatch every row by view id. mContext, mHandlerThread, both handlers and
 * mBaseIrcmdApiViewModel are inherited from BaseApiDialog.
 */
public class DeviceApiDialog extends BaseApiDialog implements ItemComponentView.OnSwitchCompatCheckListener, ItemComponentView.OnButtonClickListener {

    private static final String TAG = "DeviceApiDialog";
    /**
     * Assigned in setContentView; initView and the main handler read it and assume it is already
     * set.
     */
    private DialogDeviceApiBinding mDialogDeviceApiBinding;
    // 主线程消息类型
    private static final int MESSAGE_MAIN_SHOW_TOAST = 20000;
    /**
     * Main-thread codes are 200xx and worker codes are 100xx, so the two handlers never share a
     * value. Each main message carries an Integer state or a String toast text in obj.
     */
    private static final int MESSAGE_MAIN_AUTO_FFC_STATUS = 20001;
    private static final int MESSAGE_MAIN_SUN_DETECT_STATUS = 20002;
    private static final int MESSAGE_MAIN_AUTO_GAIN_STATUS = 20003;
    private static final int MESSAGE_MAIN_MANUAL_FFC_SWITCH_STATUS = 20004;
    // 线程消息类型
    private static final int MESSAGE_THREAD_DEVICE_API_INIT_IRCMD = 10001;
    private static final int MESSAGE_THREAD_AUTO_FFC_STATUS_SET = 10002;
    private static final int MESSAGE_THREAD_FILE_READ = 10003;
    private static final int MESSAGE_THREAD_FILE_WRITE = 10004;
    private static final int MESSAGE_THREAD_SUN_DETECT_SET = 10005;
    private static final int MESSAGE_THREAD_AUTO_GAIN_SET = 10006;
    private static final int MESSAGE_THREAD_MANUAL_FFC_SWITCH_STATUS_SET = 10007;
    private static final int MESSAGE_THREAD_SHUTTER_STATUS_SET = 10008;
    private static final int MESSAGE_THREAD_ALL_FFC_STATUS_SET = 10009;

    /**
     * Labels for the single-choice lists. Only the chosen position is sent on, not the text:
     * picking the third AUTO_FFC_PARAM entry passes 2 to AutoFFCParam.valueOf. The trailing spaces
     * are part of the labels.
     */
    private String[] AUTO_FFC_PARAM = {
            "AUTO_TEMP_THRESHOLD  ",
            "BASIC_AUTO_MIN_INTERVAL  ",
            "BASIC_AUTO_MAX_INTERVAL  ",
    };
    private String[] SHUTTER_STATUS = {
            "ADV_SHUTTER_CLOSE_STA  ",// == 0
            "ADV_SHUTTER_OPEN_STA  ",// == 1
    };
    private String[] ALL_FFC_STATUS = {
            "BASIC_ALL_FFC_FUNCTION_AVAILABLE  ",
            "BASIC_ALL_FFC_FUNCTION_UNAVAILABLE  ",
            "BASIC_ALL_FFC_FUNCTION_CANCEL  ",
    };
    /**
     * Checked item passed to setSingleChoiceItems; -1 shows no item checked.
     */
    private int mAutoFFCParamIndex = -1;
    /**
     * The shutter and all-FFC indexes change only after the device accepts a set, so the next
     * dialog opens on the last successful choice. They are written on the worker thread and read
     * on the main thread.
     */
    private int mShutterStatusIndex = -1;
    private int mAllFFCStatusIndex = -1;

    public DeviceApiDialog(Context context) {
        super(context);
    }

    @Override
    public View setContentView() {
        // Inflates from mContext and keeps the binding that every later view access goes through.
        mDialogDeviceApiBinding = DialogDeviceApiBinding.inflate(LayoutInflater.from(mContext));
        return mDialogDeviceApiBinding.getRoot();
    }

    @Override
    public void initView() {
        // The main handler must exist before the init message is posted, because the worker
        // answers that message by sending to mMainHandler.
        initMainHandle();
        // click
        mDialogDeviceApiBinding.dataRead.setButtonClickListener(this);
        mDialogDeviceApiBinding.dataWrite.setButtonClickListener(this);
        mDialogDeviceApiBinding.icvPoweredTimeGet.setButtonClickListener(this);
        mDialogDeviceApiBinding.icvDeviceStatusGet.setButtonClickListener(this);
        mDialogDeviceApiBinding.icvAutoFfcParamGet.setButtonClickListener(this);
        mDialogDeviceApiBinding.icvAutoFfcParamSet.setButtonClickListener(this);
        mDialogDeviceApiBinding.icvShutterStatusGet.setButtonClickListener(this);
        mDialogDeviceApiBinding.icvShutterStatusSet.setButtonClickListener(this);
        mDialogDeviceApiBinding.icvFfcWithoutShutter.setButtonClickListener(this);
        mDialogDeviceApiBinding.icvAllFfcFusionGet.setButtonClickListener(this);
        mDialogDeviceApiBinding.icvAllFfcFusionSet.setButtonClickListener(this);
        mDialogDeviceApiBinding.icvShutterTabOpen.setButtonClickListener(this);
        mDialogDeviceApiBinding.icvShutterTabClose.setButtonClickListener(this);
        mDialogDeviceApiBinding.icvExternalTriggerShutterless.setButtonClickListener(this);
        mDialogDeviceApiBinding.icvResetToRom.setButtonClickListener(this);
        // SwitchCompatCheck
        mDialogDeviceApiBinding.autoShutter.setSwitchCompatCheckListener(this);
        mDialogDeviceApiBinding.sunDetect.setSwitchCompatCheckListener(this);
        mDialogDeviceApiBinding.autoGain.setSwitchCompatCheckListener(this);
        // Auto gain gets a switch listener, but its initial checked state is not queried from the
        // device in the init message.
        mDialogDeviceApiBinding.icvManualFfcSwitch.setSwitchCompatCheckListener(this);
        // 送到子线程获取相关开关状态
        mThreadHandler.sendEmptyMessage(MESSAGE_THREAD_DEVICE_API_INIT_IRCMD);
    }

    @Override
    public void newHandlerThread() {
        // Bound to mHandlerThread's looper, so the cases below run one at a time off the main
        // thread and block only that thread. Messages from onCheckedChanged and the list dialogs
        // carry a Boolean or an Integer in obj, which each case unboxes.
        mThreadHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Queries three switch states in a fixed order and posts each raw value to the
                    // main thread. The error codes are only logged, so if a call fails without
                    // writing its array, the posted value is the allocated 0.
                    case MESSAGE_THREAD_DEVICE_API_INIT_IRCMD:
                        int[] autoFFCStatus = new int[1];
                        IrcmdError autoFFCStatusRet = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicAutoFFCStatusGet(autoFFCStatus);
                        Log.d(TAG, "basicAutoFFCStatusGet=" + autoFFCStatusRet + " value=" + autoFFCStatus[0]);
                        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_AUTO_FFC_STATUS, autoFFCStatus[0]));
                        int[] advManualFFCSwitchStatus = new int[1];
                        IrcmdError advManualFFCSwitchStatusRet = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advManualFFCSwitchGet(advManualFFCSwitchStatus);
                        Log.d(TAG, "advManualFFCSwitchGet=" + advManualFFCSwitchStatusRet + " value=" + advManualFFCSwitchStatus[0]);
                        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_MANUAL_FFC_SWITCH_STATUS, advManualFFCSwitchStatus[0]));
                        int[] sunDetectSwitch = new int[1];
                        IrcmdError sunDetectSwitchRet = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicSunDetectSwitchGet(sunDetectSwitch);
                        Log.d(TAG, "basicSunDetectSwitchGet=" + sunDetectSwitchRet + " value=" + sunDetectSwitch[0]);
                        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SUN_DETECT_STATUS, sunDetectSwitch[0]));
                        break;
                    case MESSAGE_THREAD_AUTO_FFC_STATUS_SET:
                        // The Boolean from onCheckedChanged maps to ENABLE or DISABLED. The result
                        // is only logged, so the switch is not turned back if the call fails.
                        boolean isAutoFFCEnable = (boolean) msg.obj;
                        IrcmdError isAutoFFCEnableRet = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicAutoFFCStatusSet(isAutoFFCEnable ? CommonParams.AutoFFCStatus.AUTO_FFC_ENABLE : CommonParams.AutoFFCStatus.AUTO_FFC_DISABLED);
                        Log.d(TAG, "basicAutoFFCStatusSet=" + isAutoFFCEnableRet);
                        break;
                    case MESSAGE_THREAD_FILE_READ:
                        handleFileRead();
                        break;
                    case MESSAGE_THREAD_FILE_WRITE:
                        handleFileWrite();
                        break;
                    case MESSAGE_THREAD_SUN_DETECT_SET:
                        // The new state is also passed to the view model, whatever the device
                        // returned.
                        boolean openSunProtect = (boolean) msg.obj;
                        IrcmdError sunDetectSwitchSetRet = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicSunDetectSwitchSet(openSunProtect ? CommonParams.SunDetectSwitchStatus.ENABLE : CommonParams.SunDetectSwitchStatus.DISABLE);
                        Log.d(TAG, "basicSunDetectSwitchSet=" + sunDetectSwitchSetRet);
                        mBaseIrcmdApiViewModel.sendSunProtectEnableHandle(openSunProtect);
                        break;
                    case MESSAGE_THREAD_AUTO_GAIN_SET:
                        // No engine call here; only the view model is told the new auto gain
                        // state.
                        boolean openAutoGain = (boolean) msg.obj;
                        mBaseIrcmdApiViewModel.sendAutoGainEnableHandle(openAutoGain);
                        break;
                    case MESSAGE_THREAD_MANUAL_FFC_SWITCH_STATUS_SET:
                        boolean isAutoFFCSwitchEnable = (boolean) msg.obj;
                        IrcmdError isAutoFFCSwitchEnableRet = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advManualFFCSwitchSet(isAutoFFCSwitchEnable ? CommonParams.ManualFFCSwitchStatus.OPEN : CommonParams.ManualFFCSwitchStatus.CLOSE);
                        Log.d(TAG, "advManualFFCSwitchSet=" + isAutoFFCSwitchEnableRet);
                        break;
                    case MESSAGE_THREAD_SHUTTER_STATUS_SET:
                        // which comes from showShutterStatusDialog; for example, the second label
                        // sends 1 to ShutterStatus.valueOf. The index is stored only on success,
                        // so a failed set keeps the previous preselection.
                        int shutterStatus = (int) msg.obj;
                        IrcmdError error = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advShutterStatusSet(CommonParams.ShutterStatus.valueOf(shutterStatus));
                        if (error == IrcmdError.IRCMD_SUCCESS) {
                            mShutterStatusIndex = shutterStatus;
                        }
                        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SHOW_TOAST, error == IrcmdError.IRCMD_SUCCESS ? "success" : "fail"));
                        break;
                    case MESSAGE_THREAD_ALL_FFC_STATUS_SET:
                        int allFFCStatus = (int) msg.obj;
                        // Same flow as the shutter case: the list position maps through
                        // AllFFCStatus.valueOf, and mAllFFCStatusIndex changes only on
                        // IRCMD_SUCCESS.
                        IrcmdError error1 = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicAllFFCFunctionStatusSet(CommonParams.AllFFCStatus.valueOf(allFFCStatus));
                        if (error1 == IrcmdError.IRCMD_SUCCESS) {
                            mAllFFCStatusIndex = allFFCStatus;
                        }
                        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SHOW_TOAST, error1 == IrcmdError.IRCMD_SUCCESS ? "success" : "fail"));
                        break;
                }
            }
        };
    }

    private void initMainHandle() {
        // Bound to the main looper, so view updates and toasts run on the UI thread even when
        // posted from the worker.
        mMainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == MESSAGE_MAIN_AUTO_FFC_STATUS) {
                    Log.d(TAG, "MainHandle FFC_STATUS");
                    int status = (int) msg.obj;
                    // Device value 1 checks autoShutter; 0 or any other value unchecks it.
                    mDialogDeviceApiBinding.autoShutter.setSwitchCompatChecked(status == 1);
                } else if (msg.what == MESSAGE_MAIN_MANUAL_FFC_SWITCH_STATUS) {
                    int status = (int) msg.obj;
                    // Inverted compared with the other switches: 0 checks icvManualFfcSwitch, and
                    // 1 leaves it unchecked.
                    mDialogDeviceApiBinding.icvManualFfcSwitch.setSwitchCompatChecked(status == 0);
                } else if (msg.what == MESSAGE_MAIN_SUN_DETECT_STATUS) {
                    int status = (int) msg.obj;
                    mDialogDeviceApiBinding.sunDetect.setSwitchCompatChecked(status == 1);
                } else if (msg.what == MESSAGE_MAIN_SHOW_TOAST) {
                    // obj is either a literal "success"/"fail" or a formatted value string from
                    // the worker or a helper.
                    Toast.makeText(mContext, (String) msg.obj, Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    //======================================================
    // ItemComponentView 事件
    //======================================================

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int id) {
        // Each switch change is forwarded to the worker with its new state as a Boolean; ids not
        // listed here are ignored.
        if (id == R.id.auto_shutter) {
            mThreadHandler.sendMessage(Message.obtain(mThreadHandler, MESSAGE_THREAD_AUTO_FFC_STATUS_SET, isChecked));
        } else if (id == R.id.icv_manual_ffc_switch) {
            mThreadHandler.sendMessage(Message.obtain(mThreadHandler, MESSAGE_THREAD_MANUAL_FFC_SWITCH_STATUS_SET, isChecked));
        } else if (id == R.id.sun_detect) {
            mThreadHandler.sendMessage(Message.obtain(mThreadHandler, MESSAGE_THREAD_SUN_DETECT_SET, isChecked));
        } else if (id == R.id.auto_gain) {
            mThreadHandler.sendMessage(Message.obtain(mThreadHandler, MESSAGE_THREAD_AUTO_GAIN_SET, isChecked));
        }
    }

    @Override
    public void onClick(View view, int id) {
        // Only the file transfers go to the worker. The query and command branches below run their
        // engine call on the calling thread and show the result right away.
        if (id == R.id.data_read) {
            mThreadHandler.sendEmptyMessage(MESSAGE_THREAD_FILE_READ);
        } else if (id == R.id.data_write) {
            mThreadHandler.sendEmptyMessage(MESSAGE_THREAD_FILE_WRITE);
        } else if (id == R.id.icv_powered_time_get) {
            int[] powerTimeInt = new int[1];
            // The one-element out array is read only when the call returns IRCMD_SUCCESS; a value
            // of 3600 shows "Powered Time (s) : 3600".
            final IrcmdError error = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advPoweredTimeGet(powerTimeInt);
            Toast.makeText(mContext, error == IrcmdError.IRCMD_SUCCESS ? "Powered Time (s) : " + powerTimeInt[0] : "fail", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.icv_device_status_get) {
            int[] deviceStatusInt = new int[1];
            final IrcmdError error = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicDeviceCurrentStatusGet(deviceStatusInt);
            Toast.makeText(mContext, error == IrcmdError.IRCMD_SUCCESS ? "Device Status : " + deviceStatusInt[0] : "fail", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.icv_auto_ffc_param_get) {
            showAutoFFCParamsDialog(2);// type 2（读）- 只读取自动快门相关参数
        } else if (id == R.id.icv_auto_ffc_param_set) {
            showAutoFFCParamsDialog(1);// type 1（写）- 只设置自动快门相关参数
        } else if (id == R.id.icv_shutter_status_get) {
            int[] shutterStatusInt = new int[1];
            final IrcmdError error = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advShutterStatusGet(shutterStatusInt);
            Toast.makeText(mContext, error == IrcmdError.IRCMD_SUCCESS ? "Shutter Status : " + shutterStatusInt[0] : "fail", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.icv_shutter_status_set) {
            showShutterStatusDialog();
        } else if (id == R.id.icv_ffc_without_shutter) {
            final IrcmdError error = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advFFCWithoutShutter();
            Toast.makeText(mContext, error == IrcmdError.IRCMD_SUCCESS ? "success " : "fail", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.icv_all_ffc_fusion_get) {
            int[] allFFCFusionStatusInt = new int[1];
            final IrcmdError error = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicAllFFCFunctionStatusGet(allFFCFusionStatusInt);
            // The all-FFC value is shown with the same "Shutter Status" label text that the
            // shutter query uses.
            Toast.makeText(mContext, error == IrcmdError.IRCMD_SUCCESS ? "Shutter Status : " + allFFCFusionStatusInt[0] : "fail", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.icv_all_ffc_fusion_set) {
            showAllFFCDialog();
        } else if (id == R.id.icv_shutter_tab_open) {
            final IrcmdError error = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advShutterTabOpen();
            Toast.makeText(mContext, error == IrcmdError.IRCMD_SUCCESS ? "success " : "fail", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.icv_shutter_tab_close) {
            final IrcmdError error = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advShutterTabClose();
            Toast.makeText(mContext, error == IrcmdError.IRCMD_SUCCESS ? "success " : "fail", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.icv_external_trigger_shutterless) {
            final IrcmdError error = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advExternalTriggerShutterless();
            Toast.makeText(mContext, error == IrcmdError.IRCMD_SUCCESS ? "success " : "fail", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.icv_reset_to_rom) {
            final IrcmdError error = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicResetToRom();
            // On success the toast asks the user to reinsert the device after the reset.
            Toast.makeText(mContext, error == IrcmdError.IRCMD_SUCCESS ? "success, please reinsert and unplug" : "fail", Toast.LENGTH_SHORT).show();
        }
    }

    //======================================================
    // Dialog
    //======================================================

    private void showAutoFFCParamsDialog(int type) {// type 1（写）- 只设置自动快门相关参数/type2（读）- 读取自动快门相关参数
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Here type picks read or write mode, while which is the list position, 0 to 2. In write
        // mode that position is passed on as the parameter type, so the input dialog and
        // AutoFFCParam.valueOf both receive 0, 1 or 2.
        builder.setSingleChoiceItems(AUTO_FFC_PARAM, mAutoFFCParamIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == 1) {
                    showAutoFFCParamsInputDialog(which);// type 1（写）- 只设置自动快门相关参数
                } else {
                    handleAutoFFCCurrentParamsGet(which);// type2（读）- 读取自动快门相关参数
                }
                // The list closes after any choice, so a further pick needs a new button press.
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void showAutoFFCParamsInputDialog(int type) {
        // Position 0 keeps the first title, and 1 and 2 choose the other two. Any other value also
        // falls back to the first title.
        String title = mContext.getString(R.string.input_auto_ffc_param_1);
        if (type == 1) {
            title = mContext.getString(R.string.input_auto_ffc_param_2);
        } else if (type == 2) {
            title = mContext.getString(R.string.input_auto_ffc_param_3);
        }
        final ParamInputDialog paramInputDialog = new ParamInputDialog(mContext, title, "1");
        paramInputDialog.show();
        paramInputDialog.setOnInputListener(new ParamInputDialog.OnInputListener() {
            @Override
            public void onConfirm(String input, String other) {
                // Input is trimmed, then parsed: " 30 " sends 30. An empty, non-numeric or
                // out-of-int-range string throws NumberFormatException, which shows "fail" without
                // calling the device.
                String trimmed = input.trim();
                try {
                    handleAutoFFCCurrentParamsSet(type, Integer.parseInt(trimmed));
                } catch (NumberFormatException e) {
                    Toast.makeText(mContext, "fail", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    private void showShutterStatusDialog() {
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setSingleChoiceItems(SHUTTER_STATUS, mShutterStatusIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The position goes to the worker as an Integer. The dialog closes without waiting
                // for the device, whose result arrives later as a toast.
                mThreadHandler.sendMessage(Message.obtain(mThreadHandler, MESSAGE_THREAD_SHUTTER_STATUS_SET, which));
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void showAllFFCDialog() {// 0可用 1不可用 2取消
        final AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setSingleChoiceItems(ALL_FFC_STATUS, mAllFFCStatusIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Position 0, 1 or 2 is sent as an Integer, and the result is reported by toast
                // from the worker case.
                mThreadHandler.sendMessage(Message.obtain(mThreadHandler, MESSAGE_THREAD_ALL_FFC_STATUS_SET, which));
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    //======================================================
    // 通用点击事件回调
    //======================================================

    public void handleFileRead() {
        // Runs on the worker through MESSAGE_THREAD_FILE_READ. It copies the device's dual fusion
        // data into dual_fusion.bin under the relative sdcard directory, which is created first if
        // missing.
        CommonParams.SdFilePath fileType = CommonParams.SdFilePath.DEFAULT_DATA_DUAL_FUSION;
        FileUtil.createOrExistsDir(new File("sdcard"));
        IrcamEngine ircamEngine = DeviceIrcmdControlManager.getInstance().getIrcamEngine();
        try {
            // Success is reported from the progress callback only when progress equals exactly
            // 100; other progress values are only logged.
            int ret = ircamEngine.advFileRead(fileType, "sdcard/dual_fusion.bin", new IFileHandleCallback() {
                @Override
                public void onProgress(float v) {
                    Log.d(TAG, "advFileRead onProgress : " + v);
                    if (v == 100) {
                        Log.d(TAG, fileType.getValue() + "  advFileRead success !");
                        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SHOW_TOAST, "success"));
                    }
                }
            });
            // A non-zero return from advFileRead is treated as failure.
            if (ret != 0) {
                Log.d(TAG, fileType.getValue() + "  advFileRead fail !");
                Toast.makeText(mContext, "fail", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException | IllegalArgumentException e) {
            // IO and argument errors are logged and reported as "fail" through the main handler.
            e.printStackTrace();
            mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SHOW_TOAST, "fail"));
        }
    }

    public void handleFileWrite() {
        // Runs on the worker through MESSAGE_THREAD_FILE_WRITE. It sends the local file
        // sdcard/system_cfg.bin to the device's system data slot as a normal file.
        CommonParams.SdFilePath fileType = CommonParams.SdFilePath.DEFAULT_SYSTEM_DATA;
        File file = new File("sdcard", "system_cfg.bin");
        byte[] localFileData = FileUtil.readFile2BytesByStream(Utils.getApp(), file);
        // Both the on-disk length and the count of bytes read are logged, so a mismatch shows up;
        // the engine receives both values.
        long localFileLength = file.length();
        Log.d(TAG, "advFileWrite localFileLength : " + localFileLength);
        Log.d(TAG, "advFileWrite localFileData length : "+ localFileData.length);
        int ret = DeviceIrcmdControlManager.getInstance().getIrcamEngine().advFileWrite(
                fileType,
                localFileData,
                localFileLength,
                CommonParams.SingleFileType.NORMAL_FILE,
                new IFileHandleCallback() {
                    @Override
                    public void onProgress(float v) {
                        Log.d(TAG, "advFileWrite onProgress : " + v);
                        // As with the read, only progress of exactly 100 posts "success".
                        if (v == 100) {
                            Log.d(TAG, fileType + "  advFileWrite success !");
                            mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SHOW_TOAST, "success"));
                        }
                    }
                }
        );
        // A non-zero return from advFileWrite is treated as failure.
        if (ret != 0) {
            Log.d(TAG, fileType + "  advFileWrite fail !");
            Toast.makeText(mContext, "fail", Toast.LENGTH_SHORT).show();
        }
    }

    private void handleAutoFFCCurrentParamsSet(int type, int value) {
        // Called from the input dialog's confirm callback; type is the list position 0 to 2,
        // converted by AutoFFCParam.valueOf. The result goes through mMainHandler, so the toast
        // shows on the UI thread whatever thread the caller is on.
        IrcmdError ircmdError = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicAutoFFCCurrentParamsSet(CommonParams.AutoFFCParam.valueOf(type), value);
        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SHOW_TOAST, ircmdError == IrcmdError.IRCMD_SUCCESS ? "success" : "fail"));
    }

    private void handleAutoFFCCurrentParamsGet(int type) {
        int[] value = new int[1];
        // Called from the list click. value[0] is shown only on success, for example "value = 5";
        // otherwise the toast says "fail".
        IrcmdError ircmdError = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicAutoFFCCurrentParamsGet(CommonParams.AutoFFCParam.valueOf(type), value);
        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SHOW_TOAST, ircmdError == IrcmdError.IRCMD_SUCCESS ? "value = " + value[0] : "fail"));
    }
}
