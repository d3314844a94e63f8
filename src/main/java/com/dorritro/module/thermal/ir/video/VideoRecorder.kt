/*
 * Records an MP4 by copying frames from a bitmap source into a shared pixel buffer and encoding
 * that buffer with FFmpeg every 40 ms, together with microphone samples or constant filler
 * samples. startRecord opens the recorder and may start the microphone. It then runs two timers:
 * one on bitmapExecutor refreshes bufferRef through setBitmap, and one on recordExecutor encodes
 * the latest buffer and appends audio, with timestamps taken from the wall clock. Recording ends
 * through stopVideoRecordListener when free space runs low or an hour has passed, or through
 * stopRecord, which disposes the timers, releases the microphone, shuts the executors and
 * finalizes the file. audioLock keeps microphone reads apart from the microphone's stop, release
 * and replacement.
 */
package com.dorritro.module.thermal.ir.video

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.media.MediaScannerConnection
import android.os.Build
import android.util.Log
import androidx.core.app.ActivityCompat
import com.blankj.utilcode.util.SDCardUtils
import com.blankj.utilcode.util.StringUtils
import com.blankj.utilcode.util.ThreadUtils
import com.blankj.utilcode.util.Utils
import com.elvishew.xlog.XLog
import com.dorritro.lib.core.config.FileConfig
import com.dorritro.lib.core.dialog.TipDialog
import com.dorritro.module.thermal.ir.R
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.nio.ByteBuffer
import java.nio.ShortBuffer
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.bytedeco.ffmpeg.global.avcodec.AV_CODEC_ID_H264
import org.bytedeco.ffmpeg.global.avcodec.AV_CODEC_ID_MPEG4
import org.bytedeco.javacv.FFmpegFrameRecorder
import org.bytedeco.javacv.Frame

@SuppressLint("MissingPermission")
class VideoRecorder(isPortrait: Boolean, saveDir: File = FileConfig.lineGalleryDir, private val context: Context = Utils.getApp()) {
    companion object {
        /**
         * 500,000,000 bytes must stay free on top of what the current video file already occupies.
         */
        const val LIMIT_SPACE_BYTE = 500 * 1000 * 1000L
        private const val AUDIO_CHANNELS = 1
        private const val AUDIO_SAMPLE_RETE = 44100
        private const val VIDEO_BITRATE = 1500000 //1.5Mbps
        /**
         * 25 frames per second matches the 40 ms tick interval used in startRecord (1000 / 25 =
         * 40).
         */
        private const val FRAME_RATE = 25 //25帧/秒
        /**
         * 是否检测剩余空间足够开始录制.
         */
        fun canStartVideoRecord(context: Context, videoFile: File? = null): Boolean {
            // Free external space minus the file's current length must exceed the limit. For
            // example, 600,000,000 bytes free with a 150,000,000-byte file leaves 450,000,000, so
            // the result is false; a null file counts as 0 bytes.
            val canUsedSpaceByte = SDCardUtils.getExternalAvailableSize()
            val currentSize = videoFile?.length() ?: 0L
            val result = canUsedSpaceByte - currentSize > LIMIT_SPACE_BYTE
            if (!result) {
                // The dialog is posted to the UI thread because this check also runs on the record
                // executor; the result is returned at once without waiting for the dialog.
                ThreadUtils.runOnUiThread {
                    TipDialog.Builder(context)
                        .setTitleMessage(StringUtils.getString(R.string.app_tip))
                        .setMessage(R.string.album_report_aleart)
                        .setPositiveListener(R.string.app_confirm){ }
                        .setCanceled(true)
                        .create().show()
                }
            }
            return result
        }
    }
    /**
     * Portrait swaps the dimensions, giving 480x640 instead of 640x480.
     */
    private val videoWidth = if (isPortrait) 480 else 640
    private val videoHeight = if (isPortrait) 640 else 480
    private val exportedFile = File(saveDir, System.currentTimeMillis().toString() + ".mp4")

    private val recorder : FFmpegFrameRecorder =
        FFmpegFrameRecorder(exportedFile.absolutePath, videoWidth, videoHeight, AUDIO_CHANNELS)

