package com.gartelor.ac020library;

public final class R {
    private R() {}

    public static final class string {
        public static final int debugVersionInfo = 0x7f13023a;
        private string() {}
    }

    public static final class bool {
        public static final int isReleaseVersion = 0x7f050005;
        private bool() {}
    }

    public static final class xml {
        public static final int device_filter = 0x7f160002;
        public static final int device_filter_empty = 0x7f160003;
        private xml() {}
    }
}
