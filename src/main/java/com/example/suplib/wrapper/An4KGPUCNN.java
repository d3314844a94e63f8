/*
 * GPU CNN backend: the constructor forwards all fourteen An4KParams fields, including useTta and
 * batchSize, to its native factory and stores the handle in an4k. Its static methods wrap a
 * context separate from An4KGPU's, which An4KCreator initializes only when its second flag is true
 * and releases in finalize.
 */
package com.example.suplib.wrapper;

class An4KGPUCNN extends An4K {
    public An4KGPUCNN(An4KParams an4KParams) {
        this.an4k = createAn4KGPUCNNByArgs(
                an4KParams.scale,
                an4KParams.denoiseLevel,
                an4KParams.sharpness,
                an4KParams.blurRadius,
                an4KParams.threshold,
                an4KParams.useFp16,
                an4KParams.useWinograd,
                an4KParams.useCache,
                an4KParams.useSharpen,
                an4KParams.precision,
                an4KParams.tileSize,
                an4KParams.useTta,
                an4KParams.batchSize,
                an4KParams.verbose);
    }

    /**
     * Unlike An4KGPU this class has no support check, so support cannot be queried through it
     * before initializing.
     */
    public static void initGPU() {
        initGPUAn4KGPUCNN();
    }

    public static boolean isInitializedGPU(){
        return isInitializedGPUAn4KGPUCNN();
    }

    public static void releaseGPU() {
        releaseGPUAn4KGPUCNN();
    }

    private native long createAn4KGPUCNNByArgs(
            int scale,
            int denoiseLevel,
            double sharpness,
            double blurRadius,
            double threshold,
            boolean useFp16,
            boolean useWinograd,
            boolean useCache,
            boolean useSharpen,
            byte precision,
            byte tileSize,
            boolean useTta,
            int batchSize,
            boolean verbose);

    private static native void initGPUAn4KGPUCNN();
    private static native boolean isInitializedGPUAn4KGPUCNN();
    private static native void releaseGPUAn4KGPUCNN();
}
