/*
 * Keeps the paged order list and the edit-mode selection state for an order list screen.
 * queryByPage posts a request for the next page, appends the records to dataList (replacing them
 * on the first page) and reports either the new page through pageSuccessLD or a message through
 * pageErrorLD. The selection is kept as positions into dataList, and changeSelect and
 * switchSelectAll publish its count and select-all flag. deleteSelect turns those positions into
 * order numbers, posts them, and answers through a callback rather than LiveData.
 */
package com.dorritro.order.viewmodel

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.dorritro.lms.sdk.UrlConstant
import com.dorritro.lms.sdk.network.HttpProxy
import com.dorritro.lms.sdk.network.IResponseCallback
import com.dorritro.lms.sdk.network.ResponseBean
import com.dorritro.lms.sdk.utils.NetworkUtil
import com.dorritro.lms.sdk.utils.StringUtils
import com.dorritro.lms.sdk.xutils.http.RequestParams
import com.dorritro.order.R
import com.dorritro.order.bean.OrderBean
import org.json.JSONException
import org.json.JSONObject

class OrderViewModel(val context: Application) : AndroidViewModel(context) {

    companion object {
        const val PAGE_COUNT = 10
    }
    /**
     * Counts the pages appended so far, and the next request asks for page hasLoadPage + 1. It
     * rises only after a response parses successfully, and only while it is 0 does a response
     * replace dataList instead of appending to it.
     */
    var hasLoadPage = 0

    var isEditLD = MutableLiveData(false) //是否处于编辑模式
    var isSelectAllLD = MutableLiveData(false) //当前是否已经是全选状态
    var selectCountLD = MutableLiveData(0) //当前已选中的数量
    /**
     * Holds positions, not order numbers, and deleteSelect looks each one up in dataList.
     */
    var selectList = ArrayList<Int>() //当前已选的列表下标

    val dataList = ArrayList<OrderBean>()

    val pageSuccessLD = MutableLiveData<List<OrderBean>>()
    val pageErrorLD = MutableLiveData<String>()


    fun switchEditMode(){
        // A null value counts as false, and switching off drops the selection so the count and
        // select-all flags start clean.
        isEditLD.value = !(isEditLD.value ?: false)
        if (isEditLD.value == false) {
            selectList.clear()
            selectCountLD.value = 0
            isSelectAllLD.value = false
        }
    }

    fun exitEditMode() {
        isEditLD.value = false
        selectList.clear()
        selectCountLD.value = 0
        isSelectAllLD.value = false
    }

    /**
     * 编辑模式下，修改选择状态.
     * @return 该位置当前是否为选中状态.
     */
    fun changeSelect(position: Int): Boolean {
        val selected = selectList.contains(position)
        if (selected) {
            // Kotlin resolves remove on a list of Int to removing that value, not the element at
            // that index.
            selectList.remove(position)
        } else {
            selectList.add(position)
        }
        selectCountLD.value = selectList.size
        // With 3 orders and 2 selected, selecting the third gives a count of 3 and sets select-all
        // to true.
        isSelectAllLD.value = selectList.size == dataList.size
        return !selected
    }

    fun switchSelectAll(){
        if (dataList.isEmpty()) {
            return
        }

        if (isSelectAllLD.value == true) {
            selectList.clear()
            selectCountLD.value = 0
            isSelectAllLD.value = false
        } else {
            selectList.clear()
            // Only orders whose canDelete is true are picked, so select-all becomes true only when
            // every order is deletable. With 10 orders of which 8 are deletable, the count becomes
            // 8 and select-all stays false, so the next call selects again rather than clearing.
            dataList.forEachIndexed { index, orderBean ->
                if (orderBean.canDelete) {
                    selectList.add(index)
                }
            }
            selectCountLD.value = selectList.size
            isSelectAllLD.value = selectList.size == dataList.size
        }
    }

