package com.evtevia.evs.evone.takephoto.compress;

/**
 * How UTakePhoto shrinks a picture: longest side at most maxPixel, file at most maxSize bytes.
 */
public class CompressConfig {

    /**
     * The private constructor and a Builder with no setters mean every config is 1200 px and
     * 204800 bytes.
     */
    private int maxPixel = 1200;
    private int maxSize = 200 * 1024;

    private CompressConfig() {
    }

    public int getMaxPixel() {
        return maxPixel;
    }

    public int getMaxSize() {
        return maxSize;
    }

    public static class Builder {
        private final CompressConfig config = new CompressConfig();

        /**
         * The default config: 1200 pixels, 200 KB.
         */
        public CompressConfig create() {
            return config;
        }
    }
}
