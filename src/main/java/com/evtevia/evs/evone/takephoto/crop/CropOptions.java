package com.evtevia.evs.evone.takephoto.crop;

/**
 * Crop request passed to UTakePhoto.
 */
public class CropOptions {

    /**
     * Set only by the Builder and has no getter; UTakePhoto.setCrop does not read the options.
     */
    private boolean withOwnCrop;

    private CropOptions() {
    }

    public static class Builder {
        private final CropOptions options = new CropOptions();

        /**
         * @param withOwnCrop true for the library's own crop screen instead of a system one
         */
        public Builder setWithOwnCrop(boolean withOwnCrop) {
            options.withOwnCrop = withOwnCrop;
            return this;
        }

        public CropOptions create() {
            return options;
        }
    }
}
