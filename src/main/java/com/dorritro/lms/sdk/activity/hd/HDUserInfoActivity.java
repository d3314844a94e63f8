/*
 * Shows the signed-in user's profile (nickname, ID, email, avatar, VSP ID and two-factor status)
 * and lets the user change the avatar, open the password, account-deletion and verification
 * screens, or log out. initData fetches the profile from LMS, falls back to the locally stored
 * copy when the server code is not 2000, and setView keeps the result in mPersonInfoBean for later
 * clicks and uploads. An avatar change runs from the chooser dialog through a runtime permission
 * request, then the camera or gallery, then a 1:1 uCrop crop, and ends in updateUserInfo, which
 * saves a JPEG and uploads it. onResume reloads data after the name or verification screens
 * return, and the page closes on logout, loss of login, or a local delete-user broadcast.
 */
package com.dorritro.lms.sdk.activity.hd;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.PermissionUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dorritro.lms.sdk.Config;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.activity.LmsBaseActivity;
import com.dorritro.lms.sdk.activity.verification.activity.SecondaryVerificationActivity;
import com.dorritro.lms.sdk.activity.verification.activity.SecondaryVerificationSecondActivity;
import com.dorritro.lms.sdk.bean.CommonBean;
import com.dorritro.lms.sdk.bean.PersonInfoBean;
import com.dorritro.lms.sdk.listener.ICommonCallback;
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
import com.yalantis.ucrop.UCropActivity;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 *  个人中心
 */
public class HDUserInfoActivity extends LmsBaseActivity {
    /**
     * Page-level loading dialog shown while initData fetches the profile; updateUserInfo dismisses
     * it and uses its own dialog instead.
     */
    private LmsLoadDialog mLoadDialog;
    /**
     * One dialog reused for both the logout confirmation and the debug version popup; each use
     * sets its own message and buttons before showing it.
     */
    private VciClassicDialog mDialog;
    private LinearLayout mLlHead, mLlNick,mllPhone,llRoot;
    private ImageView mIvHead;
    private TextView mTvNick, mTvPass, mTvTitleNick, mTvDelUser, mTvPhone,mTvTitleAvatar,mTitlePhone,mTvNastf,mTitleNastf,tvVerification, tvState;
    private ImageView ivNickArrow, ivVerificationArrow;
    private LinearLayout llNastf, llVerification;
    private TextView btnLogout;
    private Uri mTakePhotoUri;  //拍照的URI全路径
    private LmsChooseDialog chooseDialog;
    public static final int TAKE_PHOTO = 1;     //拍照请求码
    public static final int CHOOSE_PHOTO = 2;   //选择图片请求码
    /**
     * Last profile passed to setView; null until a load succeeds. The verification click does
     * nothing while it is null, and a successful upload needs it before the profile can be
     * updated.
     */
    private PersonInfoBean mPersonInfoBean;

    private VciClassicDialog galleryDialog;//申请读写权限
    private  VciClassicDialog cameraDialog;//申请相机权限

