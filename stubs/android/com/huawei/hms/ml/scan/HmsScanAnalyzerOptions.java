// Stand-in for Huawei ScanKit com.huawei.hms.ml.scan.HmsScanAnalyzerOptions: which code types to decode.
package com.huawei.hms.ml.scan;

public class HmsScanAnalyzerOptions {
    public final int mode;

    private HmsScanAnalyzerOptions(int mode) {
        this.mode = mode;
    }

    public static class Creator {
        private int mode = HmsScan.ALL_SCAN_TYPE;

        public Creator setHmsScanTypes(int type) {
            this.mode = type;
            return this;
        }

        /** Every image handed to ScanUtil is decoded the same way. */
        public Creator setPhotoMode(boolean photoMode) {
            return this;
        }

        public HmsScanAnalyzerOptions create() {
            return new HmsScanAnalyzerOptions(mode);
        }
    }
}
