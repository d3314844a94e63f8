/*
 * Activity base that sets its layout through data binding: initDataBind fills mBinding with this
 * activity as lifecycle owner, and onDestroy unbinds it.
 */
package com.gartelor.commonlibrary.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class BaseDBVMActivity<VM extends BaseViewModel,DB extends ViewDataBinding> extends BaseVMActivity<VM>{
    //绑定结果
    public DB mBinding;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        //开启使用 DataBinding 不与DataBinding绑定无需调用此句
        userDataBinding(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initDataBind() {
        super.initDataBind();
        //对关联插件进行关联
        mBinding = DataBindingUtil.setContentView(this,getLayoutId());
        //设置UI生命管理
        mBinding.setLifecycleOwner(this);
    }
    /** 使用DataBinding 释放解绑 */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (isUserDb){
            mBinding.unbind();
        }
    }

}
