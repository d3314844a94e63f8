/*
 * Builds and runs the client's HTTP calls to a device whose address starts with Host.BaseUrl. It
 * also makes one call to a fixed external upgrade service and returns one canned test reply. Each
 * call creates an RxRequest typed to its reply, sets the URL, a numeric method code and any query
 * or JSON body, attaches a parser, and hands the request to RxHttpManager's engine, which returns
 * an Observable. Calls that expect a typed payload use BaseResponseParser or
 * BaseResponseListParser, and calls that need only a status use NormalParser. Most calls subscribe
 * on the io scheduler and deliver on the Android main thread. No state is kept between calls.
 */
package com.ir.tas.base.net.api

import com.google.gson.Gson
import com.ir.sdk.network.RxHttpManager
import com.ir.sdk.network.rx.RxRequest
import com.ir.sdk.network.rx.parser.RxParser
import com.ir.tas.base.net.base.Host
import com.ir.tas.base.net.bean.AlarmConfigNet
import com.ir.tas.base.net.bean.BaseResponse
import com.ir.tas.base.net.bean.BatteryStateNet
import com.ir.tas.base.net.bean.Cap
import com.ir.tas.base.net.bean.DTimeNet
import com.ir.tas.base.net.bean.DeviceInfoNet
import com.ir.tas.base.net.bean.EnvParams
import com.ir.tas.base.net.bean.EnvTempParams
import com.ir.tas.base.net.bean.FuseConfigNet
import com.ir.tas.base.net.bean.FuseRatioNet
import com.ir.tas.base.net.bean.ImageModeNet
import com.ir.tas.base.net.bean.LanguageNet
import com.ir.tas.base.net.bean.MultipleNet
import com.ir.tas.base.net.bean.NormalResponse
import com.ir.tas.base.net.bean.PIPPositionNet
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
import com.ir.tas.base.net.bean.UpgradeInfo
import com.ir.tas.base.net.bean.UpgradeStatusNet
import com.ir.tas.base.net.bean.WifiConfigNet
import com.ir.tas.base.net.parser.BaseParser
import com.ir.tas.base.net.parser.BaseResponseListParser
import com.ir.tas.base.net.parser.BaseResponseParser
import com.ir.tas.base.net.parser.NormalParser

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

import java.net.URLEncoder
import java.util.HashMap
import java.util.concurrent.TimeUnit

/**
 * Api has no instance members. Every call lives in the companion object, so callers write
 * Api.getCaps() and so on without building an Api, and two calls never share a request or a
 * serializer.
 */
