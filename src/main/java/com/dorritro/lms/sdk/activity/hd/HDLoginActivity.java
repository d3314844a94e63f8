/*
 * Shows a login form sized to 80% of the screen, checks the email and password as they are typed
 * or lose focus, and signs in through LMS.getInstance().loginNew. initView reads the last account
 * saved under "APP_ACCOUNT" and the history list, then fills the fields through rememberPwd.
 * setListener wires focus, text and click handlers that share the isEmail and isPassWord flags to
 * decide whether the login button is enabled. On success (code 2000), savePwd stores the remember
 * flag and, when checked, an AES-encrypted password per account, and the account becomes the new
 * "APP_ACCOUNT". Tapping the logo ten times, each tap under a second after the last, opens the
 * system settings.
 */
package com.dorritro.lms.sdk.activity.hd;

import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.text.style.ClickableSpan;
import android.util.DisplayMetrics;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.SpanUtils;
import com.dorritro.lms.sdk.Config;
import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.UrlConstant;
import com.dorritro.lms.sdk.activity.LmsBaseActivity;
import com.dorritro.lms.sdk.activity.hd.adapter.AccountAdapter;
import com.dorritro.lms.sdk.bean.HistoryUserBean;
import com.dorritro.lms.sdk.listener.SoftKeyBoardListener;
import com.dorritro.lms.sdk.utils.ColorUtil;
import com.dorritro.lms.sdk.utils.ConfigurationUtilsKt;
import com.dorritro.lms.sdk.utils.MD5Util;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.SPUtils;
import com.dorritro.lms.sdk.utils.StringUtils;
import com.dorritro.lms.sdk.utils.TLog;
import com.dorritro.lms.sdk.utils.UMEventUtils;
import com.dorritro.lms.sdk.utils.aes.AES256Util;
import com.dorritro.lms.sdk.weiget.LmsClassicDialog;
import com.dorritro.lms.sdk.weiget.LmsLoadDialog;
import com.dorritro.lms.sdk.weiget.RecycleViewDivider;
import com.dorritro.lms.sdk.weiget.TToast;

import java.util.HashMap;
import java.util.List;
import java.util.Locale;

public class HDLoginActivity extends LmsBaseActivity implements View.OnClickListener {
    private ImageView mIvLogo;
    private EditText etEmail,etPass;
    private CheckBox cbPwd;//记住密码
    private TextView tvErrorEmail,tvCodeTips,tvTitle,tvForgotten, tvRegister;
    private Button btnLogin;
    private ConstraintLayout cl1, cl2;
    private RecyclerView recyclerView;
    private LinearLayout llRoot;
    private ImageView iconArrow,img_close;
    protected ImageView imgPasswordSo;
    private AccountAdapter adapter;
    /**
     * Shared by the adapter and its item-click lambda, so a clicked position indexes straight into
     * this list; null or empty means the history dropdown never opens from focus or typing.
     */
    List<HistoryUserBean> historyUserBeans = null;
    /**
     * Must mirror the RecyclerView's visibility, because the arrow click decides whether to show
     * or hide purely by flipping this flag.
     */
    private boolean isArrow;//历史账号列表是否展开
    private boolean isPasswordSo = false;//是否显示密码.
    private boolean isRemember = false;//是否记住密码

    /**
     * The focus and text listeners enable btnLogin only when both this flag and isPassWord are
     * true, so each listener sets its own flag and then checks the other one.
     */
    private boolean isEmail = false;     //是否为邮箱
    private boolean isPassWord = false;  //密码是否已填写

