/*
 * Runs the email-and-password sign-in screen: initView binds the views, prefills the last saved
 * account and, if remembered, its stored password, and builds a drop-down of history accounts,
 * while setListener wires validation, keyboard and touch handling. The isEmail and isPassWord
 * flags are kept by focus listeners, text watchers and checkEmail, and they decide when the login
 * button is enabled. Login decrypts a prefilled remembered password, calls LMS loginNew, and on
 * success saves the remember choice and an AES-encrypted password under a key built from the
 * account and UrlConstant.BASE_URL. A local broadcast of a successful registration closes the
 * screen; its receiver is registered in initView and removed in onDestroy.
 */
package com.dorritro.lms.sdk.activity.hd;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.dorritro.lms.sdk.Config;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.UrlConstant;
import com.dorritro.lms.sdk.activity.LmsBaseActivity;
import com.dorritro.lms.sdk.activity.hd.adapter.AccountAdapter;
import com.dorritro.lms.sdk.bean.HistoryUserBean;
import com.dorritro.lms.sdk.encryption.Encryption;
import com.dorritro.lms.sdk.listener.SoftKeyBoardListener;
import com.dorritro.lms.sdk.utils.ColorUtil;
import com.dorritro.lms.sdk.utils.ConfigurationUtilsKt;
import com.dorritro.lms.sdk.utils.MD5Util;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.NoSpaceFilter;
import com.dorritro.lms.sdk.utils.SPUtils;
import com.dorritro.lms.sdk.utils.StringUtils;
import com.dorritro.lms.sdk.utils.TLog;
import com.dorritro.lms.sdk.utils.UMEventUtils;
import com.dorritro.lms.sdk.utils.aes.AES256Util;
import com.dorritro.lms.sdk.weiget.LmsClassicDialog;
import com.dorritro.lms.sdk.weiget.LmsLoadDialog;
import com.dorritro.lms.sdk.weiget.RecycleViewDivider;
import com.dorritro.lms.sdk.weiget.TToast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;

/**
 * Acts as its own click listener for every tappable view, dispatching on view id in onClick, and
 * as the adapter's child-click listener, which deletes a history account.
 */
