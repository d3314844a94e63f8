/*
 * Holds the AI assistant's server calls and its Room history. Server requests go through post,
 * which checks connectivity, sends the fault parameters and splits the envelope into data (code
 * 2000) or a failure code. Parsed answers also refresh remainingLD. History is saved as page and
 * message rows under the signed-in user's dorritroId, and queryHistory pages backwards through it,
 * remembering the earliest page loaded so far.
 */
package com.dorritro.ai.assistant.viewmodel

import android.app.Activity
import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.google.gson.reflect.TypeToken
import com.dorritro.ai.assistant.bean.AiItem
import com.dorritro.ai.assistant.bean.FaultCodeData
import com.dorritro.ai.assistant.bean.RemainingBean
import com.dorritro.ai.assistant.bean.http.AnswerNormal
import com.dorritro.ai.assistant.bean.http.AnswerSpecial
import com.dorritro.ai.assistant.bean.http.GuideAndBasic
import com.dorritro.ai.assistant.constant.LoadStatus
import com.dorritro.ai.assistant.constant.ServerUrl
import com.dorritro.ai.assistant.db.DatabaseUtil
import com.dorritro.ai.assistant.db.entity.AiImEntity
import com.dorritro.ai.assistant.db.entity.AiPageEntity
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.network.HttpProxy
import com.dorritro.lms.sdk.network.IResponseCallback
import com.dorritro.lms.sdk.network.ResponseBean
import com.dorritro.lms.sdk.utils.NetworkUtil
import com.dorritro.lms.sdk.xutils.http.RequestParams
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

/**
 * AI 助手页面的数据：引导信息、问答、剩余次数（服务器），以及历史记录（Room）.
 * Server answers come in the account server's envelope; code 2000 is success, any other code is
 * handed to the caller (69015: the questions are used up).
 */
class AiAssistantViewModel(application: Application) : AndroidViewModel(application) {

    /** 剩余提问次数. */
    val remainingLD = MutableLiveData<RemainingBean>()

    /** 引导信息. */
    val baseInfoLD = MutableLiveData<GuideAndBasic>()

    /** 一页历史记录：会话开始时间（没有更早的会话时为 null）与其消息. */
    val pageListLD = MutableLiveData<Pair<Long?, List<AiItem>>>()

    /** 是否有历史记录. */
    val historyLD = MutableLiveData<Boolean>()

    /** 已加载的最早一页历史的开始时间. */
    private var historyStartTime = Long.MAX_VALUE

    /**
     * The database is opened lazily on first use, which happens inside the IO blocks below.
     */
    private val aiDao by lazy { DatabaseUtil.getInstance(application).getAiDao() }

    /**
     * The id is read fresh on each use, so saves and queries follow the account signed in at call
     * time.
     */
    private val dorritroId: String
        get() = LMS.getInstance().localUserInfo?.dorritroId ?: ""

    fun getBaseInfo(activity: Activity, faultCodeData: FaultCodeData, callback: (LoadStatus) -> Unit) {
        post(activity, ServerUrl.getBaseInfo(), faultParams(faultCodeData), { data ->
            val baseInfo = parse(data, GuideAndBasic::class.java)
            if (baseInfo == null) {
                // Data that Gson cannot parse counts as a server error, not a network one.
                callback(LoadStatus.SERVER_ERROR)
            } else {
                // remainingLD is set and the callback gets SUCCESS before baseInfoLD is set, so
                // the caller has already updated its status when observers of baseInfoLD run.
                remainingLD.value = RemainingBean(baseInfo)
                callback(LoadStatus.SUCCESS)
                baseInfoLD.value = baseInfo
            }
        }, { code ->
            callback(getErrorStatus(code))
        })
    }

    /**
     * The question, description id and image address are added to the fault parameters. An
     * unparseable answer fails with CODE_DATA_ERROR, the same path as a server failure code.
     */
    fun getNormalAnswer(activity: Activity, aiItem: AiItem, faultCodeData: FaultCodeData, success: (AnswerNormal) -> Unit, fail: (Int) -> Unit) {
        val params = faultParams(faultCodeData)
        params.addBodyParameter("question", aiItem.askText)
        params.addBodyParameter("descriptionId", aiItem.descriptionId)
        params.addBodyParameter("imageUrl", aiItem.imageUrl)
        post(activity, ServerUrl.getAskNormal(), params, { data ->
            val answer = parse(data, AnswerNormal::class.java)
            if (answer == null) {
                fail(LMS.CODE_DATA_ERROR)
            } else {
                remainingLD.value = RemainingBean(answer)
                success(answer)
            }
        }, fail)
    }

