package com.dorritro.module.thermal.ir.frame

import com.google.gson.Gson
import com.dorritro.lib.core.bean.AlarmBean
import com.dorritro.lib.core.bean.WatermarkBean
import com.dorritro.pseudo.bean.CustomPseudoBean
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.charset.StandardCharsets

/**
 * The header of an IR photo file (.ir beside the JPG): what is needed to show the raw frame that
 * follows it again as it was taken. HEADER_SIZE bytes, little endian: product name (32 bytes,
 * UTF-8, zero padded), width, height, rotate, pseudo-colour code, init rotate, correct rotate,
 * whether the temperature bar is shown, text colour, gain status, text size (ints), environment,
 * distance, radiation (floats), super resolution and logo watermark (0/1), then the length and
 * JSON of the custom palette, the watermark and the alarm settings.
 */
class FrameStruct(code: ByteArray) {

    val name: String
    val width: Int
    val height: Int
    val rotate: Int
    val pseudo: Int
    val initRotate: Int
    val correctRotate: Int
    val isShowPseudoBar: Boolean
    val textColor: Int
    val gainStatus: Int
    val textSize: Int
    val environment: Float
    val distance: Float
    val radiation: Float
    val isOpenAmplify: Boolean
    val waterMarkIsLogo: Boolean
    val customPseudoBean: CustomPseudoBean
    val watermarkBean: WatermarkBean
    val alarmBean: AlarmBean

    init {
        require(code.size >= HEADER_SIZE) { "not an IR file header" }
        val buffer = ByteBuffer.wrap(code, 0, HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN)
        val nameBytes = ByteArray(NAME_SIZE)
        buffer.get(nameBytes)
        name = String(nameBytes, StandardCharsets.UTF_8).trimEnd('\u0000')
        width = buffer.int
        height = buffer.int
        rotate = buffer.int
        pseudo = buffer.int
        initRotate = buffer.int
        correctRotate = buffer.int
        isShowPseudoBar = buffer.int != 0
        textColor = buffer.int
        gainStatus = buffer.int
        textSize = buffer.int
        environment = buffer.float
        distance = buffer.float
        radiation = buffer.float
        isOpenAmplify = buffer.int != 0
        waterMarkIsLogo = buffer.int != 0
        val json = ByteArray(buffer.int)
        buffer.get(json)
        val beans = Gson().fromJson(String(json, StandardCharsets.UTF_8), Beans::class.java)
        customPseudoBean = beans.customPseudoBean ?: CustomPseudoBean()
        watermarkBean = beans.watermarkBean ?: WatermarkBean()
        alarmBean = beans.alarmBean ?: AlarmBean()
    }

    private class Beans(
        val customPseudoBean: CustomPseudoBean?,
        val watermarkBean: WatermarkBean?,
        val alarmBean: AlarmBean?,
    )

    companion object {
        const val HEADER_SIZE = 1024
        private const val NAME_SIZE = 32

        /** The header of a photo taken with these settings. */
        fun toCode(
            name: String,
            width: Int,
            height: Int,
            rotate: Int,
            pseudo: Int,
            initRotate: Int,
            correctRotate: Int,
            customPseudoBean: CustomPseudoBean,
            isShowPseudoBar: Boolean,
            textColor: Int,
            watermarkBean: WatermarkBean,
            alarmBean: AlarmBean,
            gainStatus: Int,
            textSize: Int,
            environment: Float,
            distance: Float,
            radiation: Float,
            isOpenAmplify: Boolean,
            waterMarkIsLogo: Boolean,
        ): ByteArray {
            val buffer = ByteBuffer.allocate(HEADER_SIZE).order(ByteOrder.LITTLE_ENDIAN)
            val nameBytes = name.toByteArray(StandardCharsets.UTF_8).copyOf(NAME_SIZE)
            buffer.put(nameBytes)
            buffer.putInt(width).putInt(height).putInt(rotate).putInt(pseudo)
            buffer.putInt(initRotate).putInt(correctRotate).putInt(if (isShowPseudoBar) 1 else 0)
            buffer.putInt(textColor).putInt(gainStatus).putInt(textSize)
            buffer.putFloat(environment).putFloat(distance).putFloat(radiation)
            buffer.putInt(if (isOpenAmplify) 1 else 0).putInt(if (waterMarkIsLogo) 1 else 0)
            val json = Gson().toJson(Beans(customPseudoBean, watermarkBean, alarmBean)).toByteArray(StandardCharsets.UTF_8)
            require(json.size <= buffer.remaining() - 4) { "settings too large for the IR file header" }
            buffer.putInt(json.size)
            buffer.put(json)
            return buffer.array()
        }
    }
}
