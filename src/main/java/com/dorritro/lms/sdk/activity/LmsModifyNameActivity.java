/*
 * Lets the user edit their nickname. initData loads the local user info into the edit field.
 * Loading, typing and the clear button all call updateSaveAlpha, which dims the tv_save view while
 * the trimmed text is blank. The title bar's save action runs submit. submit writes the new name
 * into the shared PersonInfoBean, sends it, and on code 2000 stores it locally and closes; on any
 * other code it puts the old name back. The back arrow and system back both go through exitModify,
 * which asks for confirmation only when a non-blank name differs from the stored one.
 */
package com.dorritro.lms.sdk.activity;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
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

/**
 * 修改昵称
 */
public class LmsModifyNameActivity extends LmsBaseActivity {

    private ImageView mIvBack;
    private EditText mEtName;
    private PersonInfoBean mPersonInfoBean;
    private VciClassicDialog mDialog;
    private LmsLoadDialog mLoadDialog;
    private LinearLayout llDelete;
    private LinearLayout llChangeNick;
    private ImageView ivDelete;
    private LinearLayout llRoot;
    private LinearLayout linear;
    private TextView tvSave;

    /**
     * FLAG_ACTIVITY_NEW_TASK lets this launcher be called with a non-Activity context, such as an
     * application context.
     */
    public static void startActivity(Context context) {
        Intent intent = new Intent(context, LmsModifyNameActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    public int setLayoutResID() {
        return R.layout.lms_activity_modify_name;
    }

    @Override
    public void initView() {
        statusView = findViewById(R.id.tb_top_view);
        // The save action is wired to submit here. Both dialogs are built once and reused for the
        // life of the screen.
        setTitleAndSave(getString(R.string.lms_ui_modify_nickname),R.string.lms_person_save,view-> submit());
        mDialog = new VciClassicDialog(mContext);
        mLoadDialog = new LmsLoadDialog(mContext);
        mIvBack = findViewById(R.id.iv_back);
        mEtName = findViewById(R.id.et_nickName);
        llDelete = findViewById(R.id.ll_delete);
        llChangeNick = findViewById(R.id.ll_change_nick);
        ivDelete = findViewById(R.id.iv_delete);
        llRoot = (LinearLayout) findViewById(R.id.ll_root);
        linear = (LinearLayout) findViewById(R.id.linear);
        tvSave = (TextView) findViewById(R.id.tv_save);
        // Background colours and the clear icon are read from ColorUtil fields, so the screen
        // follows whatever theme values those hold at this point.
        llRoot.setBackgroundResource(ColorUtil.bgColor);
        linear.setBackgroundResource(ColorUtil.bgSecondaryColor);
        ConfigurationUtilsKt.updateUserInfoItemBg(llChangeNick);
        ConfigurationUtilsKt.updateEditTextBg(false,mEtName);
        ivDelete.setImageResource(ColorUtil.clearDrawable);
    }

    @Override
    public void initData() {
        LMS.getInstance().getLocalUserInfo(new IPersonCallback() {
            @Override
            public void callback(PersonInfoBean personInfoBean) {
                // The bean is kept so that submit can send the whole profile with only the name
                // changed, and so exitModify can compare against the stored name. submit and
                // exitModify both read this field, so they depend on this callback having run
                // first.
                mPersonInfoBean = personInfoBean;
                mEtName.setText(personInfoBean.getUserName());
                updateSaveAlpha();
            }
        });
    }

    @Override
    public void setListener() {
        super.setListener();
        mIvBack.setOnClickListener(v -> exitModify());

        // The clear button empties the field and refreshes the save opacity at once.
        llDelete.setOnClickListener(v -> {
            mEtName.setText("");
            updateSaveAlpha();
        });

        // The clear button shows only while the field has focus. onTouchEvent clears focus, which
        // hides the button again.
        mEtName.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                llDelete.setVisibility(View.VISIBLE);
            } else {
                llDelete.setVisibility(View.GONE);
            }

        });

        mEtName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateSaveAlpha();
            }
        });
    }

    private void submit() {
        if (!NetworkUtil.isConnected(mContext)) {
            TToast.shortToast(mContext, R.string.lms_setting_http_error);
            return;
        }

        String userName = mEtName.getText().toString();
        // A whitespace-only name such as "   " is dropped with no message. The network check above
        // runs first, so offline users see the connection toast even for a blank name.
        if (TextUtils.isEmpty(userName.trim())) {
            return;
        }

        mLoadDialog.show();
        // The shared bean is changed before the request, so the old name is kept here. The failure
        // branch uses it to roll back; without that, exitModify would compare against a name that
        // was never saved.
        final String oldUserName = mPersonInfoBean.getUserName();
        mPersonInfoBean.setUserName(userName);
        LMS.getInstance().setUserInfo(mPersonInfoBean, new ICommonCallback() {
            @Override
            public void callback(CommonBean bean) {
                mLoadDialog.dismiss();
                // 2000 is the success code. Only then is the updated bean written through
                // AccountManagerHelper and the screen closed.
                if (bean.code == 2000) {
                    AccountManagerHelper.getInstance(mContext).updatePersonData(mPersonInfoBean);
                    TToast.shortToast(mContext, R.string.lms_tip_save_success);
                    finish();
                } else {
                    mPersonInfoBean.setUserName(oldUserName);
                    // The error code is turned into a message by StringUtils and shown as a toast;
                    // the screen stays open so the user can retry.
                    String resString = StringUtils.getResString(mContext, bean.code);
                    TToast.shortToast(mContext, resString);
                }
            }
        });

    }


    /**
     * Half opacity only signals a blank name; it does not block the tap, since submit makes its
     * own blank check.
     */
    private void updateSaveAlpha() {
        String uName = mEtName.getText().toString();
        if ("".equals(uName.trim())) {
            tvSave.setAlpha(0.5f);
        } else {
            tvSave.setAlpha(1.0f);
        }
    }


    /**
     * A touch that reaches the activity hides the keyboard and clears focus from the name field,
     * which also hides the clear button.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        InputMethodManager systemService = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        systemService.hideSoftInputFromWindow(mEtName.getWindowToken(), 0);
        mEtName.clearFocus();
        return super.onTouchEvent(event);
    }

    private void exitModify() {
        // The untrimmed text is compared with the stored name. With a stored name of "Amy", typing
        // "Amy" exits at once, but "Amy " opens the unsaved-changes dialog. A blank field always
        // exits without asking.
        if (mEtName.getText().toString().trim().equals("") || mEtName.getText().toString().equals(mPersonInfoBean.getUserName())) {
            finish();
        } else {
            showExit();
        }
    }

    /**
     * System back uses the same exit check as the back arrow, so both ask before discarding an
     * edit.
     */
    @Override
    public void onBackPressed() {
        exitModify();
    }

    /**
     * The confirm button finishes the screen without saving. The cancel button is given no
     * listener, so this class runs nothing when it is pressed.
     */
    private void showExit() {
        mDialog.setTitle(getString(R.string.lms_unsaved));
        mDialog.setMessage(R.string.lms_modify_name_tips);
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