    private LmsLoadDialog mLoadDialog;
    LmsClassicDialog mClassDialog;
    private String mAccount;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets a Context that is not an Activity, such as an application
     * context, start this screen.
     */
    public static void startActivity(Context context){
        Intent intent = new Intent(context, HDLoginActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_login_for_pad;
    }

    @Override
    public void initView() {
        super.initView();
        //1.获取当前手机的宽度和高度
        DisplayMetrics dm = new DisplayMetrics();
        //2.获取Window对象
        Window window = getWindow();
        // Fills dm with the display size in pixels, which the next steps scale down.
        window.getWindowManager().getDefaultDisplay().getMetrics(dm);
        //3.设置Window的宽高为屏幕的80%
        WindowManager.LayoutParams params = window.getAttributes();

        // The int cast truncates, e.g. a 1200 x 2000 display gives a window of 960 x 1600.
        params.height = (int)(dm.heightPixels*0.8);
        params.width = (int)(dm.widthPixels*0.8);

        //4.应用属性
        window.setAttributes(params);
        mLoadDialog = new LmsLoadDialog(this);

        // The cast requires the stored value to be a String; the check below treats the literal
        // text "null" as meaning no account has been saved.
        mAccount = (String) SPUtils.getInstance(mContext).get("APP_ACCOUNT");
        historyUserBeans = LMS.getInstance().getHistoryUsers();
        mClassDialog = new LmsClassicDialog(mContext);
        llRoot = (LinearLayout) findViewById(R.id.ll_root);
        cl1 = (ConstraintLayout) findViewById(R.id.cl1);
        cl2 = (ConstraintLayout) findViewById(R.id.cl2);
        recyclerView = (RecyclerView) findViewById(R.id.recyclerView);
        img_close = (ImageView) findViewById(R.id.img_close);
        tvRegister = (TextView) findViewById(R.id.tv_register);
        tvCodeTips = (TextView) findViewById(R.id.tv_code_tips);
        tvErrorEmail = (TextView) findViewById(R.id.tv_error_email);
        etEmail = (EditText) findViewById(R.id.et_email);
        etPass = (EditText) findViewById(R.id.et_pass);
        imgPasswordSo = (ImageView) findViewById(R.id.img_password_so);
        tvForgotten = (TextView) findViewById(R.id.tv_forgotten);
        btnLogin = (Button) findViewById(R.id.btn_login);
        iconArrow=(ImageView) findViewById(R.id.img_email_so);
        mIvLogo = (ImageView) findViewById(R.id.iv_logo);
        cbPwd = (CheckBox) findViewById(R.id.cb_pwd);

        tvTitle = (TextView) findViewById(R.id.tv_title);

        // With a saved account, the field is prefilled with the cursor at the end and isEmail is
        // set true without running StringUtils.isEmail, so a remembered password alone can enable
        // login.
        if (mAccount.equals("null")){
            iconArrow.setVisibility(View.GONE);
        }else{
            isEmail = true;
            etEmail.setText(mAccount);
            etEmail.setSelection(etEmail.length());
            iconArrow.setVisibility(View.VISIBLE);
        }
        // rememberPwd restores the checkbox and password only for a real account, but it always
        // registers the checkbox listener, so it must run even for "null".
        rememberPwd(mAccount);
        initRegister();

        recyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        recyclerView.addItemDecoration(new RecycleViewDivider(this, LinearLayoutManager.VERTICAL, SizeUtils.dp2px(1), R.color.lms_color_ddd));
        // The adapter receives the same list reference that the click lambda indexes, and
        // setNowAccount tells it which entry is the current account.
        adapter = new AccountAdapter(historyUserBeans);
        recyclerView.setAdapter(adapter);
        adapter.setNowAccount(mAccount);
        // If the email TextWatcher is registered, setText fires it and it reopens the list with
        // isArrow true. The hide, rotation and isArrow=false that follow undo that, so they must
        // stay after setText. rememberPwd then loads that account's checkbox state and saved
        // password.
        adapter.setOnItemClickListener((bAdapter, view, position) -> {    //点击选中
            String strEmail = historyUserBeans.get(position).email;
            etEmail.setText(strEmail);
            recyclerView.setVisibility(View.GONE);
            iconArrow.animate().rotation(0);
            etEmail.setSelection(strEmail.length());
            isArrow=false;
            adapter.setNowAccount(strEmail);
            rememberPwd(strEmail);

        });


        updateColor();
    }

    /**
     * Applies the configured theme. The eye icon starts as passwordOpenDrawable, the image the
     * toggle uses while the password is masked, matching isPasswordSo=false.
     */
    public void updateColor() {
        ConfigurationUtilsKt.updateLinearBg(cl1,cl2);
        ConfigurationUtilsKt.updateAppBg(mIvLogo,0);
        ConfigurationUtilsKt.updateAppBg(llRoot,2);
        ConfigurationUtilsKt.updateTextSecondaryColor(tvTitle,tvForgotten);
        ConfigurationUtilsKt.updateEditTextBg(false,etEmail,etPass);
        cbPwd.setButtonDrawable(ColorUtil.checkBoxDrawable);
        imgPasswordSo.setImageResource(ColorUtil.passwordOpenDrawable);
    }
    @Override
    public void setListener() {
        super.setListener();
        mIvLogo.setOnClickListener(this);
        img_close.setOnClickListener(this);
        iconArrow.setOnClickListener(this);
        tvForgotten.setOnClickListener(this);
        imgPasswordSo.setOnClickListener(this);
        btnLogin.setOnClickListener(this);

        // On focus gain the dropdown opens only when the field already has text and history
        // exists. On focus loss the address is validated, with errors shown in tvCodeTips;
        // tvErrorEmail is only ever hidden here.
        etEmail.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus){
                if (etEmail.getText().toString().length()>0){        //有文字
                    if(historyUserBeans != null && historyUserBeans.size()>0){    //有历史账号
                        iconArrow.animate().rotation(180);
                        recyclerView.setVisibility(View.VISIBLE);       //展开
                    }
                }else {
                    recyclerView.setVisibility(View.GONE);           //隐藏
                }
                // isArrow follows whether the list is actually shown after focus gain.
                isArrow = recyclerView.getVisibility() == View.VISIBLE;
            }else {
                recyclerView.setVisibility(View.GONE);
                String strEmail = etEmail.getText().toString().trim();
                tvCodeTips.setVisibility(View.INVISIBLE);
                if (TextUtils.isEmpty(strEmail)){
                    tvErrorEmail.setVisibility(View.INVISIBLE);
                    isEmail = false;
                    btnLogin.setEnabled(false);
                }else {
                    if (!StringUtils.isEmail(strEmail)){
                        isEmail = false;
                        btnLogin.setEnabled(false);
                        tvCodeTips.setVisibility(View.VISIBLE);
                        tvCodeTips.setText(R.string.error_email);
                    }else {
                        isEmail = true;
                        // A valid email enables login only if the password listener has already
                        // set isPassWord.
                        if (isPassWord){btnLogin.setEnabled(true);}
                        tvCodeTips.setVisibility(View.INVISIBLE);
                    }
                }
            }
        });

        // Acts only on focus loss. The value is trimmed, so a password of only spaces counts as
        // empty and disables login.
        etPass.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String strPass = etPass.getText().toString().trim();
                tvCodeTips.setVisibility(View.INVISIBLE);
                if (TextUtils.isEmpty(strPass)) {
                    isPassWord = false;
                    btnLogin.setEnabled(false);
                }else{
                    isPassWord = true;
                    if (isEmail){   btnLogin.setEnabled(true);}
                }
            }
        });

        etEmail.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Runs on every edit, so while typing "a@b" the error tip stays visible until
                // StringUtils.isEmail accepts the text. Any non-empty text with history reopens
                // the list.
                if (s.length()>0){        //有文字
                    if(historyUserBeans != null && historyUserBeans.size()>0){    //有历史账号
                        recyclerView.setVisibility(View.VISIBLE);       //展开
                        isArrow = true;
                    }
                    String strEmail = s.toString().trim();
                    if (!StringUtils.isEmail(strEmail)){
                        isEmail = false;
                        btnLogin.setEnabled(false);
                        tvCodeTips.setVisibility(View.VISIBLE);
                        tvCodeTips.setText(R.string.error_email);
                    }else {
                        isEmail = true;
                        if (isPassWord){btnLogin.setEnabled(true);}
                        tvCodeTips.setVisibility(View.INVISIBLE);
                    }
                }else {
                    // Clearing the field only collapses the list; isEmail and the button keep
                    // their last state here.
                    recyclerView.setVisibility(View.GONE);
                    isArrow = false;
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
                // Trimming is used only for this emptiness check; the login click sends the
                // untrimmed field text.
                String strPass = s.toString().trim();
                tvCodeTips.setVisibility(View.INVISIBLE);
                if (TextUtils.isEmpty(strPass)) {
                    isPassWord = false;
                    btnLogin.setEnabled(false);
                }else{
                    isPassWord = true;
                    if (isEmail){   btnLogin.setEnabled(true);}
                }
            }
        });
        etEmail.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // IME_NULL, Send, Next or a hardware Enter clears focus, which triggers the email
                // focus-loss validation, and then hides the keyboard. Returning false leaves the
                // key or action to the default handling.
                if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_NEXT  ||
                        (event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
                    /*隐藏软键盘*/etEmail.clearFocus();
                    TLog.d("111","检测到回车键");
                    KeyboardUtils.hideSoftInput(etEmail);
                }
                return false;
            }
        });
        // When the keyboard appears with a positive height the root scrolls its content up 80 px,
        // and it scrolls back to 0 when the keyboard hides.
        SoftKeyBoardListener.setListener(this, new SoftKeyBoardListener.OnSoftKeyBoardChangeListener() {
            @Override
            public void keyBoardShow(int height) {
                if (height>0){
                    llRoot.scrollTo(0,80);
                }
            }
            @Override
            public void keyBoardHide(int height) {
                llRoot.scrollTo(0,0);
            }
        });
    }

    @Override
   public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.iv_logo) {
            countClick();
        } else if (id == R.id.img_close) {
            finish();
        } else if (id == R.id.img_email_so) {
            // The current flag picks the action and is flipped afterwards, so show and hide
            // alternate on each tap.
            if (isArrow) {   //隐藏
                iconArrow.animate().rotation(0);
                recyclerView.setVisibility(View.GONE);
            } else {         //显示
                iconArrow.animate().rotation(180);
                recyclerView.setVisibility(View.VISIBLE);
            }
            isArrow = !isArrow;
        } else if (id == R.id.tv_forgotten) {//忘记密码
            // The forgot-password flow reuses HDRegisterActivity with type 1, while the register
            // link uses type 0. Both pass the raw email text so the next screen can prefill it.
            Intent intent = new Intent(mContext, HDRegisterActivity.class);
            intent.putExtra("type", 1);
            intent.putExtra("email", etEmail.getText().toString());
            mContext.startActivity(intent);
        } else if (id == R.id.img_password_so) {//显示密码
            // Swaps between masked and plain display, and the icon shows the opposite state each
            // time.
            if (isPasswordSo) {
                isPasswordSo = false;
                etPass.setTransformationMethod(PasswordTransformationMethod.getInstance());
                imgPasswordSo.setImageResource(ColorUtil.passwordOpenDrawable);
            } else {
                isPasswordSo = true;
                etPass.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                imgPasswordSo.setImageResource(ColorUtil.passwordShutDrawable);
            }
            // Moves the cursor back to the end of the password after the transformation method is
            // swapped.
            etPass.setSelection(etPass.getText().toString().length());    //光标定位到最后
        } else if (id == R.id.btn_login) {//登录按钮
            // The connectivity check comes first, so when offline no loading dialog is shown and
            // no request is made.
            if (!NetworkUtil.isConnected(mContext)){//网络未连接
                TToast.shortToast(mContext, R.string.lms_setting_http_error);
            }else{
                String strEmail = etEmail.getText().toString();
                String strPassWord = etPass.getText().toString();
                mLoadDialog.show();
                // The callback dismisses the loading dialog before anything else, so it closes on
                // both success and failure. Code 2000 is the only value treated as success.
                LMS.getInstance().loginNew(strEmail, strPassWord, true, loginBean -> {
                    mLoadDialog.dismiss();
                    if (loginBean.code == 2000) {
                        // savePwd reads isRemember as it stands when the response arrives, so
                        // unchecking the box during the request still applies.
                        savePwd(strEmail, strPassWord);
                        TLog.i("lzz", "loginNew SUCCESS");
                        TToast.shortToast(this, R.string.lms_tip_login_successful);
                        UMEventUtils.INSTANCE.onEvent(this, "Event_LoginSuc");
                        // Saving the account here makes it the prefilled address the next time
                        // initView runs.
                        SPUtils.getInstance(this).put("APP_ACCOUNT", strEmail);
                        finish();
                    } else {
                        HashMap<String,String> map = new HashMap<>();
                        map.put("Email",strEmail);
                        UMEventUtils.INSTANCE.onEventObject(this,"Event_LoginFail",map);

                        // 登录失败，将标识置为false
                        SPUtils.getInstance(this).put(Config.KEY_REMEMBER_PASSWORD, false);

                        // Maps the server code to a localized message, falling back to the generic
                        // request-failed text when no mapping exists.
                        String errorTip = StringUtils.getResString(this,loginBean.code);
                        TToast.shortToast(this,!TextUtils.isEmpty(errorTip) ?errorTip : getString(R.string.lms_request_fail));
                    }

                },null);
            }
        }
    }

    // 是否记住密码
    private void rememberPwd(String account) {
        // Empty and "null" accounts leave the checkbox and the password field as they are.
        if (!TextUtils.isEmpty(account) && !account.equals("null")) {
            // The flag is stored per account under "remember_pwd"+account and defaults to false
            // when absent.
            isRemember = (boolean) SPUtils.getInstance(mContext).get("remember_pwd" + account, false);
            cbPwd.setChecked(isRemember);
            if (isRemember == true) {
                // The encrypted password is stored under the account followed by
                // UrlConstant.BASE_URL, so each account keeps a separate entry per base URL.
                String aesPwd = (String) SPUtils.getInstance(mContext).get(account + UrlConstant.BASE_URL, "");
                if (!TextUtils.isEmpty(aesPwd)) {
                    // The key is the MD5 of the account plus a fixed suffix, lowercased with
                    // Locale.ENGLISH so the hex string does not depend on the device locale.
                    // savePwd derives the key the same way, and the two must stay identical or
                    // decoding fails.
                    String key = MD5Util.md5(account + "25331768").toLowerCase(Locale.ENGLISH);
                    String password = AES256Util.decode(key, aesPwd);
                    etPass.setText(password);
                    btnLogin.setEnabled(true);
                }
            } else {
                // When the account is not remembered, any password typed for a previous account is
                // cleared and login is disabled.
                etPass.setText("");
                btnLogin.setEnabled(false);
            }
        }

        // Each call replaces the previous listener, keeping isRemember in step with the checkbox
        // for whichever account is shown.
        cbPwd.setOnCheckedChangeListener((compoundButton, isChecked) -> isRemember = isChecked);
    }

    /**
     * Builds the "new user / register now" line. Only the second segment is clickable, and it
     * opens HDRegisterActivity with type 0.
     */
    private void initRegister() {
        int textColor = ContextCompat.getColor(LMS.mContext, ColorUtil.textColor);
        int iconTextColor = ContextCompat.getColor(LMS.mContext, ColorUtil.textSecondaryColor);
        SpanUtils.with(tvRegister)
                .append(getString(R.string.login_new_user)).setForegroundColor(textColor)
                .append(getString(R.string.login_register_now)).setForegroundColor(iconTextColor).setClickSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                Intent intent = new Intent(mContext, HDRegisterActivity.class);
                intent.putExtra("type", 0);
                intent.putExtra("email", etEmail.getText().toString());
                mContext.startActivity(intent);
            }

            @Override
            public void updateDrawState(@NonNull TextPaint ds) {
                super.updateDrawState(ds);
                // Overrides the default link look so the clickable part keeps iconTextColor and
                // has no underline.
                ds.setColor(iconTextColor);
                ds.setUnderlineText(false);
            }
        })
                .create();
        // A transparent highlight removes the colored flash the TextView draws behind a tapped
        // span.
        tvRegister.setHighlightColor(ContextCompat.getColor(LMS.mContext, R.color.transparent));
    }


    /**
     * Time of the previous logo tap; 0 means none yet. count holds the run length and never
     * exceeds 10, so a byte suffices.
     */
    private long oldTime = 0;
    private byte count = 0;

    // 1秒内连续点击Logo 10次，打开系统设置
    private void countClick() {
        // Synchronizing on the logo view serializes updates to oldTime and count.
        synchronized (mIvLogo) {
            TLog.d("bcf", "oldTime = " + oldTime);
            // The very first tap only starts the run at 1. The gap is measured from the previous
            // tap, not from the first one, e.g. ten taps 900 ms apart still reach 10 even though
            // they span 8.1 s, while a 1000 ms gap restarts at 1.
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
                if (count >= 10) {
                    // Resetting to 0 but keeping oldTime means a tap within a second afterwards
                    // starts the next run at 1.
                    count = 0;
                    mContext.startActivity(new Intent(Settings.ACTION_SETTINGS));
                }
            }
        }
    }

    /**
     * The remember flag is written on every successful login. The encrypted password is written
     * only when the box is checked; otherwise an older stored value stays but is not read, because
     * rememberPwd checks the flag first.
     */
    private void savePwd(String account, String pwd) {
        TLog.w("bcf", "--savePwd--isRemember=" + isRemember);
        SPUtils.getInstance(mContext).put("remember_pwd" + account, isRemember);
        if (isRemember) {
            String key = MD5Util.md5(account + "25331768").toLowerCase(Locale.ENGLISH);
            String aesPwd = AES256Util.encode(key, pwd);
            SPUtils.getInstance(mContext).put(account + UrlConstant.BASE_URL, aesPwd);
        }
    }


}
