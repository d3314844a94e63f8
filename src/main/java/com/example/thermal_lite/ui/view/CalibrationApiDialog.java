/*
 * Shows a dialog of calibration controls for a thermal camera and sends each action to the command
 * engine from DeviceIrcmdControlManager. initView wires the rows to onClick or onCheckedChanged
 * and queues a gain read. Input rows open a ParamInputDialog or a single-choice AlertDialog. On
 * confirm, some actions call the engine directly on the UI thread and others post a message to
 * mThreadHandler. That worker handler runs the command on the handler thread's looper and posts
 * the outcome to mMainHandler, which shows a success or fail toast or updates the gain switch. The
 * temperature-correction row computes a corrected value with LibIRTempAC020 from two asset tables
 * and only shows it in a toast.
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

import com.gartelor.ac020library.bean.CommonParams;
import com.gartelor.ac020library.bean.IrcmdError;
import com.gartelor.commoncomponent.view.ItemComponentView;
import com.gartelor.irutilslibrary.LibIRTempAC020;
import com.gartelor.irutilslibrary.bean.GainStatus;
import com.example.thermal_lite.R;
import com.example.thermal_lite.camera.CameraPreviewManager;
import com.example.thermal_lite.camera.DeviceIrcmdControlManager;
import com.example.thermal_lite.databinding.DialogCalibrationApiBinding;
import com.example.thermal_lite.util.CommonUtil;

/**
 * Acts as the single click and switch listener for the rows registered in initView and tells them
 * apart by view id. Device results come back through the two handlers built in initMainHandle and
 * newHandlerThread.
 */
