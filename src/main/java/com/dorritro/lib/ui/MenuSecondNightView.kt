/*
 * Builds a side menu that stacks several panels (camera mode picker, fence, pseudo-colour,
 * settings, screen, picture edit, AI and target), each backed by a RecyclerView and its own
 * adapter. selectPosition decides which single panel is visible. Taps in a panel are turned into
 * integer codes and passed out through the nullable listener properties. The many *Stats
 * properties work the other way: callers write a code and the setter pushes an on/off state into
 * the matching adapter. menuPAdapter is shared mutable state: its ColorBean list is edited in
 * place by setters and tap handlers, and it can be swapped for a dual-camera list.
 */
package com.dorritro.lib.ui

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ScreenUtils
import com.dorritro.lib.core.common.SaveSettingUtil
import com.dorritro.lib.core.common.WifiSaveSettingUtil
import com.dorritro.lib.core.repository.GalleryRepository
import com.dorritro.lib.core.tools.VibrationTools
import com.dorritro.lib.ui.adapter.CameraItemAdapter
import com.dorritro.lib.ui.adapter.MenuAIAdapter
import com.dorritro.lib.ui.adapter.MenuFiveNightAdapter
import com.dorritro.lib.ui.adapter.MenuFourNightAdapter
import com.dorritro.lib.ui.adapter.MenuPANightAdapter
import com.dorritro.lib.ui.adapter.MenuSecondNightAdapter
import com.dorritro.lib.ui.adapter.MenuTargetAdapter
import com.dorritro.lib.ui.adapter.MenuThirdNightAdapter
import com.dorritro.lib.ui.bean.ColorBean
import com.dorritro.lib.ui.config.CameraHelp
import com.dorritro.lib.ui.listener.SingleClickListener
import com.dorritro.lib.ui.transform.ScaleTransformer
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 侧边菜单视图
 */
