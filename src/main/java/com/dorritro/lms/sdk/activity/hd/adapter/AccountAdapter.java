package com.dorritro.lms.sdk.activity.hd.adapter;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.dorritro.lms.sdk.R;
import com.dorritro.lms.sdk.bean.HistoryUserBean;
import com.dorritro.lms.sdk.utils.ColorUtil;

import java.util.List;

/**
 * The accounts that signed in on this device, on the tablet sign-in: the one in the e-mail field
 * stands out; each row's cross removes it from the list (a child click).
 */
public class AccountAdapter extends BaseQuickAdapter<HistoryUserBean, BaseViewHolder> {
    private String nowAccount;

    public AccountAdapter(List<HistoryUserBean> data) {
        super(R.layout.lms_item_account, data);
        addChildClickViewIds(R.id.iv_account_delete);
    }

    public void setNowAccount(String account) {
        nowAccount = account;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HistoryUserBean item) {
        TextView email = holder.getView(R.id.tv_account_email);
        email.setText(item.email);
        email.setTextColor(ContextCompat.getColor(getContext(), item.email != null && item.email.equals(nowAccount) ? ColorUtil.textSecondaryColor : ColorUtil.textColor));
    }
}