public class HDLoginForPwActivity extends LmsBaseActivity
        implements View.OnClickListener, OnItemChildClickListener {
    /**
     * 账号密码登录
     */

    private EditText etEmail;
    private EditText etPass;
    private TextView tvRegister;
    private TextView tvErrorEmail;
    private ImageView ivBack;
    private Button btnLogin;
    private ImageView imgPasswordSo;
    private ImageView iconArrow;
    private TextView tvForgotten;
    private RecyclerView recyclerView;
    private ConstraintLayout account_layout;
    private ConstraintLayout clRoot;
    private TextView tvWelcome;
    private TextView tvWelcomeHint;
    private ConstraintLayout clTitle;
    private ImageView ivDelete;
    /**
     * Backs the account drop-down and is shared with accountAdapter; onItemChildClick replaces it
     * with a fresh list after a deletion, so item positions always refer to the current list.
     */
    List<HistoryUserBean> historyUserBeans = null;
    private AccountAdapter accountAdapter;
    LmsClassicDialog mClassDialog;
    private ConstraintLayout clAccount;
    private CheckBox cbPwd;
    private LmsLoadDialog mLoadDialog;
    private String mAccount;
    /**
     * True while the password is shown as plain text; toggled only by the eye icon in onClick.
     */
    private boolean isPasswordSo = false;
    /**
     * Mirrors the remember checkbox and is read by savePwd after a successful login to decide
     * whether the password is written.
     */
    private boolean isRemember = false;
    /**
     * Together with isPassWord this gates the login button: the watchers and listeners enable it
     * only when the other flag is also true.
     */
    private boolean isEmail = false;
    private boolean isPassWord = false;
    /**
     * Tracks whether the history drop-down is open, so the arrow click, focus gain and closeInput
     * know whether to collapse it and which way to rotate the arrow.
     */
    private boolean isArrow;
    /**
     * Read from the launch intent; when true, onBackPressed swallows the back key so the screen
     * cannot be left that way.
     */
    private boolean isFirst;
    /**
     * Tap counter and last tap time for countClick; a count of 10 opens system settings.
     */
    private byte count = 0;
    private long oldTime = 0;
    /**
     * Keyboard visibility and password focus are tracked separately because the password row is
     * lifted only when both are true, and either may become true first.
     */
    private boolean mKeyboardIsShowing;
    private boolean mPassEditFocus;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets callers start this screen from a context that is not an
     * activity; isFirst is passed on to block the back key.
     */
    public static void startActivity(Context context, boolean isFirst) {
        Intent intent = new Intent(context, HDLoginForPwActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("isFirst", isFirst);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_login_for_password_ad800;
    }

    @Override
    public void initView() {
        super.initView();
        mLoadDialog = new LmsLoadDialog(this);

        isFirst = getIntent().getBooleanExtra("isFirst", false);

        // The saved account may be the string "null", which onItemChildClick writes once every
        // history account has been deleted; the check below and rememberPwd both treat it as no
        // account.
        mAccount = (String) SPUtils.getInstance(mContext).get("APP_ACCOUNT");

        historyUserBeans = LMS.getInstance().getHistoryUsers();

        mClassDialog = new LmsClassicDialog(mContext);
        clRoot = (ConstraintLayout) findViewById(R.id.cl_root);
        ivBack = (ImageView) findViewById(R.id.iv_back);
        clAccount = (ConstraintLayout) findViewById(R.id.cl_account);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        account_layout = (ConstraintLayout) findViewById(R.id.account_layout);
        tvRegister = (TextView) findViewById(R.id.tv_register);
        tvErrorEmail = findViewById(R.id.tv_error_email);
        etEmail = findViewById(R.id.et_email);
        etPass = findViewById(R.id.et_pass);
        imgPasswordSo = findViewById(R.id.img_password_so);
        ivDelete = findViewById(R.id.iv_delete);
        tvForgotten = findViewById(R.id.tv_forgotten);
        btnLogin = findViewById(R.id.btn_login);
        iconArrow = findViewById(R.id.img_email_so);
        cbPwd = findViewById(R.id.cb_pwd);
        tvWelcome = findViewById(R.id.tv_welcome);
        tvWelcomeHint = findViewById(R.id.tv_welcome_hint);
        clTitle = findViewById(R.id.cl_title);

        // Caps the email at 120 characters and also passes the input through NoSpaceFilter.
        etEmail.setFilters(new InputFilter[]{new InputFilter.LengthFilter(120), new NoSpaceFilter()});
        tvWelcome.setText(getString(R.string.welcome_use_app, "\n" + LMS.getInstance().getProductType()));

        if (LMS.getInstance().getAppType() == 1){ //中性版

            tvWelcomeHint.setText(getString(R.string.login_welcome_neutral));


        }else {

            tvWelcomeHint.setText(getString(R.string.login_welcome) + ", " +getString(R.string.lms_selectAccount_bottom_spec));

        }
        // The drop-down arrow is shown only when at least one history account exists.
        if (historyUserBeans != null && !historyUserBeans.isEmpty()) {
            iconArrow.setVisibility(View.VISIBLE);
        } else {
            iconArrow.setVisibility(View.GONE);
        }
        // Prefilling the email fires the text watcher path through checkEmail here, so isEmail and
        // the error label already match the saved account before rememberPwd runs.
        if (!mAccount.equals("null")) {
            isEmail = true;
            etEmail.setText(mAccount);
            etEmail.setSelection(etEmail.length());
            checkEmail(mAccount);
        }
        etPass.setFilters(new InputFilter[]{new NoSpaceFilter()});

        // Runs after the email is prefilled so the password field and remember checkbox reflect
        // the same account; it returns early for the "null" marker.
        rememberPwd(mAccount);

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(
                this, LinearLayoutManager.VERTICAL, SizeUtils.dp2px(1), R.color.lms_color_ddd));
        accountAdapter = new AccountAdapter(historyUserBeans);
        recyclerView.setAdapter(accountAdapter);
        // Tells the adapter which account is current so its rows can treat the selected account
        // differently.
        accountAdapter.setNowAccount(mAccount);
        accountAdapter.setOnItemChildClickListener(this);

        // Picking a history row fills the email, collapses the drop-down, resets the arrow and
        // isArrow, and reloads that account's remember state and password.
        accountAdapter.setOnItemClickListener((adapter, view, position) -> {
            String historyAccount = historyUserBeans.get(position).email;
            etEmail.setText(historyAccount);
            recyclerView.setVisibility(View.GONE);
            account_layout.setVisibility(View.GONE);
            iconArrow.animate().rotation(0);
            etEmail.setSelection(historyAccount.length());
            isArrow = false;
            accountAdapter.setNowAccount(historyAccount);
            rememberPwd(historyAccount);
        });

        updateColor();
        registerBroadcastReceiver();

        // The back icon resource depends on the device variant reported by LMS.
        if (LMS.getInstance().isAd800AndAd500()){
            ivBack.setImageResource(R.mipmap.ic_home_back_white);
        }else {
            ivBack.setImageResource(R.mipmap.icon_lms_white_back);
        }
    }

    /**
     * Applies the configured secondary text colour, edit-text backgrounds and checkbox drawable;
     * it is called once from initView.
     */
    public void updateColor() {
        ConfigurationUtilsKt.updateTextSecondaryColor(tvForgotten);

        ConfigurationUtilsKt.updateEditTextBg(false,etEmail,etPass);

        cbPwd.setButtonDrawable(ColorUtil.checkBoxDrawable);
    }

    @Override
    public void setListener() {
        super.setListener();
        tvWelcome.setOnClickListener(this);
        iconArrow.setOnClickListener(this);
        tvForgotten.setOnClickListener(this);
        imgPasswordSo.setOnClickListener(this);
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        ivDelete.setOnClickListener(this);
        tvWelcomeHint.setOnClickListener(this);
        clTitle.setOnClickListener(this);
        // Gaining focus with text present opens the drop-down when history exists, while losing
        // focus hides it and re-runs the email check with the same outcomes as checkEmail, also
        // clearing the error for an empty field.
        etEmail.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                if (etEmail.getText().toString().length() > 0) {
                    if (historyUserBeans != null && historyUserBeans.size() > 0) {
                        iconArrow.animate().rotation(180.0f);
                        recyclerView.setVisibility(View.VISIBLE);
                        account_layout.setVisibility(View.VISIBLE);
                    }

                } else {
                    recyclerView.setVisibility(View.GONE);
                    account_layout.setVisibility(View.GONE);
                }
                // isArrow is flipped on every focus gain, even when the drop-down was not opened
                // because the field was empty.
                isArrow = !isArrow;
            } else {
                recyclerView.setVisibility(View.GONE);
                account_layout.setVisibility(View.GONE);

                String inputEmail = etEmail.getText().toString().trim();
                tvErrorEmail.setVisibility(View.INVISIBLE);
                if (TextUtils.isEmpty(inputEmail)) {
                    tvErrorEmail.setVisibility(View.INVISIBLE);
                    isEmail = false;
                    btnLogin.setEnabled(false);
                    return;
                }
                if (!StringUtils.isEmail(inputEmail)) {
                    isEmail = false;
                    btnLogin.setEnabled(false);
                    tvErrorEmail.setVisibility(View.VISIBLE);
                    tvErrorEmail.setText(R.string.error_email);
                } else {
                    isEmail = true;
                    if (isPassWord) {
                        btnLogin.setEnabled(true);
                    }
                    tvErrorEmail.setVisibility(View.INVISIBLE);
                }
            }
        });
        etPass.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String password = etPass.toString().trim();
                tvErrorEmail.setVisibility(View.INVISIBLE);
                if (TextUtils.isEmpty(password)) {
                    isPassWord = false;
                    btnLogin.setEnabled(false);
                    return;
                }
                isPassWord = true;
                if (isEmail) {
                    btnLogin.setEnabled(true);
                }
            }
        });
        // Any non-empty edit revalidates the email through checkEmail; clearing the field hides
        // the drop-down and the delete icon and disables login.
        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if (s.length() > 0) {
                    checkEmail(s.toString().trim());
                } else {
                    recyclerView.setVisibility(View.GONE);
                    account_layout.setVisibility(View.GONE);
                    ivDelete.setVisibility(View.GONE);
                    isArrow = false;
                    isEmail = false;
                    btnLogin.setEnabled(false);
                }
            }
        });
        etPass.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String password = s.toString().trim();
                tvErrorEmail.setVisibility(View.INVISIBLE);
                if (TextUtils.isEmpty(password)) {
                    isPassWord = false;
                    btnLogin.setEnabled(false);
                    return;
                }
                isPassWord = true;
                if (isEmail) {
                    btnLogin.setEnabled(true);
                }
            }
        });
        // Enter, Send, Next or an unspecified action clears email focus and hides the keyboard;
        // returning false leaves the key event to the default handling as well.
        etEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_NULL
                        || actionId == EditorInfo.IME_ACTION_SEND
                        || actionId == EditorInfo.IME_ACTION_NEXT
                        || (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    etEmail.clearFocus();
                    // 回车 ， 点击键盘密码时，吸下键盘
                    TLog.d("111", "检测到回车键");
                    KeyboardUtils.hideSoftInput(etEmail);
                }
                return false;
            }
        });

        // Lifts the account area by 80 pixels when the password field gains focus while the
        // keyboard is already up, and restores it when focus leaves.
        etPass.setOnFocusChangeListener((v, hasFocus) -> {
            mPassEditFocus = hasFocus;
            if (hasFocus ) {
                if (mKeyboardIsShowing){
                    clAccount.scrollTo(0,80);
                }
            } else {
                clAccount.scrollTo(0,0);
            }
        });

        // Covers the opposite order of events: if the keyboard appears after the password field
        // already has focus, the same 80 pixel lift is applied; hiding the keyboard always scrolls
        // back to 0.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (height > 0){
                    if (mPassEditFocus) {
                        clAccount.scrollTo(0,80);
                    }
                    mKeyboardIsShowing = true;
                }
            }

            @Override
            public void keyBoardHide(int height) {
                mKeyboardIsShowing = false;
                clAccount.scrollTo(0,0);
            }
        });

        // Touching the background or either welcome text hides the keyboard and collapses an open
        // drop-down, then hands the event to the activity's own onTouchEvent.
        clRoot.setOnTouchListener((v, event) -> {
            closeInput(v);
            return onTouchEvent(event);
        });

        tvWelcome.setOnTouchListener((v, event) -> {
            closeInput(v);
            return onTouchEvent(event);
        });

        tvWelcomeHint.setOnTouchListener(((v, event) -> {
            closeInput(v);
            return onTouchEvent(event);
        }));


        // Only records the checkbox state; nothing is stored until a login succeeds and savePwd
        // runs.
        cbPwd.setOnCheckedChangeListener((buttonView, isChecked) -> isRemember = isChecked);
    }
    /**
     * Hides the soft keyboard through inputClose and, if the drop-down is open, closes it, resets
     * the arrow and flips isArrow back to false.
     */
    private void closeInput(View v){
        inputClose(v);
        if(isArrow) {
            recyclerView.setVisibility(View.GONE);
            account_layout.setVisibility(View.GONE);
            iconArrow.animate().rotation(0);
            isArrow = !isArrow;
        }
    }
    /**
     * Shows the delete icon for any non-empty input, then sets isEmail from StringUtils.isEmail; a
     * valid email enables login only if isPassWord is already true, an invalid one disables it and
     * shows the error text.
     */
    private void checkEmail(String s) {
        ivDelete.setVisibility(View.VISIBLE);
        if (!StringUtils.isEmail(s)) {
            isEmail = false;
            btnLogin.setEnabled(false);
            tvErrorEmail.setVisibility(View.VISIBLE);
            tvErrorEmail.setText(R.string.error_email);
        } else {
            isEmail = true;
            if (isPassWord) {
                btnLogin.setEnabled(true);
            }
            tvErrorEmail.setVisibility(View.INVISIBLE);
        }
    }


    @Override
    public void onClick(View v) {
        // Dispatches every registered click by view id; views not listed here are ignored.
        int i = v.getId();
        if (i == R.id.tv_welcome) {
            // Tapping the welcome title feeds the hidden ten-tap counter in countClick.
            countClick();
        } else if (i == R.id.cl_title) {
            finish();
        } else if (i == R.id.iv_delete) {
            etEmail.setText("");
            isEmail = false;
            btnLogin.setEnabled(false);
        } else if (i == R.id.img_email_so) {
            // Flips the drop-down: an open list is hidden and the arrow turned back to 0 degrees,
            // a closed one is shown and the arrow turned to 180.
            if (isArrow) {//下拉选框显示
                iconArrow.animate().rotation(0);
                recyclerView.setVisibility(View.GONE);
                account_layout.setVisibility(View.GONE);
            } else {
                iconArrow.animate().rotation(180.0f);
                recyclerView.setVisibility(View.VISIBLE);
                account_layout.setVisibility(View.VISIBLE);
            }
            isArrow = !isArrow;
        } else if (i == R.id.tv_register) {
            // Register and forgotten-password both open HDRegisterActivity, telling them apart by
            // TYPE 1 or 4 and passing the current email text along.
            Intent intent = new Intent(mContext, HDRegisterActivity.class);
            intent.putExtra("TYPE", 1);
            intent.putExtra("email", etEmail.getText().toString());
            mContext.startActivity(intent);
        } else if (i == R.id.tv_forgotten) {
            Intent intent = new Intent(mContext, HDRegisterActivity.class);
            intent.putExtra("TYPE", 4);
            intent.putExtra("email", etEmail.getText().toString());
            mContext.startActivity(intent);
        } else if (i == R.id.img_password_so) {
            // Switches between masked and plain text and swaps the eye icon to match the new
            // state.
            if (isPasswordSo) {
                isPasswordSo = false;
                etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                imgPasswordSo.setImageResource(R.mipmap.password_open_ad800);
            } else {
                isPasswordSo = true;
                etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                imgPasswordSo.setImageResource(R.mipmap.password_shut_ad800);
            }
            // Puts the cursor back at the end of the password after the transformation method
            // changes.
            etPass.setSelection(etPass.getText().toString().length());
        } else if (i == R.id.btn_login) {
            // The network check comes before the loading dialog so an offline tap only shows a
            // toast and leaves no dialog open.
            if (!NetworkUtil.isConnected(mContext)) {
                TToast.shortToast(mContext, getString(R.string.lms_setting_http_error));
                return;
            }
            String account = etEmail.getText().toString();
            String input = etPass.getText().toString();
            mLoadDialog.show();
            LMS.getInstance().setDCEvent("Event_Clicklogin");
            // 记住的密码以加密形式回填，登录前先解密
            String savedPwd = (String) SPUtils.getInstance(mContext).get(account + UrlConstant.BASE_URL, "");
            String password = !StringUtils.isEmpty(savedPwd) && input.equals(savedPwd)
                    ? AES256Util.decode(MD5Util.md5(account + "25331768").toLowerCase(Locale.ENGLISH), savedPwd) : input;

            // The callback dismisses the loading dialog first on every result code, then handles
            // 2000 as success, 1111 with only a log line, and any other code as a failure.
            LMS.getInstance().loginNew(account, password, isRemember, true, LMSloginNewBeanOperationResult -> {
                mLoadDialog.dismiss();
                if (LMSloginNewBeanOperationResult.code == 2000) {
                    //记住密码
                    savePwd(account, password);//记住密码
                    TLog.i("bcf", "loginNew SUCCESS");
                    TToast.shortToast(this, getString(R.string.lms_tip_login_successful));
                    UMEventUtils.INSTANCE.onEvent(this, "Event_LoginSuc");
                    LMS.getInstance().setDCEvent("Event_LoginSuc");
                    // Stores the account so the next launch prefills it in initView.
                    SPUtils.getInstance(this).put("APP_ACCOUNT", account);
                    finish();
                    finishActivity();
                } else if (LMSloginNewBeanOperationResult.code == 1111) {
                    TLog.i("bcf", "去二次认证");
                } else {
                    // On failure the account is logged with both analytics calls and
                    // Config.KEY_REMEMBER_PASSWORD is set to false.
                    HashMap<String, String> loginUmeng = new HashMap<>();
                    loginUmeng.put("Email", account);
                    UMEventUtils.INSTANCE.onEventObject(this, "Event_LoginFail", loginUmeng);
                    LMS.getInstance().setDCEvent("Event_LoginFail", "Email", account);
                    SPUtils.getInstance(this).put(Config.KEY_REMEMBER_PASSWORD, false);
                    int code = LMSloginNewBeanOperationResult.code;
                    String toast;
                    // Code 60002 with data carries remainTryTimes and lockTimeSeconds: more than 3
                    // tries left gives the generic message for the code, otherwise a message with
                    // tries left and lock minutes rounded up, e.g. 2 tries and 90 seconds gives 2
                    // and 2 minutes.
                    if (code == 60002 && !TextUtils.isEmpty(LMSloginNewBeanOperationResult.data)) {
                        int remainTryTimes = JSONObject.parseObject(LMSloginNewBeanOperationResult.data).getInteger("remainTryTimes");
                        int lockTimeSeconds = JSONObject.parseObject(LMSloginNewBeanOperationResult.data).getInteger("lockTimeSeconds");
                        if (remainTryTimes > 3) {
                            //剩余多于三次登录次数
                            toast = StringUtils.getResString(this, LMSloginNewBeanOperationResult.code);
                        } else {
                            toast = getString(R.string.lms_login_pwd_error_ins_tips, remainTryTimes, (int) Math.ceil(lockTimeSeconds / 60.0));
                        }
                    } else if (code == 60572 && !TextUtils.isEmpty(LMSloginNewBeanOperationResult.data)) {
                        // Code 60572 reports the account as locked, with lockTimeSeconds rounded
                        // up to whole minutes, so 60 seconds gives 1 and 61 gives 2.
                        int lockTimeSeconds = JSONObject.parseObject(LMSloginNewBeanOperationResult.data).getInteger("lockTimeSeconds");
                        toast = getString(R.string.lms_login_lock_toast, (int) Math.ceil(lockTimeSeconds / 60.0));
                    } else {
                        toast = StringUtils.getResString(this, LMSloginNewBeanOperationResult.code);
                    }
                    // Falls back to the generic request-failed text when no message resource was
                    // found for the code.
                    TToast.shortToast(this, TextUtils.isEmpty(toast) ? getString(R.string.lms_request_fail) : toast);
                }
            }, null);

        }
    }

    /**
     * 记住密码
     *
     * @param account email
     */
    private void rememberPwd(String account) {
        // Empty input and the "null" marker leave the password field and checkbox as they are.
        if (TextUtils.isEmpty(account) || account.equals("null")) {
            return;
        }
        // After registration the password is read from the PASS preference and decoded with
        // Encryption.decodeKey, and the remember checkbox is not touched; a false REGISTERSTATUS
        // changes nothing at all.
        if (getIntent().hasExtra("REGISTERSTATUS")) {//注册成功跳到登陆页面
            if (getIntent().getBooleanExtra("REGISTERSTATUS", false)) {
                String password = (String) SPUtils.getInstance(mContext).get("PASS");
                etPass.setText(Encryption.decodeKey(password));
                isPassWord = true;
                btnLogin.setEnabled(true);
            }
        } else {
            // Otherwise the per-account remember flag drives the form: when set, the stored
            // ciphertext is shown as the password, and when clear, the password field is emptied
            // and login disabled.
            isRemember = (boolean) SPUtils.getInstance(mContext).get("remember_pwd" + account, false);
            cbPwd.setChecked(isRemember);
            if (isRemember) {
                String password = (String) SPUtils.getInstance(mContext).get(account+UrlConstant.BASE_URL, "");
                if (!TextUtils.isEmpty(password)) {
                    etPass.setText(password);
                    isPassWord = true;
                    btnLogin.setEnabled(true);
                }
            } else {
                etPass.setText("");
                btnLogin.setEnabled(false);
            }
        }
    }

    /**
     * 点击 隐藏设置
     */
    private void countClick() {
        // A first tap only starts the timer; each later tap within 1000 ms of the previous one
        // adds to count, and a longer gap restarts it at 1.
        synchronized (tvWelcome) {//加入同步锁
            TLog.d("bcf", "oldTime = " + oldTime);
            if (oldTime <= 0) {
                count++;
                oldTime = System.currentTimeMillis();
            } else {
                long newTime = System.currentTimeMillis();
                TLog.d("bcf", "newTime = " + newTime);
                if (newTime - oldTime < 1000) {
                    count++;
                } else {
                    count = 1;
                }
                oldTime = newTime;
                TLog.i("bcf", "count = " + count);
                // Ten quick taps open system settings, e.g. taps 500 ms apart trigger on the
                // tenth; count is reset to 0 but oldTime is kept, so the next quick tap starts
                // again from 1.
                if (count >= 10) {
                    count = 0;
                    mContext.startActivity(new Intent(android.provider.Settings.ACTION_SETTINGS));
                }
            }
        }
    }

    /**
     * 记住密码
     *
     * @param account  账号
     * @param password 密码
     */
    private void savePwd(String account, String password) {
        TLog.w("bcf", "--savePwd--isRemember=" + isRemember);
        // The remember flag is always written for the account, but the ciphertext only when
        // remembering; its key is the lower-case MD5 of the account plus a fixed suffix, the same
        // key the login click uses to decrypt.
        SPUtils.getInstance(mContext).put("remember_pwd" + account, isRemember);
        if (isRemember) {
            String key = MD5Util.md5(account + "25331768").toLowerCase(Locale.ENGLISH);
            String aesPwd = AES256Util.encode(key, password);
            SPUtils.getInstance(mContext).put(account+UrlConstant.BASE_URL, aesPwd);
        }
    }

    @Override
    public void onBackPressed() {
        // With isFirst set, back does nothing, so leaving needs a successful login or the title
        // tap that calls finish.
        if (!isFirst) {
            super.onBackPressed();
        }
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // Wraps the tapped entry in a one-item list for deleteHistoryUser, then reloads the
        // history so the field, the adapter and later positions all use the updated list.
        List<HistoryUserBean> historyUserBeans = new ArrayList<>();
        historyUserBeans.add(this.historyUserBeans.get(position));
        LMS.getInstance().deleteHistoryUser(historyUserBeans);
        this.historyUserBeans = LMS.getInstance().getHistoryUsers();
        accountAdapter.setNewInstance(this.historyUserBeans);
        // Reads the count from the adapter after setNewInstance; when the last account is gone
        // while the list is open, the "null" marker is stored and the email cleared.
        if (adapter.getItemCount() == 0 && recyclerView.getVisibility() == View.VISIBLE) {
            SPUtils.getInstance(mContext).put("APP_ACCOUNT", "null");
            iconArrow.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            account_layout.setVisibility(View.GONE);
            etEmail.setText("");
        }
    }
    /**
     * Closes this screen when a registration-success broadcast arrives; any other action is
     * ignored.
     */
    private BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals(Config.ACTION_BROADCAST_REGISTER_SUCCESS)) {
                TLog.e("bcf", "接收到注册成功广播");
                finish();
            }
        }
    };

    /**
     * Registers with LocalBroadcastManager, so only broadcasts sent inside this app reach the
     * receiver.
     */
    private void registerBroadcastReceiver() {
        TLog.e("bcf", "注册成功广播注册");
        IntentFilter myIntentFilter = new IntentFilter();
        myIntentFilter.addAction(Config.ACTION_BROADCAST_REGISTER_SUCCESS);
        LocalBroadcastManager.getInstance(this).registerReceiver(mReceiver, myIntentFilter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the receiver added in initView so the destroyed activity no longer receives
        // broadcasts.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mReceiver);
    }
}
