/*
 * Reads 16 kHz mono 16-bit PCM from the microphone on a background thread and posts each chunk to
 * the callback through a main-thread Handler. startRecord returns silently if it is already
 * recording, RECORD_AUDIO is missing, or the recorder cannot be set up. stopRecord only clears the
 * flag; the reading thread leaves its loop at the next check, then stops and releases the recorder
 * itself.
 */
package com.dorritro.ai.assistant.util

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.media.AudioFormat
import android.media.AudioRecord
import android.media.MediaRecorder
import android.os.Handler
import android.os.Looper
import androidx.core.content.ContextCompat
import kotlin.concurrent.thread

/**
 * 录音：从麦克风读取 PCM 数据，交给回调用于显示音量波动.
 * Nothing is recorded without the RECORD_AUDIO permission. The callback runs on the main thread.
 */
internal class AudioRecordHelper(private val context: Context) {

    private var callback: ((ShortArray) -> Unit)? = null

    @Volatile
    private var isRecording = false

    @Volatile
    private var recordSession = 0

    private val mainHandler = Handler(Looper.getMainLooper())

    fun setCallback(callback: (ShortArray) -> Unit) {
        this.callback = callback
    }

    @SuppressLint("MissingPermission")
    fun startRecord() {
        if (isRecording) {
            return
        }
        if (ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
            return
        }
        val bufferSize = AudioRecord.getMinBufferSize(SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT)
        if (bufferSize <= 0) {
            return
        }
        val audioRecord = AudioRecord(MediaRecorder.AudioSource.MIC, SAMPLE_RATE, AudioFormat.CHANNEL_IN_MONO, AudioFormat.ENCODING_PCM_16BIT, bufferSize)
        if (audioRecord.state != AudioRecord.STATE_INITIALIZED) {
            audioRecord.release()
            return
        }
        isRecording = true
        // Each start takes a new session number. A reader thread from an earlier start that is
        // still blocked in read exits once it sees the number has changed, even though isRecording
        // is true again.
        val session = ++recordSession
        audioRecord.startRecording()
        thread(name = "AiAudioRecord") {
            // getMinBufferSize counts bytes and each sample is two bytes. For example, 1280 bytes
            // gives a 640-sample buffer, which is 40 ms at 16000 Hz.
            val buffer = ShortArray(bufferSize / 2)
            while (isRecording && session == recordSession) {
                val read = audioRecord.read(buffer, 0, buffer.size)
                if (read < 0) {
                    break
                }
                if (read > 0) {
                    // The next read reuses the buffer while this post waits in the queue, so the
                    // callback gets its own copy, trimmed to the samples read.
                    val pcm = buffer.copyOf(read)
                    mainHandler.post { callback?.invoke(pcm) }
                }
            }
            audioRecord.stop()
            audioRecord.release()
        }
    }

    fun stopRecord() {
        isRecording = false
    }

    companion object {
        private const val SAMPLE_RATE = 16000
    }
}
