package com.gartelor.usbdualsdk;

public final class R {
    private R() {
    }

    public static final class bool {
        public static final int isReleaseVersion = 2131034117;

        private bool() {
        }
    }

    public static final class string {
        public static final int debugVersionInfo = 2131952186;

        private string() {
        }
    }

    public static final class xml {
        public static final int device_filter = 2132148226;

        private xml() {
        }
    }
}