    /**
     * This size is in bytes; with 16-bit samples the ShortBuffers below hold half as many
     * elements, which covers the same data.
     */
    private val audioBufferSize = AudioRecord.getMinBufferSize(AUDIO_SAMPLE_RETE,
        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
    var audioRecord: AudioRecord? = AudioRecord(MediaRecorder.AudioSource.MIC, AUDIO_SAMPLE_RETE,
        AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, audioBufferSize)
    private val recodeAudioData : ShortBuffer = ShortBuffer.allocate(audioBufferSize/ 2)
    /**
     * init fills every sample with 1, and these samples stand in for microphone input whenever
     * audio is turned off.
     */
    private var emptyAudioData : ShortBuffer = ShortBuffer.allocate(audioBufferSize/ 2)
    @Volatile
    private var isOpenAudio = true
    private val audioLock = Any()

    /**
     * The buffer holds 4 bytes per pixel (ARGB_8888). setBitmap replaces it whole, and the export
     * tick reads it through duplicate(), so the tick's reading position never moves the shared
     * buffer.
     */
    private val bufferRef = AtomicReference(ByteBuffer.allocate(videoWidth * videoHeight * 4))

    /**
     * Each executor has a single thread, so ticks of the same kind never overlap.
     */
    private val audioExecutor = Executors.newScheduledThreadPool(1)
    private val bitmapExecutor = Executors.newScheduledThreadPool(1)
    private val recordExecutor = Executors.newScheduledThreadPool(1)
    var audioDisposable: Disposable? = null
    var bitmapDisposable: Disposable? = null
    var exportDisposable: Disposable? = null

    /**
     * Because this starts at 0, the first export tick already performs the space check; after that
     * the check repeats once a minute.
     */
    private var beforeCheckTime = 0L

    init {
        recorder.format = "mp4"
        recorder.frameRate = FRAME_RATE.toDouble()
        recorder.videoBitrate = VIDEO_BITRATE
        if (Build.BRAND == "motorola" && Build.MODEL == "XT2201-2") {//摩托罗拉平板手机有问题
            recorder.videoCodec = AV_CODEC_ID_H264
        } else {
            recorder.videoCodec = AV_CODEC_ID_MPEG4
        }
        recorder.sampleRate = AUDIO_SAMPLE_RETE
        // The timestamp is in microseconds, and the export ticks only ever move it forward.
        recorder.timestamp = 0
        //空音频
        for (index in 0 until emptyAudioData.capacity()) {
            emptyAudioData.put(index, 1)
        }
    }

    /**
     * The listener receives true when the one-hour limit is reached and false on low space or when
     * starting fails.
     */
    var stopVideoRecordListener : ((Boolean) -> Unit)? = null

    /**
     * The callback gets the target width and height and must return a fresh bitmap, because
     * setBitmap recycles it after copying. With no callback, a blank transparent frame is used.
     */
    var onFrameCallback: ((width: Int, height: Int) -> Bitmap)? = null
    var onSaveLimitListener: (() -> Unit)? = null

    fun startRecord() {
        try {
            // If opening the output fails, control jumps to the catch block, which reports false.
            recorder.start()
           // stopRecord does nothing unless this flag is set.
           isRunning = true
            //开启语音情况
            if (isOpenAudio && ActivityCompat.checkSelfPermission(Utils.getApp(),
                    Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                // The microphone starts only when audio is enabled and the record-audio permission
                // is granted.
                startAudioRecording()
            }
            // This recreates an unstarted instance if an earlier stopRecord released it, so export
            // ticks do not return early before the audio step.
            if (audioRecord == null) {
                audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, AUDIO_SAMPLE_RETE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, audioBufferSize)
            }
            // The buffer is filled once before the timers start, so the first export tick encodes
            // a real frame instead of the zeroed initial buffer.
            setBitmap()
            //固定生成图像帧频率
            val bitmapObservable = Observable.interval(40, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(bitmapExecutor))
                // Runs every 40 ms on bitmapExecutor, independently of the encoding tick.
                bitmapDisposable = bitmapObservable.subscribe(
                {
                    setBitmap()
                },
                { e ->
                    Log.e("图像对象录制异常",e.message.toString())
                })

            // This is the base for timestamps. A tick 2 s after this point gives 2,000,000 µs.
            val beginExportTime = System.currentTimeMillis()
            val exportObservable = Observable.interval(40, TimeUnit.MILLISECONDS)
                .observeOn(Schedulers.from(recordExecutor))
                exportDisposable = exportObservable.subscribe(
                {
                    try {
                        //更新图片帧频率
                        val videoTimestamp = (System.currentTimeMillis()-beginExportTime) * 1000 // 以微秒为单位
                        // 检查时间戳是否递增
                        if (videoTimestamp > recorder.timestamp) {
                            recorder.timestamp = videoTimestamp
                        }
                        // The frame has 4 byte channels, which matches the ARGB_8888 layout copied
                        // by setBitmap.
                        val byteOfImage = Frame(videoWidth, videoHeight, Frame.DEPTH_BYTE, 4)
                        byteOfImage.image[0] = bufferRef.get()?.duplicate()
                        recorder.record(byteOfImage)
                        byteOfImage.close()
                        // The space check runs when more than 60 s have passed since the last
                        // check.
                        if (System.currentTimeMillis()-beforeCheckTime > 60000) {
                            //录制一分钟时，查看可使用空间是否可以继续记录
                            if (!canStartVideoRecord(context, exportedFile)) {
                                // Only the export tick is disposed here; the bitmap tick and the
                                // microphone keep running until stopRecord.
                                exportDisposable?.dispose()
                                stopVideoRecordListener?.invoke(false)
                                return@subscribe
                            }
                            beforeCheckTime = System.currentTimeMillis()
                        }
                        //限制1小时
                        if (recorder.timestamp / 1000 > 1000 * 60 * 60) {
                            exportDisposable?.dispose()
                            stopVideoRecordListener?.invoke(true)
                            return@subscribe
                        }
                        // After stopRecord nulls the microphone, any remaining ticks encode video
                        // only.
                        if (audioRecord == null) {
                            return@subscribe
                        }
                        //开启语音情况
                        if (isOpenAudio) {
                            // The read happens under the lock, so the microphone cannot be stopped
                            // or released in the middle of it. A null recorder gives 0, and
                            // negative error codes are also skipped by the check below.
                            val readSize = synchronized(audioLock) { audioRecord?.read(recodeAudioData.array(), 0, recodeAudioData.capacity()) ?: 0 }
                            if (readSize>0) {
                                // The limit trims the buffer to the samples actually read. The
                                // position stays 0 because read writes into the backing array
                                // directly.
                                recodeAudioData.limit(readSize)
                                //更新音频帧频率
                                if (videoTimestamp > recorder.timestamp) {
                                    recorder.timestamp = videoTimestamp
                                }
                                recorder.recordSamples(AUDIO_SAMPLE_RETE, AUDIO_CHANNELS, recodeAudioData)
                            }
                        } else {
                            if (videoTimestamp > recorder.timestamp) {
                                recorder.timestamp = videoTimestamp
                            }
                            // Full-length filler samples keep the audio track advancing while the
                            // microphone is off.
                            recorder.recordSamples(AUDIO_SAMPLE_RETE, AUDIO_CHANNELS, emptyAudioData)
                        }
                    } catch (e: Exception) {
                        // An exception is logged and only drops this tick; the next tick still
                        // runs.
                        Log.e("图像录制","Caught an exception: " + e.message)
                    }
                },
                { e ->
                    Log.e("图像对象录制异常",e.message.toString())
                })
        } catch (e: Exception) {
            // On a startup failure only the export timer is disposed.
            if (exportDisposable != null) {
                exportDisposable?.dispose()
            }
            stopVideoRecordListener?.invoke(false)
            XLog.e("录制异常")
        }
    }

    /**
     * 获取当前bitmap.
     */
    private fun setBitmap() {
        val bitmap = onFrameCallback?.invoke(videoWidth, videoHeight) ?: Bitmap.createBitmap(videoWidth, videoHeight, Bitmap.Config.ARGB_8888)
        val buffer = ByteBuffer.allocate(bitmap.byteCount)
        // Copying advances the buffer's position; flip then sets the limit to the bytes written
        // and the position back to 0, so the encoder reads from the start.
        bitmap.copyPixelsToBuffer(buffer)
        buffer.flip()
        // The bitmap is recycled immediately because its pixels have already been copied.
        bitmap.recycle()
        // The export thread sees either the previous buffer or this one, never a buffer that is
        // still being filled.
        bufferRef.set(buffer)
    }
    @Volatile
    private var isRunning = false

    fun stopRecord() {
        // The work runs on IO so its delays never block the caller; stopRecord returns
        // immediately.
        CoroutineScope(Dispatchers.IO).launch {
            if (isRunning) {
                try {
                    // The disposals and mic stop on Main are waited for (join), so no tick is
                    // handed to the executors after they shut down below.
                    launch(Dispatchers.Main) {
                        exportDisposable?.let {
                            if (!it.isDisposed) it.dispose()
                        }
                        bitmapDisposable?.let {
                            if (!it.isDisposed) it.dispose()
                        }
                        synchronized(audioLock) {
                        if (null != audioRecord) {
                            // The microphone is stopped only if it is recording, then it is
                            // released and nulled so later export ticks skip audio.
                            if (AudioRecord.RECORDSTATE_RECORDING == audioRecord!!.recordingState) audioRecord?.stop()
                            audioRecord?.release()
                            audioRecord = null
                        }
                        }
                        audioDisposable?.let {
                            if (!it.isDisposed) it.dispose()
                        }
                    }.join()
                    // Tasks already queued may still finish after shutdown, but no new ticks are
                    // accepted.
                    bitmapExecutor.shutdown()
                    recordExecutor.shutdown()
                    audioExecutor.shutdown()
                    delay(500)
                    // The delays give in-flight ticks time to run before the file is finalized.
                    recorder.stop()
                    delay(300)
                    // The scan makes the finished file visible to media queries.
                    MediaScannerConnection.scanFile(Utils.getApp(), arrayOf(exportedFile.path), null, null)
                } catch (e: Exception) {
                    XLog.e("捕获停止录制视频" + e.message)
                }
            }
            // The flag is cleared even when stopping threw, so a second call does nothing.
            isRunning = false
        }
    }
    /**
     * 更新音频录制状态
     */
    fun updateAudioState(openAudioRecord: Boolean) {
        // Asking for the current state again is ignored.
        if (isOpenAudio == openAudioRecord) {
            return
        }
        try {
            // Enabling while not running only sets the flag, which startRecord checks later.
            // Disabling, or enabling while not running, goes to the else branch, which does
            // nothing unless the microphone is recording.
            if (openAudioRecord && isRunning) {
                startAudioRecording()
            } else {
               stopAudioRecording()
            }
            // The flag changes only if no exception was thrown; otherwise the old state is kept.
            isOpenAudio = openAudioRecord
        } catch (_: Exception) {
        }
    }

    /**
     * 开始录制声音
     */
    private fun startAudioRecording() {
        // Any earlier instance is released before a new one is created and started.
        audioRecord?.release()
        audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, AUDIO_SAMPLE_RETE,
            AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, audioBufferSize)
        audioRecord!!.startRecording()
    }

    /**
     * 停止录制声音
     */
    private fun stopAudioRecording() {
        try {
            synchronized(audioLock) {
            if (null != audioRecord && AudioRecord.RECORDSTATE_RECORDING == audioRecord!!.recordingState) {
                audioRecord!!.stop()
                audioRecord!!.release()
                // The microphone is replaced by a fresh unstarted instance instead of null, so
                // export ticks get past their null check and, once isOpenAudio is false, encode
                // filler samples.
                audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, AUDIO_SAMPLE_RETE,
                    AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, audioBufferSize)
            }
            }
        } catch (e: Exception) {
            Log.e("图像对象处理异常", e.message.toString())
        }
    }
}
