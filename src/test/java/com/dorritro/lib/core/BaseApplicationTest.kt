package com.dorritro.lib.core

import android.content.Context
import com.alibaba.android.arouter.facade.service.AutowiredService
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The start of the Application: ARouter's route tables load from the classes in the build. */
@RunWith(RobolectricTestRunner::class)
class BaseApplicationTest {

    private val app = RuntimeEnvironment.getApplication()

    @Test
    fun theRouteTablesInTheBuildLoad() {
        assertTrue(app is BaseApplication)
        assertTrue(BaseApplication.instance === app)

        // the cache that ARouter reads: only the listed route classes that the build holds
        val names = app.getSharedPreferences("SP_AROUTER_CACHE", Context.MODE_PRIVATE).getStringSet("ROUTER_MAP", null)!!
        assertTrue("com.alibaba.android.arouter.routes.ARouter\$\$Root\$\$arouterapi" in names)
        assertTrue(names.all { runCatching { Class.forName(it) }.isSuccess })

        // arouter-api's own group loaded through it: its services are found by path
        assertNotNull(ARouter.getInstance().build("/arouter/service/autowired").navigation() as AutowiredService?)
    }
}
