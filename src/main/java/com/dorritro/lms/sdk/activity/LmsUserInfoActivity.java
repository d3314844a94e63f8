/*
 * Shows and edits the signed-in user's profile. On data load it asks LMS for the user info, falls
 * back to the locally stored copy when the server code is not 2000, and fills the rows through
 * setView. Changing the avatar runs camera or gallery (after a permission step or the system photo
 * picker), then a 1:1 uCrop crop, then scaling, saving to the cache directory, uploading, and
 * saving the profile. Other rows open the nickname, password, two-factor, identity, bind-account
 * and delete screens. Flags set before leaving make onResume fetch again, and a local broadcast
 * receiver (registered in initView, unregistered in onDestroy) keeps the cached profile in step
 * with those screens.
 */
package com.dorritro.lms.sdk.activity;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.PickVisualMediaRequest;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.ClipboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorritro.lms.sdk.Config;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.activity.chinese.CaptchaCodeActivity;
import com.dorritro.lms.sdk.activity.chinese.BindAccountActivity;
import com.dorritro.lms.sdk.activity.chinese.EmailCodeActivity;
import com.dorritro.lms.sdk.activity.doi.DoiSetUpPasswordActivity;
import com.dorritro.lms.sdk.activity.identity.activity.MyIdentityActivity;
import com.dorritro.lms.sdk.activity.identity.bean.IdentityType;
import com.dorritro.lms.sdk.activity.verification.activity.SecondaryVerificationActivity;
import com.dorritro.lms.sdk.activity.verification.activity.SecondaryVerificationSecondActivity;
import com.dorritro.lms.sdk.bean.CommonBean;
import com.dorritro.lms.sdk.bean.PersonInfoBean;
import com.dorritro.lms.sdk.listener.ICommonCallback;
import com.dorritro.lms.sdk.network.IResponseCallback;
import com.dorritro.lms.sdk.utils.CaptchaCodeType;
import com.dorritro.lms.sdk.utils.ColorUtil;
import com.dorritro.lms.sdk.utils.ConfigurationUtilsKt;
import com.dorritro.lms.sdk.utils.FileUtil;
import com.dorritro.lms.sdk.utils.ImageUtil;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.PermissionsUtils;
import com.dorritro.lms.sdk.utils.StringUtils;
import com.dorritro.lms.sdk.utils.SystemUtil;
import com.dorritro.lms.sdk.utils.TLog;
import com.dorritro.lms.sdk.weiget.LmsChooseDialog;
import com.dorritro.lms.sdk.weiget.LmsLoadDialog;
import com.dorritro.lms.sdk.weiget.TToast;
import com.dorritro.lms.sdk.weiget.VciClassicDialog;
import com.yalantis.ucrop.UCrop;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * Depends on LmsBaseActivity hooks for the layout id, view setup, listeners and data loading, and
 * on the LMS singleton for all session, network and storage work. mPersonInfoBean is the shared
 * state: it stays null until a profile has loaded, and most actions read it.
 */
