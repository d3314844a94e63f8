/*
 * Drives a fault-code chat screen where the user asks questions by typing, by voice or by tapping
 * guide questions, and receives normal answers, special-data answers or a recharge prompt. All
 * rows live in one AiItemList that AiAdapter renders, so every change to that list is followed by
 * a matching adapter notify call. On pads the guide is shown by a separate GuideViewHolder instead
 * of an adapter row. Each question runs the same cycle: updateAskEnable(false), add an ASK row and
 * a LOADING answer row, call the view model, then clear the LOADING state in a success or error
 * callback that calls updateAskEnable(true). LiveData observers feed in the remaining quota, guide
 * data, history pages and the history flag, and a lifecycle-bound receiver resets the chat when
 * the logged-in user changes.
 */
package com.dorritro.ai.assistant.activity

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ClipboardUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.dorritro.ai.assistant.AiProxyHelper
import com.dorritro.ai.assistant.R
import com.dorritro.ai.assistant.adapter.AiAdapter
import com.dorritro.ai.assistant.bean.AiItem
import com.dorritro.ai.assistant.bean.AiItemList
import com.dorritro.ai.assistant.bean.ClickAction
import com.dorritro.ai.assistant.bean.FaultCodeData
import com.dorritro.ai.assistant.bean.RemainingBean
import com.dorritro.ai.assistant.bean.http.GuideAndBasic
import com.dorritro.ai.assistant.constant.ItemType
import com.dorritro.ai.assistant.constant.LoadStatus
import com.dorritro.ai.assistant.constant.XmlType
import com.dorritro.ai.assistant.databinding.AiActivityAssistantBinding
import com.dorritro.ai.assistant.dialog.CarInfoDialog
import com.dorritro.ai.assistant.text.SpanBuilder
import com.dorritro.ai.assistant.util.AudioRecordHelper
import com.dorritro.ai.assistant.util.FlavorUtil
import com.dorritro.ai.assistant.util.SpeechRecognizerHelper
import com.dorritro.ai.assistant.viewholder.GuideViewHolder
import com.dorritro.ai.assistant.viewmodel.AiAssistantViewModel
import com.dorritro.dc.lib.DCApp
import com.dorritro.dc.lib.type.DCEnumTime
import com.dorritro.lms.sdk.Config
import com.dorritro.lms.sdk.LMS
import com.dorritro.lms.sdk.weiget.TToast
import io.noties.markwon.Markwon
import java.text.SimpleDateFormat
import java.util.HashMap
import java.util.Locale
import kotlin.math.max

/**
 * Abstract base for the assistant screen. It implements View.OnClickListener for the back button,
 * the car-info button and taps on the empty root area, and subclasses can extend updateAskEnable
 * and refreshBaseInfo.
 */
abstract class AiBaseActivity : AppCompatActivity(), View.OnClickListener {

    /**
     * Captured once when the activity is constructed and passed to every AiItem, to the AiItemList
     * and to queryHistory, so all items of this screen share the same reference time.
     */
    private val startTime = System.currentTimeMillis()

    private lateinit var audioHelper: AudioRecordHelper

    private lateinit var speechHelper: SpeechRecognizerHelper

    /**
     * The single backing list for the adapter. Any add, remove or insert that is not followed by
     * the matching adapter notify call leaves RecyclerView positions out of step with the data.
     */
    internal val aiItemList = AiItemList(FlavorUtil.isPad(), startTime)

    /**
     * Used only on pads, where the guide is bound to binding.includeGuide. On other flavors the
     * guide is an adapter row at aiItemList.guideIndex, which is why guide refreshes branch on
     * FlavorUtil.isPad().
     */
    private lateinit var guideViewHolder: GuideViewHolder

    internal val adapter = AiAdapter(aiItemList)

    internal lateinit var mFaultCodeData: FaultCodeData

    internal lateinit var binding: AiActivityAssistantBinding

    internal val viewModel: AiAssistantViewModel by viewModels()

