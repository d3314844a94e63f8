package me.devsaki.hentoid.ai_upscale;

import android.content.res.AssetManager;

import java.nio.ByteBuffer;

/**
 * Stand-in for the AI image upscaler (an ncnn model run natively), which no registry serves.
 * It loads no model; upscaleEx copies the input image into the output buffer unchanged.
 */
public class AiUpscaler {
    private boolean initialised;

    /**
     * @return 0; the model files are not read
     */
    public int init(AssetManager assets, String paramPath, String modelPath) {
        initialised = true;
        return 0;
    }

    /**
     * @return 0 after copying as much of the input as the output holds, -1 before init
     */
    public int upscaleEx(ByteBuffer in, ByteBuffer out, ByteBuffer outTmp, ByteBuffer imgTmp) {
        if (!initialised) {
            return -1;
        }
        ByteBuffer src = in.duplicate();
        ByteBuffer dst = out.duplicate();
        src.rewind();
        dst.rewind();
        int n = Math.min(src.remaining(), dst.remaining());
        for (int i = 0; i < n; i++) {
            dst.put(src.get());
        }
        return 0;
    }
}
