/*
 * Plays short audio resources through a shared singleton. Each clip starts right away and releases
 * its own player when it finishes, and destroy releases the newest player when a screen closes.
 */
package com.gartelor.commonlibrary.util;

import android.content.Context;
import android.media.MediaPlayer;

import java.lang.ref.WeakReference;

/**
 * 描述: 音频播放
 */
public class PlaySoundHelper {
    private WeakReference<MediaPlayer> mediaPlayer;
    private MediaPlayer currentPlayer;
    private static PlaySoundHelper playSoundHelper;

    /**
     * Lazily creates the shared instance, locking on the LoadingHelper class object.
     */
    public static PlaySoundHelper getInstance() {
        if (playSoundHelper == null) {
            synchronized (LoadingHelper.class) {
                if (playSoundHelper == null) {
                    playSoundHelper = new PlaySoundHelper();
                }
            }
        }
        return playSoundHelper;
    }

    /**
     * 播放声音
     *
     * @param context Context
     * @param resId   音频资源id
     */
    public void playSound(Context context, int resId) {
        // Each call creates a new player. Only the newest one stays referenced.
        currentPlayer = MediaPlayer.create(context, resId);
        // The weak reference is read back immediately, while currentPlayer still holds the same
        // player strongly.
        mediaPlayer = new WeakReference<>(currentPlayer);
        mediaPlayer.get().setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mediaPlayer) {
                mediaPlayer.start();
            }
        });
        mediaPlayer.get().setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mediaPlayer) {
                // A finished clip frees its own player, so players that currentPlayer no longer
                // holds are still released once playback ends.
                mediaPlayer.release();
            }
        });
        mediaPlayer.get().start();
    }

    /**
     * 页面关闭时候调用
     */
    public void destroy() {
        // Only the most recent player is released.
        if (currentPlayer != null) {
            currentPlayer.release();
            currentPlayer = null;
        }
    }
}