    fun queryByPage() {
        // When offline, an error message is posted and no request is sent, so hasLoadPage stays
        // unchanged.
        if (!NetworkUtil.isConnected(context)) {
            pageErrorLD.value = context.getString(R.string.network_is_abnormal_check_the_network)
            return
        }

        val url = UrlConstant.BASE_URL + "api/v1/pay/outMallOrder/orderList"
        val params = RequestParams()
        // The server's page numbers start at 1, while hasLoadPage starts at 0.
        params.addBodyParameter("current", hasLoadPage + 1)
        params.addBodyParameter("size", PAGE_COUNT)
        //只展示状态为 2、3、5 的订单
        params.addBodyParameter("orderStatus", arrayOf(2, 3, 5))
        params.addBodyParameter("productTypes", arrayOf(0, 3, 4))
        params.addBodyParameter("vehicleType", 0)
        HttpProxy.getInstant().post(url, params, object : IResponseCallback {
            override fun onResponse(response: String) {
                val typeBean = ResponseBean.convertCommonBean(response, null)
                // Only code 2000 is parsed, and any other code is turned into a message by
                // StringUtils.getResString.
                if (typeBean.code == 2000) {
                    try {
                        val json = JSONObject(typeBean.data)
                        val listStr = json.getString("records")
                        val type = object : TypeToken<ArrayList<OrderBean>>() {}.type
                        // This local list shadows the field, which is reached through
                        // this@OrderViewModel below, and a null result is treated as an empty
                        // page.
                        var dataList = Gson().fromJson<ArrayList<OrderBean>>(listStr, type)
                        if (dataList == null) {
                            dataList = arrayListOf()
                        }

                        if (hasLoadPage == 0) {
                            this@OrderViewModel.dataList.clear()
                        }
                        this@OrderViewModel.dataList.addAll(dataList)
                        // Observers receive only the newly loaded page, not the whole accumulated
                        // list.
                        pageSuccessLD.value = dataList

                        //加载到新数据后取消全选状态，避免新加载的数据未被选中却显示为全选
                        if (dataList.isNotEmpty()) {
                            isSelectAllLD.value = false
                        }
                        hasLoadPage++
                    } catch (e: JSONException) {
                        // A malformed data object or a missing records key ends up here, before
                        // dataList or hasLoadPage is touched.
                        pageErrorLD.value = context.getString(R.string.http_code997)
                    }
                } else {
                    pageErrorLD.value = StringUtils.getResString(context, typeBean.code)
                }

            }

            // Failures reported as an exception show the generic network message, while failures
            // with an error code are mapped from that code.
            override fun onFail(e: Exception) {
                pageErrorLD.value = context.getString(R.string.network_is_abnormal_check_the_network)
            }

            override fun onFail(failMsg: String, errorCode: String) {
                pageErrorLD.value = StringUtils.getResString(context, errorCode)
            }
        })
    }

    /**
     * Reports a pair of a success flag and a message, and it neither removes orders from dataList
     * nor clears the selection, leaving that to the caller.
     */
    fun deleteSelect(callback: (Pair<Boolean, String>) -> Unit) {
        if (!NetworkUtil.isConnected(context)) {
            callback(Pair(false, context.getString(R.string.network_is_abnormal_check_the_network)))
            return
        }

        val selectIdList = ArrayList<String>(selectList.size)
        selectList.forEach {
            // Order numbers follow the order of selectList, which is the tap order, or ascending
            // position after select-all.
            selectIdList.add(dataList[it].orderNo)
        }

        val url = UrlConstant.BASE_URL + "api/v1/pay/outMallOrder/deleteOrderByIds"
        val params = RequestParams()
        params.addBodyParameter("orderNos", selectIdList)
        HttpProxy.getInstant().post(url, params, object : IResponseCallback {
            override fun onResponse(response: String) {
                val typeBean = ResponseBean.convertCommonBean(response, null)
                if (typeBean.code == 2000) {
                    callback(Pair(true, context.getString(R.string.test_results_delete_success)))
                } else {
                    callback(Pair(false, StringUtils.getResString(context, typeBean.code)))
                }
            }

            override fun onFail(e: Exception) {
                callback.invoke(Pair(false, context.getString(R.string.network_is_abnormal_check_the_network)))
            }

            override fun onFail(failMsg: String, errorCode: String) {
                callback.invoke(Pair(false, StringUtils.getResString(context, errorCode)))
            }
        })
    }
}
