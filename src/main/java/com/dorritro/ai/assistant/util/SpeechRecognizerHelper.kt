/*
 * Wraps the platform SpeechRecognizer. startListening creates a recogniser on first use, registers
 * the shared listener and starts free-form recognition in the default locale's language. The
 * recogniser is destroyed and dropped after every result, error or cancel, so each round gets a
 * fresh one. Stopping without cancel asks for the final result through onResults; cancelling
 * discards it.
 */
package com.dorritro.ai.assistant.util

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.speech.RecognitionListener
import android.speech.RecognizerIntent
import android.speech.SpeechRecognizer
import java.util.Locale

/**
 * 语音识别：用系统的 SpeechRecognizer 把说的话转成文字.
 * The result listener gets the best match, or "" when nothing was recognised; the error listener
 * gets whether the failure was the network's. Without a recogniser on the device, listening fails
 * at once.
 */
internal class SpeechRecognizerHelper(private val context: Context) {

    private var onResultListener: ((String) -> Unit)? = null

    private var onErrorListener: ((Boolean) -> Unit)? = null

    private var speechRecognizer: SpeechRecognizer? = null

    fun setOnResultListener(listener: (String) -> Unit) {
        onResultListener = listener
    }

    fun setOnErrorListener(listener: (Boolean) -> Unit) {
        onErrorListener = listener
    }

    fun startListening() {
        if (!SpeechRecognizer.isRecognitionAvailable(context)) {
            onErrorListener?.invoke(false)
            return
        }
        // A recogniser still held because no result or error has arrived yet is reused instead of
        // created again.
        val recognizer = speechRecognizer ?: SpeechRecognizer.createSpeechRecognizer(context).also {
            it.setRecognitionListener(recognitionListener)
            speechRecognizer = it
        }
        val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
            .putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault().toLanguageTag())
        recognizer.startListening(intent)
    }

    /**
     * 停止说话. isCancel 为 true 时放弃识别，不会有结果回调.
     */
    fun stopListening(isCancel: Boolean) {
        // Cancel produces no callback, so the recogniser is released here. Plain stopListening
        // only ends capture and leaves the release to onResults or onError.
        if (isCancel) {
            speechRecognizer?.cancel()
            releaseRecognizer()
        } else {
            speechRecognizer?.stopListening()
        }
    }

    private fun releaseRecognizer() {
        speechRecognizer?.destroy()
        speechRecognizer = null
    }

    private val recognitionListener = object : RecognitionListener {
        override fun onResults(results: Bundle?) {
            val texts = results?.getStringArrayList(SpeechRecognizer.RESULTS_RECOGNITION)
            // The recogniser is released before notifying, so a listener that starts listening
            // again gets a new one. The first entry is the best match; a missing bundle or empty
            // list becomes "".
            releaseRecognizer()
            onResultListener?.invoke(texts?.firstOrNull() ?: "")
        }

        override fun onError(error: Int) {
            releaseRecognizer()
            when (error) {
                // No match and speech timeout are reported as an empty result rather than an
                // error. Only the two network codes pass true to the error listener; every other
                // code passes false.
                SpeechRecognizer.ERROR_NO_MATCH, SpeechRecognizer.ERROR_SPEECH_TIMEOUT -> onResultListener?.invoke("")
                else -> onErrorListener?.invoke(error == SpeechRecognizer.ERROR_NETWORK || error == SpeechRecognizer.ERROR_NETWORK_TIMEOUT)
            }
        }

        override fun onReadyForSpeech(params: Bundle?) {}
        override fun onBeginningOfSpeech() {}
        override fun onRmsChanged(rmsdB: Float) {}
        override fun onBufferReceived(buffer: ByteArray?) {}
        override fun onEndOfSpeech() {}
        override fun onPartialResults(partialResults: Bundle?) {}
        override fun onEvent(eventType: Int, params: Bundle?) {}
    }
}