    /**
     * The order matters here: the binding must exist before any view access, the helpers before
     * their listeners are set, and the guide holder before updateAskEnable, which on pads calls
     * guideViewHolder.refresh().
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding =
            AiActivityAssistantBinding.inflate(LayoutInflater.from(this))
        setContentView(binding.root)

        audioHelper = AudioRecordHelper(this)
        speechHelper = SpeechRecognizerHelper(this)

        guideViewHolder = GuideViewHolder(aiItemList.guideItem, binding.includeGuide).apply {
            setOnChildClickListener { action ->
                when(action) {
                    ClickAction.LOAD_HISTORY -> {
                        binding.refreshLayout.setEnableRefresh(true)
                        binding.refreshLayout.autoRefresh()
                    }
                    ClickAction.RELOAD_GUIDE -> {
                        if (!FlavorUtil.isTc() && !LMS.getInstance().isLogin()) {
                            LMS.getInstance().activityLogin()
                        } else {
                            requestBaseInfo()
                        }
                    }
                    else -> {}
                }
            }
            setOnGuideClickListener {
                handleGuideClick(it)
            }
        }


        // When the extra is absent, a FaultCodeData("", "") is used instead, so the lateinit field
        // is always initialized before any later read.
        mFaultCodeData = intent.getSerializableExtra(com.dorritro.ai.assistant.activity.AiBaseActivity.Companion.FAULT_CODE_DATA) as FaultCodeData? ?: FaultCodeData("", "")
        Markwon.create(this)
        // The remaining quota is seeded with a zero bean, so the voice listeners' null checks
        // pass. The observer registered below receives this value once the activity starts, until
        // the view model posts another one.
        viewModel.remainingLD.value = RemainingBean(0, false, 0)
        updateAskEnable(true)

        if (!FlavorUtil.isTc()) {
            binding.tvTitle.text = mFaultCodeData.faultCode
        }

        binding.root.setOnClickListener(this)
        binding.flBack.setOnClickListener(this)
        binding.ivCarInfo.setOnClickListener(this)

        audioHelper.setCallback {
            binding.inputView.refreshVoicePCM(it)
        }
        // Called with the recognized speech. Normally the voice-stop listener has already appended
        // a LOADING ASK placeholder, and this listener either fills that row or removes it.
        speechHelper.setOnResultListener { rawText ->
            if (rawText.isEmpty()) {
                //未识别到内容
                updateAskEnable(true)
                // The trailing row is removed only when it is still the ASK placeholder. An empty
                // recognition therefore leaves no question row behind.
                if (aiItemList.isNotEmpty() && aiItemList.last().itemType == ItemType.ASK) {
                    val lastIndex = aiItemList.lastIndex
                    aiItemList.removeAt(lastIndex)
                    adapter.notifyItemRemoved(lastIndex)
                }
                TToast.shortToast(this, R.string.ai_chat_voice_recognition_empty)
            } else {
                updateAskEnable(false)
                //把语音识别结果显示到提问区域，就像用户自己敲字一样
                val isLastAsk = aiItemList.isNotEmpty() && aiItemList.last().itemType == ItemType.ASK
                // If the last row is the placeholder, it is reused and switched to SUCCESS.
                // Otherwise a fresh ASK row is built and appended, so the question text always
                // ends up in exactly one ASK row before its answer.
                val askItem = if (isLastAsk) aiItemList.last() else buildAskItem()
                askItem.askText = rawText
                if (isLastAsk) {
                    askItem.loadStatus = LoadStatus.SUCCESS
                } else {
                    aiItemList.add(askItem)
                }
                adapter.notifyItemChanged(aiItemList.lastIndex)
                val answerItem = AiItem(ItemType.ANSWER_NORMAL, startTime).apply {
                    loadStatus = LoadStatus.LOADING
                    askText = rawText
                }
                aiItemList.add(answerItem)
                adapter.notifyItemChanged(aiItemList.lastIndex)
                scrollerEnd()
                // No position hint is passed, so the callbacks locate the answer row through
                // indexOf with -1.
                requestAnswerNormal(answerItem)
            }
        }
        // Undoes the whole voice session: it stops recording, re-enables input, drops the trailing
        // ASK placeholder, restores the hint and quota labels, and shows a toast that depends on
        // whether the failure was a network error.
        speechHelper.setOnErrorListener { isNetworkError ->
            audioHelper.stopRecord()
            updateAskEnable(true)
            if (aiItemList.isNotEmpty() && aiItemList.last().itemType == ItemType.ASK) {
                val lastIndex = aiItemList.lastIndex
                aiItemList.removeAt(lastIndex)
                adapter.notifyItemRemoved(lastIndex)
            }
            binding.inputView.resetVoice()
            binding.tvTips.visibility = View.VISIBLE
            val remainingBean = viewModel.remainingLD.value
            if (remainingBean != null) {
                // The quota label is visible only when the user is logged in and the quota is not
                // unlimited. This is the same rule the remainingLD observer uses.
                binding.tvRemaining.visibility = if (LMS.getInstance().isLogin() && !remainingBean.isUnlimited) View.VISIBLE else View.GONE
            }
            binding.tvVoiceState.visibility = View.GONE
            TToast.shortToast(this, if (isNetworkError) R.string.network_is_abnormal_check_the_network else R.string.http_server_error)
        }
        binding.inputView.setOnSendListener { text ->
            ask(text)
        }
        // Recording and recognition start together. The audio callback set above streams PCM
        // levels into inputView while the hint and quota labels make room for the voice-state
        // text.
        binding.inputView.setOnVoiceStartListener {
            audioHelper.startRecord()
            speechHelper.startListening()
            binding.tvTips.visibility = View.INVISIBLE
            binding.tvVoiceState.visibility = View.VISIBLE
            binding.tvRemaining.visibility = View.GONE
        }
        // isCancelEnd is true when the finger was released in the cancel state. In that case no
        // placeholder row is added and stopListening receives the cancel flag.
        binding.inputView.setOnVoiceStopListener { isCancelEnd ->
            audioHelper.stopRecord()
            speechHelper.stopListening(isCancelEnd)
            binding.tvTips.visibility = View.VISIBLE
            binding.tvVoiceState.visibility = View.GONE
            //每次关闭说话布局后，确保回到默认的上滑取消状态。避免滑到上面后，手指抬起，进入“取消”状态，下次进来时就是取消状态
            binding.tvVoiceState.setText(R.string.ai_chat_voice_cancel_tip)
            binding.tvVoiceState.setTextColor(if (FlavorUtil.isTc()) 0xFF999999.toInt() else 0xFF666666.toInt())
            val remainingBean = viewModel.remainingLD.value
            if (remainingBean != null) {
                binding.tvRemaining.visibility = if (LMS.getInstance().isLogin() && !remainingBean.isUnlimited) View.VISIBLE else View.GONE
            }
            // On a normal release, the question row appears at once as LOADING and input is
            // locked. The speech result or error listener later completes or removes that row.
            if (!isCancelEnd) {
                updateAskEnable(false)
                aiItemList.add(buildAskItem().apply { loadStatus = LoadStatus.LOADING })
                adapter.notifyItemChanged(aiItemList.lastIndex)
                scrollerEnd()
            }
        }
        // Receives whether the finger is currently in the cancel zone, so the hint text and its
        // color follow the finger before release.
        binding.inputView.setOnVoiceUpListener { isCancel ->
            //文案提示下，是要取消还是保持
            binding.tvVoiceState.setText(if (isCancel) R.string.ai_chat_voice_cancel else R.string.ai_chat_voice_cancel_tip)
            //进入“取消”状态，文字颜色就变成红色，提醒用户此刻抬起手指就是取消了。抬起手指时处于“非取消”状态，则使用灰色字体
            binding.tvVoiceState.setTextColor(if (isCancel) 0xFFF22222.toInt() else if (FlavorUtil.isTc()) 0xFF999999.toInt() else 0xFF666666.toInt())
        }

        // Pull-to-refresh starts disabled. It is enabled only when a LOAD_HISTORY click arrives,
        // which then calls autoRefresh, and that triggers queryHistory.
        binding.refreshLayout.setEnableRefresh(false)
        binding.refreshLayout.setEnableLoadMore(false)
        binding.refreshLayout.setOnRefreshListener {
            viewModel.queryHistory(startTime)
        }
        // On non-pad flavors a count of zero is drawn as "0" in the error color. Any other count,
        // or any count on a pad, is shown as plain text.
        viewModel.remainingLD.observe(this) { remainingBean: RemainingBean ->
            binding.tvRemaining.visibility = if (LMS.getInstance().isLogin() && !remainingBean.isUnlimited) View.VISIBLE else View.GONE
            if (remainingBean.remainingTimes == 0 && !FlavorUtil.isPad()) {
                binding.tvRemaining.text = SpanBuilder(getString(R.string.ai_chat_remaining)).append(": ")
                    .appendColor("0", ContextCompat.getColor(this@AiBaseActivity, R.color.ai_color_error))
            } else {
                binding.tvRemaining.text = getString(R.string.ai_chat_remaining) + ": " + remainingBean.remainingTimes
            }
        }
        viewModel.baseInfoLD.observe(this) { baseInfo: GuideAndBasic ->
            refreshBaseInfo(baseInfo)
        }
        // pageData.second holds older items. Inserting them at index 0 shifts every existing
        // position by their size, which is why the answer callbacks look indexes up again instead
        // of trusting stored positions. The list then scrolls to the top to show the new items.
        viewModel.pageListLD.observe(this) { pageData ->
            binding.refreshLayout.finishRefresh()
            aiItemList.addAll(0, pageData.second)
            adapter.notifyItemRangeInserted(0, pageData.second.size)
            binding.recyclerView.smoothScrollToPosition(0)
        }
        // The history flag is written only on non-pad flavors, where the guide is an adapter row
        // that can be refreshed at guideIndex.
        viewModel.historyLD.observe(this) {
            if (!FlavorUtil.isPad()) {
                aiItemList.guideItem.isShowHistory = it
                adapter.notifyItemChanged(aiItemList.guideIndex)
            }
        }
        initRecyclerview()
        requestBaseInfo()
        viewModel.checkHasHistory()
        //弹出软键盘控制，需要在整个布局 paddingBottom 对应高度，解决输入框被软键盘遮住的问题
        KeyboardUtils.registerSoftInputChangedListener(window) {
            if (FlavorUtil.isDiagnose()) {
                binding.root.setPadding(0, 0, 0, it)
            }
            binding.recyclerView.addOnLayoutChangeListener(
                com.dorritro.ai.assistant.activity.AiBaseActivity.MyOnLayoutListener(binding.recyclerView)
            )
            scrollerEnd()
        }

        // The receiver attaches itself to this activity's lifecycle, so it registers and
        // unregisters without further calls here.
        LoginBroadcastReceiver(this).register()

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                finish()
            }
        })
    }

    /**
     * Refreshes the remaining quota whenever the activity returns to the foreground after being
     * stopped.
     */
    override fun onRestart() {
        super.onRestart()
        viewModel.refreshRemaining(mFaultCodeData)
    }

