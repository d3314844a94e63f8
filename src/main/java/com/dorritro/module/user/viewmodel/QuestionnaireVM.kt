/*
 * Fetches two server-configured items, a MarketingDialogBean and a QuestionnaireBean, by POSTing
 * the same model and serial parameters to two endpoints. Both handlers accept only a response code
 * of 2000, parse its data as JSON and deserialize the first element of its records array with
 * Gson. The dialog result goes to a one-shot callback, while the questionnaire result is published
 * through questionLD for observers. Both requests return early on the ThermCam flavor, and only
 * the dialog request also needs a logged-in user.
 */
package com.dorritro.module.user.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.dorritro.flavor.FlavorUtil
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.UrlConstant
import com.dorritro.lms.sdk.network.HttpProxy
import com.dorritro.lms.sdk.network.IResponseCallback
import com.dorritro.lms.sdk.network.ResponseBean
import com.dorritro.lms.sdk.xutils.http.RequestParams
import com.dorritro.module.user.bean.MarketingDialogBean
import com.dorritro.module.user.bean.QuestionnaireBean
import org.json.JSONObject

class QuestionnaireVM : ViewModel() {

    /**
     * Holds the latest questionnaire, or null when the server returned no records; it stays
     * untouched on other codes, errors or failures.
     */
    var questionLD = MutableLiveData<QuestionnaireBean>()

    fun requestDialogInfo(callback:(data: MarketingDialogBean) -> Unit) {
        if (!LMS.getInstance().isLogin) return
        if (FlavorUtil.isThermCam()) return
        val url: String = UrlConstant.BASE_URL + "api/v1/user/advice/popWindow"
        val params = RequestParams()
        params.addBodyParameter("modelId", 951)
        params.addBodyParameter("sn", "9TDP19806213")
        HttpProxy.getInstant().post(url, false, params, object : IResponseCallback {
            override fun onResponse(response: String) {
                try {
                    val commonBean = ResponseBean.convertCommonBean(response, null)
                    if (commonBean.code == 2000) {
                        val jsonObject = JSONObject(commonBean.data)
                        val jsonArray = jsonObject.getJSONArray("records")
                        // With no usable first record the callback is never invoked, so callers
                        // get nothing rather than an empty bean.
                        if (jsonArray.length() > 0 && !jsonArray.isNull(0)) {
                            val gson = Gson()
                            val result = gson.fromJson(jsonArray.getString(0), MarketingDialogBean::class.java)
                            callback(result)
                        }
                    }
                } catch (ignore: Exception) {
                }
            }
            // Network failures are dropped like the parse errors above, and the caller is not
            // told.
            override fun onFail(e: Exception) {
            }
        })
    }

    fun requestQuestionnaire() {
        if (FlavorUtil.isThermCam()) return
        val url: String = UrlConstant.BASE_URL + "api/v1/user/advice/banner"
        val params = RequestParams()
        params.addBodyParameter("modelId", 951)
        params.addBodyParameter("sn", "9TDP19806213")
        HttpProxy.getInstant().post(url, false, params, object : IResponseCallback {
            override fun onResponse(response: String) {
                try {
                    val commonBean = ResponseBean.convertCommonBean(response, null)
                    if (commonBean.code == 2000) {
                        val jsonObject = JSONObject(commonBean.data)
                        val jsonArray = jsonObject.getJSONArray("records")
                        // An empty array or a JSON null first element sets the LiveData to null,
                        // so observers see null instead of an older value.
                        if (jsonArray.length() <= 0 || jsonArray.isNull(0)) {
                            questionLD.value = null
                        } else {
                            val gson = Gson()
                            val result = gson.fromJson(jsonArray.getString(0), QuestionnaireBean::class.java)
                            questionLD.value = result
                        }
                    }
                } catch (ignore: Exception) {
                }
            }
            override fun onFail(e: Exception) {
            }
        })
    }
}
