/*
 * Prepares shared GPU state and builds An4K instances: the constructor initializes the GPU and GPU
 * CNN contexts only when requested and not already initialized, create maps a Backend to its
 * subclass, and finalize releases each context that reports being initialized.
 */
package com.example.suplib.wrapper;

class An4KCreator {

    public An4KCreator(boolean useGPUWarp, boolean useGPUCNNWarp) {
        if (useGPUWarp && !An4KGPU.isInitializedGPU()) {
            // 初始化 GPU
            An4KGPU.initGPU();
        }
        if (useGPUCNNWarp && !An4KGPUCNN.isInitializedGPU()) {
            // 初始化 GPU CNN
            An4KGPUCNN.initGPU();
        }
    }

    public An4K create(An4KParams params, Backend backend) {
        switch (backend) {
            case CPU:
                return new An4KCPU(params);
            case GPU:
                return new An4KGPU(params);
            case CPUCNN:
                return new An4KCPUCNN(params);
            case GPUCNN:
                return new An4KGPUCNN(params);
            default:
                // Reached by no current Backend constant, since all four have cases.
                return null;
        }
    }

    // 释放资源
    @Override
    public void finalize() throws Throwable {
        super.finalize();
        if (An4KGPU.isInitializedGPU()) {
            An4KGPU.releaseGPU();
        }
        if (An4KGPUCNN.isInitializedGPU()) {
            An4KGPUCNN.releaseGPU();
        }
    }

}
