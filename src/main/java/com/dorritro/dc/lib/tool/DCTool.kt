package com.dorritro.dc.lib.tool

import com.dorritro.lms.sdk.LMS

object DCTool {
    /**
     * Whether a user is logged in to the account service.
     */
    fun isLmsLogin(): Boolean = LMS.getInstance().isLogin()
}