    fun getSpecialAnswer(activity: Activity, faultCodeData: FaultCodeData, success: (MutableList<AnswerSpecial>) -> Unit, fail: (Int) -> Unit) {
        val params = faultParams(faultCodeData)
        params.addBodyParameter("dataId", faultCodeData.dataId ?: "")
        post(activity, ServerUrl.getAskSpecial(), params, { data ->
            val list: MutableList<AnswerSpecial>? = try {
                Gson().fromJson(data, object : TypeToken<MutableList<AnswerSpecial>>() {}.type)
            } catch (e: JsonParseException) {
                null
            }
            if (list == null) {
                fail(LMS.CODE_DATA_ERROR)
            } else {
                // Only the first answer's counts update remainingLD; an empty array still reaches
                // success with an empty list.
                list.firstOrNull()?.let { remainingLD.value = RemainingBean(it) }
                success(list)
            }
        }, fail)
    }

    /**
     * 上传提问的图片. The callback gets the code and the picture's address, "" on failure.
     */
    fun uploadImage(path: String, callback: (Pair<Int, String>) -> Unit) {
        LMS.getInstance().uploadFile(File(path), 0, 6, 20) { bean ->
            val url = if (bean.code == 2000) parse(bean.data, UploadBean::class.java)?.url ?: "" else ""
            callback(Pair(bean.code, url))
        }
    }

    /**
     * 点赞 (true) 或点踩 (false), 并把新状态存入历史.
     */
    fun setAnswerState(aiItem: AiItem, isGood: Boolean) {
        val params = RequestParams()
        params.addBodyParameter("recordId", aiItem.recordId)
        // The server takes 1 for a like and 2 for a dislike.
        params.addBodyParameter("likes", if (isGood) 1 else 2)
        // The reply is ignored and the history is saved at once, so the stored state does not wait
        // for or depend on the server accepting it.
        HttpProxy.getInstant().post(ServerUrl.getAnswerLike(), params, object : IResponseCallback {
            override fun onResponse(response: String) {}
            override fun onFail(e: Exception) {}
        })
        saveHistory(aiItem)
    }

    fun refreshRemaining(faultCodeData: FaultCodeData) {
        if (!LMS.getInstance().isLogin) {
            return
        }
        // Sends the same request as getBaseInfo but skips the connectivity check and has no
        // callback. Only remainingLD is updated, and failures are dropped.
        HttpProxy.getInstant().post(ServerUrl.getBaseInfo(), faultParams(faultCodeData), object : IResponseCallback {
            override fun onResponse(response: String) {
                val bean = ResponseBean.convertCommonBean(response, null)
                if (bean.code == 2000) {
                    parse(bean.data, GuideAndBasic::class.java)?.let { remainingLD.value = RemainingBean(it) }
                }
            }

            override fun onFail(e: Exception) {}
        })
    }

    /**
     * 领取试用次数. The callback runs only when the server grants them.
     */
    fun receiveCount(callback: () -> Unit) {
        // When not signed in, this returns without calling callback.
        if (!LMS.getInstance().isLogin) {
            return
        }
        HttpProxy.getInstant().post(ServerUrl.getReceiveCount(), RequestParams(), object : IResponseCallback {
            override fun onResponse(response: String) {
                if (ResponseBean.convertCommonBean(response, null).code == 2000) {
                    callback()
                }
            }

            override fun onFail(e: Exception) {}
        })
    }