public class CalibrationApiDialog extends BaseApiDialog implements ItemComponentView.OnButtonClickListener,
        ItemComponentView.OnSwitchCompatCheckListener {

    private static final String TAG = "CalibrationApiDialog";

    /**
     * Set in setContentView and read by initView and by the main handler when the gain status
     * arrives; it is null until setContentView has run.
     */
    private DialogCalibrationApiBinding mDialogCalibrationApiBinding;

    //本地主线程消息
    private static final int MESSAGE_MAIN_SHOW_TOAST = 20000;//将返回结果展示出来
    /**
     * Both main codes carry their payload in msg.obj: a String for the toast and a boxed int for
     * the gain status.
     */
    private static final int MESSAGE_MAIN_GAIN_STATUS = 20001;//更新增益状态


    //本地子线程消息
    private static final int MESSAGE_THREAD_CALIBRATION_API_INIT_IRCMD = 10001;//读取增益状态
    /**
     * Worker codes handled in newHandlerThread. Every one except the initial gain read carries its
     * argument in msg.obj: a boxed int list position, a boxed float temperature, or an int[] of x
     * then y.
     */
    private static final int MESSAGE_THREAD_K_VALUE_CALIB = 10003;//K值标定
    private static final int MESSAGE_THREAD_TBD_RECAL_1POINT = 10004;//单温校正
    private static final int MESSAGE_THREAD_TBD_RECAL_2POINT_FIRST = 10005;//双温校正第一个点的温度
    private static final int MESSAGE_THREAD_TBD_RECAL_2POINT_SECOND = 10006;//双温校正第二个点的温度
    private static final int MESSAGE_THREAD_DPC_SET_DEAD_PIXEL_POSITION = 10007;//设置坏点位置
    private static final int MESSAGE_THREAD_DPC_SET_NON_DEAD_PIXEL_POSITION = 10008;//设置非坏点位置
    private static final int MESSAGE_THREAD_DATA_SAVE = 10009;//数据保存
    private static final int MESSAGE_THREAD_DATA_RESTORE = 10010;//恢复默认
    /**
     * Labels for the K-value step chooser. The chosen position, not the text, is passed to
     * KCalibStattus.valueOf, so the order of entries decides which step is requested.
     */
    private String[] K_CALIB_STATUS = {
            "BASIC_LOW_TEMP_OBJECT  ",
            "BASIC_HIGH_TEMP_OBJECT  ",
            "BASIC_CALCULATION  ",

    };

    /**
     * Save choices. As with the K steps, the tapped position is handed to
     * DeviceDataSaveType.valueOf, so entry order decides the type requested.
     */
    private String[] DATA_SAVE_TYPE = {
            "BASIC_SAVE_ALGORITHM_PARAMETERS  ",
            "BASIC_SAVE_SYSTEM_PARAMETERS  ",
            "BASIC_SAVE_K_VALUE  ",
            "BASIC_SAVE_DPC_DATA  ",
            "BASIC_SAVE_RMCOVER_DATA  ",
            "BASIC_SAVE_TPD_DATA  ",
            "BASIC_SAVE_VIDEO_OUTPUT_FORMAT  ",
            "BASIC_SAVE_PROFESSION_SCENE_LEVLE  ",
            "BASIC_SAVE_DOUBLE_TPD_DATA  ",
    };


    /**
     * Restore choices, mapped by position through DeviceRestoreTypeType.valueOf. This list has its
     * own order and is not parallel to DATA_SAVE_TYPE: position 0 here is labelled
     * BASIC_All_RECAL_DATA, while position 0 of the save list is labelled
     * BASIC_SAVE_ALGORITHM_PARAMETERS.
     */
    private String[] DATA_RESTORE_TYPE = {
            "BASIC_All_RECAL_DATA  ",
            "BASIC_RESTORE_ALGORITHM_PARAMETERS  ",
            "BASIC_RESTORE_SYSTEM_PARAMETERS  ",
            "BASIC_RESTORE_K_VALUE  ",
            "BASIC_RESTROE_DPC_DATA  ",
            "BASIC_RESTROE_RMCOVER_DATA  ",
            "BASIC_RESTORE_TPD_DATA  ",
            "BASIC_RESTORE_PROFESSION_SCENE_LEVEL  ",
            "BASIC_RESTORE_DOUBLE_TPD_DATA  ",
    };

    /**
     * Position of the last K-value step the device accepted, used as the preselected item of the
     * chooser. -1 preselects nothing, which is how the first chooser opens. It is written on the
     * worker thread and read when the chooser is built.
     */
    private int mKCalibIndex = -1;

    /**
     * mContext and the two handlers used throughout are inherited from BaseApiDialog.
     */
    public CalibrationApiDialog(@NonNull Context context) {
        super(context);
    }

    /**
     * 设置布局view
     */
    @Override
    public View setContentView() {
        // initView and the main handler both dereference this binding, so it has to be inflated
        // before either runs.
        mDialogCalibrationApiBinding = DialogCalibrationApiBinding.inflate(LayoutInflater.from(mContext));
        return mDialogCalibrationApiBinding.getRoot();
    }

    /**
     * The main handler is built first because worker results post to it. mThreadHandler must
     * already exist from newHandlerThread, since the last step queues the gain read on it.
     */
    @Override
    public void initView() {
        //初始化Handler
        initMainHandle();
        //初始化UI相关
        mDialogCalibrationApiBinding.icvTempCorrection.setButtonClickListener(this);
        // The gain row and the internal-correction row are switches, so they report to
        // onCheckedChanged; every other row here reports to onClick.
        mDialogCalibrationApiBinding.icvGainSwitch.setSwitchCompatCheckListener(this);

        mDialogCalibrationApiBinding.icvTempCorrectionInternal.setSwitchCompatCheckListener(this);
        mDialogCalibrationApiBinding.icvTempCorrectionTa.setButtonClickListener(this);
        mDialogCalibrationApiBinding.icvTempCorrectionTaGet.setButtonClickListener(this);
        mDialogCalibrationApiBinding.icvTempCorrectionTu.setButtonClickListener(this);
        mDialogCalibrationApiBinding.icvTempCorrectionTuGet.setButtonClickListener(this);
        mDialogCalibrationApiBinding.icvTempCorrectionTau.setButtonClickListener(this);
        mDialogCalibrationApiBinding.icvTempCorrectionTauGet.setButtonClickListener(this);
        mDialogCalibrationApiBinding.icvTempCorrectionEms.setButtonClickListener(this);
        mDialogCalibrationApiBinding.icvTempCorrectionEmsGet.setButtonClickListener(this);

        mDialogCalibrationApiBinding.icvAutoRwcoverCali.setButtonClickListener(this);
        mDialogCalibrationApiBinding.icvCancelAutoRwcoverCali.setButtonClickListener(this);
        mDialogCalibrationApiBinding.icvClearAutoRwcoverCali.setButtonClickListener(this);

        mDialogCalibrationApiBinding.icvKValueCali.setButtonClickListener(this);
        mDialogCalibrationApiBinding.icvKValueCaliCancel.setButtonClickListener(this);
        mDialogCalibrationApiBinding.icvKValueCaliClear.setButtonClickListener(this);

        mDialogCalibrationApiBinding.icvTpdRecal1point.setButtonClickListener(this);
        mDialogCalibrationApiBinding.icvTpdRecal1pointCancel.setButtonClickListener(this);
        mDialogCalibrationApiBinding.icvTpdRecal1pointClear.setButtonClickListener(this);

        mDialogCalibrationApiBinding.icvTpdRecal2pointFirst.setButtonClickListener(this);
        mDialogCalibrationApiBinding.icvTpdRecal2pointSecond.setButtonClickListener(this);
        mDialogCalibrationApiBinding.icvTpdRecal2pointCancel.setButtonClickListener(this);
        mDialogCalibrationApiBinding.icvTpdRecal2pointClear.setButtonClickListener(this);

        mDialogCalibrationApiBinding.icvCaliDataSave.setButtonClickListener(this);
        mDialogCalibrationApiBinding.icvCaliDataRestore.setButtonClickListener(this);

        mDialogCalibrationApiBinding.icvAutoDpcCali.setButtonClickListener(this);
        mDialogCalibrationApiBinding.icvSetCursorPositionToDpc.setButtonClickListener(this);
        mDialogCalibrationApiBinding.icvSetCursorPositionToNonDpc.setButtonClickListener(this);
        mDialogCalibrationApiBinding.icvDpcCalibDataCancel.setButtonClickListener(this);
        mDialogCalibrationApiBinding.icvDpcCalibDataClear.setButtonClickListener(this);

        //读取当前增益状态
        mThreadHandler.sendEmptyMessage(MESSAGE_THREAD_CALIBRATION_API_INIT_IRCMD);
    }

    /**
     * 创建子线程并开启
     */
    @Override
    public void newHandlerThread() {
        // Runs on mHandlerThread's looper, so queued device commands execute one at a time, in the
        // order they were posted, off the UI thread. Each case reports back only by posting to
        // mMainHandler and never touches views directly.
        mThreadHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    // Reads the current gain into value[0]. The result code is only logged and
                    // value[0] is forwarded either way, so if the call leaves the array untouched,
                    // the default 0 is sent and the switch shows unchecked.
                    case MESSAGE_THREAD_CALIBRATION_API_INIT_IRCMD:
                        int[] value = new int[1];
                        Log.d(TAG, "basicGainGet=" + DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicGainGet(value) + " value=" + value[0]);
                        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_GAIN_STATUS, value[0]));
                        break;
                    // The chooser's which arrives boxed as Integer. mKCalibIndex advances only on
                    // success, so a failed step keeps the previous selection: after position 0
                    // succeeds, a failed position 1 leaves 0 checked the next time the chooser
                    // opens.
                    case MESSAGE_THREAD_K_VALUE_CALIB:
                        int status = (Integer) msg.obj;
                        IrcmdError KValueCalibrationResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advKValueCalibration(CommonParams.KCalibStattus.valueOf(status));
                        Log.d(TAG, "KValueCalibrationResult=" + KValueCalibrationResult);
                        if (KValueCalibrationResult == IrcmdError.IRCMD_SUCCESS) {
                            mKCalibIndex = status;
                        }
                        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SHOW_TOAST, KValueCalibrationResult != IrcmdError.IRCMD_SUCCESS ? "fail" : "success"));
                        break;
                    // Single-point recalibration at the entered reference temperature. msg.obj is
                    // the Float boxed in showTbdPointTempInputDialog, and the cast unboxes it.
                    case MESSAGE_THREAD_TBD_RECAL_1POINT:
                        float temp_1 = (float) msg.obj;
                        String result_1 = "success";
                        Log.d(TAG, "temp :" + temp_1);
                        IrcmdError result = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advRecalTpdBy1Point(temp_1);
                        if (result != IrcmdError.IRCMD_SUCCESS) {
                            result_1 = "fail";
                        }
                        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SHOW_TOAST, result_1));
                        break;
                    // First of the two reference points. The second comes from a separate button
                    // and message, so the user sets the order, and each point's result is toasted
                    // on its own.
                    case MESSAGE_THREAD_TBD_RECAL_2POINT_FIRST:
                        float temp_2_first = (float) msg.obj;
                        String result_2_fist = "success";
                        IrcmdError result_2 = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advRecalTpdBy2Point(CommonParams.TpdKtbtRecalPointIdx.TPD_KTBT_RECAL_P1, temp_2_first);
                        if (result_2 != IrcmdError.IRCMD_SUCCESS) {
                            result_2_fist = "fail";
                        }
                        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SHOW_TOAST, result_2_fist));
                        break;
                    // Same two-point call with index P2 for the second reference temperature.
                    case MESSAGE_THREAD_TBD_RECAL_2POINT_SECOND:
                        float temp_2_second = (float) msg.obj;
                        String result_2_second = "success";
                        IrcmdError result_3 = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advRecalTpdBy2Point(CommonParams.TpdKtbtRecalPointIdx.TPD_KTBT_RECAL_P2, temp_2_second);
                        if (result_3 != IrcmdError.IRCMD_SUCCESS) {
                            result_2_second = "fail";
                        }
                        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SHOW_TOAST, result_2_second));
                        break;
                    case MESSAGE_THREAD_DPC_SET_DEAD_PIXEL_POSITION:
                        // The array comes from showDpcPointInputDialog as x then y, with at least
                        // two values; values after the second are ignored.
                        int[] tmp = (int[]) msg.obj;
                        String result_7 = "success";
                        IrcmdError result_8 = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advSetCursorPositionToDpc(tmp[0], tmp[1]);
                        if (result_8 != IrcmdError.IRCMD_SUCCESS) {
                            result_7 = "fail";
                        }
                        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SHOW_TOAST, result_7));
                        break;
                    // Same array layout as the dead-pixel case, sent to
                    // advSetCursorPositionToNonDpc instead.
                    case MESSAGE_THREAD_DPC_SET_NON_DEAD_PIXEL_POSITION:
                        int[] tmp1 = (int[]) msg.obj;
                        String result_9 = "success";
                        IrcmdError result_10 = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advSetCursorPositionToNonDpc(tmp1[0], tmp1[1]);
                        if (result_10 != IrcmdError.IRCMD_SUCCESS) {
                            result_9 = "fail";
                        }
                        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SHOW_TOAST, result_9));
                        break;
                    // The tapped position from the save chooser selects the save type. A
                    // non-success result from the engine is shown only as the word fail, with no
                    // error code.
                    case MESSAGE_THREAD_DATA_SAVE:
                        int index_data_save = (int) msg.obj;
                        String result_3_1 = "success";
                        IrcmdError result3 = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicSaveData(CommonParams.DeviceDataSaveType.valueOf(index_data_save));
                        if (result3 != IrcmdError.IRCMD_SUCCESS) {
                            result_3_1 = "fail";
                        }
                        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SHOW_TOAST, result_3_1));
                        break;
                    // The tapped position from the restore list selects the type through the
                    // restore enum; the result is reported the same way as for saving.
                    case MESSAGE_THREAD_DATA_RESTORE:
                        int index_data_restore = (int) msg.obj;
                        String result_4_2 = "success";
                        IrcmdError result4 = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicRestoreDefaultData(CommonParams.DeviceRestoreTypeType.valueOf(index_data_restore));
                        if (result4 != IrcmdError.IRCMD_SUCCESS) {
                            result_4_2 = "fail";
                        }
                        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SHOW_TOAST, result_4_2));
                        break;
                }

            }
        };
    }

    /**
     * 初始化主线程Handler
     */
    private void initMainHandle() {
        // Bound to the main looper so that toasts and view updates coming from the worker run on
        // the UI thread.
        mMainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == MESSAGE_MAIN_GAIN_STATUS) {
                    int gainStatus = (int) msg.obj;
                    // Only 1 checks the switch; any other value, including 0, leaves it unchecked.
                    mDialogCalibrationApiBinding.icvGainSwitch.setSwitchCompatChecked(gainStatus == 1);
                } else if (msg.what == MESSAGE_MAIN_SHOW_TOAST) {
                    String resuliStr = (String) msg.obj;
                    Toast.makeText(mContext, resuliStr, Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    /**
     * 设置UI点击事件
     *
     * @param v  The view that was clicked.
     * @param id The id of this view.
     */
    @Override
    public void onClick(View v, int id) {
        IrcmdError result = IrcmdError.IRCMD_SUCCESS;
        // Rows that need input open a dialog and act on confirm. Rows that need no input call the
        // engine at once.
        if (id == R.id.icv_temp_correction) {
            showTempCorrectDialog();
        } else if (id == R.id.icv_temp_correction_ta) {
            // Types 1 to 4 select TA, TU, TAU and EMS in setEnvParam and getEnvParam. Each set
            // button opens an input dialog, and each get button reads immediately.
            showEnvCorrectParamInputDialog(1);
        } else if (id == R.id.icv_temp_correction_ta_get) {
            getEnvParam(1);
        } else if (id == R.id.icv_temp_correction_tu) {
            showEnvCorrectParamInputDialog(2);
        } else if (id == R.id.icv_temp_correction_tu_get) {
            getEnvParam(2);
        } else if (id == R.id.icv_temp_correction_tau) {
            showEnvCorrectParamInputDialog(3);
        } else if (id == R.id.icv_temp_correction_tau_get) {
            getEnvParam(3);
        } else if (id == R.id.icv_temp_correction_ems) {
            showEnvCorrectParamInputDialog(4);
        } else if (id == R.id.icv_temp_correction_ems_get) {
            getEnvParam(4);
        } else if (id == R.id.icv_auto_rwcover_cali) {
            // The rmcover, K-value cancel and clear, point-recalibration cancel and clear, and DPC
            // branches call the engine here on the UI thread rather than through mThreadHandler,
            // so the toast appears only after the call returns.
            IrcmdError rwco = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advAutoRmcoverCali();
            Toast.makeText(mContext, rwco != IrcmdError.IRCMD_SUCCESS ? "fail" : "success", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.icv_cancel_auto_rwcover_cali) {
            IrcmdError result1 = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advRmcoverCaliCancel();
            Toast.makeText(mContext, result1 != IrcmdError.IRCMD_SUCCESS ? "fail" : "success", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.icv_clear_auto_rwcover_cali) {
            IrcmdError result2 = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advRmcoverCaliClear();
            Toast.makeText(mContext, result2 != IrcmdError.IRCMD_SUCCESS ? "fail" : "success", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.icv_k_value_cali) {
            showKCalibDialog();
        } else if (id == R.id.icv_k_value_cali_cancel) {
            IrcmdError result3 = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advKValueCalibrationCancel();
            Toast.makeText(mContext, result3 != IrcmdError.IRCMD_SUCCESS ? "fail" : "success", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.icv_k_value_cali_clear) {
            IrcmdError result1 = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advKValueClear();
            Toast.makeText(mContext, result1 != IrcmdError.IRCMD_SUCCESS ? "fail" : "success", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.icv_tpd_recal_1point) {
            // 1 is single-point recalibration; 2 and 3 below are the first and second points of
            // two-point recalibration, matched in showTbdPointTempInputDialog.
            showTbdPointTempInputDialog(1);
        } else if (id == R.id.icv_tpd_recal_1point_cancel) {
            IrcmdError result1 = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advRecalTpdBy1PointCancel();
            Toast.makeText(mContext, result1 != IrcmdError.IRCMD_SUCCESS ? "fail" : "success", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.icv_tpd_recal_1point_clear) {
            IrcmdError result1 = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advRecalTpdBy1PointClear();
            Toast.makeText(mContext, result1 != IrcmdError.IRCMD_SUCCESS ? "fail" : "success", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.icv_tpd_recal_2point_first) {
            showTbdPointTempInputDialog(2);
        } else if (id == R.id.icv_tpd_recal_2point_second) {
            showTbdPointTempInputDialog(3);
        } else if (id == R.id.icv_tpd_recal_2point_cancel) {
            IrcmdError result1 = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advRecalTpdBy2PointCancel();
            Toast.makeText(mContext, result1 != IrcmdError.IRCMD_SUCCESS ? "fail" : "success", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.icv_tpd_recal_2point_clear) {
            IrcmdError result1 = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advRecalTpdBy2PointClear();
            Toast.makeText(mContext, result1 != IrcmdError.IRCMD_SUCCESS ? "fail" : "success", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.icv_auto_dpc_cali) {
            IrcmdError result1 = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advAutoDpcCali();
            Toast.makeText(mContext, result1 != IrcmdError.IRCMD_SUCCESS ? "fail" : "success", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.icv_set_cursor_position_to_dpc) {
            // 1 sends the entered position as a dead pixel and 2 as a non-dead pixel, through
            // different worker messages.
            showDpcPointInputDialog(1);
        } else if (id == R.id.icv_set_cursor_position_to_non_dpc) {
            showDpcPointInputDialog(2);
        } else if (id == R.id.icv_dpc_calib_data_cancel) {
            IrcmdError result1 = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advDpcCalibDataCancel();
            Toast.makeText(mContext, result1 != IrcmdError.IRCMD_SUCCESS ? "fail" : "success", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.icv_dpc_calib_data_clear) {
            IrcmdError result1 = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advDpcCalibDataClear();
            Toast.makeText(mContext, result1 != IrcmdError.IRCMD_SUCCESS ? "fail" : "success", Toast.LENGTH_SHORT).show();
        } else if (id == R.id.icv_cali_data_save) {
            // 1 opens the save list; 2 opens the restore list.
            showDataSaveDialog(1);
        } else if (id == R.id.icv_cali_data_restore) {
            showDataSaveDialog(2);
        }
    }

    /**
     * 展示温度校正相关提示框
     */
    private void showTempCorrectDialog() {
        // The prefilled text holds one value per line in the order tempCorrect reads them. 200.0
        // is params[0], the value logged as oldTemp; 1.0, 25.0, 25.0, 1.0 and 0.45 follow as
        // params[1] to params[5].
        ParamInputDialog paramInputDialog = new ParamInputDialog(mContext, mContext.getString(R.string.input_correct_param), "200.0\n1.0\n25.0\n25.0\n1.0\n0.45");
        paramInputDialog.show();
        paramInputDialog.setOnInputListener(new ParamInputDialog.OnInputListener() {
            @Override
            public void onConfirm(String value, String error) {
                // Newlines become ';', so values may be separated by either; "200.0;1.0\n25.0"
                // gives three values. Fewer than six values, or an empty or non-numeric entry,
                // is reported as fail.
                String[] params_array = value.replaceAll("\n", ";").split(";");
                // Sized to the token count, so values beyond six are parsed but never used; for
                // example, seven entries pass the check and the seventh is ignored.
                float[] float_params = new float[params_array.length];
                Log.d(TAG, "params_array length = " + params_array.length);
                for (int i = 0; i < params_array.length; i++) {
                    try {
                        float_params[i] = Float.parseFloat(params_array[i]);
                    } catch (NumberFormatException e) {
                        Toast.makeText(mContext, "fail", Toast.LENGTH_SHORT).show();
                        return;
                    }
                }
                if (float_params.length < 6) {
                    Toast.makeText(mContext, "fail", Toast.LENGTH_SHORT).show();
                    return;
                }
                tempCorrect(float_params);
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * 温度校正回调
     *
     * @param params 校正相关参数
     */
    private void tempCorrect(float[] params) {
        // Both tables are read from assets on each confirm and passed whole to the library; the
        // reads and the calculation run on the UI thread.
        byte[] highBuffer = CommonUtil.getAssetData(mContext, "lite/highF.bin");
        byte[] lowBuffer = CommonUtil.getAssetData(mContext, "lite/lowF.bin");

        // Logs every tenth byte of the low table (indices 0, 10, 20, ...) as a trace; it does not
        // affect the result.
        for (int i = 0; i < lowBuffer.length; i += 10) {
            Log.i(TAG, "temp correlct, i = " + i + " value = " + lowBuffer[i]);
        }
        // params[0] is the temperature to correct, followed by the high and low tables and
        // params[1] to params[5]. The gain argument is fixed at low, whatever the gain switch
        // shows.
        float newTemp = LibIRTempAC020.temperatureCorrection(
                params[0],
                highBuffer,
                lowBuffer,
                params[1],
                params[2],
                params[3],
                params[4],
                params[5],
                GainStatus.LOW_GAIN);
        // The log labels params[1] as ems, params[2] as ta, params[4] as distance and params[5] as
        // hum; params[3] is passed but not logged.
        Log.i(TAG, "temp correct, oldTemp = " + params[0] + " ems = " + params[1] + " ta = " + params[2] + " distance = " + params[4] + " hum = " + params[5]+"newtemp = " + newTemp);
        // The corrected value is only shown; nothing is written to the device or stored.
        Toast.makeText(mContext, "correct temp is : " + newTemp, Toast.LENGTH_LONG).show();
    }

    /**
     * 设置环境变量环境参数
     *
     * @param type  1:TA，2：TU，3：TAU，4：EMS
     * @param value 参数值
     */
    private void setEnvParam(int type, int value) {
        // Starts as success, and only types 1 to 4 replace it with an engine result; the callers
        // here pass only these types.
        IrcmdError result = IrcmdError.IRCMD_SUCCESS;
        switch (type) {
            case 1:
                result = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advEnvCorrectTASet(value);
                break;
            case 2:
                result = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advEnvCorrectTUSet(value);
                break;
            case 3:
                result = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advEnvCorrectTAUSet(value);
                break;
            case 4:
                result = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advEnvCorrectEMSSet(value);
                break;
        }
        Toast.makeText(mContext, result == IrcmdError.IRCMD_SUCCESS ? "success" : "fail", Toast.LENGTH_SHORT).show();
    }

    /**
     * 获取环境变量环境参数
     *
     * @param type 1:TA，2：TU，3：TAU，4：EMS
     */
    private void getEnvParam(int type) {
        IrcmdError result = IrcmdError.IRCMD_SUCCESS;
        // The getter writes into int_value[0], and the value is shown only on success: a read of
        // 300 toasts "success, value = 300".
        int[] int_value = new int[1];
        switch (type) {
            case 1:
                result = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advEnvCorrectTAGet(int_value);
                break;
            case 2:
                result = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advEnvCorrectTUGet(int_value);
                break;
            case 3:
                result = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advEnvCorrectTAUGet(int_value);
                break;
            case 4:
                result = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advEnvCorrectEMSGet(int_value);
                break;
        }
        Toast.makeText(mContext, result == IrcmdError.IRCMD_SUCCESS ? "success, value = " + int_value[0] : "fail", Toast.LENGTH_SHORT).show();
    }

    /**
     * 设置UI状态改变事件
     *
     * @param buttonView The compound button view whose state has changed.
     * @param isChecked  The new checked state of buttonView.
     * @param id         The id of this view.
     */
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked, int id) {
        // Switching gain while auto switching is on pauses auto switching, performs the set one
        // second later on the worker thread, then resumes auto switching.
        if (id == R.id.icv_gain_switch) {
            //判断之前自动切换增益开关状态，如果是开启状态，切换增益成功后需要恢复开启状态
            boolean autoGainSwitchFlag = CameraPreviewManager.getInstance().getAutoSwitchGainEnable();
            //暂停自动切换增益
            if (autoGainSwitchFlag) {
                CameraPreviewManager.getInstance().setAutoSwitchGainEnable(false);
            }
            //延迟1s切换增益状态
            mThreadHandler.postDelayed(new Runnable() {
                // Runs on the worker looper after 1000 ms. isChecked and autoGainSwitchFlag are
                // captured at toggle time, so two toggles within the delay queue two sets that run
                // in order.
                @Override
                public void run() {
                    // Checked selects high gain and unchecked selects low. The engine result is
                    // only logged, so a failed set leaves the switch showing the new state.
                    Log.d(TAG, "basicGainSet=" + DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicGainSet(isChecked ? CommonParams.GainStatus.HIGH_GAIN : CommonParams.GainStatus.LOW_GAIN));
                    //恢复进行自动切换增益操作
                    if (autoGainSwitchFlag) {
                        // The flag was read before pausing, so auto switching is turned back on
                        // only if it was enabled when the switch was toggled.
                        CameraPreviewManager.getInstance().setAutoSwitchGainEnable(true);
                    }
                }
            }, 1000);
        } else if (id == R.id.icv_temp_correction_internal) {
            // Sends the internal-correction switch state to the engine as enable or disable. The
            // result is only logged, and no toast is shown.
            IrcmdError result = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advEnvCorrectSwitchSet(isChecked ? CommonParams.BasicEnableStatus.BASIC_ENABLE : CommonParams.BasicEnableStatus.BASIC_DISABLE);
            Log.d(TAG, "advEnvCorrectSwitch result = " + result);
        }
    }

    /**
     * Types 3 and 4 use the second hint with default 100; types 1 and 2 keep the first hint with
     * default 300. The entered integer goes to setEnvParam with the same type.
     */
    private void showEnvCorrectParamInputDialog(final int type) {
        String hint = mContext.getString(R.string.input_correct_param_1);
        String defaultStr = "300";
        if (type == 3) {
            hint = mContext.getString(R.string.input_correct_param_2);
            defaultStr = "100";
        } else if (type == 4) {
            hint = mContext.getString(R.string.input_correct_param_2);
            defaultStr = "100";
        }
        ParamInputDialog paramInputDialog = new ParamInputDialog(mContext, hint, defaultStr);
        paramInputDialog.show();
        paramInputDialog.setOnInputListener(new ParamInputDialog.OnInputListener() {
            @Override
            public void onConfirm(String value, String error) {
                value = value.trim();
                // The input is trimmed, then parsed as an int. A decimal or empty value is
                // reported as fail and nothing is set.
                try {
                    setEnvParam(type, Integer.parseInt(value));
                } catch (NumberFormatException e) {
                    Toast.makeText(mContext, "fail", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Tapping a step sends its position to the worker and closes the chooser. The outcome arrives
     * later as a toast, and mKCalibIndex is updated only on success.
     */
    private void showKCalibDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setSingleChoiceItems(K_CALIB_STATUS, mKCalibIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mThreadHandler.sendMessage(Message.obtain(mThreadHandler, MESSAGE_THREAD_K_VALUE_CALIB, which));
                dialog.dismiss();
            }
        });
        // The positive button carries the cancel label and only dismisses; no command is sent.
        builder.setPositiveButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {

                dialog.dismiss();
            }
        });
        builder.show();
    }

    /**
     * Flag 1 lists the save types and any other flag lists the restore types. Item 0 is
     * preselected, but nothing runs until an item is tapped, and the tapped position is sent as
     * the type index.
     */
    private void showDataSaveDialog(final int flag) {
        String[] tips = DATA_SAVE_TYPE;
        if (flag == 2) {
            tips = DATA_RESTORE_TYPE;
        }
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        builder.setSingleChoiceItems(tips, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (flag == 1) {
                    mThreadHandler.sendMessage(Message.obtain(mThreadHandler, MESSAGE_THREAD_DATA_SAVE, which));
                } else {
                    mThreadHandler.sendMessage(Message.obtain(mThreadHandler, MESSAGE_THREAD_DATA_RESTORE, which));
                }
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

    /**
     * Takes one temperature per call. id selects single-point (1), two-point first (2) or
     * two-point second (3) recalibration. All three share the same hint and the default of 20, and
     * any other id sends nothing.
     */
    private void showTbdPointTempInputDialog(int id) {
        String hint = mContext.getString(R.string.input_tbd_recal_1point);
        String defaultStr = "20";
        ParamInputDialog paramInputDialog = new ParamInputDialog(mContext, hint, defaultStr);
        paramInputDialog.show();
        paramInputDialog.setOnInputListener(new ParamInputDialog.OnInputListener() {
            @Override
            public void onConfirm(String value, String error) {
                value = value.trim();
                try {
                    if (id == 1) {
                        // A non-numeric entry is reported as fail before any message is
                        // queued.
                        mThreadHandler.sendMessage(Message.obtain(mThreadHandler, MESSAGE_THREAD_TBD_RECAL_1POINT, Float.parseFloat(value)));
                    } else if (id == 2) {
                        // The parsed float is autoboxed into msg.obj; the worker's (float) cast
                        // unboxes it.
                        mThreadHandler.sendMessage(Message.obtain(mThreadHandler, MESSAGE_THREAD_TBD_RECAL_2POINT_FIRST, Float.parseFloat(value)));
                    } else if (id == 3) {
                        mThreadHandler.sendMessage(Message.obtain(mThreadHandler, MESSAGE_THREAD_TBD_RECAL_2POINT_SECOND, Float.parseFloat(value)));
                    }
                } catch (NumberFormatException e) {
                    Toast.makeText(mContext, "fail", Toast.LENGTH_SHORT).show();
                }

            }

            @Override
            public void onCancel() {

            }
        });
    }

    /**
     * Reads x then y, one per line or separated by ';', with defaults of 100 and 50. id 1 queues
     * them as a dead pixel and id 2 as a non-dead pixel.
     */
    private void showDpcPointInputDialog(int id) {
        String hint = mContext.getString(R.string.input_dpc_point);
        String defaultStr = "100\n50";
        ParamInputDialog paramInputDialog = new ParamInputDialog(mContext, hint, defaultStr);
        paramInputDialog.show();
        paramInputDialog.setOnInputListener(new ParamInputDialog.OnInputListener() {
            @Override
            public void onConfirm(String value, String error) {

                String[] params_array = value.replaceAll("\n", ";").split(";");
                int[] int_params = new int[params_array.length];
                Log.d(TAG, "params_array length = " + params_array.length);
                for (int i = 0; i < params_array.length; i++) {
                    int_params[i] = Integer.parseInt(params_array[i]);
                }
                // A single value, such as "100", fails here before any message is queued.
                if (int_params.length < 2) {
                    Toast.makeText(mContext, "fail", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (id == 1) {
                    mThreadHandler.sendMessage(Message.obtain(mThreadHandler, MESSAGE_THREAD_DPC_SET_DEAD_PIXEL_POSITION, int_params));
                } else if (id == 2) {
                    mThreadHandler.sendMessage(Message.obtain(mThreadHandler, MESSAGE_THREAD_DPC_SET_NON_DEAD_PIXEL_POSITION, int_params));
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }
}
