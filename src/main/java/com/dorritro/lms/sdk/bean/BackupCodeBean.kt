/*
 * Serializable response bean that adds two nullable string codes to BaseResponseBean.
 */
package com.dorritro.lms.sdk.bean

import com.dorritro.lms.sdk.feedback.bean.BaseResponseBean
import java.io.Serializable

class BackupCodeBean : BaseResponseBean(), Serializable {
    var openCode: String? = null
    var backupCode: String? = null
}
