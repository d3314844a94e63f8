/*
 * Holds tab screen state as LiveData: whether edit mode is on, starting false, and how many items
 * are selected, starting at 0.
 */
package com.dorritro.house.viewmodel

import android.app.Application

import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData

class TabViewModel(application: Application) : AndroidViewModel(application) {
    // true：编辑模式，false：否
    val isEditModeLD = MutableLiveData(false)
    // 当前选中的数量
    val selectSizeLD = MutableLiveData(0)
}