    /**
     * 读取 startTime 之前 (或已加载的最早一页之前) 的一次会话.
     */
    fun queryHistory(startTime: Long) {
        // Taking the minimum lets repeated calls move further back. After a page at 500 was
        // loaded, asking before 900 still searches before 500.
        val before = minOf(startTime, historyStartTime)
        // The user id is read on the calling thread before switching to IO.
        val userId = dorritroId
        viewModelScope.launch {
            val page = withContext(Dispatchers.IO) {
                // Finds the newest page before that time and loads all its messages, converted to
                // AiItem; the result is null when there is no such page.
                aiDao.queryPrePage(userId, before)?.let { page ->
                    Pair(page.startTime, aiDao.queryImList(userId, page.startTime).map { AiItem(it) })
                }
            }
            if (page != null) {
                historyStartTime = page.first
            }
            // A pair of null and an empty list signals that no earlier page exists;
            // historyStartTime is left unchanged then.
            pageListLD.value = page ?: Pair(null, emptyList())
        }
    }

    fun checkHasHistory() {
        val userId = dorritroId
        viewModelScope.launch {
            // Any saved page for the user counts as history.
            historyLD.value = withContext(Dispatchers.IO) { aiDao.queryPageCount(userId) > 0 }
        }
    }

    fun saveHistory(aiItem: AiItem) {
        val userId = dorritroId
        val page = AiPageEntity(aiItem.startTime, userId)
        val entity = AiImEntity(aiItem, userId)
        // The page row and message row are written in two separate transactions, page first. A
        // message saved again with the same key replaces its earlier row, which lets
        // setAnswerState update a stored message.
        viewModelScope.launch(Dispatchers.IO) {
            aiDao.insertPage(page)
            aiDao.insertIm(entity)
        }
    }

    /**
     * 请求失败码对应的加载状态: no connection (CODE_REQUEST_FAIL) is a network error, any other code
     * the server's.
     */
    fun getErrorStatus(code: Int): LoadStatus {
        return if (code == LMS.CODE_REQUEST_FAIL) LoadStatus.NETWORK_ERROR else LoadStatus.SERVER_ERROR
    }

    /**
     * Every ask and base-info request carries these fields; nullable car and device fields are
     * sent as "".
     */
    private fun faultParams(faultCodeData: FaultCodeData): RequestParams {
        val params = RequestParams()
        params.addBodyParameter("faultCode", faultCodeData.faultCode)
        params.addBodyParameter("troubleDesc", faultCodeData.troubleDesc)
        params.addBodyParameter("carBrand", faultCodeData.carBrandDetailName ?: "")
        params.addBodyParameter("carModel", faultCodeData.carModelDetailName ?: "")
        params.addBodyParameter("carYear", faultCodeData.carYear ?: "")
        params.addBodyParameter("vin", faultCodeData.vin)
        params.addBodyParameter("systemName", faultCodeData.systemName)
        params.addBodyParameter("softCode", faultCodeData.softCode ?: "")
        params.addBodyParameter("sn", faultCodeData.sn ?: "")
        return params
    }

    /**
     * Posts and hands the envelope's data to success on code 2000, else the code to fail (no
     * connection: CODE_REQUEST_FAIL; an HTTP error: its status).
     */
    private fun post(activity: Activity, url: String, params: RequestParams, success: (String) -> Unit, fail: (Int) -> Unit) {
        // Without a connection the request is not sent, and fail gets CODE_REQUEST_FAIL at once,
        // which getErrorStatus maps to NETWORK_ERROR.
        if (!NetworkUtil.isConnected(activity)) {
            fail(LMS.CODE_REQUEST_FAIL)
            return
        }
        HttpProxy.getInstant().post(url, params, object : IResponseCallback {
            override fun onResponse(response: String) {
                val bean = ResponseBean.convertCommonBean(response, null)
                if (bean.code == 2000) {
                    success(bean.data ?: "")
                } else {
                    fail(bean.code)
                }
            }

            override fun onFail(e: Exception) {
                fail(LMS.CODE_REQUEST_FAIL)
            }

            override fun onFail(message: String, errorCode: String) {
                // An error code that is not a number falls back to CODE_REQUEST_FAIL.
                fail(errorCode.toIntOrNull() ?: LMS.CODE_REQUEST_FAIL)
            }
        })
    }

    /**
     * Gson errors, including malformed JSON, become null, so each caller chooses its own failure
     * code.
     */
    private fun <T> parse(data: String?, clazz: Class<T>): T? {
        return try {
            Gson().fromJson(data, clazz)
        } catch (e: JsonParseException) {
            null
        }
    }

    /** 上传图片的返回. */
    private class UploadBean {
        var url: String? = null
    }
}