class Api {
    companion object {
        //关机模式
        fun getShutdownMode(): Observable<BaseResponse<ShutdownMode>> {
            // Reads the setting with method code 0 and the query flag default=false, the same flag
            // most getters here send. The reply body goes through BaseResponseParser, which yields
            // a BaseResponse wrapping one ShutdownMode. Host.BaseUrl is read each time this runs
            // and is not cached in this class.
            val url = Host.BaseUrl +  "/system/magic/shutdown/auto"
            val request = RxRequest<BaseResponse<ShutdownMode>>()
            request.setUrl(url)
            request.setMethod(0)
            request.addParam("default", "false")
            // Kotlin cannot check generic arguments at run time, so this cast is unchecked. The
            // parser's real output must match BaseResponse<ShutdownMode>; otherwise a
            // ClassCastException shows up only where a subscriber uses the value, not here. The
            // same rule holds for every parser cast below.
            request.parser = BaseResponseParser(ShutdownMode::class.java) as RxParser<BaseResponse<ShutdownMode>>
            // subscribeOn moves the subscription, and with it the work done when exec's Observable
            // is subscribed, onto the io pool. observeOn then delivers results and errors on the
            // main thread, so subscribers may update views directly. Nearly every method below
            // ends with this same pair.
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        /**
         * Sends the whole ShutdownMode as a JSON body with method code 2, to the same path
         * getShutdownMode reads. A value fetched there can therefore be edited and posted back.
         * Unlike the getter, this call adds no default flag.
         */
        fun setShutdownMode(mode:ShutdownMode): Observable<NormalResponse> {
            val url = Host.BaseUrl +  "/system/magic/shutdown/auto"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(2)
            // A new Gson is built on each call and serializes the object's fields by name. With
            // Gson's default settings, null fields are left out of the JSON rather than written as
            // null.
            request.addParamsJson(Gson().toJson(mode))
            // NormalParser turns the reply into a NormalResponse, the same type testApi fakes with
            // Code = 200. The caller therefore gets a status back but no typed payload.
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }
        //设置时间
        fun setTime(): Observable<NormalResponse> {
            // Takes no argument, so the caller cannot choose the time sent.
            val url = Host.BaseUrl +  "/system/local/time"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(2)
            // DTimeNet.get() and toJson run when setTime is called, not when the Observable is
            // subscribed. A subscription made later, or a retry of this same Observable, still
            // sends the time captured at call time.
            request.addParamsJson(Gson().toJson(DTimeNet.get()))

            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }
        /**
         * Uses method code 2 with no parameters and no JSON body, so the path alone selects the
         * action. Only a NormalResponse status comes back.
         */
        fun reboot(): Observable<NormalResponse> {
            val url = Host.BaseUrl +  "/system/magic/reboot"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(2)
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }
        /**
         * Same shape as reboot: code 2, no body, no query. The path is the only difference. Unlike
         * getShutdownMode and setShutdownMode, which share a path ending in /auto, this one has no
         * /auto segment.
         */
        fun shutdown(): Observable<NormalResponse> {
            val url = Host.BaseUrl +  "/system/magic/shutdown"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(2)
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        //恢复出厂设置
        fun factory(): Observable<NormalResponse> {
            // Another body-less code 2 call; the request carries nothing beyond its path. The
            // reply is only a NormalResponse status, so the caller learns whether the device
            // accepted the call, with no payload.
            val url = Host.BaseUrl +  "/system/magic/factory"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(2)
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        //设备参数
        fun getCaps(): Observable<BaseResponse<Cap>> {
            // Unlike most getters, this one sends no default=false flag. The reply is parsed into
            // a BaseResponse holding a single Cap object, not a list.
            val url = Host.BaseUrl + "/system/caps"
            val request = RxRequest<BaseResponse<Cap>>()
            request.setUrl(url)
            request.setMethod(0)
            request.parser =  BaseResponseParser(Cap::class.java) as RxParser<BaseResponse<Cap>>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }


        //等温线配置
        fun getTempSameLine(): Observable<BaseResponse<TempSameLineNet>> {
            // Reads the current values: like the other getters that send default=false, it passes
            // that flag in the query. BaseResponseParser maps the payload to one TempSameLineNet.
            val url = Host.BaseUrl + "/thermal/temp/isotherm"
            val request = RxRequest<BaseResponse<TempSameLineNet>>()
            request.setUrl(url)
            request.setMethod(0)
            request.addParam("default", "false")
            request.parser =
                BaseResponseParser(TempSameLineNet::class.java) as RxParser<BaseResponse<TempSameLineNet>>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        /**
         * Writes the TempSameLineNet back to the path the getter reads.
         */
        fun setTempSameLine(data: TempSameLineNet): Observable<NormalResponse> {
            val url = Host.BaseUrl + "/thermal/temp/isotherm"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            // This setter uses method code 1, while setShutdownMode and several others use code 2.
            // The code is chosen per endpoint and is not derived from anything, so a setter copied
            // to a new path must be given the code that path expects.
            request.setMethod(1)
            request.addParamsJson(Gson().toJson(data))
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }


        //roi 相关
        fun getRoiFrame(): Observable<BaseResponse<RoiFrameNet>> {
            // Same read pattern as getTempSameLine. The payload is a single RoiFrameNet, not a
            // list.
            val url = Host.BaseUrl + "/thermal/temp/frame"
            val request = RxRequest<BaseResponse<RoiFrameNet>>()
            request.setUrl(url)
            request.setMethod(0)
            request.addParam("default", "false")
            request.parser =
                BaseResponseParser(RoiFrameNet::class.java) as RxParser<BaseResponse<RoiFrameNet>>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        /**
         * Sends one RoiFrameNet as a JSON object with code 1, to the path getRoiFrame reads.
         */
        fun setRoiFrame(roiFrame: RoiFrameNet): Observable<NormalResponse> {
            val url = Host.BaseUrl + "/thermal/temp/frame"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(1)
            request.addParamsJson(Gson().toJson(roiFrame))
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        //线温
        fun getRoiLine(): Observable<BaseResponse<List<RoiLineNet>>> {
            // Lines, points and rectangles come back as lists, so these three getters use
            // BaseResponseListParser with the element class instead of BaseResponseParser.
            val url = Host.BaseUrl + "/thermal/temp/line"
            val request = RxRequest<BaseResponse<List<RoiLineNet>>>()
            request.setUrl(url)
            request.setMethod(0)
            request.addParam("default", "false")
            // Passing RoiLineNet::class.java gives the parser the element type. The generic List
            // type itself is erased at run time, so the element class is the only type information
            // the parser receives.
            request.parser = BaseResponseListParser(RoiLineNet::class.java) as RxParser<BaseResponse<List<RoiLineNet>>>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        /**
         * Sends the whole list in one request, not one request per item.
         */
        fun setRoiLine(roiList: List<RoiLineNet>): Observable<NormalResponse> {
            val url = Host.BaseUrl + "/thermal/temp/line"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(1)
            // Gson turns a List into a JSON array. For example, two RoiLineNet items become
            // [{...},{...}] and an empty list becomes [], so an empty list is still sent.
            request.addParamsJson(Gson().toJson(roiList))
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        //点温
        fun getRoiPoint(): Observable<BaseResponse<List<RoiPointNet>>> {
            // Same list-read pattern as getRoiLine, on the point path. The parser is told the
            // element class is RoiPointNet.
            val url = Host.BaseUrl + "/thermal/temp/point"
            val request = RxRequest<BaseResponse<List<RoiPointNet>>>()
            request.setUrl(url)
            request.setMethod(0)
            request.addParam("default", "false")
            request.parser = BaseResponseListParser(RoiPointNet::class.java) as RxParser<BaseResponse<List<RoiPointNet>>>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        /**
         * Sends every RoiPointNet as one JSON array with code 1, matching setRoiLine.
         */
        fun setRoiPoint(roiList: List<RoiPointNet>): Observable<NormalResponse> {
            val url = Host.BaseUrl + "/thermal/temp/point"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(1)
            request.addParamsJson(Gson().toJson(roiList))
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        //区域温
        fun getRoiRect(): Observable<BaseResponse<List<RoiRectNet>>> {
            // List read for rectangles, built the same way as getRoiLine and getRoiPoint.
            val url = Host.BaseUrl + "/thermal/temp/rectangle"
            val request = RxRequest<BaseResponse<List<RoiRectNet>>>()
            request.setUrl(url)
            request.setMethod(0)
            request.addParam("default", "false")
            request.parser = BaseResponseListParser(RoiRectNet::class.java) as RxParser<BaseResponse<List<RoiRectNet>>>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        /**
         * Sends every RoiRectNet as one JSON array with code 1. As with the other two list
         * setters, the body always holds the complete list passed in.
         */
        fun setRoiRect(roiList: List<RoiRectNet>): Observable<NormalResponse> {
            val url = Host.BaseUrl + "/thermal/temp/rectangle"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(1)
            request.addParamsJson(Gson().toJson(roiList))
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }


        /**
         * Single-object read of EnvParams, with default=false in the query.
         */
        fun getEnvParams(): Observable<BaseResponse<EnvParams>> {
            val url = Host.BaseUrl + "/thermal/env/attribute"
            val request = RxRequest<BaseResponse<EnvParams>>()
            request.setUrl(url)
            request.setMethod(0)
            request.addParam("default", "false")
            request.parser =
                BaseResponseParser(EnvParams::class.java) as RxParser<BaseResponse<EnvParams>>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        /**
         * Sends EnvParams as JSON with code 2.
         */
        fun setEnvParams(params: EnvParams): Observable<NormalResponse> {
            val url = Host.BaseUrl + "/thermal/env/attribute"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(2)
            // This setter sends default=false in the query as well as the JSON body.
            // setEnvTempParams and setPaletteConfig do the same; the other setters here do not.
            request.addParam("default", "false")
            request.addParamsJson(Gson().toJson(params))
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        /**
         * Single-object read of EnvTempParams from the target path, with default=false.
         */
        fun getEnvTempParams(): Observable<BaseResponse<EnvTempParams>> {
            val url = Host.BaseUrl + "/thermal/env/target"
            val request = RxRequest<BaseResponse<EnvTempParams>>()
            request.setUrl(url)
            request.setMethod(0)
            request.addParam("default", "false")
            request.parser =
                BaseResponseParser(EnvTempParams::class.java) as RxParser<BaseResponse<EnvTempParams>>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        /**
         * Code 2 write of EnvTempParams to the path getEnvTempParams reads.
         */
        fun setEnvTempParams(params: EnvTempParams): Observable<NormalResponse> {
            val url = Host.BaseUrl + "/thermal/env/target"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(2)
            // Same extra query flag as setEnvParams, sent alongside the JSON body.
            request.addParam("default", "false")
            request.addParamsJson(Gson().toJson(params))
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        //色带
        fun getPaletteConfig(): Observable<BaseResponse<PaletteNet>> {
            // Reads the PaletteNet object with code 0 and default=false. The path string must stay
            // exactly as written to match the device.
            val url = Host.BaseUrl + "/camera/videoin/thermal/pallete"
            val request = RxRequest<BaseResponse<PaletteNet>>()
            request.setUrl(url)
            request.setMethod(0)
            request.addParam("default", "false")
            request.parser =
                BaseResponseParser(PaletteNet::class.java) as RxParser<BaseResponse<PaletteNet>>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        /**
         * Code 2 write of PaletteNet. It carries both the default=false query flag and the JSON
         * body, like the two env setters.
         */
        fun setPaletteConfig(params: PaletteNet): Observable<NormalResponse> {
            val url = Host.BaseUrl + "/camera/videoin/thermal/pallete"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(2)
            request.addParam("default", "false")
            request.addParamsJson(Gson().toJson(params))
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        //融合模式
        fun getImageMode(): Observable<BaseResponse<ImageModeNet>> {
            // Reads the current mode as an ImageModeNet object.
            val url = Host.BaseUrl + "/camera/videoin/mode"
            val request = RxRequest<BaseResponse<ImageModeNet>>()
            request.setUrl(url)
            request.setMethod(0)
            request.addParam("default", "false")
            request.parser =
                BaseResponseParser(ImageModeNet::class.java) as RxParser<BaseResponse<ImageModeNet>>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        /**
         * Takes a bare Int instead of an ImageModeNet, so it does not mirror its getter's type.
         */
        fun setImageMode(mode: Int): Observable<NormalResponse> {
            val url = Host.BaseUrl + "/camera/videoin/mode"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(2)
            // The mode travels as a request parameter named mode, built with toString, and there
            // is no JSON body. For example, mode 3 is sent as the text "3". Where the engine
            // places parameters for code 2 is decided inside RxRequest.
            request.addParam("mode", mode.toString())
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }
        //矫正
        fun exeCorrection( ): Observable<NormalResponse> {
            // Code 2 with no parameters or body; the path alone triggers the action.
            val url = Host.BaseUrl + "/camera/videoin/thermal/correction"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(2)
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }
        //融合参数配置
        fun getFuseRatio(): Observable<BaseResponse<FuseRatioNet>> {
            // Single-object read of FuseRatioNet with default=false.
            val url = Host.BaseUrl + "/camera/videoin/fusion/ratio"
            val request = RxRequest<BaseResponse<FuseRatioNet>>()
            request.setUrl(url)
            request.setMethod(0)
            request.addParam("default", "false")
            request.parser =
                BaseResponseParser(FuseRatioNet::class.java) as RxParser<BaseResponse<FuseRatioNet>>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }
        /**
         * Code 2 write of the FuseRatioNet as JSON, with no query flag.
         */
        fun setFuseRatio(config: FuseRatioNet): Observable<NormalResponse> {
            val url = Host.BaseUrl + "/camera/videoin/fusion/ratio"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(2)
            request.addParamsJson(Gson().toJson(config))
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        //画中画 位置配置
        fun getPIPPosition(): Observable<BaseResponse<PIPPositionNet>> {
            // Single-object read of PIPPositionNet with default=false.
            val url = Host.BaseUrl + "/camera/videoin/pip/position"
            val request = RxRequest<BaseResponse<PIPPositionNet>>()
            request.setUrl(url)
            request.setMethod(0)
            request.addParam("default", "false")
            request.parser =
                BaseResponseParser(PIPPositionNet::class.java) as RxParser<BaseResponse<PIPPositionNet>>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }
        /**
         * Code 2 write of PIPPositionNet as JSON, to the same path the getter reads.
         */
        fun setPIPPosition(config: PIPPositionNet): Observable<NormalResponse> {
            val url = Host.BaseUrl + "/camera/videoin/pip/position"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(2)
            request.addParamsJson(Gson().toJson(config))
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        //配准
        fun getFuseConfig(): Observable<BaseResponse<FuseConfigNet>> {
            // Reads the registration settings into a FuseConfigNet. The path and the class name
            // differ, so match endpoints by path, not by name.
            val url = Host.BaseUrl + "/camera/videoin/registration"
            val request = RxRequest<BaseResponse<FuseConfigNet>>()
            request.setUrl(url)
            request.setMethod(0)
            request.addParam("default", "false")
            request.parser =
                BaseResponseParser(FuseConfigNet::class.java) as RxParser<BaseResponse<FuseConfigNet>>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        /**
         * Code 2 write of FuseConfigNet to the same path getFuseConfig reads.
         */
        fun setFuseConfig(config: FuseConfigNet): Observable<NormalResponse> {
            val url = Host.BaseUrl + "/camera/videoin/registration"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(2)
            request.addParamsJson(Gson().toJson(config))
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }
        //超分
        fun getSuperResolution(): Observable<BaseResponse<SuperResolutionNet>> {
            // Single-object read of SuperResolutionNet with default=false.
            val url = Host.BaseUrl + "/camera/videoin/superResolution"
            val request = RxRequest<BaseResponse<SuperResolutionNet>>()
            request.setUrl(url)
            request.setMethod(0)
            request.addParam("default", "false")
            request.parser =
                BaseResponseParser(SuperResolutionNet::class.java) as RxParser<BaseResponse<SuperResolutionNet>>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }
        /**
         * This setter uses code 1, unlike the neighbouring fusion and PIP setters, which use code
         * 2.
         */
        fun setSuperResolution(config: SuperResolutionNet): Observable<NormalResponse> {
            val url = Host.BaseUrl + "/camera/videoin/superResolution"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(1)
            request.addParamsJson(Gson().toJson(config))
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        //电子倍数
        fun getMultiple(): Observable<BaseResponse<MultipleNet>> {
            // Single-object read of MultipleNet with default=false.
            val url = Host.BaseUrl + "/camera/videoin/multiple"
            val request = RxRequest<BaseResponse<MultipleNet>>()
            request.setUrl(url)
            request.setMethod(0)
            request.addParam("default", "false")
            request.parser =
                BaseResponseParser(MultipleNet::class.java) as RxParser<BaseResponse<MultipleNet>>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        /**
         * Code 1 write of MultipleNet as JSON, matching setSuperResolution's code rather than the
         * fusion setters'.
         */
        fun setMultiple(config: MultipleNet): Observable<NormalResponse> {
            val url = Host.BaseUrl + "/camera/videoin/multiple"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(1)
            request.addParamsJson(Gson().toJson(config))
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        //拍照
        fun takePhoto(): Observable<BaseResponse<PhotoNet>> {
            // Uses code 2 but, unlike the other code 2 calls, expects a typed payload: a
            // BaseResponse wrapping a PhotoNet.
            val url = Host.BaseUrl + "/storage/snap/manual"
            val request = RxRequest<BaseResponse<PhotoNet>>()
            request.setUrl(url)
            request.setMethod(2)
            request.parser =
                BaseResponseParser(PhotoNet::class.java) as RxParser<BaseResponse<PhotoNet>>
            // No subscribeOn or observeOn is applied. The engine's Observable is returned as is,
            // so the caller must choose the threads before updating views from the result.
            return RxHttpManager.getHttpEngine().exec(request)
        }

        //wifi
        fun getWifiConfig(): Observable<BaseResponse<WifiConfigNet>> {
            // Single-object read of WifiConfigNet with default=false.
            val url = Host.BaseUrl + "/netapp/wifi/hotspot"
            val request = RxRequest<BaseResponse<WifiConfigNet>>()
            request.setUrl(url)
            request.setMethod(0)
            request.addParam("default", "false")
            request.parser =
                BaseResponseParser(WifiConfigNet::class.java) as RxParser<BaseResponse<WifiConfigNet>>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        /**
         * Code 2 write of the full WifiConfigNet as JSON, with no query flag.
         */
        fun setWifiConfig(config:WifiConfigNet): Observable<NormalResponse> {
            val url = Host.BaseUrl + "/netapp/wifi/hotspot"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(2)
            request.addParamsJson(Gson().toJson(config))
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        //语言
        fun getLanguage(): Observable<BaseResponse<LanguageNet>> {
            // Reads LanguageNet without the default flag, like getCaps and the other reads below
            // it.
            val url = Host.BaseUrl + "/system/product/language"
            val request = RxRequest<BaseResponse<LanguageNet>>()
            request.setUrl(url)
            request.setMethod(0)
            request.parser =
                BaseResponseParser(LanguageNet::class.java) as RxParser<BaseResponse<LanguageNet>>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        /**
         * Code 2 write of LanguageNet as JSON.
         */
        fun setLanguage(config: LanguageNet): Observable<NormalResponse> {
            val url = Host.BaseUrl + "/system/product/language"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(2)
            request.addParamsJson(Gson().toJson(config))
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }


        //电池容量
        fun getBatteryState(): Observable<BaseResponse<BatteryStateNet>> {
            // Code 0 read with no query parameters, parsed into one BatteryStateNet. Each call
            // builds a new request, so polling means calling this again, not resubscribing to an
            // old Observable.
            val url = Host.BaseUrl + "/system/local/battery"
            val request = RxRequest<BaseResponse<BatteryStateNet>>()
            request.setUrl(url)
            request.setMethod(0)
            request.parser =
                BaseResponseParser(BatteryStateNet::class.java) as RxParser<BaseResponse<BatteryStateNet>>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }


        //设备信息
        fun getDeviceInfo(): Observable<BaseResponse<DeviceInfoNet>> {
            // Reads DeviceInfoNet from the product info path with no query parameters.
            // testDeviceNet sends the same request with a short timeout.
            val url = Host.BaseUrl + "/system/product/info"
            val request = RxRequest<BaseResponse<DeviceInfoNet>>()
            request.setUrl(url)
            request.setMethod(0)
            request.parser =
                BaseResponseParser(DeviceInfoNet::class.java) as RxParser<BaseResponse<DeviceInfoNet>>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        //报警抓拍配置
        fun getAlarmConfig(): Observable<BaseResponse<AlarmConfigNet>> {
            // Single-object read of AlarmConfigNet with no default flag.
            val url = Host.BaseUrl + "/thermal/temp/alarm/snap"
            val request = RxRequest<BaseResponse<AlarmConfigNet>>()
            request.setUrl(url)
            request.setMethod(0)
            request.parser =
                BaseResponseParser(AlarmConfigNet::class.java) as RxParser<BaseResponse<AlarmConfigNet>>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        /**
         * Writes AlarmConfigNet with code 1, to the path getAlarmConfig reads.
         */
        fun setAlarmConfig(config: AlarmConfigNet): Observable<NormalResponse> {
            val url = Host.BaseUrl + "/thermal/temp/alarm/snap"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(1)
            request.addParamsJson(Gson().toJson(config))
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        //测温自适应指标
        fun getTempwidthThreshold(): Observable<BaseResponse<TempWidthThresholdNet>> {
            // Single-object read of TempWidthThresholdNet with no default flag.
            val url = Host.BaseUrl + "/thermal/temp/tempwidth/threshold"
            val request = RxRequest<BaseResponse<TempWidthThresholdNet>>()
            request.setUrl(url)
            request.setMethod(0)
            request.parser =
                BaseResponseParser(TempWidthThresholdNet::class.java) as RxParser<BaseResponse<TempWidthThresholdNet>>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        /**
         * Code 2 write of TempWidthThresholdNet to the path the getter reads.
         */
        fun setTempwidthThreshold(config: TempWidthThresholdNet): Observable<NormalResponse> {
            val url = Host.BaseUrl + "/thermal/temp/tempwidth/threshold"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            request.setMethod(2)
            request.addParamsJson(Gson().toJson(config))
            request.parser = NormalParser() as RxParser<NormalResponse>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }


        //更新检查
        fun getUpdateInfo(paramMap: HashMap<String,String>): Observable<UpgradeInfo> {
            // Does not use Host.BaseUrl: the URL is a fixed absolute address, so this call goes to
            // the external service even when a device base URL is set.
            val url = "https://biz.vendor.example/upgrade/info"
            val request = RxRequest<UpgradeInfo>()
            request.setUrl(url)
            request.setMethod(0)
            // Every entry in the caller's map is added as a query parameter as given. An empty map
            // sends none.
            request.addParamMap(paramMap)
            // Sets the timeout value to 15. The unit and the enforcement belong to RxRequest and
            // the engine.
            request.setTimeout(15)
            request.parser =
                BaseParser(UpgradeInfo::class.java) as RxParser<UpgradeInfo>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        /**
         * Every argument is nullable and none is checked before use. fileNumber and totalNumber go
         * into the query unchanged; for example, 2 and 5 give fileNumber=2&totalNumber=5. reset is
         * always false.
         */
        fun upload(data: ByteArray?, filename:String?, fileNumber:Int?,totalNumber:Int?,md5:String?  ): Observable<NormalResponse> {
            // The values are placed into the query by Kotlin string templates, with filename and
            // md5 URL-encoded. A null argument appears as the text "null". For example,
            // filename = null gives "filename=null".
            val url = Host.BaseUrl + "/system/upgrade/package?reset=false&filename=${URLEncoder.encode("$filename", "UTF-8")}&fileNumber=$fileNumber&totalNumber=$totalNumber&md5=${URLEncoder.encode("$md5", "UTF-8")}"
            val request = RxRequest<NormalResponse>()
            request.setUrl(url)
            // Code 1 is the only method code this file pairs with a byte body.
            request.setMethod(1)
            // The bytes go in a form part named zipFile, with filename also used as that part's
            // file name. The value passed here is the raw filename, while the query above carries
            // its URL-encoded form.
            request.addBytes("zipFile", filename , data, "application/form-data")
            request.parser = NormalParser() as RxParser<NormalResponse>
            // The timeout is set to 40, larger than the 15 used by getUpdateInfo and the 1 used by
            // testDeviceNet. Setting it after the parser is fine, because the request's settings
            // are only read when exec runs.
            request.setTimeout(40)
            // As with takePhoto, no schedulers are applied here, so the caller decides which
            // threads run the upload and receive the reply.
            return RxHttpManager.getHttpEngine().exec(request)
        }

        fun upgradeStatus( ): Observable<BaseResponse<UpgradeStatusNet>> {
            // Code 0 read with no query parameters. The reply is parsed into a BaseResponse
            // wrapping an UpgradeStatusNet.
            val url = Host.BaseUrl + "/system/upgrade/status"
            val request = RxRequest<BaseResponse<UpgradeStatusNet>>()
            request.setUrl(url)
            request.setMethod(0)
            request.parser = BaseResponseParser(UpgradeStatusNet::class.java) as RxParser<BaseResponse<UpgradeStatusNet>>
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        //检查设备网络
        fun testDeviceNet(): Observable<BaseResponse<DeviceInfoNet>> {
            // Sends the same path and parser as getDeviceInfo. The only difference is the timeout
            // set below.
            val url = Host.BaseUrl + "/system/product/info"
            val request = RxRequest<BaseResponse<DeviceInfoNet>>()
            request.setUrl(url)
            request.setMethod(0)
            request.parser =
                BaseResponseParser(DeviceInfoNet::class.java) as RxParser<BaseResponse<DeviceInfoNet>>
            // A timeout of 1 is the shortest in this class. An unreachable device therefore ends
            // in onError sooner than through getDeviceInfo.
            request.setTimeout(1)
            return RxHttpManager.getHttpEngine().exec(request).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread()
            )
        }

        //测试
        fun testApi(): Observable<NormalResponse> {
            // Makes no network call and ignores Host.BaseUrl. It emits one NormalResponse whose
            // Code is 200.
            val response = NormalResponse()
            response.Code = 200
            // delay runs its timer on RxJava's computation scheduler by default, so
            // subscribeOn(io) only affects the just source. observeOn then moves the single
            // emission, about two seconds after subscription, to the main thread.
            return Observable.just(response).delay(2, TimeUnit.SECONDS).subscribeOn(Schedulers.io()).observeOn(
                AndroidSchedulers.mainThread())
        }
    }
}
