/*
 * CPU CNN backend: the constructor forwards all fourteen An4KParams fields, including useTta and
 * batchSize, to a native factory and stores the returned handle in an4k for the inherited load,
 * process and save calls.
 */
package com.example.suplib.wrapper;

class An4KCPUCNN extends An4K {

    public An4KCPUCNN(An4KParams an4KParams) {

        // Values are copied at construction, so changing the An4KParams object afterwards does not
        // affect this instance.
        this.an4k = createAn4KCPUCNNByArgs(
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

    private native long createAn4KCPUCNNByArgs(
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
}