class MenuSecondNightView : LinearLayout, HorizontalItemView.ScrollStateChangeListener<CameraItemAdapter.ViewHolder>,
    HorizontalItemView.OnItemChangedListener<CameraItemAdapter.ViewHolder> {

    /**
     * Labels for the photo/video picker; index 0 is the photo item and index 1 the video item,
     * which is the index test used by onCurrentItemChanged, firstView and updateCameraModel.
     */
    private var mCameraDataList = mutableListOf(
        context.getString(R.string.person_headshot_camera),
        context.getString(R.string.app_video)
    )
    /**
     * Default two-entry list for menuPAdapter; sixRecycler uses its size as the grid span count in
     * portrait, so it must not be emptied before initView runs.
     */
    private var mSixBeanList = arrayListOf(
            ColorBean(
                    R.drawable.ic_menu_sg_svg,
                    context!!.getString(R.string.thermal_picture_in_camera),
                    CameraHelp.TYPE_SET_PREVIEWCONFIG,
                SaveSettingUtil.isOpenTwoLight,
                    R.drawable.ic_menu_sg_n_svg,
                    false
            ),
            ColorBean(
                    R.drawable.ic_menu_rh_svg,
                    context.getString(R.string.ios_double_light),
                    CameraHelp.TYPE_SET_RH,
                    false,
                    R.drawable.ic_menu_rh_n_svg,
                    false
            )
    )
    /**
     * Declared var because changeDualProduct and changeWifiDualProduct replace it; every setter
     * below reads menuPAdapter.data at call time, so they act on whichever list is current.
     */
    private var menuPAdapter = MenuPANightAdapter(mSixBeanList)
    /**
     * Only the value "TC007" changes behaviour here: it routes isVideoMode persistence to
     * WifiSaveSettingUtil instead of SaveSettingUtil.
     */
    var productType : String = "TC001"

    /**
     * Seven-entry list installed by changeDualProduct; the fusion-mode entries are matched to a
     * fusion type by cameraHelpToFusionType when dualFusionType is set.
     */
    private var mImageDualBeanList = arrayListOf(
        ColorBean(
            R.drawable.ic_menu_dual_2_svg,
            context!!.getString(R.string.dual_menu_1),
            CameraHelp.TYPE_DUAL_1,
            false,
            R.drawable.ic_menu_dual_2_n_svg,
                true,
        ),
        ColorBean(
            R.drawable.ic_menu_dual_1_svg,
            context!!.getString(R.string.dual_menu_2),
            CameraHelp.TYPE_DUAL_2,
            false,
            R.drawable.ic_menu_dual_1_n_svg,
                true
        ),
        ColorBean(
            R.drawable.ic_menu_dual_ir_svg,
            context!!.getString(R.string.menu_thermal_imaging),
            CameraHelp.TYPE_DUAL_IR,
            false,
            R.drawable.ic_menu_dual_ir_n_svg,
                true
        ),
        ColorBean(
            R.drawable.ic_menu_dual_v_svg,
            context!!.getString(R.string.menu_thermal_visible_light),
            CameraHelp.TYPE_DUAL_VISIBLE,
            false,
            R.drawable.ic_menu_dual_v_n_svg,
                true
        ),
        ColorBean(
            R.drawable.ic_menu_dual_r_svg,
            context!!.getString(R.string.menu_thermal_registration),
            CameraHelp.TYPE_DUAL_REGISTRATION,
            false,
            R.drawable.ic_menu_dual_r_n,
            false
        ),
            ColorBean(
                    R.drawable.ic_menu_sg_svg,
                    context!!.getString(R.string.thermal_picture_in_camera),
                    CameraHelp.TYPE_SET_PREVIEWCONFIG,
                    SaveSettingUtil.isOpenTwoLight,
                    R.drawable.ic_menu_sg_n_svg,
                    false
            ),
            ColorBean(
                    R.drawable.ic_menu_rh_svg,
                    context.getString(R.string.ios_double_light),
                    CameraHelp.TYPE_SET_RH,
                    false,
                    R.drawable.ic_menu_rh_n_svg,
                    false
            )
    )

    /**
     * Six-entry list installed by changeWifiDualProduct; unlike mImageDualBeanList it has no
     * TYPE_DUAL_1 entry, so fusion type 4 selects nothing here.
     */
    private var mImageWifiDualBeanList = arrayListOf(
        ColorBean(
            R.drawable.ic_menu_dual_1_svg,
            context!!.getString(R.string.menu_thermal_merge),
            CameraHelp.TYPE_DUAL_2,
            false,
            R.drawable.ic_menu_dual_1_n_svg,
            true
        ),
        ColorBean(
            R.drawable.ic_menu_dual_ir_svg,
            context!!.getString(R.string.menu_thermal_imaging),
            CameraHelp.TYPE_DUAL_IR,
            false,
            R.drawable.ic_menu_dual_ir_n_svg,
            true
        ),
        ColorBean(
            R.drawable.ic_menu_dual_v_svg,
            context!!.getString(R.string.menu_thermal_visible_light),
            CameraHelp.TYPE_DUAL_VISIBLE,
            false,
            R.drawable.ic_menu_dual_v_n_svg,
            true
        ),
        ColorBean(
            R.drawable.ic_menu_dual_r_svg,
            context!!.getString(R.string.menu_thermal_registration),
            CameraHelp.TYPE_DUAL_REGISTRATION,
            false,
            R.drawable.ic_menu_dual_r_n,
            false
        ),
            ColorBean(
                    R.drawable.ic_menu_sg_svg,
                    context!!.getString(R.string.thermal_picture_in_camera),
                    CameraHelp.TYPE_SET_PREVIEWCONFIG,
                    SaveSettingUtil.isOpenTwoLight,
                    R.drawable.ic_menu_sg_n_svg,
                    true
            ),
            ColorBean(
                    R.drawable.ic_menu_rh_svg,
                    context.getString(R.string.ios_double_light),
                    CameraHelp.TYPE_SET_RH,
                    false,
                    R.drawable.ic_menu_rh_n_svg,
                    false
            )
    )

    /**
     * Kotlin runs every property initializer above and below before this body, so initView sees
     * the bean lists and menuPAdapter already built.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }
    constructor(context: Context) : this(context, null)

    /**
     * Written only by selectPosition; records the selectType last passed in, independent of which
     * panel was shown.
     */
    var selectMode = 1
        private set
    /**
     * The initial value always comes from SaveSettingUtil, because productType still holds its
     * default when this initializer runs. Each later assignment is written through to the store
     * that matches productType.
     */
    var isVideoMode: Boolean = SaveSettingUtil.isVideoMode
        set(value) {
            field = value
            if(productType == "TC007") {
                WifiSaveSettingUtil.isVideoMode = isVideoMode
            } else {
                SaveSettingUtil.isVideoMode = isVideoMode
            }
        }
    /**
     * Code pair 410/411. Only 411 enables the option in fourAdapter; any other value disables it.
     * The backing field is stored after the adapter call, and the initial 410 does not run the
     * setter. Touching the setter forces creation of the lazy fourAdapter. The same pattern holds
     * for the other paired codes below.
     */
    var rotateStats = 410
        set(value) {
            if (value == 411) {
                fourAdapter.enRotate(true)
            } else {
                fourAdapter.enRotate(false)
            }
            field = value
        }
    /**
     * Code pair 420/421; 421 turns the option on in fourAdapter, anything else turns it off.
     */
    var ddeStats = 420
        set(value) {
            if (value == 421) {
                fourAdapter.enDde(true)
            } else {
                fourAdapter.enDde(false)
            }
            field = value
        }
    /**
     * Code pair 430/431, same on/off rule against fourAdapter.
     */
    var contrastStats = 430
        set(value) {
            if (value == 431) {
                fourAdapter.enContrast(true)
            } else {
                fourAdapter.enContrast(false)
            }
            field = value
        }
    /**
     * Code pair 440/441; initView assigns 441, so this option starts enabled.
     */
    var colorBarStats = 440
        set(value) {
            if (value == 441) {
                fourAdapter.enColor(true)
            } else {
                fourAdapter.enColor(false)
            }
            field = value
        }

    /**
     * Code pair 450/451. Instead of calling an adapter method, this scans menuPAdapter.data for
     * the TYPE_SET_PREVIEWCONFIG entry, flips its isSelect and refreshes only that row. position
     * counts the entries skipped before the match. For example, it is 0 with mSixBeanList and 5
     * with mImageDualBeanList.
     */
    var cameraPreviewStats = 450
        set(value) {
            if (value == 451) {
                var position = 0
                for (bean in menuPAdapter.data) {
                    if (bean.code == CameraHelp.TYPE_SET_PREVIEWCONFIG) {
                        bean.isSelect = true
                        break
                    } else {
                        position++
                    }
                }
                menuPAdapter.notifyItemChanged(position)
            } else {
                var position = 0
                for (bean in menuPAdapter.data) {
                    if (bean.code == CameraHelp.TYPE_SET_PREVIEWCONFIG) {
                        bean.isSelect = false
                        break
                    } else {
                        position++
                    }
                }
                menuPAdapter.notifyItemChanged(position)
            }
            field = value
        }

    /**
     * Code pair 460/461 against fourAdapter.
     */
    var limitStats = 460
        set(value) {
            if (value == 461) {
                fourAdapter.enLimit(true)
            } else {
                fourAdapter.enLimit(false)
            }
            field = value
        }
    /**
     * Code pair 470/471. It uses the same scan as cameraPreviewStats but targets the TYPE_SET_RH
     * entry, e.g. position 1 in mSixBeanList.
     */
    var cameraAlphaStats = 470
        set(value) {
            if (value == 471) {
                var position = 0
                for (bean in menuPAdapter.data) {
                    if (bean.code == CameraHelp.TYPE_SET_RH) {
                        bean.isSelect = true
                        break
                    } else {
                        position++
                    }
                }
                menuPAdapter.notifyItemChanged(position)
            } else {
                var position = 0
                for (bean in menuPAdapter.data) {
                    if (bean.code == CameraHelp.TYPE_SET_RH) {
                        bean.isSelect = false
                        break
                    } else {
                        position++
                    }
                }
                menuPAdapter.notifyItemChanged(position)
            }
            field = value
        }

    /**
     * Code pair 480/481. It scans for TYPE_SET_ZOOM in the current menuPAdapter list and sets or
     * clears that entry's isSelect.
     */
    var cameraZoomStats = 480
        set(value) {
            if (value == 481) {
                var position = 0
                for (bean in menuPAdapter.data) {
                    if (bean.code == CameraHelp.TYPE_SET_ZOOM) {
                        bean.isSelect = true
                        break
                    } else {
                        position++
                    }
                }
                menuPAdapter.notifyItemChanged(position)
            } else {
                var position = 0
                for (bean in menuPAdapter.data) {
                    if (bean.code == CameraHelp.TYPE_SET_ZOOM) {
                        bean.isSelect = false
                        break
                    } else {
                        position++
                    }
                }
                menuPAdapter.notifyItemChanged(position)
            }
            field = value
        }
    /**
     * Code pair 490/491 against fourAdapter.
     */
    var textColorStats = 490
        set(value) {
            if (value == 491) {
                fourAdapter.enTextColor(true)
            } else {
                fourAdapter.enTextColor(false)
            }
            field = value
        }
    /**
     * Code pair 500/501 against fourAdapter.
     */
    var alarmStats = 500
        set(value) {
            if (value == 501) {
                fourAdapter.enAlarm(true)
            } else {
                fourAdapter.enAlarm(false)
            }
            field = value
        }
    /**
     * Code pair 510/511 against fourAdapter.
     */
    var rotationStats = 510
        set(value) {
            if (value == 511) {
                fourAdapter.enRotation(true)
            } else {
                fourAdapter.enRotation(false)
            }
            field = value
        }
    /**
     * Code pair 520/521 against fourAdapter.
     */
    var mirrorStats = 520
        set(value) {
            if (value == 521) {
                fourAdapter.enMirror(true)
            } else {
                fourAdapter.enMirror(false)
            }
            field = value
        }
    /**
     * Code pair 530/531 against fourAdapter.
     */
    var compassStats = 530
        set(value) {
            if (value == 531) {
                fourAdapter.enCompass(true)
            } else {
                fourAdapter.enCompass(false)
            }
            field = value
        }
    /**
     * Code pair 540/541 against fourAdapter.
     */
    var waterMarkStats = 540
        set(value) {
            if (value == 541) {
                fourAdapter.enWaterMark(true)
            } else {
                fourAdapter.enWaterMark(false)
            }
            field = value
        }

    /**
     * Codes 600/601 and the properties that follow drive menuTargetAdapter rather than
     * fourAdapter. Only the value ending in 1 enables the option.
     */
    var targetStats = 600
        set(value) {
            if (value == 601) {
                menuTargetAdapter.enTarget(true)
            } else {
                menuTargetAdapter.enTarget(false)
            }
            field = value
        }

    /**
     * Code pair 610/611 against menuTargetAdapter.
     */
    var zoomStats = 610
        set(value) {
            if (value == 611) {
                menuTargetAdapter.enZoom(true)
            } else {
                menuTargetAdapter.enZoom(false)
            }
            field = value
        }

    /**
     * Code pair 620/621 against menuTargetAdapter.
     */
    var modeStats = 620
        set(value) {
            if (value == 621) {
                menuTargetAdapter.enMode(true)
            } else {
                menuTargetAdapter.enMode(false)
            }
            field = value
        }

    /**
     * Code pair 630/631 against menuTargetAdapter.
     */
    var colorStats = 630
        set(value) {
            if (value == 631) {
                menuTargetAdapter.enColor(true)
            } else {
                menuTargetAdapter.enColor(false)
            }
            field = value
        }

    /**
     * Code pair 640/641; it calls helpColor on menuTargetAdapter.
     */
    var helpStats = 640
        set(value) {
            if (value == 641) {
                menuTargetAdapter.helpColor(true)
            } else {
                menuTargetAdapter.helpColor(false)
            }
            field = value
        }

    /**
     * Code pair 650/651; it calls deleteMode on menuTargetAdapter.
     */
    var deleteStats = 650
        set(value) {
            if (value == 651) {
                menuTargetAdapter.deleteMode(true)
            } else {
                menuTargetAdapter.deleteMode(false)
            }
            field = value
        }

    /**
     * The setter clears every entry flagged isMutually, then selects each entry whose code maps to
     * the new value. For example, with value 2 the TYPE_DUAL_2 entry ends up selected and the
     * other mutually exclusive entries end up cleared. Entries not flagged isMutually are only
     * ever set to true here, never cleared. The initial value from SaveSettingUtil does not run
     * the setter, so the product switch methods assign it again.
     */
    var dualFusionType = SaveSettingUtil.fusionType
        set(value) {
            for (i in 0 until menuPAdapter.data.size) {
                if (menuPAdapter.data[i].isMutually) {
                    menuPAdapter.data[i].isSelect = false
                }
                if (cameraHelpToFusionType(menuPAdapter.data[i].code, value)) {
                    menuPAdapter.data[i].isSelect = true
                }
            }
            menuPAdapter.notifyDataSetChanged()
            field = value
        }

    /**
     * 配准选中状态，读取时以列表中配准项的选中状态为准
     */
    var dualRStats: Boolean = false
        get() {
            // The getter ignores the backing field and reports the isSelect of the first
            // TYPE_DUAL_REGISTRATION entry, or false when the current list has none.
            for (i in 0 until menuPAdapter.data.size) {
                if (menuPAdapter.data[i].code == CameraHelp.TYPE_DUAL_REGISTRATION) {
                    return menuPAdapter.data[i].isSelect
                }
            }
            return false
        }
        set(value) {
            // Updates every registration entry and refreshes the last one found. If there is no
            // match, position stays 0 and row 0 is refreshed instead.
            var position = 0
            for (i in 0 until menuPAdapter.data.size) {
                if (menuPAdapter.data[i].code == CameraHelp.TYPE_DUAL_REGISTRATION) {
                    menuPAdapter.data[i].isSelect = value
                    position = i
                }
            }
            menuPAdapter.notifyItemChanged(position)
            field = value
        }

    /**
     * Order matters: both adapters learn the tab first, then secondRecycler rebuilds the grid with
     * the span count for that tab. Only tab 1 with two-light open selects the preview entry and
     * reports TYPE_SET_PREVIEWCONFIG; every other case clears that entry and reports TYPE_SET_IR
     * to settingListener.
     */
    fun setCurrentShowSecondTab(selectType: Int) {
        secondAdapter.setShowMenu(selectType)
        fourAdapter.setShowMenuFour(selectType)
        secondRecycler(selectType)
        if (selectType == 1 && SaveSettingUtil.isOpenTwoLight) {
            cameraPreviewStats = 451
            settingListener?.invoke(CameraHelp.TYPE_SET_PREVIEWCONFIG)
        } else {
            cameraPreviewStats = 450
            settingListener?.invoke(CameraHelp.TYPE_SET_IR)
        }
    }

    /**
     * Passes selectType as both mode and panel position, so, for example, 4 shows four_setting_lay
     * and records selectMode 4.
     */
    fun setGalleryEditSetting(selectType: Int) {
        selectPosition(selectType, selectType)
        fourAdapter.setShowMenuFour(selectType)
    }

    /**
     * Forwards the angle and flag to fourAdapter, which owns the rotate icon state.
     */
    fun setRotateIcon(rotateAngle: Int, isRotation: Boolean) {
        fourAdapter.selectRotate(rotateAngle, isRotation)
    }

    /**
     * Forwards the measure mode to menuTargetAdapter.
     */
    fun setMeasureMode(measureMode: Int) {
        menuTargetAdapter.upCurrentMeasureMode(measureMode)
    }

    /**
     * The new adapter must be assigned before dualFusionType, because that setter edits
     * menuPAdapter.data. A linear layout replaces the portrait grid from sixRecycler. Taps are
     * routed through menuPAListener, which enforces mutual exclusion, instead of the sixRecycler
     * lambda.
     */
    fun changeWifiDualProduct() {
        menuPAdapter = MenuPANightAdapter(mImageWifiDualBeanList, R.layout.ui_item_menu_second_dual_view, true)
        dualFusionType = SaveSettingUtil.fusionType
        six_recycler.layoutManager = if (ScreenUtils.isPortrait()) {
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        } else {
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        six_recycler.adapter = menuPAdapter
        menuPAdapter.setListener { position, code -> menuPAListener(position, code) }
    }

    /**
     * Same steps as changeWifiDualProduct, but with the seven-entry wired dual list.
     */
    fun changeDualProduct() {
        menuPAdapter = MenuPANightAdapter(mImageDualBeanList, R.layout.ui_item_menu_second_dual_view, true)
        dualFusionType = SaveSettingUtil.fusionType
        six_recycler.layoutManager = if (ScreenUtils.isPortrait()) {
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        } else {
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        six_recycler.adapter = menuPAdapter
        menuPAdapter.setListener { position, code -> menuPAListener(position, code) }
    }

    /**
     * For a mutually exclusive entry the loop clears it along with the others, so the toggle that
     * follows always leaves the tapped entry selected; it works like a radio button. The
     * TYPE_SET_IR branch also clears index 1 by fixed position, whatever entry sits there. The
     * code sent to menuCameraListener is read from the list, not from the code argument.
     */
    fun menuPAListener(position: Int, code: Int) {
        VibrationTools.running(this)
        if (menuPAdapter.data[position].code == CameraHelp.TYPE_SET_IR) {
            menuPAdapter.data[position].isSelect = !menuPAdapter.data[position].isSelect
            menuPAdapter.notifyItemChanged(position)
            menuPAdapter.data[1].isSelect = false
            menuPAdapter.notifyItemChanged(1)
        } else if (menuPAdapter.data[position].code == CameraHelp.TYPE_SET_RH) {
            menuPAdapter.data[position].isSelect = !menuPAdapter.data[position].isSelect
            menuPAdapter.notifyItemChanged(position)
        } else if (menuPAdapter.data[position].code == CameraHelp.TYPE_DUAL_REGISTRATION) {
            menuPAdapter.data[position].isSelect = !menuPAdapter.data[position].isSelect
            menuPAdapter.notifyDataSetChanged()
        } else {
            for (bean in menuPAdapter.data) {
                if (bean.isMutually)
                    bean.isSelect = false
            }
            menuPAdapter.data[position].isSelect = !menuPAdapter.data[position].isSelect
            menuPAdapter.notifyDataSetChanged()
        }
        menuCameraListener?.invoke(menuPAdapter.data[position].code)
    }

    /**
     * Maps a fusion type to one menu code: 0 to TYPE_DUAL_VISIBLE, 1 to TYPE_DUAL_IR, 2 to
     * TYPE_DUAL_2, 4 to TYPE_DUAL_1 and 7 to TYPE_SET_PREVIEWCONFIG. Any other fusion type matches
     * no code.
     */
    fun cameraHelpToFusionType(code: Int, fusionType: Int): Boolean {
        return (CameraHelp.TYPE_DUAL_2 == code && fusionType == 2) ||
                (CameraHelp.TYPE_DUAL_1 == code && fusionType == 4) ||
                (CameraHelp.TYPE_DUAL_IR == code && fusionType == 1) ||
                (CameraHelp.TYPE_DUAL_VISIBLE == code && fusionType == 0) ||
                (CameraHelp.TYPE_SET_PREVIEWCONFIG == code && fusionType == 7)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    )

    /**
     * Outbound callbacks. Each is invoked with ?.invoke, so an unset listener silently drops its
     * event.
     */
    var fencelistener: ((Int) -> Unit)? = null
    var tempPointListener: ((Int, Boolean) -> Unit)? = null
    var colorListener: ((Int, Int, Int) -> Unit)? = null
    var aiStatsChangeListener: ((Int) -> Unit)? = null
    var targetStatsChangeListener: ((Int) -> Unit)? = null
    var temperatureListener: ((Int) -> Unit)? = null
    var settingListener: ((Int) -> Unit)? = null
    var cameraListener: ((Int) -> Unit)? = null
    var menuCameraListener: ((Int) -> Unit)? = null
    var cameraStatsChangeListener: ((Boolean) -> Unit)? = null
    var galleryImgListener: (() -> Unit)? = null

    /**
     * The inflate must come first, because the recycler and layout views used by the helpers
     * belong to the inflated layout. selectPosition(1, 0) records mode 1 but matches no panel, so
     * every panel starts hidden. colorBarStats is set after fourRecycler so the enabled state
     * lands on the adapter that is already attached.
     */
    private fun initView() {
        inflate(context, R.layout.ui_menu_second_view, this)
        firstView()
        thirdRecycler()
        fourRecycler()
        fiveRecycler()
        sixRecycler()
        sevenRecycler()
        eightRecycler();
        secondRecycler(1)
        selectPosition(1, 0)
        colorBarStats = 441
    }

    /**
     * updateCameraModel already scrolls to position 0; the explicit scroll and the label calls
     * then show the photo label and hide the video label.
     */
    fun switchToCamera() {
        isVideoMode = false
        updateCameraModel()
        cameraItemView.scrollToPosition(0)
        (cameraItemView.findViewHolderForAdapterPosition(0) as CameraItemAdapter.ViewHolder).showText()
        (cameraItemView.findViewHolderForAdapterPosition(1) as CameraItemAdapter.ViewHolder).hideText()
    }

    /**
     * These lazy lookups resolve on first access, which is only valid after initView has inflated
     * the layout.
     */
    private val galleryImg : ImageView by lazy { findViewById(R.id.gallery_img) }
    val centerImg: ImageView by lazy { findViewById(R.id.center_img) }
    val cameraItemView: HorizontalItemView by lazy { findViewById(R.id.camera_item_view) }
    private val settingImg: ImageView by lazy { findViewById(R.id.setting_img) }

    /**
     * The centre button reports 1002 through a single-click guard, and the settings button reports
     * 1003 without one. The picker starts on the item for the stored mode, changes items in 100 ms
     * steps and scales items that are not current down to 0.8.
     */
    private fun firstView() {
        centerImg.setOnClickListener(object : SingleClickListener() {
            override fun onSingleClick() {
                cameraListener?.invoke(1002)
            }
        })
        settingImg.setOnClickListener {
            cameraListener?.invoke(1003)
        }
        galleryImg.setOnClickListener {
            galleryImgListener?.invoke()
        }
        showCameraModel()
        refreshImg()
        cameraItemView.setSlideOnFling(true)
        cameraItemView.setAdapter(CameraItemAdapter(mCameraDataList))
        cameraItemView.addOnItemChangedListener(this)
        cameraItemView.addScrollStateChangeListener(this)
        cameraItemView.scrollToPosition(if (isVideoMode) 1 else 0)
        cameraItemView.setItemTransitionTimeMillis(100)
        cameraItemView.setItemTransformer(
            ScaleTransformer.Builder()
                .setMinScale(0.8f)
                .build()
        )
    }

    /**
     * 刷新图片显示
     */
    fun refreshImg() {
        // Refreshes with the LINE directory type as the default.
        refreshImg(GalleryRepository.DirType.LINE)
    }

    /**
     * Shows the picker and the mode icon at once, then runs refreshImgByCameraTask on the IO
     * dispatcher, off the main thread.
     */
    fun refreshImgByCamera(type: GalleryRepository.DirType = GalleryRepository.DirType.LINE){
        cameraItemView.setVisibility(View.VISIBLE)
        if (isVideoMode) {
            centerImg.setImageResource(R.drawable.ic_camera_video_svg)
        } else {
            centerImg.setImageResource(R.drawable.ic_camera_grey_svg)
        }
        CoroutineScope(Dispatchers.IO).launch {
            refreshImgByCameraTask(type, this@MenuSecondNightView)
        }
    }

    /**
     * 刷新图片显示
     */
    fun refreshImg(type: GalleryRepository.DirType) {
        // Updates the camera controls synchronously, then launches refreshImgTask on the IO
        // dispatcher.
        showUI()
        CoroutineScope(Dispatchers.IO).launch {
            refreshImgTask(type, this@MenuSecondNightView)
        }
    }

    /**
     * 展示UI
     */
    private fun showUI() {
        // Delegates to updateCameraModel, which also re-scrolls the picker to the current mode.
        updateCameraModel()
    }

    /**
     * 展示录像模式
     */
    private fun showVideoModel() {
        centerImg.setImageResource(R.drawable.ic_video_white_svg)
    }

    /**
     * 展示拍照模式
     */
    private fun showCameraModel() {
    }

    /**
     * 展示拍照模式 - 按下状态
     */
    fun showCameraActive() {
        // Pressed-state icon for photo mode. The picker stays visible.
        centerImg.setImageResource(R.drawable.ic_camera_black_svg)
    }

    /**
     * 展示录像模式 - 按下状态
     */
    fun showVideoActive() {
        // Hides the picker while recording. updateCameraModel or refreshImgByCamera makes it
        // visible again.
        cameraItemView.setVisibility(View.INVISIBLE)
        centerImg.setImageResource(R.drawable.ic_camera_video_recording_svg)
    }

    /**
     * 展示延时拍摄模式 - 按下状态
     */
    fun showDelayActive() {
        // Uses the same icon and picker hiding as the video pressed state.
        cameraItemView.setVisibility(View.INVISIBLE)
        centerImg.setImageResource(R.drawable.ic_camera_video_recording_svg)
    }

    private val secondAdapter:MenuSecondNightAdapter by lazy { createSecondAdapter(this) }
    /**
     * In portrait, tabs 1, 5, 6 and 7 get a 5-column grid and all other tabs get 3 columns.
     * Landscape always uses a vertical list. It is called again from setCurrentShowSecondTab,
     * which re-applies the layout manager, adapter and both listeners.
     */
    private fun secondRecycler(selectMode: Int) {
        second_recycler.layoutManager = if (ScreenUtils.isPortrait()) {
            if (selectMode == 1 || selectMode == 5 || selectMode == 6 || selectMode == 7) {
                GridLayoutManager(context, 5)
            } else {
                GridLayoutManager(context, 3)
            }
        } else {
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        second_recycler.adapter = secondAdapter
        secondAdapter.setListener { position, code ->
            VibrationTools.running(this)
            fencelistener?.invoke(code)
        }
        secondAdapter.setMultipleListener { position, code ->
            tempPointListener?.invoke(position, code)
        }
    }

    private val thirdAdapter:MenuThirdNightAdapter by lazy { createThirdAdapter(this) }
    /**
     * Horizontal in portrait and vertical in landscape. colorListener also receives the adapter's
     * current item count.
     */
    private fun thirdRecycler() {
        third_recycler.layoutManager = if (ScreenUtils.isPortrait()) {
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        } else {
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        third_recycler.adapter = thirdAdapter
        thirdAdapter.listener = { position, code ->
            VibrationTools.running(this)
            colorListener?.invoke(position, code, thirdAdapter.itemCount)
        }
    }

    private val fourAdapter:MenuFourNightAdapter by lazy { createFourAdapter(this) }
    /**
     * Stays horizontal in both orientations, unlike the other panels. Taps report the item code to
     * settingListener.
     */
    private fun fourRecycler() {
        four_recycler.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        four_recycler.adapter = fourAdapter
        fourAdapter.setListener { position, code ->
            VibrationTools.running(this)
            settingListener?.invoke(code)
        }
    }

    private val fiveAdapter:MenuFiveNightAdapter by lazy { createFiveAdapter(this) }
    /**
     * Portrait uses a 3-column grid. Taps pass the adapter's value straight to
     * temperatureListener.
     */
    private fun fiveRecycler() {
        five_recycler.layoutManager = if (ScreenUtils.isPortrait()) {
            GridLayoutManager(context, 3)
        } else {
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        five_recycler.adapter = fiveAdapter
        fiveAdapter.setListener {
            VibrationTools.running(this)
            temperatureListener?.invoke(it)
        }
    }

  /**
   * The portrait span count equals the list size, so every entry fits in one row.
   * GridLayoutManager rejects a span count below 1, so this list must not be empty. Unlike
   * menuPAListener, this handler does no mutual clearing: each branch just toggles the tapped
   * entry. The TYPE_SET_RH branch also refreshes row 0.
   */
  private fun sixRecycler() {
      six_recycler.layoutManager = if (ScreenUtils.isPortrait()) {
          GridLayoutManager(context,  menuPAdapter.data.size)
      } else {
          LinearLayoutManager(context, RecyclerView.VERTICAL, false)
      }
      six_recycler.adapter = menuPAdapter
      menuPAdapter.setListener { position, code ->
          VibrationTools.running(this)
          if (menuPAdapter.data[position].code == CameraHelp.TYPE_SET_IR) {
              menuPAdapter.data[position].isSelect = !menuPAdapter.data[position].isSelect
              menuPAdapter.notifyItemChanged(position)
              menuPAdapter.data[1].isSelect = false
              menuPAdapter.notifyItemChanged(1)
          } else if(menuPAdapter.data[position].code == CameraHelp.TYPE_SET_PREVIEWCONFIG) {
              menuPAdapter.data[position].isSelect = !menuPAdapter.data[position].isSelect
              menuPAdapter.notifyItemChanged(position)
          } else if(menuPAdapter.data[position].code == CameraHelp.TYPE_SET_RH) {
              menuPAdapter.data[position].isSelect = !menuPAdapter.data[position].isSelect
              menuPAdapter.notifyItemChanged(position)
              menuPAdapter.notifyItemChanged(0)
          }else {
              menuPAdapter.data[position].isSelect = !menuPAdapter.data[position].isSelect
              menuPAdapter.notifyItemChanged(position)
          }
          menuCameraListener?.invoke(menuPAdapter.data[position].code)
      }
  }

    private val menuAIAdapter:MenuAIAdapter by lazy { createMenuAIAdapter(this) }
    /**
     * Portrait uses a 3-column grid. Only the tapped code is passed on to aiStatsChangeListener.
     */
    private fun sevenRecycler() {
        seven_recycler.layoutManager = if (ScreenUtils.isPortrait()) {
            GridLayoutManager(context, 3)
        } else {
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        seven_recycler.adapter = menuAIAdapter
        menuAIAdapter.setListener { _, code ->
            VibrationTools.running(this)
            aiStatsChangeListener?.invoke(code)
        }
    }

    /**
     * Marks the given position as selected in the AI panel.
     */
    fun setAiConfig(position: Int){
       menuAIAdapter.selected(position)
    }

    private val menuTargetAdapter:MenuTargetAdapter by lazy { createMenuTargetAdapter(this) }
    /**
     * Horizontal in portrait and vertical in landscape. Taps pass the code to
     * targetStatsChangeListener.
     */
    private fun eightRecycler() {
        eight_recycler.layoutManager = if (ScreenUtils.isPortrait()) {
            LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        } else {
            LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        }
        eight_recycler.adapter = menuTargetAdapter
        menuTargetAdapter.listener = { _, code ->
            VibrationTools.running(this)
            targetStatsChangeListener?.invoke(code)
        }
    }

    /**
     * 获取当前选中状态
     */
    fun getFenceSelPosition(): Int {
        // Reads secondAdapter's selection, which is -1 after setDefaultIndex or setSecondDefault.
        return this.secondAdapter.selected
    }

    /**
     * 选中的是哪个
     */
    fun selectPosition(selectType: Int, position: Int) {
        // Each of the first four panels answers to two position codes, e.g. 2 or 14 for the fence
        // panel. Codes 12 and 13 show the AI and target panels. Any position that matches no code,
        // such as 0, hides every panel. At most one panel ends up visible.
        selectMode = selectType
        first_camera_lay.visibility = if (position == 1 || position == 11) View.VISIBLE else View.GONE
        second_fence_lay.visibility = if (position == 2 || position == 14) View.VISIBLE else View.GONE
        third_color_lay.visibility = if (position == 3 || position == 16) View.VISIBLE else View.GONE
        four_setting_lay.visibility = if (position == 4 || position == 15) View.VISIBLE else View.GONE
        five_screen_lay.visibility = if (position == 5) View.VISIBLE else View.GONE
        six_edit_lay.visibility = if (position == 6) View.VISIBLE else View.GONE
        //如果是 第 7个 显示AI
        seven_edit_lay.visibility = if (position == 12) View.VISIBLE else View.GONE
        eight_edit_lay.visibility = if (position == 13) View.VISIBLE else View.GONE
    }

    fun selectSetting(position: Int) {
        // Changes only the edit panel's visibility; the other panels keep their state.
        six_edit_lay.visibility = if (position == 6) View.VISIBLE else View.GONE

    }

    fun setFiveSelectCode(code: Int) {
        fiveAdapter.selected(code)
    }

    /**
     * 重置到默认状态
     */
    fun setDefaultIndex() {
        // Resets the screen panel to code 1, takes the pseudo-colour from the stored setting,
        // clears the fence selections (-1 means none) and the settings selection, then resets the
        // menuPAdapter list.
        setFiveSelectCode(1)
        thirdAdapter.selectedCode(SaveSettingUtil.pseudoColorMode)
        secondAdapter.clearMultipleSelected()
        secondAdapter.selected(-1)
        fourAdapter.selected(-1)
        setSixAdapterDefaultState()
    }

    //设置伪彩模式
    fun setPseudoColor(code: Int) {
        // Selects a pseudo-colour entry by code rather than by position.
        thirdAdapter.selectedCode(code)
    }

    fun setEditPModeDef() {
        // -1 leaves no pseudo-colour entry selected.
        thirdAdapter.selectedCode(-1)
    }

    fun setSixAdapterDefaultState() {
        // After this loop the only selected entries are those whose code equals 1; with a list
        // that has no such code, everything ends up cleared.
        for (bean in menuPAdapter.data) {
            bean.isSelect = if (bean.code == 1) {
                true
            } else {
                false
            }
        }
        menuPAdapter.notifyDataSetChanged()
    }

    /**
     * 设置二级菜单为默认坐标状态
     * 清空移动坐标状态
     */
    fun setSecondDefault() {
        // Same fence reset that setDefaultIndex performs, without touching the other panels.
        secondAdapter.selected(-1)
        secondAdapter.clearMultipleSelected()
    }

    /**
     * Position 1 means video. The assignment persists the mode through the isVideoMode setter
     * before the controls are redrawn and the callback receives the new mode.
     */
    override fun onCurrentItemChanged(viewHolder: CameraItemAdapter.ViewHolder?, adapterPosition: Int) {
        isVideoMode = adapterPosition == 1
        updateCameraModel()
        viewHolder?.showText();
        cameraStatsChangeListener?.invoke(isVideoMode)
    }

    /**
     * Keeps the picker position and the centre icon in step with isVideoMode; it also undoes the
     * hiding done by the pressed-state methods.
     */
    fun updateCameraModel(){
        cameraItemView.setVisibility(View.VISIBLE);
        cameraItemView.scrollToPosition(if (isVideoMode) 1 else 0)
        if (isVideoMode) {
            centerImg.setImageResource(R.drawable.ic_camera_video_svg)
        } else {
            centerImg.setImageResource(R.drawable.ic_camera_grey_svg)
        }
    }

    override fun onScroll(
        scrollPosition: Float,
        currentPosition: Int,
        newPosition: Int,
        currentHolder: CameraItemAdapter.ViewHolder?,
        newCurrent: CameraItemAdapter.ViewHolder?
    ) {
    }

    /**
     * Hides the current label while the picker scrolls; onCurrentItemChanged shows the label of
     * the item it settles on.
     */
    override fun onScrollStart(currentItemHolder: CameraItemAdapter.ViewHolder, adapterPosition: Int) {
        currentItemHolder.hideText()
    }

    override fun onScrollEnd(currentItemHolder: CameraItemAdapter.ViewHolder, adapterPosition: Int) {
    }
}
