package com.dorritro.lib.core

import android.app.Application
import android.content.Context
import androidx.core.content.pm.PackageInfoCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.alibaba.android.arouter.utils.Consts
import com.blankj.utilcode.util.Utils
import com.dorritro.lib.core.socket.WebSocketProxy
import com.dorritro.lib.core.tools.DeviceTools
import com.elvishew.xlog.LogConfiguration
import com.elvishew.xlog.LogLevel
import com.elvishew.xlog.XLog

/**
 * The application of every module. onCreate sets up what the modules use and never set up
 * themselves: utilcode's Utils, XLog and ARouter; then it starts watching the USB cameras.
 */
abstract class BaseApplication : Application() {

    /** M256 lite: the high and low gain tau tables, loaded once from the assets by the first screen that needs them. */
    var tau_data_H: ByteArray? = null
    var tau_data_L: ByteArray? = null

    /**
     * The route classes of the app (ARouter's Root, Providers and Interceptors classes in
     * com.alibaba.android.arouter.routes, by simple name). Those not in the build are skipped.
     */
    protected abstract val routeClasses: List<String>

    override fun onCreate() {
        super.onCreate()
        app = this
        Utils.init(this)
        XLog.init(LogConfiguration.Builder().logLevel(LogLevel.ALL).tag("ThermCam").build())
        initARouter()
        DeviceTools.register(this)
    }

    /**
     * ARouter finds the route classes by scanning the installed APK's dex files, unless the app
     * version is one it has already seen: then it reads their names from its own cache. The app
     * knows its route classes, so it writes that cache for its version before ARouter starts,
     * and every route table present loads wherever the app runs.
     */
    private fun initARouter() {
        val packageInfo = packageManager.getPackageInfo(packageName, 0)
        val names = routeClasses.map { Consts.ROUTE_ROOT_PAKCAGE + Consts.DOT + it }
            .filter { isClassPresent(it) }
            .toSet()
        getSharedPreferences(Consts.AROUTER_SP_CACHE_KEY, Context.MODE_PRIVATE).edit()
            .putStringSet(Consts.AROUTER_SP_KEY_MAP, names)
            .putString(Consts.LAST_VERSION_NAME, packageInfo.versionName)
            .putInt(Consts.LAST_VERSION_CODE, PackageInfoCompat.getLongVersionCode(packageInfo).toInt())
            .apply()
        ARouter.init(this)
    }

    private fun isClassPresent(name: String): Boolean = try {
        Class.forName(name, false, classLoader)
        true
    } catch (e: ClassNotFoundException) {
        false
    }

    /** Closes the Wi-Fi device link (TS004, TC007, TC004), if one is open. */
    fun disconnectWebSocket() {
        WebSocketProxy.getInstance().disconnectWebSocket()
    }

    companion object {
        private var app: BaseApplication? = null

        val instance: BaseApplication
            @JvmName("instance") get() = app!!

        @JvmStatic
        fun getInstance(): BaseApplication = instance
    }
}
