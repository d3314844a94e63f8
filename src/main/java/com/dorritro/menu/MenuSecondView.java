/*
 * Holds the menu state of each group (camera type and lock flags, draw fence and full-frame flag,
 * palette code, setting and dual-light sets, rotation, temperature level and unit) and draws it.
 * The camera bar is inflated once and redrawn by updateCameraModel; the other groups are rebuilt
 * from scratch as TextViews by buildGroup whenever their state changes while shown. Public setters
 * let the screen push state in, while taps go through private click methods that mostly change the
 * state, redraw, then notify the group's listener. Each group has one optional listener; with none
 * set, a tap only redraws.
 */
package com.dorritro.menu;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.dorritro.lib.core.config.FileConfig;
import com.dorritro.lib.core.device.DeviceAllType;
import com.dorritro.menu.constant.CameraType;
import com.dorritro.menu.constant.FenceType;
import com.dorritro.menu.constant.SettingType;
import com.dorritro.menu.constant.TwoLightType;

import java.io.File;
import java.util.EnumSet;
import java.util.Locale;

/**
 * The second-level menu of the thermal camera screens. It shows the group of the tab chosen in
 * {@link MenuFirstTabView} (see {@link #selectPosition(int)}): the camera bar (photo, video, AI and
 * the shutter), the fences, the pseudo colours, the settings, the temperature level or the dual-light
 * modes. A tap on an item tells the listener of its group.
 */
public class MenuSecondView extends LinearLayout {

    /**
     * These values match MenuFirstTabView's tab indices, which is how a tab tap picks the group
     * shown here.
     */
    public static final int POSITION_CAMERA = 0;
    public static final int POSITION_FENCE = 1;
    public static final int POSITION_COLOR = 2;
    public static final int POSITION_SETTING = 3;
    public static final int POSITION_TEMP_LEVEL = 4;
    public static final int POSITION_TWO_LIGHT = 5;

    /** Codes of the camera click listener. */
    public static final int CLICK_ACTION = 0;
    public static final int CLICK_GALLERY = 1;
    public static final int CLICK_MORE = 2;
    /**
     * The shutter sends CLICK_AI instead of CLICK_ACTION while the camera type is AI.
     */
    public static final int CLICK_AI = 3;

    /** Pseudo-colour codes, as the camera screens store them (pseudoColorMode). */
    static final int[] PSEUDO_CODES = {1, 3, 4, 5, 6, 7, 8, 9, 10, 11};
    /**
     * Parallel to PSEUDO_CODES by index: index 0 is code 1 and index 1 is code 3, as code 2 has no
     * entry.
     */
    private static final int[] PSEUDO_NAMES = {R.string.menu_color_p1, R.string.menu_color_p3,
            R.string.menu_color_p4, R.string.menu_color_p5, R.string.menu_color_p6, R.string.menu_color_p7,
            R.string.menu_color_p8, R.string.menu_color_p9, R.string.menu_color_p10, R.string.menu_color_p11};

    /** Temperature levels: -1 automatic, 0 high range, 1 normal range. */
    static final int[] TEMP_LEVELS = {1, 0, -1};
    /**
     * Parallel to TEMP_LEVELS, so the items appear as normal, high, then automatic.
     */
    private static final int[] TEMP_LEVEL_NAMES = {R.string.menu_temp_level_normal,
            R.string.menu_temp_level_high, R.string.menu_temp_level_auto};

    public interface OnCameraClickListener {
        void onClick(int code);
    }

    public interface OnCameraSwitchListener {
        void onSwitch(CameraType cameraType);
    }

    public interface OnAiClickCallback {
        void onClick();
    }

    public interface OnFenceListener {
        void onFence(FenceType fenceType, boolean isSelected);
    }

    public interface OnColorListener {
        void onColor(int index, int pseudoCode, int size);
    }

    public interface OnSettingListener {
        void onSetting(SettingType settingType, boolean isSelected);
    }

    public interface OnTempLevelListener {
        void onTempLevel(int tempLevel);
    }

    public interface OnTwoLightListener {
        void onTwoLight(TwoLightType twoLightType, boolean isSelected);
    }