public class LmsUserInfoActivity extends LmsBaseActivity {
    public final static String TAG = "LmsUserInfoActivity";
    private TextView mTvTitleAvatar, mTvTitleNick, mTitlePhone;
    private TextView mTvPass, mTvNick, mTvPhone;
    private LinearLayout mLlNick, mLlHead;
    private TextView mTvDelUser, btnLogout;
    private ImageView mIvHead;
    private PersonInfoBean mPersonInfoBean;
    /**
     * Together with mClickCount, tracks the hidden ten-tap gesture on the ID row. This holds the
     * start of the current 3000 ms window, not the time of the latest tap.
     */
    private long mLastClickTime = 0;
    private int mClickCount = 1;
    /**
     * Text shown in the dialog that the hidden ten-tap gesture opens.
     */
    private String mSdkVer = "SDK Version: V4.72.002";//本地版本号
    /**
     * One dialog is reused for the logout confirmation and the version message. Each use sets its
     * message and listeners again before showing it.
     */
    private VciClassicDialog mDialog;
    private TextView mTvDorritroId, mTvDorritroIdKey;
    private LinearLayout mLlDorritroId;
    /**
     * 从相册中获取
     */
    public final static int CHOOSE_PHOTO = 2;
    /**
     * 拍照获取
     */
    public final static int TAKE_PHOTO = 1;
    /**
     * 拍照获取的照片
     */
    private Uri mTakePhotoUri;
    /**
     * Built on the first avatar click and kept afterwards, so its camera and gallery listeners are
     * attached only once.
     */
    private LmsChooseDialog chooseDialog;
    private LinearLayout mllPhone;
    /**
     * Page-level spinner shown while initData fetches the profile; updateUserInfo dismisses it
     * before showing its own spinner.
     */
    private LmsLoadDialog mLoadDialog;
    /**
     * Set once in initView. It picks phone-and-captcha flows over email flows in onClick, setView,
     * gotoDelUserActivity and getVerCode.
     */
    private boolean isChinese;
    private TextView mTvAccount;
    private LinearLayout llRoot, linear;
    private ImageView ivAvatarArrow, ivNickArrow;
    private LinearLayout llVerification;
    private TextView tvVerification, tvState;
    private ImageView ivVerificationArrow;
    private ImageView ivCopy;
    /**
     * Along with toVerification and toIdentity, set just before opening a screen that can change
     * the profile. onResume then fetches the data once and clears all three flags.
     */
    private boolean toModifyName;
    private boolean toVerification;
    /**
     * Permission-explanation dialogs, each built on first use and reused.
     */
    private VciClassicDialog cameraDialog, galleryDialog;
    private LinearLayout llIdentity;
    private TextView tvIdentityTitle, tvIdentity;
    private ImageView ivIdentityArrow;
    private ImageView ivPhoneArrow;
    private boolean toIdentity;
    private View view_line;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a context that is not an Activity, such as the application
     * context, start this screen.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LmsUserInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.lms_activity_userinfo;
    }

    /**
     * Finds every view, sets row visibility from LMS settings, applies theme colours, and
     * registers the broadcast receiver that onDestroy later unregisters.
     */
    @Override
    public void initView() {
        statusView = findViewById(R.id.tb_top_view);
        setTitleTextAndColor(R.string.app_user_center);
        mDialog = new VciClassicDialog(mContext);
        mLoadDialog = new LmsLoadDialog(mContext);
        // Evaluated once here from fixed strings, LMS.mLoginType and LMS.isInternational; every
        // later isChinese check reads this stored value.
        isChinese = "international".equals("chinese") && (!"international".equals("chinese") || LMS.mLoginType != 3 || !LMS.isInternational);
        llRoot = findViewById(R.id.ll_root);
        linear = findViewById(R.id.linear);
        mTvTitleAvatar = findViewById(R.id.tv_title_avatar);
        mTvTitleNick = findViewById(R.id.tv_title_nick);
        mTitlePhone = findViewById(R.id.tv_title_phone);
        mTvPass = findViewById(R.id.tv_lms_pass);
        mTvNick = findViewById(R.id.tv_lms_nick);
        mTvPhone = findViewById(R.id.tv_phone);
        mLlNick = findViewById(R.id.ll_lms_nick);
        mLlHead = findViewById(R.id.ll_lms_head);
        mIvHead = findViewById(R.id.iv_lms_head);
        mTvDelUser = findViewById(R.id.tv_del_user);
        mTvDorritroIdKey = findViewById(R.id.tv_topdonid_key);
        mTvDorritroId = findViewById(R.id.tv_topdonid);
        mLlDorritroId = findViewById(R.id.ll_topdonid);
        mllPhone = findViewById(R.id.ll_phone);
        btnLogout = findViewById(R.id.btn_lms_logout);
        ivAvatarArrow = findViewById(R.id.iv_avatar_arrow);
        ivNickArrow = findViewById(R.id.iv_nick_arrow);
        ivPhoneArrow = findViewById(R.id.iv_phone_arrow);
        mTvAccount = findViewById(R.id.tv_bind_account);
        llVerification = findViewById(R.id.ll_verification);
        tvVerification = findViewById(R.id.tv_verification);
        tvState = findViewById(R.id.tv_state);
        ivVerificationArrow = findViewById(R.id.iv_verification_arrow);
        ivCopy = findViewById(R.id.iv_copy);
        llIdentity = findViewById(R.id.ll_identity);
        tvIdentityTitle = findViewById(R.id.tv_identity_title);
        tvIdentity = findViewById(R.id.tv_identity);
        ivIdentityArrow = findViewById(R.id.iv_identity_arrow);
        view_line = findViewById(R.id.view_line);

        // The bind-account row is only ever shown here. When neither condition holds, it keeps the
        // visibility set in the layout.
        if (isChinese || LMS.getInstance().isShowBindAccount())
            mTvAccount.setVisibility(View.VISIBLE);

        llVerification.setVisibility(LMS.getInstance().isShowVerification() ? View.VISIBLE : View.GONE);
        llIdentity.setVisibility(LMS.getInstance().isShowIdentity() ? View.VISIBLE : View.GONE);
        // The divider appears when at least one of the verification or identity rows is visible,
        // and is gone only when both are hidden.
        view_line.setVisibility(LMS.getInstance().isShowVerification() || LMS.getInstance().isShowIdentity() ? View.VISIBLE : View.GONE);

        // The ID row appears for login type 2 or app type 0. Its label is "EVSE ID" only when
        // login type is 2 and app type is 1. For example, login type 2 with app type 0 shows the
        // row labelled "DORRITRO ID", and login type 1 with app type 1 hides it.
        if (LMS.mLoginType == 2 || LMS.getInstance().getAppType() == 0) {
            mLlDorritroId.setVisibility(View.VISIBLE);
            if (LMS.mLoginType == 2 && LMS.getInstance().getAppType() == 1)
                mTvDorritroIdKey.setText("EVSE ID");
            else
                mTvDorritroIdKey.setText("DORRITRO ID");
        } else {
            mLlDorritroId.setVisibility(View.GONE);
        }
        updateColor();
        registerBroadcastReceiver();
    }

    /**
     * Applies themed backgrounds, value and title text colours, arrow drawables and the logout
     * text colour. It must run after all the findViewById calls, because every helper receives the
     * view fields directly.
     */
    public void updateColor() {
        ConfigurationUtilsKt.updateAppBg(llRoot, 1);
        ConfigurationUtilsKt.updateUserInfoValueTextColor(mTvNick, mTvPhone, mTvDorritroId, tvState, tvIdentity);
        ConfigurationUtilsKt.updateUserInfoItemBg(mTvPass, mTvDelUser, btnLogout, mLlNick, mLlHead, mLlDorritroId, mTvAccount, mllPhone, llVerification, llIdentity);
        ConfigurationUtilsKt.updateTextColor(mTvTitleAvatar, mTvTitleNick, mTvDorritroIdKey, mTvPass, mTvDelUser, mTvAccount, mTitlePhone, tvVerification, tvIdentityTitle);
        ConfigurationUtilsKt.updateTextArrowRes(mTvPass, mTvDelUser, mTvAccount);
        ConfigurationUtilsKt.updateImageArrowRes(ivAvatarArrow, ivNickArrow, ivVerificationArrow, ivIdentityArrow, ivPhoneArrow);
        linear.setBackgroundResource(ColorUtil.bgSecondaryColor);
        btnLogout.setTextColor(ContextCompat.getColor(LMS.mContext, ColorUtil.loginOutTextColor));
    }

    /**
     * Calls super first so listeners set by the base class stay in place. Every row then sends its
     * clicks to this activity's onClick.
     */
    @Override
    public void setListener() {
        super.setListener();
        mLlNick.setOnClickListener(this);
        mLlHead.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
        mTvPass.setOnClickListener(this);
        mTvDelUser.setOnClickListener(this);
        mLlDorritroId.setOnClickListener(this);
        mTvAccount.setOnClickListener(this);
        llVerification.setOnClickListener(this);
        llIdentity.setOnClickListener(this);
        ivCopy.setOnClickListener(this);
        mTvPhone.setOnClickListener(this);
        ivPhoneArrow.setOnClickListener(this);
    }

    /**
     * A one-element list; callers only read element 0 to ask whether the camera is already
     * granted.
     */
    private List<String> getCameraPermissions() {
        List<String> list = new ArrayList<>();
        list.add(Manifest.permission.CAMERA);
        return list;
    }

    /**
     * On API 33 and above, element 0 is READ_MEDIA_IMAGES; below that it is READ_EXTERNAL_STORAGE.
     * initPermission checks only element 0.
     */
    private List<String> getGalleryPermissions() {
        List<String> list = new ArrayList<>();
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.TIRAMISU)
            list.add(Manifest.permission.READ_MEDIA_IMAGES);
        list.add(Manifest.permission.READ_EXTERNAL_STORAGE);
        list.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        return list;
    }

    /**
     * Dispatches by view id. Every click except the base class handling is ignored until setView
     * has stored a profile, because almost every branch reads mPersonInfoBean.
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        if (mPersonInfoBean == null) return;
        int i = v.getId();
        if (i == R.id.ll_lms_nick) {//跳转到昵称修改页面
            // The flag is set before leaving so that onResume fetches again and shows the new
            // nickname.
            toModifyName = true;
            LMS.getInstance().activityModifyName();
        } else if (i == R.id.ll_lms_head) {
            //更换头像
            if (chooseDialog == null) {
                chooseDialog = new LmsChooseDialog(mContext);
                //相机
                chooseDialog.setCameraListener(v1 -> {
                    chooseDialog.dismiss();
                    // Every branch ends in a PermissionsUtils.chekPermissions request for the
                    // camera, and its cameraResult callback calls takePhoto on success.
                    // showCameraDialog only adds an explanation dialog before that same request.
                    if (!PermissionUtils.isGranted(getCameraPermissions().get(0))) {
                        if ("international".equals("chinese")) {
                            showCameraDialog();
                        } else {
                            PermissionsUtils.getInstance().chekPermissions(this, cameraPermissions, cameraResult, getString(R.string.lms_camera_permission_tips));
                        }
                    } else {
                        PermissionsUtils.getInstance().chekPermissions(this, cameraPermissions, cameraResult, getString(R.string.lms_camera_permission_tips));
                    }
                });
                //相册
                chooseDialog.setGalleryListener(v12 -> {
                    chooseDialog.dismiss();
                    // Below API 33 the album is opened after a storage permission request. From
                    // API 33 on, the system photo picker is used without asking for any
                    // permission, and its result arrives in the pickMedia callback.
                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU)
                        initPermission();
                    else
                        pickMedia.launch(new PickVisualMediaRequest.Builder().setMediaType(ActivityResultContracts.PickVisualMedia.ImageOnly.INSTANCE).build());
                });
            }
            // Guard against calling show on a dialog that is already on screen.
            if (!chooseDialog.isShowing()) chooseDialog.show();
        } else if (i == R.id.btn_lms_logout) {
            //登出
            mDialog.setMessage(R.string.lms_login_logout_tip);
            // On confirm, LMS logs out and the page closes; the logout callback set in initData
            // also finishes it.
            mDialog.setRightListener(R.string.lms_person_exit, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    LMS.getInstance().logout();
                    LmsUserInfoActivity.this.finish();
                }
            });
            mDialog.setLeftListener(R.string.lms_app_cancel, null);
            mDialog.show();
        } else if (i == R.id.tv_lms_pass) {
            // Chinese mode first sends a captcha to the phone or email through getVerCode.
            // Otherwise the password screen opens directly, with the account email as its "email"
            // extra.
            if (isChinese) {
                getVerCode();
            } else {
                // The password change requires a bound email. If it is missing, the bind prompt
                // appears and nothing else happens.
                if(LMS.getInstance().checkEmailNotBind()) {
                    LMS.showBindEmailDialog();
                    return;
                }
                Intent intent;
                if ("international".equals("international")) {
                    intent = new Intent(LmsUserInfoActivity.this, SetUpPasswordActivity.class);
                } else {
                    intent = new Intent(LmsUserInfoActivity.this, DoiSetUpPasswordActivity.class);
                }
                intent.putExtra("email", mPersonInfoBean.getEmail());
                startActivity(intent);
            }
        } else if (i == R.id.tv_del_user) {
            gotoDelUserActivity();
        } else if (i == R.id.ll_topdonid) {
            // The hidden version dialog works only when TLog.isDebug is true.
            if (!TLog.isDebug) return;
            // A tap more than 3000 ms after the window started begins a new window with count 1;
            // any other tap adds one. Example: the first tap at t=0 sets the count to 1, and nine
            // more taps before t=3000 raise it to 10, which opens the dialog and resets the count
            // to 1. A tap at t=3500 would have started over instead.
            if (System.currentTimeMillis() - mLastClickTime > 3000) {
                mLastClickTime = System.currentTimeMillis();
                mClickCount = 1;
            } else {
                mClickCount++;
                if (mClickCount >= 10) {
                    mClickCount = 0;
                    mDialog.setMessage(mSdkVer, Gravity.CENTER);
                    mDialog.setRightListener(R.string.app_confirm, null);
                    // Not cancelable, so only the confirm button closes the version message.
                    mDialog.setCancelable(false);
                    mDialog.show();
                    mClickCount = 1;
                }
            }
        } else if (i == R.id.tv_bind_account) {
            this.startActivity(new Intent(this, BindAccountActivity.class));
        } else if (i == R.id.ll_verification) {
            // Two-factor settings also require a bound email.
            if(LMS.getInstance().checkEmailNotBind()) {
                LMS.showBindEmailDialog();
                return;
            }
            toVerification = true;
            // Status 0 opens the setup screen. Any other value opens the second screen with
            // intentType 1.
            if (mPersonInfoBean.twoFactorStatus == 0) {
                startActivity(new Intent(this, SecondaryVerificationActivity.class));
            } else {
                Intent intent = new Intent(this, SecondaryVerificationSecondActivity.class);
                intent.putExtra("intentType", 1);
                startActivity(intent);
            }
        } else if (i == R.id.iv_copy) {
            // Copies the ID shown in the row and confirms with a toast.
            ClipboardUtils.copyText(mPersonInfoBean.getDorritroId());
            TToast.shortToast(mContext, R.string.copy_success);
        } else if (i == R.id.ll_identity) {
            toIdentity = true;
            startActivity(new Intent(this, MyIdentityActivity.class));
        } else if (i == R.id.tv_phone || i == R.id.iv_phone_arrow) {
            // Only outside Chinese mode, and only while no email is bound, does tapping the
            // phone/email value open the bind-email screen. Otherwise the tap does nothing.
            if(!isChinese) {
                if(LMS.getInstance().checkEmailNotBind()) {
                    LMS.startBindEmailActivity();
                }
            }
        }
    }

    /**
     * Checks the first gallery permission. Both branches end in getPermissions; showGalleryDialog
     * puts an explanation dialog in front of the request.
     */
    private void initPermission() {
        if (!PermissionUtils.isGranted(getGalleryPermissions().get(0))) {
            if ("international".equals("chinese")) {
                showGalleryDialog();
            } else {
                getPermissions();
            }
        } else {
            getPermissions();
        }
    }

    /**
     * Requests readWritePermissions, which initData fills according to the API level.
     * galleryResult opens the album once they are granted.
     */
    private void getPermissions() {
        PermissionsUtils.getInstance().chekPermissions(this, readWritePermissions, galleryResult, getString(R.string.lms_storage_permission_tips));
    }

    /**
     * Stays null until initData assigns the array for the running API level, so getPermissions
     * must not run before initData.
     */
    private String[] readWritePermissions = null;
    private String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};

    /**
     * Runs on first load, again from onResume after a sub-screen, and from the bind-email
     * broadcast. Each run rebuilds the permission arrays, fetches the profile and reinstalls the
     * logout callback.
     */
    @Override
    public void initData() {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU) {
            readWritePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            readWritePermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        mLoadDialog.show();
        LMS.getInstance().getUserInfo(bean -> {
            mLoadDialog.dismiss();
            // 2000 is the success code. On any other code the stored local copy is used, and if
            // that is also null nothing is displayed, so clicks stay ignored.
            if (bean.code != 2000) {//请求不成功,则直接从本地取取信息
                LMS.getInstance().getLocalUserInfo(bean1 -> {
                    if (bean1 != null) {
                        setView(bean1);
                    }
                });
            } else {
                // bean.data holds the profile as a JSON string, which fastjson maps onto
                // PersonInfoBean.
                setView(JSONObject.parseObject(bean.data, PersonInfoBean.class));
            }
        });
        // When LMS reports a logout, this page hides its spinner and closes. onDestroy clears the
        // callback.
        LMS.getInstance().setLogoutCallback(() -> {
            mLoadDialog.dismiss();
            finish();
        });
    }

    /**
     * Stores the profile, which enables onClick, and then fills the rows. Any exception is caught
     * and logged, so rows filled before the failure keep their new values.
     */
    private void setView(PersonInfoBean personInfoBean) {
        if (personInfoBean == null) return;
        try {
            this.mPersonInfoBean = personInfoBean;
            mTvNick.setText(mPersonInfoBean.getUserName());
            // The arrow is hidden by default and shown again only when no email is bound.
            ivPhoneArrow.setVisibility(View.GONE);
            if (isChinese && !StringUtils.isEmpty(personInfoBean.getPhone())) {
                mTitlePhone.setText(R.string.app_mobile_phone);
                String phone = mPersonInfoBean.getPhone();
                //隐藏手机号中间四位
                String regex = "(\\d{3})\\d{4}(\\d{4})";
                String replacement = "$1****$2";
                phone = phone.replaceAll(regex, replacement);
                mTvPhone.setText(phone);
            } else {
                mTitlePhone.setText(R.string.sign_email);
                if(StringUtils.isEmpty(personInfoBean.email)) {
                    mTvPhone.setText(R.string.lms_unbind);
                    ivPhoneArrow.setVisibility(View.VISIBLE);
                }else {
                    mTvPhone.setText(personInfoBean.email);
                }
            }
            mTvDorritroId.setText(String.valueOf(personInfoBean.getDorritroId()));
            loadHead(personInfoBean.getUrl());
            // Status 0 shows the "not open" text, and any other value shows the "open" text.
            tvState.setText(getString(personInfoBean.getTwoFactorStatus() == 0 ? R.string.charge_manage_diy_not_open : R.string.charge_manage_diy_open));
            // Values up to 4 are looked up as the enum constant named "identity_" plus the value,
            // and larger values show the secrecy text. If no constant matches, such as for a
            // negative value, valueOf throws and the catch below logs it.
            if (personInfoBean.getUserIdentity() <= 4) {
                tvIdentity.setText(IdentityType.valueOf("identity_" + personInfoBean.getUserIdentity()).text);
            } else {
                tvIdentity.setText(R.string.identity_secrecy);
            }
        } catch (Exception e) {
            TLog.e("bcf", "LmsUserInfoActivity--setView  Exception==" + e.getMessage());
        }
    }

    /**
     * A session that has ended sends the user to the login screen and closes this page. Otherwise
     * the profile is fetched again only after a flagged sub-screen.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //在重新返回页面时,触发请求去获取和显示用户信息
        if (LMS.getInstance().isLogin()) {
            if (toModifyName || toVerification || toIdentity) {
                initData();
                toModifyName = false;
                toVerification = false;
                toIdentity = false;
            }
        } else {
            LMS.getInstance().activityLogin();
            finish();
        }
    }

    /**
     * The destroyed check stops an upload callback that arrives after the page closed from
     * starting a Glide load on a dead activity.
     */
    private void loadHead(String url) {
        TLog.i("bcf", "loadHead path: " + url);

        if (isDestroyed()) return;

        if (TextUtils.isEmpty(url)) {
            mIvHead.setImageResource(ColorUtil.defaultHead);
            return;
        }
        // Only URLs beginning with "http" or absolute paths beginning with "/" are loaded.
        // Anything else, like an empty value, shows the default head.
        if (!url.startsWith("http") && !url.startsWith("/")) {
            mIvHead.setImageResource(ColorUtil.defaultHead);
            return;
        }

        // Corner radius is 28 dp converted to pixels. The default head doubles as placeholder and
        // error image.
        RequestOptions options = RequestOptions.bitmapTransform(new RoundedCorners(SystemUtil.dip2px(this, 28)));
        Glide.with(this).load(url).placeholder(ColorUtil.defaultHead).error(ColorUtil.defaultHead).apply(options).into(mIvHead);
    }

    /**
     * Handles three stages. TAKE_PHOTO crops mTakePhotoUri, because the camera wrote into that
     * URI. CHOOSE_PHOTO crops the URI the picker returned. A successful crop is decoded and
     * uploaded. A cancelled capture or pick falls through without action.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (TAKE_PHOTO == requestCode) {
            if (resultCode == RESULT_OK)
                startCrop(mTakePhotoUri);
        } else if (CHOOSE_PHOTO == requestCode) {
            if (resultCode == RESULT_OK)
                startCrop(data.getData());
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {
            final Uri resultUri = UCrop.getOutput(data);
            // try-with-resources closes the stream. If the bytes cannot be decoded, decodeStream
            // returns null, and updateUserInfo then shows an error toast.
            try (InputStream in = getContentResolver().openInputStream(resultUri)) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                updateUserInfo(bitmap);
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (resultCode == 96) {
            // Result code 96, the value uCrop uses for a failed crop, shows a generic failure
            // toast whatever the request code.
            TToast.shortToast(mContext, R.string.http_code999);
        }
    }

    /**
     * Every crop writes to the same uCrop.jpg in the external cache directory, replacing the
     * previous one. The result comes back in onActivityResult under UCrop.REQUEST_CROP.
     */
    public void startCrop(Uri picUri) {
        //设置源uri及目标Uri
        UCrop.Options options = new UCrop.Options();
        Uri destinationUri = Uri.fromFile(new File(FileUtil.getExternalCachePath(mContext), "uCrop.jpg"));
        // 设置缩放、旋转和比例页的手势
        options.setAllowedGestures(1, 2, 0);
        options.setToolbarTitle("crop");
        // 设置网格框宽
        options.setCropGridStrokeWidth(1);
        // 设置裁剪框宽
        options.setCropFrameStrokeWidth(2);
        // 设置最大放大倍数
        options.setMaxScaleMultiplier(6);
        // 设置底部控制框是否隐藏
        options.setHideBottomControls(true);
        // 设置是否显示裁剪网格
        options.setShowCropGrid(true);
        // 设置裁剪框是否显示
        options.setShowCropFrame(true);
        // 设置顶部标题栏和底部控制栏文字颜色
        options.setToolbarWidgetColor(Color.WHITE);
        // 设置裁剪框之外区域阴影颜色
        options.setDimmedLayerColor(ContextCompat.getColor(mContext, R.color.lms_trans_black_66));
        // 设置顶部标题栏颜色
        options.setToolbarColor(Color.BLACK);
        // 设置状态栏颜色
        options.setStatusBarColor(Color.BLACK);
        // 设置网格框颜色
        options.setCropGridColor(ContextCompat.getColor(mContext, R.color.lms_trans_white_99));
        options.setCropFrameColor(Color.WHITE);
        // A fixed 1:1 ratio keeps the avatar square, which the 512×512 scaling in updateUserInfo
        // relies on.
        UCrop uCrop = UCrop.of(picUri, destinationUri)
                .withAspectRatio(1, 1)//设置比例
                .withOptions(options);//设置其他属性
        //开始裁剪
        uCrop.start(Objects.requireNonNull(this));
    }

    /**
     * Checks the network and the decoded bitmap, then scales, saves and uploads the image, then
     * saves the profile and reloads the avatar. The spinner is dismissed on every path once a
     * network reply arrives.
     */
    private void updateUserInfo(Bitmap bmp) {
        TLog.w("bcf", "调用裁剪后的文件上传");

        if (!NetworkUtil.isConnected(mContext)) {
            TToast.shortToast(mContext, R.string.lms_setting_http_error);
            return;
        }

        if (bmp == null) {
            TToast.shortToast(mContext, R.string.http_code999);
            return;
        }

        LmsLoadDialog loadDialog = new LmsLoadDialog(this);
        // The page spinner is dismissed so only this upload spinner is visible.
        this.mLoadDialog.dismiss();
        loadDialog.show();
        Bitmap bitmap;
        //裁剪后按比例缩放一下图片
        if (bmp.getHeight() > 512) {
            bitmap = ImageUtil.zoomBitmap(bmp, 512, 512, true);
        } else {
            bitmap = bmp;
        }
        String fileName;
        if (mPersonInfoBean != null) {
            // Named after the DORRITRO ID once the profile is loaded, otherwise after the current
            // time in milliseconds.
            fileName = mPersonInfoBean.getDorritroId() + "_avatar.jpeg";
        } else {
            fileName = System.currentTimeMillis() + "_avatar.jpeg";
        }

        // Saved as JPEG in the app's internal cache directory. A later upload for the same ID
        // overwrites the same file name.
        ImageUtil.save(bitmap, mContext.getCacheDir() + File.separator + fileName, Bitmap.CompressFormat.JPEG);

        // The File is built from the same path that was just written, so the upload sends the
        // saved bytes.
        final File headImgFile = new File(mContext.getCacheDir() + File.separator + fileName);

        //回收bitmap
        ImageUtil.releaseBitmap(bmp);
        // Both bitmaps are released once they are saved; the upload reads the file, not the
        // bitmaps.
        ImageUtil.releaseBitmap(bitmap);

        LMS.getInstance().uploadFile(headImgFile, 0, 6, 20, new ICommonCallback() {
            @Override
            public void callback(CommonBean bean) {
                // On 2000, the reply's "fileSecret" becomes the stored profile picture and "url"
                // is kept for display. The local head path is recorded, and the avatar changes on
                // screen only after setUserInfo also returns 2000.
                if (2000 == bean.code) {
                    JSONObject object = JSONObject.parseObject(bean.data);

                    mPersonInfoBean.setProfilePicture(object.getString("fileSecret"));
                    final String url = object.getString("url");
                    LMS.getInstance().setLocalHeadPath(headImgFile.getAbsolutePath());
                    LMS.getInstance().setUserInfo(mPersonInfoBean, saveBean -> {
                        if (saveBean.code == 2000) {
                            loadHead(url);
                            TToast.shortToast(mContext, R.string.lms_person_update_success);
                        } else {
                            String msg = StringUtils.getResString(mContext, saveBean.code);
                            TToast.shortToast(mContext, msg);
                        }
                        loadDialog.dismiss();
                    });
                } else {
                    loadDialog.dismiss();
                    String msg = StringUtils.getResString(mContext, bean.code);
                    // When the code has no mapped message, a generic request-failure text is shown
                    // instead.
                    if (TextUtils.isEmpty(msg)) {
                        msg = getString(R.string.lms_request_fail);
                    }
                    TToast.shortToast(mContext, msg);
                }
            }
        });
    }

    /**
     * Forwards the grant results so that PermissionsUtils can call the matching galleryResult or
     * cameraResult.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    /**
     * Login type 3 uses ACTION_PICK and other types use ACTION_GET_CONTENT, both filtered to
     * images. The chosen URI comes back under CHOOSE_PHOTO.
     */
    private void openAlbum() {
        Intent intent;
        if (LMS.mLoginType == 3) {
            intent = new Intent(Intent.ACTION_PICK);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
        }
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    /**
     * The camera writes into photo.jpg in the external cache directory through a FileProvider URI.
     * The authority must match a provider declared as the package name plus ".fileprovider". The
     * URI is kept in mTakePhotoUri because the capture result carries no data URI.
     */
    private void takePhoto() {
        //指定拍照获取的照片的路径
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        mTakePhotoUri = FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", new File((FileUtil.getExternalCachePath(this)), "photo.jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mTakePhotoUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    /**
     * Registered in a field initializer, so registration happens while the activity is being
     * constructed, before it is started, as registerForActivityResult requires.
     */
    ActivityResultLauncher<PickVisualMediaRequest> pickMedia = registerForActivityResult(new ActivityResultContracts.PickVisualMedia(), uri -> {
        // Callback is invoked after the user selects a media item or closes the
        // photo picker.
        if (uri != null) {
            startCrop(uri);
        } else {
            TLog.d("bcf", "No media selected");
        }
    });

    /**
     * Given to PermissionsUtils for the storage request; on grant it opens the album.
     */
    PermissionsUtils.IPermissionsResult galleryResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissions() {
            //开启相册
            openAlbum();
        }

        @Override
        public void forbidPermission() {

        }
    };

    /**
     * Given to PermissionsUtils for camera requests; on grant it starts the camera capture.
     */
    PermissionsUtils.IPermissionsResult cameraResult = new PermissionsUtils.IPermissionsResult() {
        @Override
        public void passPermissions() {
            //开启相机
            takePhoto();
        }

        @Override
        public void forbidPermission() {

        }
    };

    /**
     * Receives local broadcasts from other SDK screens. Deleting the account closes this page,
     * two-factor changes update the cached status, and binding an email fetches the profile again.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (action.equals(Config.ACTION_BROADCAST_DELUSER)) {//删除用户
                LmsUserInfoActivity.this.finish();
            } else if (action.equals(Config.ACTION_OPEN_TWO_FACTOR)) {//开启2次验证
                // Only the cached status changes here. The tvState text is refreshed by the fetch
                // onResume runs, because toVerification was set when the user left.
                mPersonInfoBean.twoFactorStatus = 1;
            } else if (action.equals(Config.ACTION_CLOSE_TWO_FACTOR)) {//关闭2次验证
                mPersonInfoBean.twoFactorStatus = 0;
            }else if (action.equals(Config.ACTION_BROADCAST_BIND_EMAIL)) {//绑定邮箱
                initData();
            }
        }
    };

    /**
     * Unregisters the receiver added in initView and clears the logout callback, so LMS no longer
     * calls into this closed page.
     */
    @Override
    protected void onDestroy() {
        if (mDialog != null) mDialog.dismiss();
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        LMS.getInstance().setLogoutCallback(null);
        super.onDestroy();
    }

    /**
     * Built once. Confirm closes it and runs the storage permission request, while cancel only
     * closes it.
     */
    private void showGalleryDialog() {
        if (galleryDialog == null) {
            galleryDialog = new VciClassicDialog(this);
            galleryDialog.setMessage(getString(R.string.lms_permission_request_storage, SystemUtil.getAppName(this)));
            galleryDialog.setLeftListener(R.string.lms_app_cancel, v12 -> galleryDialog.dismiss());
            galleryDialog.setTitleGone();
            galleryDialog.setRightListener(R.string.lms_app_confirm, v1 -> {
                galleryDialog.dismiss();
                getPermissions();
            });
        }
        galleryDialog.show();
    }

    /**
     * Built once. Confirm closes it and runs the camera permission request with cameraResult,
     * while cancel only closes it.
     */
    private void showCameraDialog() {
        if (cameraDialog == null) {
            cameraDialog = new VciClassicDialog(this);
            cameraDialog.setMessage(getString(R.string.lms_permission_request_camera, SystemUtil.getAppName(this)));
            cameraDialog.setLeftListener(R.string.lms_app_cancel, v12 -> cameraDialog.dismiss());
            cameraDialog.setTitleGone();
            cameraDialog.setRightListener(R.string.lms_app_confirm, v1 -> {
                cameraDialog.dismiss();
                PermissionsUtils.getInstance().chekPermissions(this, cameraPermissions, cameraResult, getString(R.string.lms_camera_permission_tips));
            });
        }
        cameraDialog.show();
    }

    /**
     * Subscribes to four actions through LocalBroadcastManager, so only broadcasts sent inside
     * this app process arrive.
     */
    private void registerBroadcastReceiver() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(Config.ACTION_BROADCAST_DELUSER);
        intentFilter.addAction(Config.ACTION_CLOSE_TWO_FACTOR);
        intentFilter.addAction(Config.ACTION_OPEN_TWO_FACTOR);
        intentFilter.addAction(Config.ACTION_BROADCAST_BIND_EMAIL);
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, intentFilter);
    }

    /**
     * The "phone" extra carries the account identifier. In Chinese mode that is the phone when
     * present, otherwise the email. In other modes it is the email, and it is sent only after the
     * email is confirmed bound.
     */
    private void gotoDelUserActivity() {
        Intent intent = new Intent(LmsUserInfoActivity.this, LmsDelUserActivity.class);
        if(isChinese) {
            if (!StringUtils.isEmpty(mPersonInfoBean.getPhone())) {
                intent.putExtra("phone", mPersonInfoBean.getPhone());
            } else {
                intent.putExtra("phone", mPersonInfoBean.getEmail());
            }
        }else {
            if(LMS.getInstance().checkEmailNotBind()) {
                LMS.showBindEmailDialog();
                return;
            }
            intent.putExtra("phone", mPersonInfoBean.getEmail());
        }
        startActivity(intent);
    }

    /**
     * Sends a change-password captcha. lmsLoadDialog and lmsDialogDismiss come from the base class
     * and bracket the request. On code 2000, the code-entry screen opens with TYPE 2.
     */
    private void getVerCode() {
        if (!NetworkUtil.isConnected(this)) {
            TToast.shortToast(this, R.string.lms_setting_http_error);
            return;
        }
        lmsLoadDialog.show();
        // Phone is preferred over email. The check at the reply uses the same test, so the phone
        // screen receives "phone" and the email screen receives "email".
        String name = !StringUtils.isEmpty(mPersonInfoBean.getPhone()) ? mPersonInfoBean.getPhone() : mPersonInfoBean.getEmail();
        LMS.getInstance().sendCaptcha(name, CaptchaCodeType.CHANGE_PASSWORD.value(), false, new IResponseCallback() {
            @Override
            public void onResponse(String response) {
                lmsDialogDismiss();
                JSONObject json = JSON.parseObject(response);
                int code = json.getIntValue("code");
                if (2000 == code) {
                    Intent intent;
                    if (!StringUtils.isEmpty(mPersonInfoBean.getPhone())) {
                        intent = new Intent(LmsUserInfoActivity.this, CaptchaCodeActivity.class);
                        intent.putExtra("phone", name);
                    }else {
                        intent = new Intent(LmsUserInfoActivity.this, EmailCodeActivity.class);
                        intent.putExtra("email", name);
                    }
                    intent.putExtra("TYPE", 2);
                    startActivity(intent);
                } else {
                    String msg = StringUtils.getResString(LmsUserInfoActivity.this, code);
                    TToast.shortToast(LmsUserInfoActivity.this, msg);
                }
            }

            @Override
            public void onFail(String message, String errorCode) {
                lmsDialogDismiss();
                // An empty error code falls back to the "-500" message key.
                TToast.shortToast(LmsUserInfoActivity.this, StringUtils.getResString(LmsUserInfoActivity.this, TextUtils.isEmpty(errorCode) ? "-500" : errorCode));
            }

            @Override
            public void onFail(Exception exception) {
                lmsDialogDismiss();
                TToast.shortToast(LmsUserInfoActivity.this, StringUtils.getResString(LmsUserInfoActivity.this, "-500"));
            }
        });
    }
}
