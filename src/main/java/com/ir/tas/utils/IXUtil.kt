/*
 * Gathers the app's device operations behind one static facade. initialize wires the networking
 * layer to NetConfig, and the other methods forward unchanged to Api, GWData, InfUtil or
 * RoiTempUtils. Device getters return an Observable of BaseResponse wrapping a bean, while setters
 * and commands return an Observable of NormalResponse. Local helpers turn raw infrared bytes into
 * ARGB pixels and compute temperatures for a point, line or rectangle from a temperature array.
 * The class keeps no fields of its own, so any state lives in the delegates.
 */
package com.ir.tas.utils

import android.content.Context

import com.ir.drawlib.bean.InfoData
import com.ir.drawlib.figure.IAbsFigure
import com.ir.drawlib.figure.ILine
import com.ir.drawlib.figure.IPoint
import com.ir.drawlib.figure.IRect
import com.ir.inf.util.InfUtil
import com.ir.sdk.network.NetWorkInitialize
import com.ir.tas.base.bean.GWData
import com.ir.tas.base.net.api.Api
import com.dorritro.lib.core.http.DeviceAddress
import com.ir.tas.base.net.base.NetConfig
import com.ir.tas.base.net.bean.AlarmConfigNet
import com.ir.tas.base.net.bean.BaseResponse
import com.ir.tas.base.net.bean.BatteryStateNet
import com.ir.tas.base.net.bean.Cap
import com.ir.tas.base.net.bean.DeviceInfoNet
import com.ir.tas.base.net.bean.EnvParams
import com.ir.tas.base.net.bean.EnvTempParams
import com.ir.tas.base.net.bean.FuseConfigNet
import com.ir.tas.base.net.bean.FuseRatioNet
import com.ir.tas.base.net.bean.ImageModeNet
import com.ir.tas.base.net.bean.LanguageNet
import com.ir.tas.base.net.bean.MultipleNet
import com.ir.tas.base.net.bean.NormalResponse
import com.ir.tas.base.net.bean.PaletteNet
import com.ir.tas.base.net.bean.PhotoNet
import com.ir.tas.base.net.bean.RoiFrameNet
import com.ir.tas.base.net.bean.RoiLineNet
import com.ir.tas.base.net.bean.RoiPointNet
import com.ir.tas.base.net.bean.RoiRectNet
import com.ir.tas.base.net.bean.ShutdownMode
import com.ir.tas.base.net.bean.SuperResolutionNet
import com.ir.tas.base.net.bean.TempSameLineNet
import com.ir.tas.base.net.bean.TempWidthThresholdNet

import io.reactivex.Observable

import java.io.File

class IXUtil{

