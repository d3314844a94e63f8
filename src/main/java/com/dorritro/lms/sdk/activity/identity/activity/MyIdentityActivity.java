/*
 * Lists every IdentityType as a tappable row and saves the tapped one as the profile's
 * userIdentity through LMS.setUserInfo. The stored value is the constant's ordinal, so the order
 * of IdentityType's constants is the stored number: reordering them changes what saved numbers
 * mean. The page closes only on code 2000; any other code keeps it open and shows that code's
 * message.
 */
package com.dorritro.lms.sdk.activity.identity.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import com.dorritro.lms.sdk.LMS;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.activity.LmsBaseActivity;
import com.dorritro.lms.sdk.activity.identity.bean.IdentityType;
import com.dorritro.lms.sdk.bean.PersonInfoBean;
import com.dorritro.lms.sdk.utils.StringUtils;
import com.dorritro.lms.sdk.weiget.TToast;

/**
 * The user's identity: one row per identity; a tap saves it to the profile and closes the page.
 */
public class MyIdentityActivity extends LmsBaseActivity {

    @Override
    public int setLayoutResID() {
        return R.layout.lms_activity_identity;
    }

    @Override
    public void initView() {
        setTitleTextAndColor(R.string.lms_my_identity);
        LinearLayout list = findViewById(R.id.ll_identity_list);
        for (IdentityType type : IdentityType.values()) {
            TextView row = new TextView(this);
            row.setText(type.text);
            // 48 dp in pixels, so with a density of 2.0 the row is at least 96 px tall; the cast
            // drops any fraction.
            row.setMinHeight((int) (48 * getResources().getDisplayMetrics().density));
            row.setOnClickListener(v -> save(type.ordinal()));
            list.addView(row);
        }
    }

    private void save(int identity) {
        PersonInfoBean info = LMS.getInstance().getLocalUserInfo();
        // Without a stored profile there is nothing to update, so the tap does nothing and no
        // dialog shows.
        if (info == null) {
            return;
        }
        info.userIdentity = identity;
        lmsLoadDialog.show();
        LMS.getInstance().setUserInfo(info, bean -> {
            lmsDialogDismiss();
            if (bean.code == 2000) {
                finish();
            } else {
                TToast.shortToast(this, StringUtils.getResString(this, bean.code));
            }
        });
    }
}