    /**
     * Starts the timed page event that onStop finishes with the same parcel keys. Non-Tc flavors
     * attach vehicle and fault-code details. It also retries the guide request if the previous
     * attempt ended in an error state.
     */
    override fun onResume() {
        super.onResume()
        //进入该页面
        if (!FlavorUtil.isPad()) {
            DCApp.collectEvent(this, "Enter_TopFixPage_PageView")
            val parcel = HashMap<String, String>()
            if (!FlavorUtil.isTc()) {
                parcel["Referrer"] = mFaultCodeData.referrer
                parcel["Make"] = mFaultCodeData.carBrandDetailName ?: ""
                parcel["Model"] = mFaultCodeData.carModelDetailName ?: ""
                parcel["Year"] = mFaultCodeData.carYear ?: ""
                parcel["VIN"] = mFaultCodeData.vin
                parcel["Code"] = mFaultCodeData.faultCode
            }
            DCApp.collectMapTimeEvent(this, "Event_Cus_TopFixTime", DCEnumTime.BEGIN, parcel)
        }
        // The no-login hint is shown only in the Tc flavor and only while logged out.
        binding.inputView.setNoLoginVisible(FlavorUtil.isTc() && !LMS.getInstance().isLogin())
        if (aiItemList.guideItem.loadStatus.isError()) {
            requestBaseInfo()
        }
    }
    /**
     * Closes the timed event begun in onResume. On pads neither call is made, so the BEGIN and
     * FINISH events stay paired.
     */
    override fun onStop() {
        super.onStop()
        if (!FlavorUtil.isPad()) {
            val parcel =  HashMap<String, String>()
            if (!FlavorUtil.isTc()) {
                parcel["Referrer"] = mFaultCodeData.referrer
                parcel["Make"] = mFaultCodeData.carBrandDetailName ?: ""
                parcel["Model"] = mFaultCodeData.carModelDetailName ?: ""
                parcel["Year"] = mFaultCodeData.carYear ?: ""
                parcel["VIN"] = mFaultCodeData.vin
                parcel["Code"] = mFaultCodeData.faultCode
            }
            DCApp.collectMapTimeEvent(this, "Event_Cus_TopFixTime", DCEnumTime.FINISH, parcel)
        }
    }

