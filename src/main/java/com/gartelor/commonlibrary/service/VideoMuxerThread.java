/*
 * Writes encoded video frames into an MP4 file. The constructor opens a MediaMuxer on the
 * destination path, adds a single track from the given format, starts the muxer and writes the
 * first key frame fetched from the callback. run then polls the callback for further frames,
 * sleeping 10 ms when none is ready, until stopVideoMuxerThread clears the running flag, reports
 * the path as finished and stops and releases the muxer. writeSampleData and release synchronize
 * on this thread object, so a write in progress completes before the muxer is stopped.
 */
package com.gartelor.commonlibrary.service;

import android.media.MediaCodec;
import android.media.MediaFormat;
import android.media.MediaMuxer;
import android.util.Log;

import com.gartelor.commonlibrary.bean.FrameData;

import java.nio.ByteBuffer;

// 合成线程
public class VideoMuxerThread extends Thread {
    private static final String TAG = "VideoMuxerThread";

    private String mDstPath;
    /**
     * Volatile because stopVideoMuxerThread clears it from another thread while run reads it in
     * its loop.
     */
    private volatile boolean mMuxerStarted = false;
    private MediaMuxer mMuxer;
    private int mVideoTrackIndex = -1;
    private MediaCodec.BufferInfo mBufferInfo = new MediaCodec.BufferInfo();
    private MediaFormat mediaFormat;
    private VideoMuxerCallback videoMuxerCallback;

    public VideoMuxerThread( MediaFormat mediaFormat, String mPath, VideoMuxerCallback videoMuxerCallback) {
        Log.i(TAG, "VideoMuxerThread");

        this.mediaFormat = mediaFormat;
        this.mDstPath = mPath;
        this.videoMuxerCallback = videoMuxerCallback;
        try {
            // 通过复用器 将已编码数据写入文件，最终生成MP4的视频。
            mMuxer = new MediaMuxer(mDstPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4);
        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "CodecTask " + " Exception:" + e.getLocalizedMessage());
            // If the muxer cannot be created, no track is added and no first frame is written;
            // later writes are skipped because mMuxer stays null.
            return;
        }

        resetOutputFormat();

        firstFrameHandler();

    }


    //拿到编码器配置项，传递给复用器，便于解码
    private void resetOutputFormat() {
        // should happen before receiving buffers, and should only happen once
        mVideoTrackIndex = mMuxer.addTrack(mediaFormat);


        // The track must be added before start, since MediaMuxer refuses addTrack once started.
        mMuxer.start();
        mMuxerStarted = true;

        Log.d(TAG, "resetOutputFormat started media muxer, videoIndex=" + mVideoTrackIndex);
    }

    private void firstFrameHandler() {
        Log.d(TAG, "firstFrameHandler");
        // Written on the constructing thread, before start, so the file begins with a key frame.
        FrameData data = videoMuxerCallback.getFirstIFrameData();
        if (data == null) {
            Log.e(TAG, "get first IFrame data failed.");
            return;
        }
        writeSampleData(data);
    }


    @Override
    public void run() {
        Log.d(TAG, "run");
        // 合成音视频是一个死循环，一直迭出数据，如果有数据就往复用器塞
        while (mMuxerStarted) {
            FrameData data = videoMuxerCallback.getNextFrameData();
            if (data == null) {
                try {
                    // wait 10ms
                    Thread.sleep(10);
                } catch (InterruptedException e) {
                    // An interrupt during the sleep ends the loop by throwing out of run.
                    throw new RuntimeException(e);
                }
            } else {
                writeSampleData(data);
            }

        }
    }

    // 把数据写到MP4文件里面去
    private synchronized void writeSampleData(FrameData frameData) {
        Log.d(TAG, "writeSampleData getLength = " + frameData.getLength());
        // Only the first getLength bytes are written, even if the array is larger.
        ByteBuffer bb = ByteBuffer.wrap(frameData.getData(), 0, frameData.getLength());


        setBufferInfo(frameData.isKeyFrame() ? MediaCodec.BUFFER_FLAG_KEY_FRAME : 0, frameData.getTimestamp(), frameData.getLength());

        if (mMuxerStarted) {
            if (mMuxer != null) {
                mMuxer.writeSampleData(mVideoTrackIndex, bb, mBufferInfo);
            }
        }


    }

    private void setBufferInfo(int flags, long timestamp, int length) {
        Log.d(TAG, "setBufferInfo");
        mBufferInfo.flags = flags;
        mBufferInfo.offset = 0;
        // Timestamps are scaled by 1000 into microseconds, e.g. 40 becomes 40000.
        mBufferInfo.presentationTimeUs = timestamp * 1000;
        mBufferInfo.size = length;
    }


    public void startVideoMuxerThread() {
        Log.d(TAG, "startVideoMuxerThread");
        // 将混合器标志位true，表示开始混合
        mMuxerStarted = true;
        start();
    }

    public void stopVideoMuxerThread() {
        Log.d(TAG, "stopVideoMuxerThread");

        // Cleared before release so run stops fetching frames; release then waits for any write
        // holding the lock.
        mMuxerStarted = false;

        release();

    }

    private synchronized void release() {
        Log.d(TAG, "release");

        videoMuxerCallback.finished(mDstPath);

        if (mMuxer != null) {
            mMuxer.stop();
            mMuxer.release();
            mMuxer = null;
        }
    }

}
