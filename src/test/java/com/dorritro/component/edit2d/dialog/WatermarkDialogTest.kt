/*
 * Robolectric tests of WatermarkDialog opened on a plain Activity with a bean and a save callback.
 * open() shows the dialog, idles the main looper, and gets its data binding through the Save
 * button's parent. edit() turns the watermark and time on, fills title and address, and picks the
 * custom mode. One test expects Save to hand back the same bean with each edit written into it;
 * the other expects Close to leave both the bean and the callback untouched.
 */
package com.dorritro.component.edit2d.dialog

import android.app.Activity
import android.view.View
import androidx.databinding.DataBindingUtil
import com.dorritro.component.edit2d.databinding.DialogWatermarkBinding
import com.dorritro.lib.core.bean.WatermarkBean
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The watermark settings of photos: edits are saved into the bean on Save, dropped on Close. */
@RunWith(RobolectricTestRunner::class)
class WatermarkDialogTest {

    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Set only by the dialog's save callback; null means it was never called.
     */
    private var saved: WatermarkBean? = null

    private fun open(bean: WatermarkBean): DialogWatermarkBinding {
        val dialog = WatermarkDialog(activity, bean) { saved = it }
        dialog.show()
        ShadowLooper.idleMainLooper()
        // getBinding needs the layout's root view, taken here as tvSave's parent.
        val root = dialog.findViewById<View>(com.dorritro.component.edit2d.R.id.tvSave).parent as View
        return DataBindingUtil.getBinding(root)!!
    }

    private fun edit(binding: DialogWatermarkBinding) {
        binding.switchWatermark.isChecked = true
        binding.etTitle.setText("Site 7")
        binding.etAddress.setText("North wall")
        binding.switchTime.isChecked = true
        // Picking the custom mode over the logo is why waterMarkIsLogo ends false after Save.
        binding.tvCustom.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun saveWritesTheEditsIntoTheBean() {
        val bean = WatermarkBean(isOpen = false, title = "Old", address = "", isAddTime = false, waterMarkIsLogo = true)
        val binding = open(bean)
        assertEquals("Old", binding.etTitle.text.toString())
        // the custom text fields show only once the watermark is on and not the logo
        assertEquals(View.GONE, binding.clCustom.visibility)
        edit(binding)
        assertEquals(View.VISIBLE, binding.clCustom.visibility)

        binding.tvSave.performClick()
        // The callback gets the very bean passed in, edited in place.
        assertSame(bean, saved)
        assertTrue(bean.isOpen)
        assertEquals("Site 7", bean.title)
        assertEquals("North wall", bean.address)
        assertTrue(bean.isAddTime)
        assertFalse(bean.waterMarkIsLogo)
    }

    @Test
    fun closeDropsTheEdits() {
        val bean = WatermarkBean(isOpen = false, title = "Old")
        val binding = open(bean)
        edit(binding)
        binding.ivClose.performClick()
        assertNull(saved)
        // The bean still holds isOpen false and title "Old", so edits stay in the views until
        // Save.
        assertFalse(bean.isOpen)
        assertEquals("Old", bean.title)
    }
}
