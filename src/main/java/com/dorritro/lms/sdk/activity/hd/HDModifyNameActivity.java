/*
 * Lets the signed-in user edit their nickname. initData loads the stored profile into the field. A
 * text watcher and the clear control keep the clear control's visibility and the save button's
 * enabled state in step with the typed text. submit writes the new name into the shared profile
 * bean and sends it through LMS.setUserInfo; on success it stores the bean with
 * AccountManagerHelper and closes, otherwise it restores the old name and shows an error. The back
 * icon and the system back key both go through exitModify. mPersonInfoBean is assigned only in the
 * load callback, so the save-state, exit and submit checks rely on that callback having run.
 */
package com.dorritro.lms.sdk.activity.hd;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.activity.LmsBaseActivity;
import com.dorritro.lms.sdk.bean.CommonBean;
import com.dorritro.lms.sdk.bean.PersonInfoBean;
import com.dorritro.lms.sdk.helper.AccountManagerHelper;
import com.dorritro.lms.sdk.listener.ICommonCallback;
import com.dorritro.lms.sdk.listener.IPersonCallback;
import com.dorritro.lms.sdk.utils.ColorUtil;
import com.dorritro.lms.sdk.utils.ConfigurationUtilsKt;
import com.dorritro.lms.sdk.utils.NetworkUtil;
import com.dorritro.lms.sdk.utils.StringUtils;
import com.dorritro.lms.sdk.weiget.LmsLoadDialog;
import com.dorritro.lms.sdk.weiget.TToast;
import com.dorritro.lms.sdk.weiget.VciClassicDialog;

public class HDModifyNameActivity extends LmsBaseActivity {

    private EditText mEtName;
    private LmsLoadDialog mLoadDialog;
    /**
     * One dialog serves both the save-error message and the exit prompt; each use sets its own
     * message and listeners before show.
     */
    private VciClassicDialog mDialog;
    /**
     * The same object is read by the save-button and exit comparisons and is mutated in place by
     * submit before sending.
     */
    private PersonInfoBean mPersonInfoBean;
    private ImageView mIvBack;
    private TextView tvName;
    private LinearLayout llDelete;
    private ImageView ivDelete;
    private LinearLayout llRoot;
    private LinearLayout linear;
    private Button btnSave;

    public static void startActivity(Context context) {
        Intent intent = new Intent(context, HDModifyNameActivity.class);
        // NEW_TASK lets callers start this screen from a non-Activity context such as the
        // application context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.activity_modify_name_for_hd;
    }

    @Override
    public void initView() {
        setTitle(getString(R.string.lms_ui_modify_nickname));
        mDialog = new VciClassicDialog(mContext);
        mLoadDialog = new LmsLoadDialog(mContext);
        mIvBack = findViewById(R.id.iv_back);
        mEtName = findViewById(R.id.et_nickName);
        ivDelete = findViewById(R.id.iv_delete);
        llRoot = findViewById(R.id.ll_root);
        linear = findViewById(R.id.linear);
        tvName = findViewById(R.id.tv_name);
        btnSave = findViewById(R.id.btn_save);
        llDelete = findViewById(R.id.ll_delete);
        tvName.setText(getString(R.string.lms_person_nickname) + "：");
        ConfigurationUtilsKt.updatebtnConfirmBg(btnSave);
        // On those devices the backgrounds are fixed resources; elsewhere they come from the
        // configuration helpers at levels 1 and 2.
        if (LMS.getInstance().isAd800AndAd500()) {
            llRoot.setBackgroundResource(R.color.lms_color_E7ECF6);
            linear.setBackgroundResource(R.drawable.bg_feedback);
        } else {
            ConfigurationUtilsKt.updateAppBg(llRoot, 1);
            ConfigurationUtilsKt.updateAppBg(linear, 2);
        }
        ConfigurationUtilsKt.updateEditTextBg(false, mEtName);
        ivDelete.setImageResource(ColorUtil.clearDrawable);
    }