    private OnCameraClickListener onCameraClickListener;
    private OnCameraSwitchListener onCameraSwitchListener;
    private OnAiClickCallback onAiClickCallback;
    private OnFenceListener onFenceListener;
    private OnColorListener onColorListener;
    private OnSettingListener onSettingListener;
    private OnTempLevelListener onTempLevelListener;
    private OnTwoLightListener onTwoLightListener;

    private CameraType cameraType = CameraType.PHOTO;
    private boolean isRecording = false;
    /**
     * Both this and isRecording must allow it for the photo, video or AI type to change through a
     * tap; see switchTo.
     */
    private boolean canSwitchCamera = true;
    /**
     * In pick mode the AI label stays enabled even while switching is locked.
     */
    private boolean isAiPickMode = false;
    private boolean isShowAiEntry = true;

    /**
     * The group on show; selectPosition sets it and refreshGroup compares against it.
     */
    private int position = POSITION_CAMERA;
    /** The chosen draw fence (POINT, LINE, RECT or TREND), or null. */
    @Nullable
    private FenceType drawFence;
    private boolean isShowFull = false;
    /**
     * -1 matches none of PSEUDO_CODES, so no palette is marked until a code is set.
     */
    private int pseudoCode = -1;
    private final EnumSet<SettingType> selectedSettings = EnumSet.noneOf(SettingType.class);
    private int rotateAngle = 0;
    /**
     * 1 is the normal range in TEMP_LEVELS.
     */
    private int tempLevel = 1;
    private int tempUnitCode = 0;
    private TwoLightType twoLightType = TwoLightType.TWO_LIGHT_1;
    /**
     * Taps put only the toggle items here; a fusion mode is kept in twoLightType instead.
     */
    private final EnumSet<TwoLightType> selectedTwoLight = EnumSet.noneOf(TwoLightType.class);

    private LinearLayout cameraBar;
    private TextView tvPhoto;
    private TextView tvVideo;
    private TextView tvAi;
    private ImageView ivAction;
    private ImageView ivGallery;
    private ImageView ivMore;
    private HorizontalScrollView groupScroll;
    private LinearLayout groupContainer;

    public MenuSecondView(Context context) {
        this(context, null);
    }

    public MenuSecondView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MenuSecondView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setOrientation(VERTICAL);
        // Inflating with this as root attaches the layout's views to this view, so the
        // findViewById calls below find them.
        inflate(context, R.layout.view_menu_second, this);
        cameraBar = findViewById(R.id.menu_camera_bar);
        tvPhoto = findViewById(R.id.menu_tv_photo);
        tvVideo = findViewById(R.id.menu_tv_video);
        tvAi = findViewById(R.id.menu_tv_ai);
        ivAction = findViewById(R.id.menu_iv_action);
        ivGallery = findViewById(R.id.menu_iv_gallery);
        ivMore = findViewById(R.id.menu_iv_more);
        groupScroll = findViewById(R.id.menu_group_scroll);
        groupContainer = findViewById(R.id.menu_group_container);