    /**
     * Pairs with the registerSoftInputChangedListener call in onCreate on the same window.
     */
    override fun onDestroy() {
        super.onDestroy()
        KeyboardUtils.unregisterSoftInputChangedListener(window)
    }

    /**
     * Every resource this activity resolves comes from the context returned by AiProxyHelper
     * rather than from newBase directly.
     */
    override fun attachBaseContext(newBase: Context) {
        super.attachBaseContext(AiProxyHelper.getNewLocalContext(newBase))
    }

    /**
     * Acts as the single lock for asking a new question. It toggles the input views, the guide
     * item and, when present, the special-data row. Callers pass false before a request and true
     * in its success, empty or error callback.
     */
    protected open fun updateAskEnable(isEnable: Boolean) {
        binding.inputView.isEnabled = isEnable
        binding.llInput.isEnabled = isEnable
        aiItemList.guideItem.isEnabled = isEnable
        if (FlavorUtil.isPad()) {
            guideViewHolder.refresh()
        } else {
            adapter.notifyItemChanged(aiItemList.guideIndex)
        }
        // A negative specialIndex means the list has no special-data row to toggle.
        if (aiItemList.specialIndex >= 0) {
            aiItemList[aiItemList.specialIndex].isEnabled = isEnable
            adapter.notifyItemChanged(aiItemList.specialIndex)
        }
    }

