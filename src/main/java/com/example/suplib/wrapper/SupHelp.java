/*
 * Process-wide entry point for upscaling: a lazily created singleton that loads OpenCL, builds an
 * An4KCreator and one GPU An4K on demand, runs Mat-to-Mat upscaling through that engine, and
 * separately drives an AiUpscaler with model files read from app assets. initA4KCPP must run
 * before runImage, and supClose drops both engine objects so the next initA4KCPP recreates them.
 */
package com.example.suplib.wrapper;

import android.content.Context;
import android.util.Log;

import java.nio.ByteBuffer;

import me.devsaki.hentoid.ai_upscale.AiUpscaler;

import org.opencv.core.Mat;

public class SupHelp {

    public An4KCreator an4KCreator;
    public An4K an4K = null;
    /**
     * True once either library path loaded; failures are only logged, so this flag is the one
     * record of success.
     */
    public boolean loadOpenclSuccess = false;

    public AiUpscaler upscaler;
    private static volatile SupHelp instance;

    //记录直接byte数组
    private ByteBuffer dataOut = ByteBuffer.allocateDirect(267314);
    private SupHelp() {
        loadOpencl();
    }

    public void loadOpenclSafely() {
        loadOpencl();
    }

    /**
     * The platform name is not used by the load.
     */
    public void loadOpenclPfmForce(String platform) {
        loadOpencl();
    }

    public void loadOpencl() {
        try {
            System.load("/vendor/lib64/libOpenCL.so");
            loadOpenclSuccess = true;
        } catch (UnsatisfiedLinkError e) {
            try {
                System.load("/vendor/lib/libOpenCL.so");
                loadOpenclSuccess = true;
            } catch (UnsatisfiedLinkError e2) {
                Log.e("so加载失败:",  "opencl加载失败-" + e2.getMessage());
            }
        }
    }

    /**
     * Double-checked locking: the volatile field makes a fully constructed instance visible to
     * threads that skip the lock, and the second null check stops two threads that both saw null
     * from each constructing one.
     */
    public static SupHelp getInstance(){
        if (instance == null){
            synchronized (SupHelp.class){
                if (instance == null){
                    instance = new SupHelp();
                }
            }
        }
        return instance;
    }

    public void initAn4KCreator(){
        // Initializes the plain GPU context but not the GPU CNN one, so a GPUCNN engine built from
        // this creator gets no context from it.
        an4KCreator = new An4KCreator(true, false);
    }

    public An4K initA4KCPP(){
        if (an4KCreator == null){
            initAn4KCreator();
        }
        //构建
        An4KParams params = new An4KParams(3, 1, 0.0, 0.5, 2.0, false,
                false, false, false,(byte)4, (byte)48, true,2, true);

        // The params are used only when no engine exists yet; later calls return the existing
        // engine with its original settings.
        if (an4K == null){
            an4K = an4KCreator.create(params, Backend.GPU);
        }

        return an4K;
    }

    public boolean runImage(Mat inputImage,Mat outputImage){
        try {
            //加载Mat对象
            an4K.loadImageMat(inputImage);
            //执行处理
            an4K.process();
            //保存处理后的mat对象
            an4K.saveImageToMat(outputImage);
            return true;
        } catch (Exception e) {
            // Any failure from loading or processing is rethrown unchecked, so the method either
            // returns true or throws.
            throw new RuntimeException(e);
        }
    }

    public void supClose(){
        try {
            if (an4KCreator != null){
                // Releases the shared GPU contexts through the creator. Both fields are cleared so
                // the next initA4KCPP builds them again.
                an4KCreator.finalize();
                an4KCreator = null;
                an4K = null;
            }
        } catch (Throwable e) {
            throw new RuntimeException(e);
        }
    }

    public String getVersion(){
        return An4K.getCoreVersion();
    }

    public void initAiUpScaler(Context context){
        if (upscaler == null){
            upscaler = new AiUpscaler();
            upscaler.init(context.getAssets(), "realsr/models-nose/up2x-no-denoise.param", "realsr/models-nose/up2x-no-denoise.bin");
        }
    }

    public void imgUpScalerFour(Context context,ByteBuffer in_buffer,ByteBuffer out_buffer){
        ByteBuffer out_buffer_tmp = ByteBuffer.allocateDirect(1);
        ByteBuffer buffer_img_tmp = ByteBuffer.allocateDirect(1);

        if (upscaler == null){
            upscaler = new AiUpscaler();
            upscaler.init(context.getAssets(), "realsr/models-nose/up2x-no-denoise.param", "realsr/models-nose/up2x-no-denoise.bin");
        }

        //执行超分
        upscaler.upscaleEx(in_buffer, out_buffer, out_buffer_tmp, buffer_img_tmp);
    }
}
