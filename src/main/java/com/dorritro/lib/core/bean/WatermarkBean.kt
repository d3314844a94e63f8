/*
 * Holds watermark settings, converts them to and from a fixed 450-byte record, and draws a
 * watermark into a video frame. toByteArray writes the open flag, the length-prefixed title and
 * address, and the time flag. The ByteArray constructor reads the same offsets back, while
 * waterMarkIsLogo and version are not stored and keep their defaults. drawByVideo does nothing
 * unless isOpen is set, then paints either a scaled logo or stacked text lines straight onto the
 * given bitmap.
 */
package com.dorritro.lib.core.bean

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.text.StaticLayout
import android.text.TextPaint
import com.blankj.utilcode.util.SizeUtils
import com.dorritro.lib.core.utils.ByteUtils
import com.dorritro.lib.core.utils.CommUtils
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlin.math.min

data class WatermarkBean(
    /**
     * 是否开启水印.
     */
    var isOpen: Boolean = false,
    /**
     * 标题.
     */
    var title: String = CommUtils.getAppName(),
    /**
     * 地址.
     */
    var address: String = "",
    /**
     * 是否添加日期.
     */
    var isAddTime:Boolean = false,

    /**
     * 水印类型
     */
    var waterMarkIsLogo:Boolean = true,


    var version:String? = ""
) {
    /**
     * Starts from all defaults through this(), then expects at least 450 bytes laid out as
     * toByteArray writes them; a stored length of zero gives an empty string.
     */
    constructor(byteArray: ByteArray) : this(){
        val titleLength = ByteUtils.bigBytesToInt(byteArray[1], byteArray[2], byteArray[3], byteArray[4])
        val titleArray = ByteArray(titleLength)
        System.arraycopy(byteArray, 5, titleArray, 0, titleLength)

        val addressLength = ByteUtils.bigBytesToInt(byteArray[125], byteArray[126], byteArray[127], byteArray[128])
        val addressArray = ByteArray(addressLength)
        System.arraycopy(byteArray, 129, addressArray, 0, addressLength)

        this.isOpen = byteArray[0].toInt() == 1
        this.title = if (titleLength == 0) "" else String(titleArray)
        this.address = if (addressLength == 0) "" else String(addressArray)
        this.isAddTime = byteArray[449].toInt() == 1
    }

    /**
     * 固定长度为450 的ByteArray对象，数据如下：
     * 0: 是否开启水印。
     * 1 - 4: title字节长度（大端）。
     * 5 - 124: title内容（UTF-8）。
     * 125 - 128: address字节长度（大端）。
     * 129 - 448: address内容（UTF-8）。
     * 449: 是否添加日期。
     */
    fun toByteArray(): ByteArray {
        // Title bytes are cut to at most 120 bytes (5 to 124) and address bytes to at most 320
        // bytes (129 to 448), ending on a whole UTF-8 character.
        val bytes = ByteArray(450)

        val titleArray = fitUtf8(title.toByteArray(), 120)
        val addressArray = fitUtf8(address.toByteArray(), 320)

        bytes[0] = (if (isOpen) 1 else 0).toByte()
        // The high byte goes first and toByte keeps only the low 8 bits, so a length of 300 is
        // stored as 0, 0, 1, 44.
        bytes[1] = (titleArray.size ushr 24).toByte()
        bytes[2] = (titleArray.size ushr 16).toByte()
        bytes[3] = (titleArray.size ushr 8).toByte()
        bytes[4] = (titleArray.size).toByte()
        System.arraycopy(titleArray, 0, bytes, 5, titleArray.size)


        bytes[125] = (addressArray.size ushr 24).toByte()
        bytes[126] = (addressArray.size ushr 16).toByte()
        bytes[127] = (addressArray.size ushr 8).toByte()
        bytes[128] = (addressArray.size).toByte()
        System.arraycopy(addressArray, 0, bytes, 129, addressArray.size)

        bytes[449] = (if (isAddTime) 1 else 0).toByte()
        return bytes
    }

    private fun fitUtf8(source: ByteArray, max: Int): ByteArray {
        if (source.size <= max) return source
        var end = max
        // UTF-8 continuation bytes match 10xxxxxx. If the byte at the cut point is one, a
        // character would be split, so step back to its lead byte and drop that character whole.
        // Example: a 3-byte character at 119 to 121 with max 120 stops at 119, keeping 119 bytes.
        while (end > 0 && (source[end].toInt() and 0xC0) == 0x80) end--
        return source.copyOf(end)
    }

    /**
     * 给视频添加水印
     * @param context 上下文对象
     * @param bitmap 为视频中某一帧图片
     * @param logoId 水印图片资源id
     */
    fun drawByVideo(context: Context, bitmap: Bitmap, logoId: Int) {
        if (!isOpen) {
            return
        }
        // Canvas draws into the given bitmap itself, so the frame is changed in place and must be
        // mutable.
        val canvas = Canvas(bitmap)
        if (waterMarkIsLogo){
            //图片水印
            val logoBmp = BitmapFactory.decodeResource(context.resources, logoId)
            //距离左边和上边多少
            val left: Float = (min(bitmap.width,bitmap.height) * 8 / 375).toFloat()
            // Offset and logo width scale with the frame's shorter side. For 1080x1920, left is
            // 1080*8/375 = 23 and size is 288 by integer division. scale is the height that keeps
            // the logo's aspect ratio, so a 200x100 logo becomes 288x144.
            val size = min(bitmap.width,bitmap.height) * 100 / 375
            val scale = logoBmp.height * size / logoBmp.width
            val newBitmap = Bitmap.createScaledBitmap(logoBmp, size, scale, true)
            canvas.drawBitmap(newBitmap, left, left, null /* Paint */)
        }else{
            //文字水印
            val textPaint = TextPaint(Paint.ANTI_ALIAS_FLAG)
            textPaint.color = Color.WHITE
            textPaint.isDither = true
            textPaint.isFilterBitmap = true
            textPaint.textSize = SizeUtils.sp2px(6f).toFloat()

            // Text size, margin and gap come from screen density, not from the bitmap size.
            val frame = SizeUtils.dp2px(10f)
            val paddingBetween = SizeUtils.dp2px(6f)
            val drawWidth = bitmap.width - frame * 2
            // Moves the origin to the bottom-left corner inside the margin. Each block below moves
            // up by its own height before drawing, and address and title also move up by
            // paddingBetween, so time sits lowest, then address, then title on top.
            canvas.translate(frame.toFloat(),(bitmap.height - frame).toFloat())
            if (isAddTime) {
                val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH)
                val timeText = simpleDateFormat.format(Date())
                val timeLayout = StaticLayout.Builder.obtain(timeText, 0, timeText.length, textPaint, drawWidth).build()
                canvas.translate(0f, (-timeLayout.height).toFloat())
                timeLayout.draw(canvas)
            }
            if (address.isNotEmpty()) {
                val addressText = address
                val addressLayout = StaticLayout.Builder.obtain(addressText, 0, addressText.length, textPaint, drawWidth).build()
                canvas.translate(0f, (-paddingBetween - addressLayout.height).toFloat())
                addressLayout.draw(canvas)
            }
            if (title.isNotEmpty()) {
                val titleText = title
                val titleLayout = StaticLayout.Builder.obtain(titleText, 0, titleText.length, textPaint, drawWidth).build()
                canvas.translate(0f, (-paddingBetween - titleLayout.height).toFloat())
                titleLayout.draw(canvas)
            }
        }
    }
}