    /**
     * Connects every adapter callback before the adapter is attached to the RecyclerView.
     */
    private fun initRecyclerview() {
        adapter.setOnGuideClickListener {
            handleGuideClick(it)
        }
        adapter.setOnBasicClickListener { basicBean ->
            AiProxyHelper.startXML(basicBean.fileUrl, mFaultCodeData, XmlType.DATA_BASIC)
        }
        adapter.setOnAnswerSpecialListener { answerBean ->
            AiProxyHelper.startXML(answerBean.fileUrl, mFaultCodeData, XmlType.DATA_SPECIAL)
        }
        adapter.setOnItemClickListener { index, aiItem, clickAction ->
            when (clickAction) {
                ClickAction.LOAD_HISTORY -> {
                    binding.refreshLayout.setEnableRefresh(true)
                    binding.refreshLayout.autoRefresh()
                }
                // Adds a fixed question text and an ANSWER_SPECIAL row in the LOADING state, then
                // requests the special data for the current fault code.
                ClickAction.DATA_SPECIAL -> {
                    updateAskEnable(false)
                    val askItem = buildAskItem().apply { askText = resources.getString(R.string.ai_chat_pro_query) }
                    aiItemList.add(askItem)
                    adapter.notifyItemChanged(aiItemList.lastIndex)
                    val answerItem = AiItem(ItemType.ANSWER_SPECIAL, startTime).apply {
                        loadStatus = LoadStatus.LOADING
                    }
                    aiItemList.add(answerItem)
                    adapter.notifyItemChanged(aiItemList.lastIndex)
                    scrollerEnd()
                    requestSpecialData(answerItem)
                }
                // Copies the translated text when the adapter is in translate mode. If that text
                // is null, it falls back to the original answer.
                ClickAction.ANSWER_COPY -> {
                    val answerText = if (adapter.isTranslate) aiItem.transAnswerText else aiItem.answerText
                    ClipboardUtils.copyText(answerText ?: aiItem.answerText)
                    TToast.shortToast(this, R.string.copy_success)
                }
                ClickAction.ANSWER_GOOD -> {
                    viewModel.setAnswerState(aiItem, true)
                }
                ClickAction.ANSWER_BAD -> {
                    viewModel.setAnswerState(aiItem, false)
                }
                ClickAction.RECHARGE -> {
                    DCApp.collectEvent(this, "Click_TopFixPage_BuyButton", "from", "IM")
                    AiProxyHelper.startRecharge(this)
                }
                // Outside the Tc flavor a logged-out user is sent to login first. Otherwise the
                // guide is requested again.
                ClickAction.RELOAD_GUIDE -> {
                    if (!FlavorUtil.isTc() && !LMS.getInstance().isLogin()) {
                        LMS.getInstance().activityLogin()
                    } else {
                        requestBaseInfo()
                    }
                }
                // Retrying requires a login, and it runs only while input is enabled, meaning no
                // other request is pending.
                ClickAction.RELOAD_ANSWER_NORMAL -> {
                    if (!LMS.getInstance().isLogin()) {
                        LMS.getInstance().activityLogin()
                        return@setOnItemClickListener
                    }
                    if (binding.inputView.isEnabled) {
                        updateAskEnable(false)
                        aiItem.loadStatus = LoadStatus.LOADING
                        adapter.notifyItemChanged(index)
                        // For an image question, imageUrl is kept after a successful upload, so a
                        // later retry skips the upload. An empty URL from uploadImage means the
                        // upload failed, and pair.first is passed on as the error code.
                        if (aiItem.imagePath.isEmpty()) {
                            requestAnswerNormal(aiItem, index)
                        } else {
                            if (aiItem.imageUrl.isEmpty()) {
                                viewModel.uploadImage(aiItem.imagePath) { pair ->
                                    aiItem.imageUrl = pair.second
                                    if (pair.second.isEmpty()) {
                                        answerError(pair.first, aiItem, index)
                                    } else {
                                        requestAnswerNormal(aiItem, index)
                                    }
                                }
                            } else {
                                requestAnswerNormal(aiItem, index)
                            }
                        }
                    }
                }
                // Reuses the existing row at index and passes that index as the position hint for
                // the callbacks.
                ClickAction.RELOAD_ANSWER_SPECIAL -> {
                    val answerItem = aiItemList[index].apply {
                        loadStatus = LoadStatus.LOADING
                    }
                    adapter.notifyItemChanged(index)
                    requestSpecialData(answerItem)
                }
                else -> {}
            }
        }
        binding.recyclerView.adapter = adapter
        // Returning false lets the RecyclerView still handle the touch for scrolling after the
        // keyboard is hidden.
        binding.recyclerView.setOnTouchListener { _, _ ->
            //触摸列表时收起软键盘
            KeyboardUtils.hideSoftInput(this)
            return@setOnTouchListener false
        }
    }

