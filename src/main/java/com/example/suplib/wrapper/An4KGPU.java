/*
 * GPU backend: the constructor passes the same twelve fields as the CPU backend to its native
 * factory, while the static methods wrap GPU state that An4KCreator checks, initializes and
 * releases around building instances.
 */
package com.example.suplib.wrapper;

class An4KGPU extends An4K {
    public An4KGPU(An4KParams an4KParams) {
        this.an4k = createAn4KGPUByArgs(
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
                an4KParams.verbose);
    }

    /**
     * Only reports support; it initializes nothing.
     */
    public static boolean checkGPUSupport() {
        return checkGPUSupportAn4KGPU();
    }

    /**
     * initGPU, isInitializedGPU and releaseGPU take no handle, so they act on state held by the
     * class rather than on one instance's an4k; An4KCreator tests isInitializedGPU before calling
     * initGPU.
     */
    public static void initGPU() {
        initGPUAn4KGPU();
    }

    public static boolean isInitializedGPU(){
        return isInitializedGPUAn4KGPU();
    }

    public static void releaseGPU() {
        releaseGPUAn4KGPU();
    }

    private native long createAn4KGPUByArgs(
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
            boolean verbose);

    private static native boolean checkGPUSupportAn4KGPU();
    private static native void initGPUAn4KGPU();
    private static native boolean isInitializedGPUAn4KGPU();
    private static native void releaseGPUAn4KGPU();
}