    companion object {

        /**
         * Passes the context together with the NetConfig.ins() instance to NetWorkInitialize; this
         * is the only place in this class where NetConfig is used.
         */
        fun initialize(context: Context){
            NetWorkInitialize.initialize(context,NetConfig.ins())
        }

        /**
         * The device's fixed address (or its setting, see DeviceAddress). It is not built from
         * NetConfig or from any discovered device.
         */
        fun getRTSPURL(): String = DeviceAddress.url("rtsp://192.168.50.1/stream0")

        /**
         * Each get/set wrapper below forwards straight to Api with no caching, validation or
         * thread switching, so the returned Observable is exactly what Api builds.
         */
        fun getRoiFrame() : Observable<BaseResponse<RoiFrameNet>> = Api.getRoiFrame()

        fun setRoiFrame(roiFrame:RoiFrameNet) : Observable<NormalResponse> = Api.setRoiFrame(roiFrame)

        fun getTempSameLine() : Observable<BaseResponse<TempSameLineNet>> = Api.getTempSameLine()

        fun setTempSameLine(data: TempSameLineNet) : Observable<NormalResponse> = Api.setTempSameLine(data)

        fun getImageMode() : Observable<BaseResponse<ImageModeNet>> = Api.getImageMode()

        /**
         * The mode is a raw Int and no range is checked here, so any value reaches
         * Api.setImageMode.
         */
        fun setImageMode(mode:Int) : Observable<NormalResponse> = Api.setImageMode(mode)

        fun getPaletteConfig() : Observable<BaseResponse<PaletteNet>> = Api.getPaletteConfig()

        fun setPaletteConfig(params:PaletteNet) : Observable<NormalResponse> = Api.setPaletteConfig(params)

        fun exeCorrection() : Observable<NormalResponse> = Api.exeCorrection()

        /**
         * The names differ from the Api calls: getRatio and setRatio map to getFuseRatio and
         * setFuseRatio.
         */
        fun getRatio() : Observable<BaseResponse<FuseRatioNet>> = Api.getFuseRatio()

        fun setRatio(params:FuseRatioNet) : Observable<NormalResponse> = Api.setFuseRatio(params)

        fun getEnvTempParams(): Observable<BaseResponse<EnvTempParams>> = Api.getEnvTempParams()

        fun setEnvTempParams(params:EnvTempParams): Observable<NormalResponse> = Api.setEnvTempParams(params)

        fun getEnvParams(): Observable<BaseResponse<EnvParams>> = Api.getEnvParams()

        fun setEnvParams(params:EnvParams): Observable<NormalResponse> = Api.setEnvParams(params)

        fun getAlarmConfig() : Observable<BaseResponse<AlarmConfigNet>> = Api.getAlarmConfig()

        fun setAlarmConfig(config: AlarmConfigNet) : Observable<NormalResponse> = Api.setAlarmConfig(config)

        fun getTempwidthThreshold() : Observable<BaseResponse<TempWidthThresholdNet>> = Api.getTempwidthThreshold()

        fun setTempwidthThreshold(config: TempWidthThresholdNet) : Observable<NormalResponse> = Api.setTempwidthThreshold(config)

        fun getShutdownMode() : Observable<BaseResponse<ShutdownMode>> = Api.getShutdownMode()

        fun setShutdownMode(mode:ShutdownMode) : Observable<NormalResponse> = Api.setShutdownMode(mode)

        /**
         * Sends a command with no arguments through Api.factory; the reply is a NormalResponse
         * with no bean.
         */
        fun factory() : Observable<NormalResponse> = Api.factory()

        fun getLanguage() : Observable<BaseResponse<LanguageNet>> = Api.getLanguage()

        fun setLanguage(config: LanguageNet) : Observable<NormalResponse> = Api.setLanguage(config)

        fun getCaps() : Observable<BaseResponse<Cap>> = Api.getCaps()

        fun getBatteryState() : Observable<BaseResponse<BatteryStateNet>> = Api.getBatteryState()

        fun getDeviceInfo() : Observable<BaseResponse<DeviceInfoNet>> = Api.getDeviceInfo()

        /**
         * Region getters return lists, and each put method below forwards a whole MutableList to
         * the matching Api set call (putPoint to setRoiPoint, and so on).
         */
        fun getRoiPoint() : Observable<BaseResponse<List<RoiPointNet>>> = Api.getRoiPoint()

        fun putPoint(roiList : MutableList<RoiPointNet>) : Observable<NormalResponse> = Api.setRoiPoint(roiList)

        fun getRoiLine() : Observable<BaseResponse<List<RoiLineNet>>> = Api.getRoiLine()

        fun putLine(roiList : MutableList<RoiLineNet>) : Observable<NormalResponse> = Api.setRoiLine(roiList)

        fun getRoiRect() : Observable<BaseResponse<List<RoiRectNet>>> = Api.getRoiRect()

        fun putRect(roiList : MutableList<RoiRectNet>) : Observable<NormalResponse> = Api.setRoiRect(roiList)

        fun getFuseConfig() : Observable<BaseResponse<FuseConfigNet>> = Api.getFuseConfig()

        fun setFuseConfig(fuseConfig: FuseConfigNet) : Observable<NormalResponse> = Api.setFuseConfig(fuseConfig)

        fun getSuperResolution() : Observable<BaseResponse<SuperResolutionNet>> = Api.getSuperResolution()

        fun setSuperResolution(superResolution: SuperResolutionNet) : Observable<NormalResponse> = Api.setSuperResolution(superResolution)

        fun getMultiple() : Observable<BaseResponse<MultipleNet>> = Api.getMultiple()

        fun setMultiple(multiple: MultipleNet) : Observable<NormalResponse> = Api.setMultiple(multiple)

        /**
         * Unlike the other commands, taking a photo returns a PhotoNet bean inside a BaseResponse.
         */
        fun takePhoto() : Observable<BaseResponse<PhotoNet>> = Api.takePhoto()

        /**
         * Both files are nullable and are passed on as they are; how a missing file is handled is
         * left to GWData.load.
         */
        fun parserInfFile(irFile: File?,dcFile:File?):GWData = GWData.load(irFile,dcFile)

        /**
         * Returns the IntArray that InfUtil builds from irByte, starting at the given position.
         */
        fun getPalettePixel(width:Int, height:Int, irByte: ByteArray, position: Int):IntArray = InfUtil.getPalettePixel(width,height,irByte, position)

        /**
         * Maps infrared bytes to ARGB pixels using both a ratio range and an isotherm range, and
         * returns a new pixel array.
         */
        fun getPaletteAndIsothermalPixel(width:Int, height:Int, irByte: ByteArray, position: Int,wkRatioRange:FloatArray,isothermRatioRange:IntArray):IntArray {
            // The buffer holds one int per pixel, so a 256 by 192 frame gives 256 * 192 = 49152
            // entries. A negative product throws NegativeArraySizeException, and multiplying two
            // large Ints can overflow.
            val mPixelBuf = IntArray(width * height)
            // YToArgb writes into mPixelBuf instead of returning a result, so the buffer must be
            // allocated first; each call allocates a fresh one.
            InfUtil.YToArgb(width,height,irByte, position,wkRatioRange,isothermRatioRange,mPixelBuf)
            return mPixelBuf
        }

        /**
         * A point is measured with scale 1f and no InfoData. The cast to IAbsFigure throws
         * ClassCastException if the given point does not implement it.
         */
        fun getPointTemp(width:Int, height:Int, temp: FloatArray, point: IPoint):FloatArray = RoiTempUtils.calculateTemp(temp,width,height,1f,null,point as IAbsFigure)

        /**
         * Uses the same call as for a point, except that the caller's InfoData is passed on.
         */
        fun getLineTemp(width:Int, height:Int, temp: FloatArray,infoData:InfoData, line: ILine):FloatArray = RoiTempUtils.calculateTemp(temp,width,height,1f,infoData,line as IAbsFigure)

        /**
         * Rectangles follow the line path: scale 1f, the given InfoData, and the same IAbsFigure
         * cast with the same exception risk.
         */
        fun getRectTemp(width:Int, height:Int, temp: FloatArray,infoData:InfoData, rect: IRect):FloatArray = RoiTempUtils.calculateTemp(temp,width,height,1f,infoData,rect as IAbsFigure)
    }

}