    override fun onClick(v: View?) {
        if (v == binding.root) {
            //点击空白处收起软键盘输入
            KeyboardUtils.hideSoftInput(this)
        } else if (v == binding.flBack) {
            finish()
        } else if (v == binding.ivCarInfo) {
            KeyboardUtils.hideSoftInput(v)
            // The fraction passed to the dialog is 0.5 on pads and 0.66 elsewhere, with ivCarInfo
            // as the anchor view.
            CarInfoDialog(this, mFaultCodeData, if (FlavorUtil.isPad()) 0.5f else 0.66f, binding.ivCarInfo).show()
        }
    }

    /**
     * Marks the guide as LOADING and redraws it. The callback only writes the final load status,
     * and the guide content itself is applied in refreshBaseInfo.
     */
    private fun requestBaseInfo() {
        aiItemList.guideItem.loadStatus = LoadStatus.LOADING
        if (FlavorUtil.isPad()) {
            guideViewHolder.refresh()
        } else {
            adapter.notifyItemChanged(aiItemList.guideIndex)
        }
        viewModel.getBaseInfo(this, mFaultCodeData) {
            aiItemList.guideItem.loadStatus = it
            if (FlavorUtil.isPad()) {
                guideViewHolder.refresh()
            } else {
                adapter.notifyItemChanged(aiItemList.guideIndex)
            }
        }
    }

    /**
     * Fills the guide questions and sets the guide to EMPTY when there are none. Outside the Tc
     * and CarPal flavors it also inserts the basic-data and special-data rows right after the
     * guide on phones, or at the end of the list on pads.
     */
    internal open fun refreshBaseInfo(baseInfo: GuideAndBasic) {
        aiItemList.guideItem.run {
            questionList = baseInfo.problemDescriptions ?: arrayListOf()
            loadStatus = if (questionList.isEmpty()) LoadStatus.EMPTY else LoadStatus.SUCCESS
            if (FlavorUtil.isPad()) {
                guideViewHolder.refresh()
            } else {
                adapter.notifyItemChanged(aiItemList.guideIndex)
            }
        }

        if (!FlavorUtil.isTc() && !FlavorUtil.isAppCarPal()) {
            // Example: with guideIndex 0, the basic row goes to 1 and the special row to 2. With
            // no basic list, the special row goes to 1.
            var insertPostion = if (FlavorUtil.isPad()) aiItemList.size else aiItemList.guideIndex + 1
            if (baseInfo.getBasicList().isNotEmpty()) {
                val item = AiItem(ItemType.DATA_BASIC, startTime).apply {
                    basicList = baseInfo.getBasicList()
                }
                aiItemList.add(insertPostion, item)
                adapter.notifyItemInserted(insertPostion)
                insertPostion++
            }
            // The special-data row also requires a non-empty dataId in the fault data.
            if (baseInfo.hasSpecialData() && !TextUtils.isEmpty(mFaultCodeData.dataId)) {
                val item = AiItem(ItemType.DATA_SPECIAL, startTime)
                aiItemList.add(insertPostion, item)
                adapter.notifyItemInserted(insertPostion)
            }
        }
        if (!FlavorUtil.isTc()) {
            mFaultCodeData.responseBrand = baseInfo.carBrand
            binding.ivCarInfo.visibility = if (mFaultCodeData.hasCarInfo()) View.VISIBLE else View.GONE
            if (binding.ivCarInfo.visibility == View.VISIBLE) {
                // Posting the show call delays it until ivCarInfo has been laid out, so the dialog
                // can position itself against the now-visible anchor.
                binding.ivCarInfo.post {
                    CarInfoDialog(this, mFaultCodeData, if (FlavorUtil.isPad()) 0.5f else 0.66f, binding.ivCarInfo).show()
                }
            }
        }
    }