        tvPhoto.setOnClickListener(v -> switchTo(CameraType.PHOTO));
        tvVideo.setOnClickListener(v -> switchTo(CameraType.VIDEO));
        // The AI callback fires on every tap, even when switchTo then refuses the change because
        // switching is locked, a recording runs or AI is already chosen.
        tvAi.setOnClickListener(v -> {
            if (onAiClickCallback != null) {
                onAiClickCallback.onClick();
            }
            switchTo(CameraType.AI);
        });
        ivAction.setOnClickListener(v -> cameraClick(cameraType == CameraType.AI ? CLICK_AI : CLICK_ACTION));
        ivGallery.setOnClickListener(v -> cameraClick(CLICK_GALLERY));
        ivMore.setOnClickListener(v -> cameraClick(CLICK_MORE));
        // Starts on the camera bar with the item scroll hidden.
        selectPosition(POSITION_CAMERA);
    }

    public void setOnCameraClickListener(OnCameraClickListener listener) {
        onCameraClickListener = listener;
    }

    public void setOnCameraSwitchListener(OnCameraSwitchListener listener) {
        onCameraSwitchListener = listener;
    }

    public void setOnAiClickCallback(OnAiClickCallback callback) {
        onAiClickCallback = callback;
    }

    public void setOnFenceListener(OnFenceListener listener) {
        onFenceListener = listener;
    }

    public void setOnColorListener(OnColorListener listener) {
        onColorListener = listener;
    }

    public void setOnSettingListener(OnSettingListener listener) {
        onSettingListener = listener;
    }

    public void setOnTempLevelListener(OnTempLevelListener listener) {
        onTempLevelListener = listener;
    }

    public void setOnTwoLightListener(OnTwoLightListener listener) {
        onTwoLightListener = listener;
    }

    /**
     * Shows the group of the first menu's tab at this position.
     */
    public void selectPosition(int position) {
        // For the camera group the scroll is hidden and buildGroup empties it; any other value
        // shows the scroll, and a value with no case leaves it empty.
        this.position = position;
        cameraBar.setVisibility(position == POSITION_CAMERA ? VISIBLE : GONE);
        groupScroll.setVisibility(position == POSITION_CAMERA ? GONE : VISIBLE);
        buildGroup();
    }

    // ---------------------------------------------------------------- camera bar

    public CameraType getCameraType() {
        return cameraType;
    }

    /**
     * Redraws the bar but, unlike a tap, does not call the switch listener.
     */
    public void setCameraType(CameraType cameraType) {
        this.cameraType = cameraType;
        updateCameraModel();
    }

    /**
     * Whether the user may switch between photo, video and AI.
     */
    public void switchCameraType(boolean canSwitch) {
        canSwitchCamera = canSwitch;
        updateCameraModel();
    }

    /**
     * In AI pick mode the shutter picks an image for the AI detection.
     */
    public void setAiPickMode(boolean isPickMode) {
        // Turning pick mode on also forces the AI type; turning it off keeps whatever type is
        // current.
        isAiPickMode = isPickMode;
        if (isPickMode) {
            cameraType = CameraType.AI;
        }
        updateCameraModel();
    }

    public void setShowAiEntry(boolean isShow) {
        isShowAiEntry = isShow;
        updateCameraModel();
    }

    /**
     * While a delayed shot counts down (isDelay true) or a video records (false), the camera type
     * cannot change, until {@link #setToCamera()}.
     */
    public void setToRecord(boolean isDelay) {
        // Through updateCameraModel this also disables the gallery button and draws the shutter
        // selected.
        isRecording = true;
        updateCameraModel();
    }

    /**
     * Back to the idle camera: not recording.
     */
    public void setToCamera() {
        isRecording = false;
        updateCameraModel();
    }

    /**
     * Shows the newest photo of this device's gallery on the gallery button (USB cameras; the default
     * icon for the others or an empty gallery). The gallery is read off the main thread.
     */
    public void refreshImg(@Nullable DeviceAllType type) {
        // The bar is redrawn at once; only the gallery icon waits for the background read.
        updateCameraModel();
        // A null type counts as isLine, so its gallery is read.
        final boolean isLine = type == null || type.isLine();
        final float density = getResources().getDisplayMetrics().density;
        new Thread(() -> {
            Bitmap bitmap = isLine ? newestGalleryBitmap(FileConfig.INSTANCE.getLineGalleryDir(), density) : null;
            // post hands the bitmap back to the view's UI thread before ivGallery is touched.
            post(() -> {
                if (bitmap != null) {
                    ivGallery.setImageBitmap(bitmap);
                } else {
                    ivGallery.setImageResource(R.drawable.menu_ic_gallery);
                }
            });
        }, "menu-gallery").start();
    }

    @Nullable
    private static Bitmap newestGalleryBitmap(File dir, float density) {
        // Picks the file with the latest modification time among names ending in .jpg, .jpeg or
        // .png in any letter case; a missing or unreadable dir makes listFiles return null, so the
        // result is null.
        File newest = null;
        File[] files = dir.listFiles();
        if (files != null) {
            for (File file : files) {
                String name = file.getName().toLowerCase(Locale.ROOT);
                boolean isImage = name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png");
                if (file.isFile() && isImage && (newest == null || file.lastModified() > newest.lastModified())) {
                    newest = file;
                }
            }
        }
        if (newest == null) {
            return null;
        }
        // The first decode reads only the size, so the full image is never loaded just to measure
        // it.
        BitmapFactory.Options bounds = new BitmapFactory.Options();
        bounds.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(newest.getAbsolutePath(), bounds);
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Scales the shorter side towards 40 dp: at density 3 the target is 120 px, so a 4000x3000
        // image gives 3000 / 120 = 25. If the size read failed, the sides are -1 and the factor
        // falls back to 1.
        options.inSampleSize = Math.max(1, Math.min(bounds.outWidth, bounds.outHeight) / Math.max(1, (int) (40 * density)));
        return BitmapFactory.decodeFile(newest.getAbsolutePath(), options);
    }

    /**
     * Draws the camera bar for the current camera type and state.
     */
    public void updateCameraModel() {
        tvAi.setVisibility(isShowAiEntry ? VISIBLE : GONE);
        // Photo and video lock while recording or when switching is off; AI also stays usable in
        // pick mode.
        boolean enabled = canSwitchCamera && !isRecording;
        tvPhoto.setEnabled(enabled);
        tvVideo.setEnabled(enabled);
        tvAi.setEnabled(enabled || isAiPickMode);
        mark(tvPhoto, cameraType == CameraType.PHOTO);
        mark(tvVideo, cameraType == CameraType.VIDEO);
        mark(tvAi, cameraType == CameraType.AI);
        ivAction.setSelected(isRecording);
        // The shutter shows the video icon only for VIDEO; AI uses the photo icon.
        ivAction.setImageResource(cameraType == CameraType.VIDEO ? R.drawable.menu_ic_video : R.drawable.menu_ic_photo);
        ivGallery.setEnabled(!isRecording);
    }

    private void switchTo(CameraType type) {
        // Ignores taps that would not change the type, so the listener hears only real changes.
        if (!canSwitchCamera || isRecording || type == cameraType) {
            return;
        }
        cameraType = type;
        updateCameraModel();
        if (onCameraSwitchListener != null) {
            onCameraSwitchListener.onSwitch(type);
        }
    }

    private void cameraClick(int code) {
        if (onCameraClickListener != null) {
            onCameraClickListener.onClick(code);
        }
    }

    // ---------------------------------------------------------------- fences

    /**
     * Marks a fence chosen: FULL switches full-frame max/min on, DEL clears the draw fence, the
     * others become the draw fence.
     */
    public void setFenceSelectType(FenceType fenceType) {
        if (fenceType == FenceType.FULL) {
            isShowFull = true;
        } else if (fenceType == FenceType.DEL) {
            drawFence = null;
        } else {
            // Any draw fence replaces the previous one, so only one of point, line, rect and trend
            // is marked; FULL is tracked apart and can be marked alongside.
            drawFence = fenceType;
        }
        refreshGroup(POSITION_FENCE);
    }

    private void fenceClick(FenceType fenceType) {
        boolean isSelected;
        // Unlike setFenceSelectType, a tap on FULL toggles it and the listener gets the new state;
        // DEL and the draw fences always report true.
        if (fenceType == FenceType.FULL) {
            isShowFull = !isShowFull;
            isSelected = isShowFull;
        } else if (fenceType == FenceType.DEL) {
            drawFence = null;
            isSelected = true;
        } else {
            drawFence = fenceType;
            isSelected = true;
        }
        refreshGroup(POSITION_FENCE);
        if (onFenceListener != null) {
            onFenceListener.onFence(fenceType, isSelected);
        }
    }

    // ---------------------------------------------------------------- pseudo colour

    /**
     * Marks the palette with this code; -1 (a custom palette) marks none.
     */
    public void setPseudoColor(int code) {
        // A code that is not in PSEUDO_CODES marks nothing, the same as -1.
        pseudoCode = code;
        refreshGroup(POSITION_COLOR);
    }

    private void colorClick(int index) {
        // index is the item's position in PSEUDO_CODES, so it is always in range; index 2, for
        // example, sends code 4 with size 10.
        pseudoCode = PSEUDO_CODES[index];
        refreshGroup(POSITION_COLOR);
        if (onColorListener != null) {
            onColorListener.onColor(index, pseudoCode, PSEUDO_CODES.length);
        }
    }

    // ---------------------------------------------------------------- settings

    public void setSettingSelected(SettingType settingType, boolean isSelected) {
        // EnumSet adds and removes are idempotent, so setting the same state twice changes
        // nothing.
        if (isSelected) {
            selectedSettings.add(settingType);
        } else {
            selectedSettings.remove(settingType);
        }
        refreshGroup(POSITION_SETTING);
    }

    /**
     * Shows the rotation angle (0, 90, 180, 270) on the rotate item.
     */
    public void setSettingRotate(int rotateAngle) {
        // The angle is only displayed, appended to the rotate label as, for example, 90°.
        this.rotateAngle = rotateAngle;
        refreshGroup(POSITION_SETTING);
    }

    /**
     * The listener gets the item's state before the tap; the screen decides the new state and sets it
     * with {@link #setSettingSelected}.
     */
    private void settingClick(SettingType settingType) {
        if (onSettingListener != null) {
            // No state changes here and the item is not redrawn; without a listener the tap has no
            // effect.
            onSettingListener.onSetting(settingType, selectedSettings.contains(settingType));
        }
    }

    // ---------------------------------------------------------------- temperature level

    public void setTempLevel(int tempLevel) {
        // A value that is not in TEMP_LEVELS marks no item.
        this.tempLevel = tempLevel;
        refreshGroup(POSITION_TEMP_LEVEL);
    }

    /**
     * The temperature unit (0 °C, 1 °F, 2 K) the level ranges are shown in.
     */
    public void setTempUnitCode(int unitCode) {
        tempUnitCode = unitCode;
        refreshGroup(POSITION_TEMP_LEVEL);
    }

    private void tempLevelClick(int level) {
        // level is one of TEMP_LEVELS, captured when the item was built.
        tempLevel = level;
        refreshGroup(POSITION_TEMP_LEVEL);
        if (onTempLevelListener != null) {
            onTempLevelListener.onTempLevel(level);
        }
    }

    // ---------------------------------------------------------------- dual light

    public TwoLightType getTwoLightType() {
        return twoLightType;
    }

    /**
     * Chooses the fusion mode (TWO_LIGHT_1, TWO_LIGHT_2, IR or LIGHT).
     */
    public void setTwoLightType(TwoLightType type) {
        // Not checked with isFusion; a toggle type passed here leaves no fusion item marked.
        twoLightType = type;
        refreshGroup(POSITION_TWO_LIGHT);
    }

    /**
     * Switches P_IN_P, BLEND_EXTENT or CORRECT on or off.
     */
    public void setTwoLightSelected(TwoLightType type, boolean isSelected) {
        if (isSelected) {
            selectedTwoLight.add(type);
        } else {
            selectedTwoLight.remove(type);
        }
        refreshGroup(POSITION_TWO_LIGHT);
    }

    /**
     * Fusion modes are exclusive and live in twoLightType; any other type is a toggle kept in
     * selectedTwoLight.
     */
    private static boolean isFusion(TwoLightType type) {
        return type == TwoLightType.TWO_LIGHT_1 || type == TwoLightType.TWO_LIGHT_2
                || type == TwoLightType.IR || type == TwoLightType.LIGHT;
    }

    private void twoLightClick(TwoLightType type) {
        boolean isSelected;
        if (isFusion(type)) {
            twoLightType = type;
            isSelected = true;
        } else {
            // A toggle flips against its current membership in the set; setTwoLightSelected
            // already redraws, and the listener gets the new state.
            isSelected = !selectedTwoLight.contains(type);
            setTwoLightSelected(type, isSelected);
        }
        refreshGroup(POSITION_TWO_LIGHT);
        if (onTwoLightListener != null) {
            onTwoLightListener.onTwoLight(type, isSelected);
        }
    }

    // ---------------------------------------------------------------- items

    private void refreshGroup(int groupPosition) {
        // State changed for a hidden group is kept and drawn the next time selectPosition shows
        // that group.
        if (position == groupPosition) {
            buildGroup();
        }
    }

    /**
     * Builds the items of the group on show, each marked as chosen or not.
     */
    private void buildGroup() {
        // Every item is discarded and recreated, so each click lambda captures its index, level or
        // type at build time, and item views are not kept across rebuilds.
        groupContainer.removeAllViews();
        switch (position) {
            case POSITION_FENCE:
                addItem(R.string.menu_fence_point, drawFence == FenceType.POINT, v -> fenceClick(FenceType.POINT));
                addItem(R.string.menu_fence_line, drawFence == FenceType.LINE, v -> fenceClick(FenceType.LINE));
                addItem(R.string.menu_fence_rect, drawFence == FenceType.RECT, v -> fenceClick(FenceType.RECT));
                addItem(R.string.menu_fence_full, isShowFull, v -> fenceClick(FenceType.FULL));
                addItem(R.string.menu_fence_trend, drawFence == FenceType.TREND, v -> fenceClick(FenceType.TREND));
                // DEL is never drawn as chosen; its tap only clears the draw fence.
                addItem(R.string.menu_fence_del, false, v -> fenceClick(FenceType.DEL));
                break;
            case POSITION_COLOR:
                for (int i = 0; i < PSEUDO_CODES.length; i++) {
                    final int index = i;
                    addItem(PSEUDO_NAMES[i], PSEUDO_CODES[i] == pseudoCode, v -> colorClick(index));
                }
                break;
            case POSITION_SETTING:
                addSetting(R.string.menu_setting_alarm, SettingType.ALARM);
                addSetting(R.string.menu_setting_contrast, SettingType.CONTRAST);
                addSetting(R.string.menu_setting_detail, SettingType.DETAIL);
                addSetting(R.string.menu_setting_font, SettingType.FONT);
                addSetting(R.string.menu_setting_mirror, SettingType.MIRROR);
                addSetting(R.string.menu_setting_pseudo_bar, SettingType.PSEUDO_BAR);
                TextView rotate = addSetting(R.string.menu_setting_rotate, SettingType.ROTATE);
                // The label is rebuilt with the angle appended, such as the rotate text followed
                // by " 90°", while the selected state set by addSetting is kept.
                rotate.setText(getContext().getString(R.string.menu_setting_rotate) + " " + rotateAngle + "°");
                break;
            case POSITION_TEMP_LEVEL:
                // Unit codes other than 1 and 2 fall back to °C.
                String unit = tempUnitCode == 1 ? "°F" : tempUnitCode == 2 ? "K" : "°C";
                for (int i = 0; i < TEMP_LEVELS.length; i++) {
                    final int level = TEMP_LEVELS[i];
                    TextView item = addItem(TEMP_LEVEL_NAMES[i], level == tempLevel, v -> tempLevelClick(level));
                    // The automatic level (-1) has no range, so only normal and high get the unit
                    // suffix, such as "(°F)" for code 1.
                    if (level != -1) {
                        item.setText(getContext().getString(TEMP_LEVEL_NAMES[i]) + " (" + unit + ")");
                    }
                }
                break;
            case POSITION_TWO_LIGHT:
                addTwoLight(R.string.menu_two_light_1, TwoLightType.TWO_LIGHT_1);
                addTwoLight(R.string.menu_two_light_2, TwoLightType.TWO_LIGHT_2);
                addTwoLight(R.string.menu_two_light_ir, TwoLightType.IR);
                addTwoLight(R.string.menu_two_light_light, TwoLightType.LIGHT);
                addTwoLight(R.string.menu_two_light_pip, TwoLightType.P_IN_P);
                addTwoLight(R.string.menu_two_light_blend, TwoLightType.BLEND_EXTENT);
                addTwoLight(R.string.menu_two_light_correct, TwoLightType.CORRECT);
                break;
            default:
                break;
        }
    }

    private TextView addSetting(int textRes, SettingType type) {
        return addItem(textRes, selectedSettings.contains(type), v -> settingClick(type));
    }

    private void addTwoLight(int textRes, TwoLightType type) {
        // Fusion items are marked by equality with twoLightType, toggles by membership in
        // selectedTwoLight.
        boolean isSelected = isFusion(type) ? type == twoLightType : selectedTwoLight.contains(type);
        addItem(textRes, isSelected, v -> twoLightClick(type));
    }

    private TextView addItem(int textRes, boolean isSelected, View.OnClickListener listener) {
        TextView item = new TextView(getContext());
        item.setText(textRes);
        item.setGravity(Gravity.CENTER);
        // 12 dp of padding, which at density 2 is 24 px on each side.
        int padding = (int) (12 * getResources().getDisplayMetrics().density);
        item.setPadding(padding, padding, padding, padding);
        mark(item, isSelected);
        item.setOnClickListener(listener);
        // Each item takes its text width and the container's full height.
        groupContainer.addView(item, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        return item;
    }

    /**
     * Shared by the camera bar labels and the group items so that the selected flag and the text
     * colour always agree.
     */
    private void mark(TextView view, boolean isSelected) {
        view.setSelected(isSelected);
        view.setTextColor(ContextCompat.getColor(getContext(),
                isSelected ? R.color.menu_item_selected : R.color.menu_item_normal));
    }
}
