/*
 * Builds a dialog of controls for a thermal camera's image settings and writes each change to the
 * device through the ircmd engine held by DeviceIrcmdControlManager. initView wires every button,
 * switch and seek bar to this object and queues a read of the device's current values on the
 * background handler. Those values return to the seek bars and the flip label through the
 * main-thread handler. A choice made in a single-choice picker travels as a Message to the
 * background handler, which calls the engine and posts a success or fail toast back to the main
 * handler. Seek bar moves and the get and restore buttons instead call the engine directly from
 * their callbacks.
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
import com.gartelor.commonlibrary.view.rangeseekbar.OnRangeChangedListener;
import com.gartelor.commonlibrary.view.rangeseekbar.RangeSeekBar;
import com.example.thermal_lite.R;
import com.example.thermal_lite.camera.DeviceIrcmdControlManager;
import com.example.thermal_lite.databinding.DialogImageApiBinding;

/**
 * Acts as listener for all three kinds of control in its own layout. onClick, onRangeChanged and
 * onCheckedChanged each tell controls apart by view id.
 */
public class ImageApiDialog extends BaseApiDialog
        implements ItemComponentView.OnButtonClickListener, OnRangeChangedListener, ItemComponentView.OnSwitchCompatCheckListener {
    private static final String TAG = "ImageApiDialog";
    /**
     * Set in setContentView and read by nearly every later method, so it must exist before
     * initView or either handler touches a view.
     */
    private DialogImageApiBinding mDialogImageApiBinding;
    /**
     * Labels for the mirror and flip picker. A position here is both the list item shown and the
     * int sent to the device, and the main handler reads a device value back into this array, so
     * that value must fall within 0 to 3.
     */
    private String[] IMAGE_MIRROR_FLIP_STATUS = new String[]{"NO_MIRROR_OR_FLIP  ", "ONLY_MIRROR  ", "ONLY_FLIP  ", "BOTH_MIRROR_AND_FLIP  "};

    /**
     * Picker labels whose position is passed as the int to CommonParams.RoiLevel.valueOf, so the
     * order of entries decides which level is sent.
     */
    private String[] ROI_LEVELS = new String[]{"BASIC_ROI_DISABLE  ", "BASIC_ROI_THIRD  ", "BASIC_ROI_HALF  "};

    /**
     * Picker labels whose position is passed to CommonParams.ProfessionMode.valueOf, so the entry
     * order decides the mode sent.
     */
    private String[] PROFESSION_MODES = new String[]{"ADV_NORMAL_MODE  ", "ADV_PROFESSIONAL_MODE  "};

    /**
     * Save picker labels. The tapped position is passed unchanged to DeviceDataSaveType.valueOf,
     * so reordering these entries changes which data the device is told to save.
     */
    private String[] DATA_SAVE_TYPE = new String[]{
            "BASIC_SAVE_ALGORITHM_PARAMETERS  ", "BASIC_SAVE_SYSTEM_PARAMETERS  ", "BASIC_SAVE_K_VALUE  ",
            "BASIC_SAVE_DPC_DATA  ", "BASIC_SAVE_RMCOVER_DATA  ", "BASIC_SAVE_TPD_DATA  ",
            "BASIC_SAVE_VIDEO_OUTPUT_FORMAT  ", "BASIC_SAVE_PROFESSION_SCENE_LEVLE  ", "BASIC_SAVE_DOUBLE_TPD_DATA  "
    };

    /**
     * Restore picker labels, shown when showDataSaveDialog gets any type other than 1. The
     * position goes to DeviceRestoreTypeType.valueOf, so the order decides what is restored.
     */
    private String[] DATA_RESTORE_TYPE = new String[]{
            "BASIC_All_RECAL_DATA  ", "BASIC_RESTORE_ALGORITHM_PARAMETERS  ", "BASIC_RESTORE_SYSTEM_PARAMETERS  ",
            "BASIC_RESTORE_K_VALUE  ", "BASIC_RESTROE_DPC_DATA  ", "BASIC_RESTROE_RMCOVER_DATA  ",
            "BASIC_RESTORE_TPD_DATA  ", "BASIC_RESTORE_PROFESSION_SCENE_LEVEL  ", "BASIC_RESTORE_DOUBLE_TPD_DATA  "
    };

    /**
     * Edge enhance picker labels. The tapped position is passed to EdgeEnhanceLevel.valueOf.
     */
    private String[] EDGE_ENHANCE_LEVEL = new String[]{ "ADV_ZEROTH_LEVEL  ", "ADV_FIRST_LEVEL  ", "ADV_SECOND_LEVEL  "};

    /**
     * -1 makes AlertDialog show no item checked until a device read or a successful set stores a
     * real index. It is written on the background thread and read on the main thread when the
     * picker opens.
     */
    private int mMirrorFlipIndex = -1;
    /**
     * Updated only after a successful ROI set, since the device is not read for it here. The
     * picker therefore shows nothing checked until the first success in this dialog.
     */
    private int mRoiLevelIndex = -1;
    /**
     * Like the ROI index, this changes only after a successful profession mode set, and starts
     * with no item checked.
     */
    private int mProfessionIndex = -1;

    /**
     * Codes 10001 to 10008 are handled by mThreadHandler and 20000 and 20001 by mMainHandler. Each
     * code is only compared inside its own handler.
     */
    private static final int MESSAGE_THREAD_IMAGE_API_INIT_IRCMD = 10001;
    private static final int MESSAGE_THREAD_IMAGE_FLIP_MIRROR = 10002;
    private static final int MESSAGE_THREAD_IMAGE_ROI_LEVEL = 10003;
    // 专业模式设置
    private static final int MESSAGE_THREAD_IMAGE_PROFESSION_MODE = 10004;
    // 数据保存和恢复
    private static final int MESSAGE_THREAD_DATA_SAVE = 10005;
    private static final int MESSAGE_THREAD_DATA_RESTORE = 10006;

    private static final int MESSAGE_THREAD_PALETTE_SWITCH_SET = 10007;
    private static final int MESSAGE_THREAD_EDGE_ENHANCE_SET = 10008;

    /**
     * obj carries the toast text as a String.
     */
    private static final int MESSAGE_MAIN_SHOW_TOAST = 20000;
    /**
     * obj carries a boxed mirror/flip index that picks the label shown in imageFlipStatus.
     */
    private static final int MESSAGE_MAIN_FLIP_MIRROR_STATUS = 20001;
    public ImageApiDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    public View setContentView() {
        // Inflates with mContext, so the context must already be set when this runs.
        mDialogImageApiBinding = DialogImageApiBinding.inflate(LayoutInflater.from(mContext));
        return mDialogImageApiBinding.getRoot();
    }

    @Override
    public void initView() {
        // The main handler is built first because the init read queued at the end of this method
        // posts its results to it. If the handler were still null, the background thread would
        // fail on its first send.
        initMainHandle();
        // Every button shares this object as listener. onClick tells them apart by the view id
        // passed as which.
        mDialogImageApiBinding.imageFlipMirror.setButtonClickListener(this);
        mDialogImageApiBinding.imageRoiLevelRestore.setButtonClickListener(this);
        mDialogImageApiBinding.imageRoiLevel.setButtonClickListener(this);

        mDialogImageApiBinding.sceneModeGet.setButtonClickListener(this);
        mDialogImageApiBinding.professionSceneModeGet.setButtonClickListener(this);
        mDialogImageApiBinding.professionSceneModeSet.setButtonClickListener(this);

        mDialogImageApiBinding.icvDeviceDataSave.setButtonClickListener(this);
        mDialogImageApiBinding.icvDeviceDataRestore.setButtonClickListener(this);

        mDialogImageApiBinding.imageEdgeEnhanceGet.setButtonClickListener(this);
        mDialogImageApiBinding.imageEdgeEnhanceSet.setButtonClickListener(this);

        // Switch changes arrive in onCheckedChanged, which forwards them to the background
        // handler.
        mDialogImageApiBinding.imagePaletteSwitch.setSwitchCompatCheckListener(this);

        // Each bar feeds onRangeChanged, which picks the engine setter by the bar's view id.
        mDialogImageApiBinding.rsbContrast.setOnRangeChangedListener(this);
        mDialogImageApiBinding.rsbBrightness.setOnRangeChangedListener(this);
        mDialogImageApiBinding.rsbSnr.setOnRangeChangedListener(this);
        mDialogImageApiBinding.rsbTnr.setOnRangeChangedListener(this);
        mDialogImageApiBinding.rsbImageDetail.setOnRangeChangedListener(this);
        mDialogImageApiBinding.rsbGlobalContrast.setOnRangeChangedListener(this);
        mDialogImageApiBinding.rsbNoiseReduction.setOnRangeChangedListener(this);
        mDialogImageApiBinding.rsbCelLevel.setOnRangeChangedListener(this);
        mDialogImageApiBinding.rsbGammaLevel.setOnRangeChangedListener(this);

        // Every bar gets the same 0 to 100 range with end labels. onRangeChanged sends the int
        // cast of progressLeft, so a bar at 37.6 sends 37.
        mDialogImageApiBinding.rsbBrightness.setRange(0, 100);
        mDialogImageApiBinding.rsbBrightness.setTickMarkTextArray(new CharSequence[]{"0", "100"});

        mDialogImageApiBinding.rsbContrast.setRange(0, 100);
        mDialogImageApiBinding.rsbContrast.setTickMarkTextArray(new CharSequence[]{"0", "100"});

        mDialogImageApiBinding.rsbGlobalContrast.setRange(0, 100);
        mDialogImageApiBinding.rsbGlobalContrast.setTickMarkTextArray(new CharSequence[]{"0", "100"});

        mDialogImageApiBinding.rsbTnr.setRange(0, 100);
        mDialogImageApiBinding.rsbTnr.setTickMarkTextArray(new CharSequence[]{"0", "100"});

        mDialogImageApiBinding.rsbSnr.setRange(0, 100);
        mDialogImageApiBinding.rsbSnr.setTickMarkTextArray(new CharSequence[]{"0", "100"});

        mDialogImageApiBinding.rsbImageDetail.setRange(0, 100);
        mDialogImageApiBinding.rsbImageDetail.setTickMarkTextArray(new CharSequence[]{"0", "100"});

        mDialogImageApiBinding.rsbNoiseReduction.setRange(0, 100);
        mDialogImageApiBinding.rsbNoiseReduction.setTickMarkTextArray(new CharSequence[]{"0", "100"});

        mDialogImageApiBinding.rsbCelLevel.setRange(0, 100);
        mDialogImageApiBinding.rsbCelLevel.setTickMarkTextArray(new CharSequence[]{"0", "100"});

        mDialogImageApiBinding.rsbGammaLevel.setRange(0, 100);
        mDialogImageApiBinding.rsbGammaLevel.setTickMarkTextArray(new CharSequence[]{"0", "100"});

        // Reads current device settings off the main thread. mThreadHandler must already exist
        // here; newHandlerThread creates it on mHandlerThread's looper.
        mThreadHandler.sendEmptyMessage(MESSAGE_THREAD_IMAGE_API_INIT_IRCMD);
    }

    @Override
    public void newHandlerThread() {
        // Runs every engine set that comes from a picker or the palette switch on the background
        // looper, one message at a time in send order. It then posts the outcome to mMainHandler,
        // because toasts and views need the main thread.
        mThreadHandler = new Handler(mHandlerThread.getLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                switch (msg.what) {
                    case MESSAGE_THREAD_IMAGE_API_INIT_IRCMD:
                        handleImageApiIrcmdInit();
                        break;
                    case MESSAGE_THREAD_IMAGE_FLIP_MIRROR:
                        // obj was boxed from the picker position by Message.obtain, so this cast
                        // unboxes it. An obj that is not an Integer would throw
                        // ClassCastException.
                        int mirrorFlipValue = (int) msg.obj;
                        Log.d(TAG, "basicMirrorAndFlipStatusSet=" + mirrorFlipValue);
                        IrcmdError basicMirrorAndFlipStatusSetResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicMirrorAndFlipStatusSet(CommonParams.MirrorFlipType.valueOf(mirrorFlipValue));
                        Log.d(TAG, "basicMirrorAndFlipStatusSet=" + basicMirrorAndFlipStatusSetResult);
                        // The index and label change only on success, so a failed set leaves the
                        // picker and label on the last confirmed state.
                        if (basicMirrorAndFlipStatusSetResult == IrcmdError.IRCMD_SUCCESS) {
                            mMirrorFlipIndex = mirrorFlipValue;
                            mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_FLIP_MIRROR_STATUS, mMirrorFlipIndex));
                        }
                        // A toast is posted on both outcomes. On success it is queued after the
                        // label update, so the label changes first.
                        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SHOW_TOAST, basicMirrorAndFlipStatusSetResult == IrcmdError.IRCMD_SUCCESS ? "success" : "fail"));
                        break;
                    case MESSAGE_THREAD_IMAGE_ROI_LEVEL:
                        int roiLevelValue = (int) msg.obj;
                        IrcmdError imageRoiLevelSetResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicImageRoiLevelSet(CommonParams.RoiLevel.valueOf(roiLevelValue));
                        Log.d(TAG, "imageRoiLevelSetResult=" + imageRoiLevelSetResult);
                        if (imageRoiLevelSetResult == IrcmdError.IRCMD_SUCCESS) {
                            // Stored so that the next showRoiLevelDialog preselects the level the
                            // device accepted.
                            mRoiLevelIndex = roiLevelValue;
                        }
                        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SHOW_TOAST, imageRoiLevelSetResult == IrcmdError.IRCMD_SUCCESS ? "success" : "fail"));
                        break;
                    case MESSAGE_THREAD_IMAGE_PROFESSION_MODE:
                        int professionModeValue = (int) msg.obj;
                        IrcmdError professionModeSetResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advProfessionModeSet(CommonParams.ProfessionMode.valueOf(professionModeValue));
                        Log.d(TAG, "professionModeSetResult=" + professionModeSetResult);
                        if (professionModeSetResult == IrcmdError.IRCMD_SUCCESS) {
                            // Stored so that the next showProfessionModelDialog preselects the
                            // mode the device accepted.
                            mProfessionIndex = professionModeValue;
                        }
                        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SHOW_TOAST, professionModeSetResult == IrcmdError.IRCMD_SUCCESS ? "success" : "fail"));
                        break;
                    case MESSAGE_THREAD_DATA_SAVE:
                        // Save and restore keep no index, and their picker always preselects the
                        // first entry. Only the toast reports the outcome.
                        int saveWhichValue = (int) msg.obj;
                        IrcmdError basicSaveDataResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicSaveData(CommonParams.DeviceDataSaveType.valueOf(saveWhichValue));
                        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SHOW_TOAST, basicSaveDataResult == IrcmdError.IRCMD_SUCCESS ? "success" : "fail"));
                        break;
                    case MESSAGE_THREAD_DATA_RESTORE:
                        int restoreWhichValue = (int) msg.obj;
                        IrcmdError basicRestoreDataResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicRestoreDefaultData(CommonParams.DeviceRestoreTypeType.valueOf(restoreWhichValue));
                        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SHOW_TOAST, basicRestoreDataResult == IrcmdError.IRCMD_SUCCESS ? "success" : "fail"));
                        break;
                    case MESSAGE_THREAD_PALETTE_SWITCH_SET:
                        // obj is a boxed Boolean from onCheckedChanged. Checked maps to
                        // BASIC_ENABLE and unchecked to BASIC_DISABLE.
                        boolean isChecked = (boolean) msg.obj;
                        IrcmdError paletteSwitchResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advPaletteSwitchSet(isChecked ? CommonParams.BasicEnableStatus.BASIC_ENABLE : CommonParams.BasicEnableStatus.BASIC_DISABLE);
                        Log.d(TAG, "advPaletteSwitchSet=" + paletteSwitchResult);
                        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SHOW_TOAST, paletteSwitchResult == IrcmdError.IRCMD_SUCCESS ? "success" : "fail"));
                        break;
                    case MESSAGE_THREAD_EDGE_ENHANCE_SET:
                        // No level is stored, so showEnhanceLevelDialog keeps preselecting
                        // position 0 whatever the device holds.
                        int enhanceLevelValue = (int) msg.obj;
                        IrcmdError advEdgeEnhanceLevelSetResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advEdgeEnhanceLevelSet(CommonParams.EdgeEnhanceLevel.valueOf(enhanceLevelValue));
                        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_SHOW_TOAST, advEdgeEnhanceLevelSetResult == IrcmdError.IRCMD_SUCCESS ? "success" : "fail"));
                        break;
                }
            }
        };
    }

    private void initMainHandle() {
        // Bound to the main looper, so view and toast calls made here run on the UI thread
        // whichever thread sent the message.
        mMainHandler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(@NonNull Message msg) {
                super.handleMessage(msg);
                if (msg.what == MESSAGE_MAIN_FLIP_MIRROR_STATUS) {
                    int index = (int) msg.obj;
                    // index goes straight into the label array. For example, 2 shows ONLY_FLIP.
                    mDialogImageApiBinding.imageFlipStatus.setValueText(IMAGE_MIRROR_FLIP_STATUS[index]);
                } else if (msg.what == MESSAGE_MAIN_SHOW_TOAST) {
                    String message = (String) msg.obj;
                    Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
                }
            }
        };
    }

    @Override
    public void onClick(View view, int which) {
        // which is the clicked view's id as delivered by ItemComponentView. Ids not listed here do
        // nothing.
        if (which == R.id.image_flip_mirror) {
            showImageFlipMirrorDialog();
        } else if (which == R.id.image_roi_level) {
            showRoiLevelDialog();
        } else if (which == R.id.image_roi_level_restore) {
            // Unlike picker choices, this restore and the get calls below run on the thread that
            // delivered the click. They wait for the device before the toast appears.
            IrcmdError advCelLevelRestoreResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advCelLevelRestore();
            Log.d(TAG, "advCelLevelRestoreResult=" + advCelLevelRestoreResult);
            Toast.makeText(mContext, advCelLevelRestoreResult == IrcmdError.IRCMD_SUCCESS ? "success" : "fail", Toast.LENGTH_SHORT).show();
        } else if (which == R.id.scene_mode_get) {
            // The one-element array receives the device's output value. It is shown only when the
            // result is IRCMD_SUCCESS; otherwise the toast says fail.
            int[] value = new int[1];
            IrcmdError imageSceneModeGet = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicCurrentImageSceneModeGet(value);
            // "" + value[0] turns the int into toast text. For example, 3 shows "3".
            Toast.makeText(mContext, imageSceneModeGet == IrcmdError.IRCMD_SUCCESS ? "" + value[0] : "fail", Toast.LENGTH_SHORT).show();
        } else if (which == R.id.profession_scene_mode_set) {
            showProfessionModelDialog();
        } else if (which == R.id.profession_scene_mode_get) {
            int[] value = new int[1];
            IrcmdError professionModeGetResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advProfessionModeGet(value);
            Log.d(TAG, "advProfessionModeGetResult=" + professionModeGetResult + " value = " + value[0]);
            Toast.makeText(mContext, professionModeGetResult == IrcmdError.IRCMD_SUCCESS ? "" + value[0] : "fail", Toast.LENGTH_SHORT).show();
        } else if (which == R.id.icv_device_data_save) {
            // 1 selects the save list and the save message code; 2 selects restore.
            showDataSaveDialog(1);
        } else if (which == R.id.icv_device_data_restore) {
            showDataSaveDialog(2);
        } else if (which == R.id.image_edge_enhance_set) {
            showEnhanceLevelDialog();
        } else if (which == R.id.image_edge_enhance_get) {
            int[] value = new int[1];
            IrcmdError advEdgeEnhanceLevelGetResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advEdgeEnhanceLevelGet(value);
            Toast.makeText(mContext, advEdgeEnhanceLevelGetResult == IrcmdError.IRCMD_SUCCESS ? "" + value[0] : "fail", Toast.LENGTH_SHORT).show();
        }
    }

    private void showImageFlipMirrorDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Preselects mMirrorFlipIndex, where -1 means none. Tapping any item, even the checked
        // one, sends its position to the background handler and closes the picker at once, before
        // the device answers.
        builder.setSingleChoiceItems(IMAGE_MIRROR_FLIP_STATUS, mMirrorFlipIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mThreadHandler.sendMessage(Message.obtain(mThreadHandler, MESSAGE_THREAD_IMAGE_FLIP_MIRROR, which));
                dialog.dismiss();
            }
        });
        // Labelled cancel but placed as the positive button. It only dismisses and sends nothing.
        builder.setPositiveButton(R.string.cancel_text, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.show();
    }

    private void showRoiLevelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Same flow as the flip picker, using ROI positions and mRoiLevelIndex.
        builder.setSingleChoiceItems(ROI_LEVELS, mRoiLevelIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mThreadHandler.sendMessage(Message.obtain(mThreadHandler, MESSAGE_THREAD_IMAGE_ROI_LEVEL, which));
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

    private void showProfessionModelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Same flow as the flip picker, using profession mode positions and mProfessionIndex.
        builder.setSingleChoiceItems(PROFESSION_MODES, mProfessionIndex, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mThreadHandler.sendMessage(Message.obtain(mThreadHandler, MESSAGE_THREAD_IMAGE_PROFESSION_MODE, which));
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

    private void showDataSaveDialog(int type) {
        // 默认选第一个
        int checkedItem = 0;
        // Any type other than 1 shows the restore list. The click listener below makes the same
        // split, so the list shown and the message sent always match.
        String[] items = type == 1 ? DATA_SAVE_TYPE : DATA_RESTORE_TYPE;
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // type is captured by the listener, so the same check decides the message code at click
        // time.
        builder.setSingleChoiceItems(items, checkedItem, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (type == 1) {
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

    private void showEnhanceLevelDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(mContext);
        // Always opens on position 0, not on the device's current level.
        builder.setSingleChoiceItems(EDGE_ENHANCE_LEVEL, 0, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                mThreadHandler.sendMessage(Message.obtain(mThreadHandler, MESSAGE_THREAD_EDGE_ENHANCE_SET, which));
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

    private void handleImageApiIrcmdInit() {
        // Each read follows the same steps: fill a one-element array, log the result code, copy
        // the value into a local, and post a lambda that sets the bar on the main thread. The
        // value is used whatever the result code, so a failed read still posts whatever the array
        // holds.
        int[] mirrorFlipStatusValue = new int[1];
        IrcmdError basicMirrorAndFlipStatusGetResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicMirrorAndFlipStatusGet(mirrorFlipStatusValue);
        Log.d(TAG, "basicMirrorAndFlipStatusGet=" + basicMirrorAndFlipStatusGetResult + " value=" + mirrorFlipStatusValue[0]);
        // Stored before the label post so that a picker opened afterward preselects the device's
        // state. This is the only place where a device value, rather than a user choice, sets an
        // index.
        mMirrorFlipIndex = mirrorFlipStatusValue[0];
        mMainHandler.sendMessage(Message.obtain(mMainHandler, MESSAGE_MAIN_FLIP_MIRROR_STATUS, mirrorFlipStatusValue[0]));

        int[] brightnessLevelGetValue = new int[1];
        IrcmdError basicCurrentBrightnessLevelGetResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicCurrentBrightnessLevelGet(brightnessLevelGetValue);
        Log.d(TAG,"basicCurrentBrightnessLevelGet=" + basicCurrentBrightnessLevelGetResult + " value = " + brightnessLevelGetValue[0]);
        // Copied into a local so the posted lambda captures the value read now.
        int currentBrightnessValue = brightnessLevelGetValue[0];
        // Posted to the main thread because views must not be touched from the background looper.
        // The bar's range was set in initView before this message was queued.
        mMainHandler.post(() -> mDialogImageApiBinding.rsbBrightness.setProgress(currentBrightnessValue));

        int[] contrastLevelGetValue = new int[1];
        IrcmdError basicCurrentContrastLevelGetResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicCurrentContrastLevelGet(contrastLevelGetValue);
        Log.d(TAG,"basicCurrentContrastLevelGet=" + basicCurrentContrastLevelGetResult + " value = " + contrastLevelGetValue[0]);
        int currentContrastValue = contrastLevelGetValue[0];
        mMainHandler.post(() -> mDialogImageApiBinding.rsbContrast.setProgress(currentContrastValue));

        int[] tnrLevelGetValue = new int[1];
        IrcmdError basicTimeNoiseReduceLevelGetResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicTimeNoiseReduceLevelGet(tnrLevelGetValue);
        Log.d(TAG,"basicTimeNoiseReduceLevelGetResult=" + basicTimeNoiseReduceLevelGetResult + " value = " + tnrLevelGetValue[0]);
        int currentTnrValue = tnrLevelGetValue[0];
        mMainHandler.post(() -> mDialogImageApiBinding.rsbTnr.setProgress(currentTnrValue));

        int[] snrLevelGetValue = new int[1];
        IrcmdError basicSpaceNoiseReduceLevelResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicSpaceNoiseReduceLevelGet(snrLevelGetValue);
        Log.d(TAG,"basicSpaceNoiseReduceLevelResult=" + basicSpaceNoiseReduceLevelResult + " value = " + snrLevelGetValue[0]);
        int currentSnrValue = snrLevelGetValue[0];
        mMainHandler.post(() -> mDialogImageApiBinding.rsbSnr.setProgress(currentSnrValue));

        int[] currentDetailEnhanceLevelValue = new int[1];
        IrcmdError basicCurrentDetailEnhanceLevelResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicCurrentDetailEnhanceLevelGet(currentDetailEnhanceLevelValue);
        Log.d(TAG,"basicCurrentDetailEnhanceLevelResult=" + basicCurrentDetailEnhanceLevelResult + " value = " + currentDetailEnhanceLevelValue[0]);
        int detailValue = currentDetailEnhanceLevelValue[0];
        mMainHandler.post(() -> mDialogImageApiBinding.rsbImageDetail.setProgress(detailValue));

        int[] basicGlobalContrastLevelGetValue = new int[1];
        IrcmdError basicGlobalContrastLevelGetResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicGlobalContrastLevelGet(basicGlobalContrastLevelGetValue);
        Log.d(TAG,"basicGlobalContrastLevelGetValue=" + basicGlobalContrastLevelGetResult + " value = " + basicGlobalContrastLevelGetValue[0]);
        int globalValue = basicGlobalContrastLevelGetValue[0];
        mMainHandler.post(() -> mDialogImageApiBinding.rsbGlobalContrast.setProgress(globalValue));

        int[] basicImageNoiseReductionLevelGetValue = new int[1];
        IrcmdError basicImageNoiseReductionLevelGetResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicImageNoiseReductionLevelGet(basicImageNoiseReductionLevelGetValue);
        Log.d(TAG, "basicImageNoiseReductionLevelGetValue=" + basicImageNoiseReductionLevelGetResult + " value = " + basicImageNoiseReductionLevelGetValue[0]);
        int noiseReducValue = basicImageNoiseReductionLevelGetValue[0];
        mMainHandler.post(() -> mDialogImageApiBinding.rsbNoiseReduction.setProgress(noiseReducValue));

        int[] imageGammaLevelGetValueResult = new int[1];
        IrcmdError basicCurrentGammaLevelGetResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicCurrentGammaLevelGet(imageGammaLevelGetValueResult);
        Log.d(TAG, "imageGammaLevelGetValueResult=" + basicCurrentGammaLevelGetResult + " value = " + imageGammaLevelGetValueResult[0]);
        int gammaValue = imageGammaLevelGetValueResult[0];
        // Gamma is read here with a level getter, while onRangeChanged writes it with
        // basicGammaRateSet.
        mMainHandler.post(() -> mDialogImageApiBinding.rsbGammaLevel.setProgress(gammaValue));
    }

    @Override
    public void onStartTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {

    }

    @Override
    public void onRangeChanged(RangeSeekBar rangeSeekBar, float progressLeft, float progressRight, boolean fromUser) {
        if (rangeSeekBar.getId() == R.id.rsb_brightness) {
            IrcmdError basicImageBrightnessLevelSetResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicImageBrightnessLevelSet((int) progressLeft);
            Log.d(TAG, "basicImageBrightnessLevelSet=" + basicImageBrightnessLevelSetResult);
        } else if (rangeSeekBar.getId() == R.id.rsb_contrast) {
            IrcmdError basicImageContrastLevelSetResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicImageContrastLevelSet((int) progressLeft);
            Log.d(TAG, "basicImageContrastLevelSet=" + basicImageContrastLevelSetResult);
        } else if (rangeSeekBar.getId() == R.id.rsb_snr) {
            IrcmdError basicSpaceNoiseReduceLevelSetResut = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicSpaceNoiseReduceLevelSet((int) progressLeft);
            Log.d(TAG, "basicSpaceNoiseReduceLevelSet=" + basicSpaceNoiseReduceLevelSetResut);
        } else if (rangeSeekBar.getId() == R.id.rsb_tnr) {
            IrcmdError basicTimeNoiseReduceLevelSetResut = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicTimeNoiseReduceLevelSet((int) progressLeft);
            Log.d(TAG, "basicTimeNoiseReduceLevelSet=" + basicTimeNoiseReduceLevelSetResut);
        } else if (rangeSeekBar.getId() == R.id.rsb_image_detail) {
            IrcmdError basicImageDetailEnhanceLevelSetResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicImageDetailEnhanceLevelSet((int) progressLeft);
            Log.d(TAG, "basicImageDetailEnhanceLevelSet=" + basicImageDetailEnhanceLevelSetResult);
        } else if (rangeSeekBar.getId() == R.id.rsb_global_contrast) {
            IrcmdError basicGlobalContrastLevelSetResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicGlobalContrastLevelSet((int) progressLeft);
            Log.d(TAG, "basicGlobalContrastLevelSet=" + basicGlobalContrastLevelSetResult);
        } else if (rangeSeekBar.getId() == R.id.rsb_noise_reduction) {
            IrcmdError basicImageNoiseReductionLevelSetResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicImageNoiseReductionLevelSet((int) progressLeft);
            Log.d(TAG, "basicImageNoiseReductionLevelSet=" + basicImageNoiseReductionLevelSetResult);
        } else if (rangeSeekBar.getId() == R.id.rsb_cel_level) {
            // These writes pair with the restore button in onClick, which calls
            // advCelLevelRestore.
            IrcmdError advCelLevelSetResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().advCelLevelSet((int) progressLeft);
            Log.d(TAG, "advCelLevelSetResult=" + advCelLevelSetResult);
        } else if (rangeSeekBar.getId() == R.id.rsb_gamma_level) {
            IrcmdError imageGammaRateSetResult = DeviceIrcmdControlManager.getInstance().getIrcmdEngine().basicGammaRateSet((int) progressLeft);
            Log.d(TAG, "imageGammaRateSetResult=" + imageGammaRateSetResult);
        }
    }

    @Override
    public void onStopTrackingTouch(RangeSeekBar rangeSeekBar, boolean isLeft) {

    }

    @Override
    public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked, int which) {
        if (which == R.id.image_palette_switch) {
            mThreadHandler.sendMessage(Message.obtain(mThreadHandler, MESSAGE_THREAD_PALETTE_SWITCH_SET, isChecked));
        }
    }
}
