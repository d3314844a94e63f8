/*
 * Mutable holder for the engine settings that backend constructors read field by field; the
 * primitives are copied into the native call at construction, so edits affect only instances
 * created afterwards.
 */
package com.example.suplib.wrapper;

public final class An4KParams {
    public int scale;
    public int denoiseLevel;
    public double sharpness;
    public double blurRadius;
    public double threshold;
    public boolean useFp16;
    public boolean useWinograd;
    public boolean useCache;
    public boolean useSharpen;
    public byte precision;
    public byte tileSize;
    public boolean useTta;
    public int batchSize;
    public boolean verbose;

    public An4KParams(int scale, int denoiseLevel, double sharpness, double blurRadius, double threshold, boolean useFp16,
                      boolean useWinograd, boolean useCache, boolean useSharpen, byte precision, byte tileSize, boolean useTta,
                      int batchSize, boolean verbose) {
        this.scale = scale;
        this.denoiseLevel = denoiseLevel;
        this.sharpness = sharpness;
        this.blurRadius = blurRadius;
        this.threshold = threshold;
        this.useFp16 = useFp16;
        this.useWinograd = useWinograd;
        this.useCache = useCache;
        this.useSharpen = useSharpen;
        this.precision = precision;
        this.tileSize = tileSize;
        this.useTta = useTta;
        this.batchSize = batchSize;
        this.verbose = verbose;
    }

    /**
     * Sets every field except batchSize, which keeps whatever value it held, for example 2 when
     * built with SupHelp's arguments. precision becomes 4 and tileSize 48, both inside the byte
     * range -128 to 127 these fields hold.
     */
    public void resetToDefaults() {
        this.scale = 2;
        this.denoiseLevel = 2;
        this.sharpness = 0.3;
        this.blurRadius = 1.0;
        this.threshold = 2.0;
        this.useFp16 = false;
        this.useWinograd = false;
        this.useCache = false;
        this.useSharpen = false;
        this.precision = 0x04;
        this.tileSize = 48;
        this.useTta = false;
        this.verbose = false;
    }
}