    //SDK版本号
    private String mSdkVer = "SDK Version: V4.72.002";
    /**
     * Stays null until initData fills it for the running API level, so the gallery permission
     * request relies on initData having run first.
     */
    private String[] readWritePermissions = null;
    private String[] cameraPermissions = new String[]{Manifest.permission.CAMERA};
    /**
     * Set when leaving for the nickname or verification screen so onResume reloads the profile
     * exactly once on return.
     */
    private boolean toModifyName, toVerification;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers pass a non-Activity context such as the application
     * context.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, HDUserInfoActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_userinfo_for_hd;
    }

    @Override
    public void initView() {
        // Both dialogs are created here, so any click handler that uses mDialog or mLoadDialog
        // needs initView to have run.
        setTitleTextAndColor(R.string.personal_center);
        mDialog = new VciClassicDialog(mContext);
        mLoadDialog = new LmsLoadDialog(mContext);

        llRoot = findViewById(R.id.ll_root);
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
        mllPhone = findViewById(R.id.ll_phone);
        btnLogout = findViewById(R.id.btn_lms_logout);
        ivNickArrow = findViewById(R.id.iv_nick_arrow);
        llNastf = findViewById(R.id.ll_nastf);
        mTitleNastf = findViewById(R.id.tv_title_nastf);
        mTvNastf = findViewById(R.id.tv_nastf);
        llVerification = findViewById(R.id.ll_verification);
        tvVerification = findViewById(R.id.tv_verification);
        tvState = findViewById(R.id.tv_state);
        ivVerificationArrow = findViewById(R.id.iv_verification_arrow);
        // The verification row appears only when the LMS instance enables it; it is hidden
        // otherwise.
        llVerification.setVisibility(LMS.getInstance().isShowVerification() ? View.VISIBLE :View.GONE);
        updateColor();
        // Paired with the unregister in onDestroy; the receiver closes this page after a
        // delete-user broadcast.
        registerBroadcastReceiver();
    }

    /**
     * Applies the configured theme colours, backgrounds and arrow icons to the views found in
     * initView, so it must run after those lookups.
     */
    public void updateColor() {
        ConfigurationUtilsKt.updateAppBg(llRoot, 1);
        ConfigurationUtilsKt.updateTextColor(mTvNick, mTvPhone, mTvNastf, tvState);
        ConfigurationUtilsKt.updateUserInfoItemBg(mTvPass, mTvDelUser, btnLogout, mLlNick, mllPhone, llNastf, llVerification);
        ConfigurationUtilsKt.updateHintTextColor(mTvTitleNick, mTvPass, mTvDelUser, mTitlePhone, mTitleNastf, tvVerification);
        ConfigurationUtilsKt.updateTextArrowRes(mTvPass, mTvDelUser);
        ConfigurationUtilsKt.updateImageArrowRes(ivNickArrow, ivVerificationArrow);
        mLlHead.setBackgroundResource(R.drawable.shape_head_gradient_bg_artidiag);
        btnLogout.setTextColor(ContextCompat.getColor(LMS.mContext, ColorUtil.loginOutTextColor));
    }

    @Override
    public void setListener() {
        // Every row and button routes to this activity's onClick, which tells them apart by view
        // ID.
        super.setListener();
        mLlNick.setOnClickListener(this);
        mLlHead.setOnClickListener(this);
        btnLogout.setOnClickListener(this);
        mTvPass.setOnClickListener(this);
        mTvDelUser.setOnClickListener(this);
        mTvTitleAvatar.setOnClickListener(this);

        llVerification.setOnClickListener(this);
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_title).setOnClickListener(this);
        findViewById(R.id.tv_unbound).setOnClickListener(this);
    }

    //检测相机权限
    private List<String> getCameraPermissions() {
        // Only the first entry is read, for the isGranted check in the camera listener.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.CAMERA);
        return permissions;
    }

    //检测读写权限
    private List<String> getGalleryPermissions() {
        List<String> permissions = new ArrayList<>();
        // From API 33 the legacy storage permissions give no image access, so READ_MEDIA_IMAGES is
        // checked instead; index 0 is what the gallery listener tests.
        if (android.os.Build.VERSION.SDK_INT < 33) {
            permissions.add(Manifest.permission.READ_EXTERNAL_STORAGE);
            permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        } else {
            permissions.add(Manifest.permission.READ_MEDIA_IMAGES);
        }
        return permissions;
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.ll_lms_nick) {
            // Lets onResume refresh the nickname after the modify-name screen returns.
            toModifyName = true;
            LMS.getInstance().activityModifyName();
        } else if (viewId == R.id.ll_lms_head) {
            // The chooser is built once, on the first avatar tap, and then reused; its listeners
            // are attached only at that time.
            if (null == chooseDialog) {
                chooseDialog = new LmsChooseDialog(mContext);
                chooseDialog.setCameraListener(v1 -> {
                    chooseDialog.dismiss();
                    if (!PermissionUtils.isGranted(getCameraPermissions().get(0))) {
                        if ("international".equals("chinese")) {
                            showCameraDialog();
                        } else {
                            // The request goes through PermissionsUtils; once it passes,
                            // cameraResult calls takePhoto.
                            PermissionsUtils.getInstance().chekPermissions(this, cameraPermissions, cameraResult, getString(R.string.lms_camera_permission_tips));
                        }
                    } else {
                        PermissionsUtils.getInstance().chekPermissions(this, cameraPermissions, cameraResult, getString(R.string.lms_camera_permission_tips));
                    }
                });
                chooseDialog.setGalleryListener(v12 -> {
                    chooseDialog.dismiss();
                    if (!PermissionUtils.isGranted(getGalleryPermissions().get(0))) {
                        if ("international".equals("chinese")) {
                            showGalleryDialog();
                        } else {
                            // Uses readWritePermissions, which initData sets, and passes
                            // galleryResult, which opens the album once granted.
                            PermissionsUtils.getInstance().chekPermissions(this, readWritePermissions, galleryResult, getString(R.string.lms_storage_permission_tips));
                        }
                    } else {
                        PermissionsUtils.getInstance().chekPermissions(this, readWritePermissions, galleryResult, getString(R.string.lms_storage_permission_tips));
                    }
                });
            }
            // Guards against stacking a second show on a dialog that is already open.
            if (!chooseDialog.isShowing()) {
                chooseDialog.show();
            }
        } else if (viewId == R.id.btn_lms_logout) {
            mDialog.setTitle(R.string.person_exit);
            mDialog.setMessage(R.string.lms_login_logout_tip);
            // Confirming logs out through LMS and closes this page; the left button has no
            // listener, so it only dismisses.
            mDialog.setRightListener(R.string.lms_person_exit, new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LMS.getInstance().logout();
                    finish();
                }
            });
            mDialog.setLeftListener(R.string.lms_app_cancel, null);
            mDialog.show();
        } else if (viewId == R.id.tv_lms_pass) {
            Intent intent = new Intent(mContext, HDRegisterActivity.class);
            // TYPE 2 opens the register screen in password-change mode for that activity.
            intent.putExtra("TYPE", 2);
            startActivity(intent);
        } else if (viewId == R.id.tv_del_user) {
            startActivity(new Intent(mContext, HDDelUserActivity.class));
        } else if(viewId == R.id.tv_title_avatar){
            // Hidden version popup for debug builds only. The first tap, or any tap more than 3
            // seconds after the window start, resets the count to 1. The window opens at that tap
            // and is not extended by later taps, so ten taps within 3 seconds of the first one
            // show the version string.
            if(!TLog.isDebug) return;
            if ((System.currentTimeMillis() - mLastClickTime) > 3000) {
                mLastClickTime = System.currentTimeMillis();
                mClickCount = 1;
            } else {
                mClickCount++;
                if (mClickCount >= 10) {
                    mClickCount = 0;
                    mDialog.setMessage(mSdkVer, android.view.Gravity.CENTER);
                    mDialog.setRightListener(R.string.lms_app_confirm, null);
                    mDialog.setCancelable(false);
                    mDialog.show();
                    // Count restarts at 1 so the next burst needs ten more taps.
                    mClickCount = 1;
                }
            }
        } else if (viewId == R.id.iv_back || viewId == R.id.tv_title) {
            finish();
        } else if (viewId == R.id.tv_unbound) {
            Intent intent = new Intent(mContext, HDDelUserActivity.class);
            intent.putExtra(HDDelUserActivity.INTENTTYPE, 2);
            startActivity(intent);
        }else if (viewId == R.id.ll_verification) {
            // Ignores taps until a profile has loaded, since the target screen depends on the
            // current two-factor status.
            if (mPersonInfoBean == null) {
                return;
            }
            toVerification = true;
            // Status 0 opens the setup screen; any other status opens the second screen with
            // intentType 1.
            if (mPersonInfoBean.getTwoFactorStatus() == 0) {
                startActivity(new Intent(this, SecondaryVerificationActivity.class));
            } else {
                Intent intent = new Intent(this, SecondaryVerificationSecondActivity.class);
                intent.putExtra("intentType", 1);
                startActivity(intent);
            }
        }
    }

    @Override
    public void initData() {
        // Same API 33 split as getGalleryPermissions, stored as an array for PermissionsUtils.
        if (android.os.Build.VERSION.SDK_INT < 33) {
            readWritePermissions = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
        } else {
            readWritePermissions = new String[]{Manifest.permission.READ_MEDIA_IMAGES};
        }
        mLoadDialog.show();
        // The callback dismisses the loader first so it closes on both success and failure. A
        // server code other than 2000 falls back to the cached local profile, and a null cached
        // profile leaves the views unchanged.
        LMS.getInstance().getUserInfo(bean -> {
            mLoadDialog.dismiss();
            if (bean.code != 2000) {
                LMS.getInstance().getLocalUserInfo(bean1 -> {
                    if (bean1 != null) {
                        setView(bean1);
                    }
                });
                return;
            }
            setView(JSONObject.parseObject(bean.data, PersonInfoBean.class));
        });
        // Registered again on every reload from onResume; a logout from elsewhere closes this page
        // and its loader.
        LMS.getInstance().setLogoutCallback(() -> {
            mLoadDialog.dismiss();
            finish();
        });
    }

    /**
     * Null input leaves the views and mPersonInfoBean untouched, so an earlier profile stays on
     * screen.
     */
    private void setView(PersonInfoBean personInfoBean) {
        if (personInfoBean == null) {
            return;
        }
        this.mPersonInfoBean = personInfoBean;
        mTvNick.setText(personInfoBean.getUserName());
        mTvTitleAvatar.setText(getString(R.string.lms_person_id)+"："+ personInfoBean.getDorritroId());
        // The phone row is relabelled to show the email address.
        mTitlePhone.setText(R.string.sign_email);
        mTvPhone.setText(personInfoBean.getEmail());
        loadHead(personInfoBean.getUrl());


        // The VSP row is hidden when the ID is empty, so only users who have one see it.
        llNastf.setVisibility(StringUtils.isEmpty(personInfoBean.getVspId()) ? View.GONE : View.VISIBLE);
        mTvNastf.setText(personInfoBean.getVspId());
        // 0 shows the "not open" label; any other value shows "open".
        tvState.setText(getString(personInfoBean.getTwoFactorStatus() == 0 ? R.string.charge_manage_diy_not_open : R.string.charge_manage_diy_open));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // A logged-out user is sent to the login screen and this page closes, so returning here
        // with an expired session never shows stale data.
        if (LMS.getInstance().isLogin()) {
            if (toModifyName || toVerification) {
                initData();
                // Flags are cleared after the reload so later resumes, such as returning from the
                // camera or crop, do not fetch again.
                toModifyName = false;
                toVerification = false;
            }
        } else {
            LMS.getInstance().activityLogin();
            finish();
        }
    }

    private void loadHead(String url) {
        TLog.i("bcf", "loadHead path: " + url);
        // Glide.with rejects a destroyed activity, and this can run from an upload callback after
        // the page has closed.
        if (isDestroyed()) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            mIvHead.setImageResource(ColorUtil.defaultHead);
            return;
        }
        if (!url.startsWith("http") && !url.startsWith("/")) {
            mIvHead.setImageResource(ColorUtil.defaultHead);
            return;
        }
        // The 50dp corner radius on the head image view gives a round avatar.
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(SystemUtil.dip2px(this, 50)));
        Glide.with(this)
                .load(url)
                .placeholder(ColorUtil.defaultHead)
                .error(ColorUtil.defaultHead)
                .apply(requestOptions)
                .into(mIvHead);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The camera writes to mTakePhotoUri, set in takePhoto, so that field is used instead of
        // the result intent.
        if (TAKE_PHOTO == requestCode) {
            if (resultCode == RESULT_OK) {
                startCrop(mTakePhotoUri);//裁剪图片
            }
        } else if (CHOOSE_PHOTO == requestCode) {
            if (resultCode == RESULT_OK) {
                // A gallery result carries the picked image as the intent's data URI.
                startCrop(data.getData());//裁剪图片
            }
        } else if (resultCode == RESULT_OK && requestCode == UCrop.REQUEST_CROP) {   //图片剪裁完成
            // uCrop writes to the destination set in startCrop; the decoded bitmap goes to
            // updateUserInfo, which handles a null decode.
            Uri resultUri = UCrop.getOutput(data);
            try (InputStream inputStream = getContentResolver().openInputStream(resultUri)) {
                // 根据Uri读取图片
                updateUserInfo(BitmapFactory.decodeStream(inputStream));
            } catch (IOException e) {
                e.printStackTrace();
            }
        } else if (resultCode == 96) {
            TToast.shortToast(mContext, R.string.http_code999);
        }
    }

    /**
     * Every crop writes to the same uCrop.jpg in the external cache, replacing the previous
     * result.
     */
    public void startCrop(Uri uri) {
        UCrop.Options options = new UCrop.Options();

        //设置源uri以及目标uri
        Uri destinationUri = Uri.fromFile(new File(FileUtil.getExternalCachePath(mContext), "uCrop.jpg"));
        //设置裁剪图片可操作的手势
        options.setAllowedGestures(UCropActivity.SCALE, UCropActivity.ROTATE,
                UCropActivity.NONE);
        // The bottom controls are hidden and the ratio is fixed at 1:1 below, so the user can only
        // move, scale and rotate inside a square frame.
        options.setToolbarTitle("crop"); //设置标题栏文字
        options.setCropGridStrokeWidth(1); //设置裁剪网格线的宽度(px)
        options.setCropFrameStrokeWidth(2); //设置裁剪框的宽度(px)
        options.setMaxScaleMultiplier(6); //设置最大缩放比例
        options.setHideBottomControls(true); //隐藏底部工具
        options.setShowCropGrid(true); //设置是否显示裁剪网格
        options.setShowCropFrame(true); //设置是否显示裁剪边框

        options.setToolbarWidgetColor(Color.WHITE); //设置标题字的颜色
        //设置裁剪背景色值
        options.setDimmedLayerColor(ContextCompat.getColor(mContext, R.color.lms_trans_black_66));
        options.setToolbarColor(Color.BLACK); //设置标题栏颜色
        options.setStatusBarColor(Color.BLACK); //设置状态栏颜色
        options.setCropGridColor(ContextCompat.getColor(mContext, R.color.lms_trans_white_99)); //设置裁剪网格线的颜色
        options.setCropFrameColor(Color.WHITE); //设置裁剪外框的颜色
        //按1:1比例裁剪
        UCrop.of(uri, destinationUri)
                .withAspectRatio(1, 1)
                .withOptions(options)
                .start(Objects.requireNonNull(this));
    }

    private void updateUserInfo(Bitmap bitmap) {
        TLog.w("bcf", "调用剪裁后的文件上传");
        // Network is checked before the bitmap, so offline users see the network error even when
        // decoding failed.
        boolean isConnected = NetworkUtil.isConnected(mContext);
        if (!isConnected) {
            TToast.shortToast(mContext, R.string.lms_setting_http_error);
            return;
        }
        if (bitmap == null) {
            TToast.shortToast(mContext, R.string.http_code999);
            return;
        }
        // A separate loader owned by this upload, closed in every callback branch; the page loader
        // is closed first so only one shows.
        LmsLoadDialog loadDialog = new LmsLoadDialog(this);

        mLoadDialog.dismiss();
        loadDialog.show();
        Bitmap bitmapTemp = null;
        bitmapTemp = bitmap;
        // Only height is tested. For example, a 1080-high crop is zoomed toward 512×512, while a
        // 400-high crop is kept as it is.
        if (bitmapTemp.getHeight() > 512) {
            bitmapTemp = ImageUtil.zoomBitmap(bitmapTemp, 512, 512,true);
        }

        // The file is named after the user's Dorritro ID, so repeat uploads overwrite one cache
        // file; before a profile loads, a timestamp name is used.
        String name;
        if (mPersonInfoBean != null) {
            name = mPersonInfoBean.getDorritroId() + "_avatar.jpeg";
        } else {
            name = System.currentTimeMillis() + "_avatar.jpeg";
        }
        ImageUtil.save(bitmapTemp, mContext.getCacheDir() + File.separator + name, Bitmap.CompressFormat.JPEG);
        // Built from the same cache path as the save above, so it points at the JPEG just written.
        File headImgFile = new File(mContext.getCacheDir() + File.separator +name);
        ImageUtil.releaseBitmap(bitmap);
        ImageUtil.releaseBitmap(bitmapTemp);
        // The upload result decides everything: 2000 continues to the profile update, and any
        // other code ends with a toast.
        LMS.getInstance().uploadFile(headImgFile,0,6,20 , new ICommonCallback() {
            @Override
            public void callback(CommonBean commonBean) {
                if (2000 == commonBean.code) {
                    // Without a loaded profile there is nothing to attach the new picture to, so
                    // the upload counts as a failure.
                    if (mPersonInfoBean == null) {
                        loadDialog.dismiss();
                        TToast.shortToast(mContext, R.string.lms_request_fail);
                        return;
                    }
                    JSONObject jsonObject = JSONObject.parseObject(commonBean.data);
                    // The profile stores the returned fileSecret, and the returned url is only
                    // used to redraw the avatar after the profile update succeeds.
                    mPersonInfoBean.setProfilePicture(jsonObject.getString("fileSecret"));
                    String url = jsonObject.getString("url");
                    // The local head path is recorded before the server profile update, so it is
                    // set even if that update then fails.
                    LMS.getInstance().setLocalHeadPath(headImgFile.getAbsolutePath());
                    LMS.getInstance().setUserInfo(mPersonInfoBean, new ICommonCallback() {
                        @Override
                        public void callback(CommonBean commonBean) {
                            if (commonBean.code == 2000) {
                                loadHead(url);
                                TToast.shortToast(mContext, R.string.lms_person_update_success);
                            } else {
                                String msg = StringUtils.getResString(mContext, commonBean.code);
                                TToast.shortToast(mContext, msg);
                            }
                            loadDialog.dismiss();
                        }
                    });
                } else {
                    loadDialog.dismiss();
                    String msg = StringUtils.getResString(mContext, commonBean.code);
                    // An empty message for the code falls back to the generic request-failed text.
                    TToast.shortToast(mContext, TextUtils.isEmpty(msg) ? getString(R.string.lms_request_fail) : msg);
                }
            }
        });
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the system result to PermissionsUtils so it can finish the request begun by
        // chekPermissions.
        PermissionsUtils.getInstance().onRequestPermissionsResult(this, requestCode, permissions, grantResults);
    }

    //读写权限回调
    PermissionsUtils.IPermissionsResult galleryResult = new PermissionsUtils.IPermissionsResult() {
        // Once storage or media permission is granted, the picker opens; a refusal does nothing
        // here.
        @Override
        public void passPermissions() {
            openAlbum();
        }

        @Override
        public void forbidPermission() {
        }
    };

    //相机权限回调
    PermissionsUtils.IPermissionsResult cameraResult = new PermissionsUtils.IPermissionsResult() {
        // Once camera permission is granted, capture starts; a refusal does nothing here.
        @Override
        public void passPermissions() {
            takePhoto();
        }

        @Override
        public void forbidPermission() {
        }
    };

    private void openAlbum() {
        Intent intent;
        // Login type 3 uses ACTION_PICK and all others use ACTION_GET_CONTENT; both are limited to
        // images and come back as CHOOSE_PHOTO.
        if (LMS.mLoginType == 3) {
            intent = new Intent(Intent.ACTION_PICK);
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT);
        }
        intent.setType("image/*");
        startActivityForResult(intent, CHOOSE_PHOTO);
    }

    private void takePhoto() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Lets the camera app access the FileProvider URI passed as EXTRA_OUTPUT.
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        // The URI is kept in a field because the camera result intent does not carry it back;
        // photo.jpg is overwritten on each capture.
        mTakePhotoUri = FileProvider.getUriForFile(this,
                getPackageName() + ".fileprovider",
                new File(FileUtil.getExternalCachePath(this), "photo.jpg"));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mTakePhotoUri);
        startActivityForResult(intent, TAKE_PHOTO);
    }

    @Override
    protected void onDestroy() {
        // Closes the shared dialog so it does not outlive the window, and unregisters the receiver
        // added in initView.
        if(mDialog != null){
            mDialog.dismiss();
        }
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
        super.onDestroy();
    }

    /**
     * 读写权限拒绝后，再次申请弹框
     */
    private void showGalleryDialog() {
        // Built once and reused; confirming closes the prompt and repeats the storage permission
        // request with galleryResult.
        if (galleryDialog == null) {
            galleryDialog = new VciClassicDialog(this);
            galleryDialog.setMessage(getString(R.string.lms_permission_request_storage, SystemUtil.getAppName(this)));
            galleryDialog.setLeftListener(R.string.lms_app_cancel, v -> galleryDialog.dismiss());
            galleryDialog.setTitleGone();
            galleryDialog.setRightListener(R.string.lms_app_confirm, v -> {
                galleryDialog.dismiss();
                PermissionsUtils.getInstance().chekPermissions(this, readWritePermissions, galleryResult, getString(R.string.lms_storage_permission_tips));
            });
        }
        galleryDialog.show();
    }

    /**
     * 相机权限拒绝后，再次申请
     */
    private void showCameraDialog() {
        // Built once and reused; confirming closes the prompt and repeats the camera permission
        // request with cameraResult.
        if (cameraDialog == null) {
            cameraDialog = new VciClassicDialog(this);
            cameraDialog.setMessage(getString(R.string.lms_permission_request_camera, SystemUtil.getAppName(this)));
            cameraDialog.setLeftListener(R.string.lms_app_cancel, v -> cameraDialog.dismiss());
            cameraDialog.setTitleGone();
            cameraDialog.setRightListener(R.string.lms_app_confirm, v -> {
                cameraDialog.dismiss();
                PermissionsUtils.getInstance().chekPermissions(this, cameraPermissions, cameraResult, getString(R.string.lms_camera_permission_tips));
            });
        }
        cameraDialog.show();
    }

    /**
     * 删除用户成功之后，关闭当前页面
     */
    private void registerBroadcastReceiver() {
        // Only the delete-user action is listened for, through LocalBroadcastManager, so only
        // broadcasts from inside this app arrive.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Config.ACTION_BROADCAST_DELUSER);
        //注册广播
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, filter);
    }

    //弹框连续点击计数器
    private long mLastClickTime = 0;
    /**
     * Together with mLastClickTime, counts taps on the ID title for the debug version popup in
     * onClick.
     */
    private int mClickCount = 1;

    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The filter allows only this action; the check closes the page after the account
            // deletion has gone through elsewhere.
            if (intent.getAction().equals(Config.ACTION_BROADCAST_DELUSER)) {
                finish();
            }
        }
    };

}
