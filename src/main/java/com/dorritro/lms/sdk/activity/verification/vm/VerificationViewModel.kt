package com.dorritro.lms.sdk.activity.verification.vm

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.alibaba.fastjson.JSONObject
import com.dorritro.lms.sdk.LMS

/**
 * Turning two-step verification on: asks the account server for the authenticator's secret.
 * requestResult is true while the request runs; secretResult is the secret, empty when none came.
 */
class VerificationViewModel : ViewModel() {
    val requestResult = MutableLiveData<Boolean>()
    val secretResult = MutableLiveData<String>()

    fun openTwoFactor() {
        requestResult.value = true
        LMS.getInstance().getTwoFactorSecret { bean ->
            requestResult.value = false
            val secret = if (bean.code == 2000 && !bean.data.isNullOrEmpty()) JSONObject.parseObject(bean.data).getString("secret") else null
            secretResult.value = secret ?: ""
        }
    }
}