    /**
     * A logged-out user is sent to login. A logged-in user's tap is ignored while a request is
     * pending. Otherwise the question title is asked with its id as the description id, and the
     * click is logged.
     */
    private fun handleGuideClick(questionBean: GuideAndBasic.QuestionBean) {
        if (!LMS.getInstance().isLogin()) {
            LMS.getInstance().activityLogin()
            return
        }
        if (binding.inputView.isEnabled) {
            ask(questionBean.title ?: "", questionBean.id ?: "")
            val parcel = HashMap<String, String>()
            parcel["DialogueID"] = questionBean.id ?: ""
            if (!FlavorUtil.isTc()) {
                parcel["Make"] = mFaultCodeData.carBrandDetailName ?: ""
                parcel["Model"] = mFaultCodeData.carModelDetailName ?: ""
                parcel["Year"] = mFaultCodeData.carYear ?: ""
                parcel["VIN"] = mFaultCodeData.vin
                parcel["System"] = mFaultCodeData.systemName
                parcel["Code"] = mFaultCodeData.faultCode
            }
            DCApp.collectMapEvent(this, "Event_Cus_ClickTopFixDialogue", parcel)
        }
    }

    /**
     * Empty content is ignored, and so is any call made while input is disabled. The answer row
     * carries askText, descriptionId and imagePath because the view model builds the request from
     * that item.
     */
    protected fun ask(content: String, descriptionId: String = "", imagePath: String = "", imageWidth: Int = 0, imageHeight: Int = 0) {
        if (binding.inputView.isEnabled) {
            if (content.isEmpty()) {
                return
            }
            updateAskEnable(false)
            val askItem = buildAskItem().apply {
                askText = content
                this.imageWidth = imageWidth
                this.imageHeight = imageHeight
                this.imagePath = imagePath
            }
            aiItemList.add(askItem)
            adapter.notifyItemChanged(aiItemList.lastIndex)
            val answerItem = AiItem(ItemType.ANSWER_NORMAL, startTime).apply {
                loadStatus = LoadStatus.LOADING
                askText = content
                this.descriptionId = descriptionId
                this.imagePath = imagePath
            }
            aiItemList.add(answerItem)
            adapter.notifyItemChanged(aiItemList.lastIndex)
            scrollerEnd()

            if (imagePath.isEmpty()) {
                //普通问答
                requestAnswerNormal(answerItem)
            } else {
                // The image is uploaded first, and its URL is stored on the answer row before the
                // question is sent. An empty URL sends the row to answerError with the returned
                // code instead.
                viewModel.uploadImage(imagePath) { pair ->
                    answerItem.imageUrl = pair.second
                    if (pair.second.isEmpty()) {
                        answerError(pair.first, answerItem)
                    } else {
                        requestAnswerNormal(answerItem)
                    }
                }
            }
        }
    }

    /**
     * position is a hint: -1 for newly added rows, or the known index on a retry. The index is
     * looked up again inside each callback, because rows can be prepended while the request runs.
     */
    fun requestAnswerNormal(answerItem: AiItem, position: Int = -1) {
        viewModel.getNormalAnswer(this, answerItem, mFaultCodeData, { answerBean ->
            val index = aiItemList.indexOf(answerItem, position)
            // Empty content marks the row EMPTY and saves nothing. In both branches input is
            // re-enabled at the end, while the failure path does the same through answerError.
            if (answerBean.warpContent().isEmpty()) {
                answerItem.loadStatus = LoadStatus.EMPTY
                adapter.notifyItemChanged(index)
            } else {
                answerItem.loadStatus = LoadStatus.SUCCESS
                answerItem.recordId = answerBean.recordId
                answerItem.answerText = answerBean.warpContent()
                adapter.notifyItemChanged(index)
                if (index == aiItemList.lastIndex) {
                    scrollerEnd()
                }
                // Saves the row before the answer, which is its question, and then the answer
                // itself. max keeps the index at 0 or above: an answer at index 5 saves item 4,
                // and one at index 0 saves item 0.
                viewModel.saveHistory(aiItemList[max(index - 1, 0)])
                viewModel.saveHistory(answerItem)
            }
            updateAskEnable(true)
        }, { code ->
            answerError(code, answerItem, position)
        })
    }

    /**
     * Input is re-enabled before the list is stored. An empty list marks the row EMPTY.
     */
    private fun requestSpecialData(answerItem: AiItem, position: Int = -1) {
        viewModel.getSpecialAnswer(this, mFaultCodeData, { list ->
            updateAskEnable(true)
            answerItem.specialList = list
            answerItem.loadStatus = if (list.isEmpty()) LoadStatus.EMPTY else LoadStatus.SUCCESS
            val index = aiItemList.indexOf(answerItem, position)
            adapter.notifyItemChanged(index)
            if (index == aiItemList.lastIndex) {
                scrollerEnd()
            }
        }, { code ->
            answerError(code, answerItem, position)
        })
    }