    @Override
    public void initData() {
        // Filling the field makes it equal the stored name, so the following updateSaveAlpha
        // leaves save disabled until the user edits.
        LMS.getInstance().getLocalUserInfo((IPersonCallback) personInfoBean -> {
            mPersonInfoBean = personInfoBean;
            mEtName.setText(personInfoBean.getUserName());
            updateSaveAlpha();
        });
    }

    @Override
    public void onClick(View v) {
        // The back icon's listener is replaced in setListener, so in practice only the title click
        // reaches this branch and finishes without the unsaved-change prompt.
        if (v.getId() == R.id.iv_back || v.getId() == R.id.tv_title) {
            finish();
        }
    }

    @Override
    public void setListener() {
        super.setListener();
        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.tv_title).setOnClickListener(this);
        // This replaces the listener set two lines above, so the back icon goes through
        // exitModify.
        mIvBack.setOnClickListener(v -> exitModify());
        llDelete.setOnClickListener(v -> {
            mEtName.setText("");
            llDelete.setVisibility(View.GONE);
            updateSaveAlpha();
        });
        btnSave.setOnClickListener(v -> submit());

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The clear control is shown only while there is text.
                llDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                updateSaveAlpha();
            }
        });
    }

    private void submit() {
        if (!NetworkUtil.isConnected(mContext)) {
            TToast.shortToast(mContext, R.string.lms_setting_http_error);
            return;
        }
        String name = mEtName.getText().toString();
        // Whitespace-only input is rejected, but the untrimmed text is what gets saved.
        if (TextUtils.isEmpty(name.trim())) {
            TToast.shortToast(mContext, R.string.lms_ui_please_input_your_name);
            return;

        }
        mLoadDialog.show();
        // Kept so a failed request can roll back the name written into the shared bean on the next
        // line.
        final String oldName = mPersonInfoBean.getUserName();
        mPersonInfoBean.setUserName(name);
        LMS.getInstance().setUserInfo(mPersonInfoBean, new ICommonCallback() {
            @Override
            public void callback(CommonBean data) {
                mLoadDialog.dismiss();
                // Only code 2000 counts as success; the updated bean is then persisted locally.
                if (data.code == 2000) {
                    AccountManagerHelper.getInstance(mContext).updatePersonData(mPersonInfoBean);
                    TToast.shortToast(mContext, R.string.lms_tip_save_success);
                    finish();
                } else {
                    mPersonInfoBean.setUserName(oldName);
                    // Maps the response code to a message, falling back to a generic failure text
                    // when none exists.
                    String err = StringUtils.getResString(mContext, data.code);
                    mDialog.setMessage(TextUtils.isEmpty(err) ? getString(R.string.lms_request_fail) : err);
                    mDialog.setLeftListener(R.string.lms_app_confirm, null);
                    mDialog.show();
                }
            }
        });
    }

    /**
     * Enables the save button only when the entered name is non-empty and differs from the current one
     */
    private void updateSaveAlpha() {
        String userName = mEtName.getText().toString().trim();
        // Example: stored "Ann", field " Ann " trims to "Ann", which equals the stored name, so
        // save stays disabled.
        btnSave.setEnabled(!StringUtils.isEmpty(userName) && !userName.equals(mPersonInfoBean.getUserName()));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A touch that reaches the activity hides the keyboard and drops focus from the field.
        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(mEtName.getWindowToken(), 0);
        mEtName.clearFocus();
        return super.onTouchEvent(event);
    }

    private void exitModify() {
        // This compares untrimmed text, unlike updateSaveAlpha: with stored "Ann", field "Ann "
        // keeps save disabled yet still triggers the prompt.
        if (!mEtName.getText().toString().trim().isEmpty() && !mEtName.getText().toString().equals(mPersonInfoBean.getUserName())) {
            showExit();
        } else {
            finish();
        }
    }

    @Override
    public void onBackPressed() {
        exitModify();
    }

    private void showExit() {
        mDialog.setMessage(R.string.lms_modify_name_tips);
        // Confirm discards the edit by finishing; cancel has no action of its own.
        mDialog.setRightListener(R.string.lms_app_confirm, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mDialog.setLeftListener(R.string.lms_app_cancel, null);
        mDialog.show();
    }
}
