/*
 * Holds display settings for one image bind and builds them with a fluent Builder whose setters
 * each return the builder for chaining; x.image().bind reads every getter to set the placeholder,
 * error drawable, memory caching, circle crop and whether animation is decoded.
 */
package com.dorritro.lms.sdk.xutils.image;

/**
 * How x.image() shows a picture.
 */
public class ImageOptions {
    private boolean ignoreGif;
    private boolean circular;
    /**
     * Starts true, so memory caching stays on unless the builder turns it off.
     */
    private boolean useMemCache = true;
    private int failureDrawableId;
    private int loadingDrawableId;

    public boolean isIgnoreGif() {
        return ignoreGif;
    }

    public boolean isCircular() {
        return circular;
    }

    public boolean isUseMemCache() {
        return useMemCache;
    }

    public int getFailureDrawableId() {
        return failureDrawableId;
    }

    public int getLoadingDrawableId() {
        return loadingDrawableId;
    }

    public static class Builder {
        private final ImageOptions options = new ImageOptions();

        public Builder setIgnoreGif(boolean ignoreGif) {
            options.ignoreGif = ignoreGif;
            return this;
        }

        public Builder setCircular(boolean circular) {
            options.circular = circular;
            return this;
        }

        public Builder setUseMemCache(boolean useMemCache) {
            options.useMemCache = useMemCache;
            return this;
        }

        public Builder setFailureDrawableId(int id) {
            options.failureDrawableId = id;
            return this;
        }

        public Builder setLoadingDrawableId(int id) {
            options.loadingDrawableId = id;
            return this;
        }

        /**
         * Returns the builder's single instance, not a copy, so setters called after build still
         * change the returned options.
         */
        public ImageOptions build() {
            return options;
        }
    }
}