    /**
     * Shared by both request paths and the image upload. It always re-enables input first.
     */
    fun answerError(code: Int, answerItem: AiItem, position: Int = -1) {
        updateAskEnable(true)
        val index = aiItemList.indexOf(answerItem, position)
        // Code 69015 turns the answer row into a RECHARGE row in the SUCCESS state and scrolls to
        // it. Every other code is mapped to a load status by getErrorStatus.
        if (code == 69015) {
            answerItem.itemType = ItemType.RECHARGE
            answerItem.loadStatus = LoadStatus.SUCCESS
            answerItem.isSpecial = answerItem.itemType == ItemType.ANSWER_SPECIAL
            adapter.notifyItemChanged(index)
            scrollerEnd()
        } else {
            answerItem.loadStatus = viewModel.getErrorStatus(code)
            adapter.notifyItemChanged(index)
        }
    }

    /**
     * Sets a time label only when more than 15 minutes, or 900,000 ms, separate this question from
     * the last row. Example: a last row at 10:00 and a question at 10:20 gives a 1,200,000 ms gap
     * and the label "10:20". Gaps of 24 hours (86,400,000 ms) or more use the full "yyyy-MM-dd
     * HH:mm" format.
     */
    private fun buildAskItem(): AiItem {
        return AiItem(ItemType.ASK, startTime).apply {
            if (aiItemList.isNotEmpty()) {
                val diff = this.createTime - aiItemList.last().createTime
                if (diff > 15 * 60 * 1000L) {
                    //超过15分钟，显示时间
                    timeStr = if (diff < 24 * 60 * 60 * 1000L) {
                        SimpleDateFormat("HH:mm", Locale.getDefault()).format(this.createTime)
                    } else {
                        SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(this.createTime)
                    }
                }
            }
        }
    }

    /**
     * Scrolls to the last adapter position and does nothing when the adapter is empty.
     */
    private fun scrollerEnd() {
        val position = adapter.itemCount - 1
        if (position >= 0) {
            binding.recyclerView.smoothScrollToPosition(position)
        }
    }

    /**
     * Declared inner so it can reach viewModel, aiItemList and adapter. Because register() runs
     * inside the activity's onCreate, the observer still receives ON_CREATE and registers the
     * receiver, and ON_DESTROY unregisters it.
     */
    private inner class LoginBroadcastReceiver(val activity: ComponentActivity) : BroadcastReceiver(), DefaultLifecycleObserver {

        /**
         * The user id seen when this screen opened. It is an empty string when logged out at
         * creation, and null only if a logged-in session has no id in its local user info.
         */
        private var dorritroId: String? = if (LMS.getInstance().isLogin()) LMS.getInstance().localUserInfo?.dorritroId else ""

        fun register() {
            activity.lifecycle.addObserver(this)
        }

        override fun onCreate(owner: LifecycleOwner) {
            val intentFilter = IntentFilter(Config.ACTION_BROADCAST_LOGIN)
            LocalBroadcastManager.getInstance(activity).registerReceiver(this, intentFilter)
        }

        override fun onDestroy(owner: LifecycleOwner) {
            LocalBroadcastManager.getInstance(activity).unregisterReceiver(this)
        }

        override fun onReceive(context: Context, intent: Intent?) {
            if (intent?.action == Config.ACTION_BROADCAST_LOGIN) {
                val newDorritroId = LMS.getInstance().localUserInfo?.dorritroId
                // On a changed id, a previous null only rechecks history. Any other previous value
                // first clears the chat rows, so the new user never sees the old user's
                // conversation. The new id is then stored for the next broadcast.
                if (this.dorritroId != newDorritroId) {
                    if (this.dorritroId == null) {
                        viewModel.checkHasHistory()
                    } else {
                        aiItemList.clearIM()
                        adapter.notifyDataSetChanged()
                        viewModel.checkHasHistory()
                    }
                    this.dorritroId = newDorritroId
                }
            }
        }
    }

    /**
     * A one-shot listener: it removes itself on the first layout change and then scrolls to the
     * last item. That is why the keyboard callback can add a fresh listener on every change.
     */
    private class MyOnLayoutListener(val recyclerView: RecyclerView) : View.OnLayoutChangeListener {
        override fun onLayoutChange(v: View?, left: Int, top: Int, right: Int, bottom: Int, oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {
            v?.removeOnLayoutChangeListener(this)
            recyclerView.adapter?.let { adapter ->
                val position = adapter.itemCount - 1
                if (position >= 0) {
                    recyclerView.smoothScrollToPosition(position)
                }
            }
        }
    }

    /**
     * Keys for intent extras. FAULT_CODE_DATA is read in onCreate.
     */
    companion object {

        const val FAULT_CODE_DATA = "FAULT_CODE_DATA"
        const val IS_FROM_IR = "IS_FROM_IR"
        const val IMAGE_ABSOLUTE_PATH = "IMAGE_ABSOLUTE_PATH"

    }

}
