/*
 * Activity base that sets the layout and creates the ViewModel in onCreate, then calls initData.
 * The isUserDb flag, which must be set through userDataBinding before onCreate, picks plain
 * setContentView or the overridable initDataBind hook. The ViewModel class is read from the
 * subclass's first generic type argument.
 */
package com.gartelor.commonlibrary.base;

import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;

import java.lang.reflect.ParameterizedType;

public abstract class BaseVMActivity <VM extends BaseViewModel> extends AppCompatActivity {
    /** 是否注册DataBinding */
    protected boolean isUserDb = false;

    protected AppCompatActivity mThisActivity;
    public abstract int getLayoutId();
    /**
     * 获取ViewModel
     */
    public VM mViewModel;
    /**
     * 初始化数据
     * */
    public abstract void initData(Bundle saveInstance);


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mThisActivity=this;
        //绑定布局
        if (!isUserDb){
            setContentView(getLayoutId());
        }else {
            initDataBind();
        }
        //页面数据初始化方法
        mViewModel = createViewModel();
        initData(savedInstanceState);
    }

    /**
     * 创建ViewModel
     */
    private VM createViewModel() {
        // Needs the runtime class's direct superclass to be parameterized with the ViewModel class
        // first; otherwise the cast throws ClassCastException.
        Class tClass = (Class)((ParameterizedType)getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return (VM) new ViewModelProvider(this).get(tClass);
    }
    /**
     * DataBinding
     */
    public void initDataBind() {
    }

    /**
     * 使用DataBinding配置
     */
    public void userDataBinding(Boolean isUser){
        isUserDb = isUser;
    }

}
