/*
 * Holds one marketing pop-up and derives its display flags: a status of 1 turns the remind or
 * close button on, and the first two buttons come back as null when the list is missing or too
 * short. isNeedShow checks the id against a list of ignored ids.
 */
package com.dorritro.module.user.bean

data class MarketingDialogBean(
    val id: Long,
    val popUpTitle: String?,
    val popUpContent: String?,
    val popUpBgPic: String?,
    val popUpIllusPic: MutableList<String>?,
    val popUpRemindBtnStatus: Int?,
    val popUpCloseBtnStatus: Int?,
    val popUpPageType: Int?,
    val level: Int?,
    val popWindow: Int?,
    val belong: Int?,
    val popButtonList: MutableList<ButtonInfo>?,
) {

    val hasRemindBtn : Boolean get() = popUpRemindBtnStatus == 1

    val hasCloseBtn : Boolean get() = popUpCloseBtnStatus == 1

    val btnCount : Int get() = popButtonList?.size ?: 0

    val firstBtn : ButtonInfo? get() = if (popButtonList?.isNotEmpty() == true) popButtonList[0] else null

    val secondBtn : ButtonInfo? get() = if (popButtonList != null && popButtonList.size > 1) popButtonList[1] else null

    /**
     * 若 ignoreIdList 中有跟当前 MarketingDialogBean.id 一样的项，则不弹。
     */
    fun isNeedShow(ignoreIdList: List<String>) : Boolean {
        for (ignoreId in ignoreIdList) {
            // The id is compared as its decimal text, so "42" matches id 42 but "042" does not. An
            // empty ignore list always gives true.
            if (this.id.toString() == ignoreId) {
                return false
            }
        }
        return true
    }

    data class ButtonInfo(val type: Int?, val popUpBtnName: String?, val extParam: ExtParam?)

    data class ExtParam(val jumpType: Int, val h5Url: String?)
}
