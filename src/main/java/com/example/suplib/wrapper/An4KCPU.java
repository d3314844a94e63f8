/*
 * CPU backend: the constructor passes twelve An4KParams fields, all but useTta and batchSize, to
 * the native factory and keeps the returned handle in an4k.
 */
package com.example.suplib.wrapper;

class An4KCPU extends An4K {
    public An4KCPU(An4KParams an4KParams) {
        // Arguments follow the native signature's order; swapping two of the same type would still
        // compile but bind values to the wrong parameters.
        this.an4k = createAn4KCPUByArgs(
                an4KParams.scale, an4KParams.denoiseLevel, an4KParams.sharpness,
                an4KParams.blurRadius, an4KParams.threshold, an4KParams.useFp16,
                an4KParams.useWinograd, an4KParams.useCache, an4KParams.useSharpen,
                an4KParams.precision, an4KParams.tileSize, an4KParams.verbose);
    }

    private native long createAn4KCPUByArgs(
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
}
