package com.lanmenex.iton_ble_dfu;

public final class R {
    private R() {
    }

    public static final class string {
        public static final int back = 2131951914;
        public static final int cancel = 2131952018;
        public static final int confirm = 2131952131;
        public static final int double_tap_to_exit = 2131952293;
        public static final int exit = 2131952338;
        public static final int mobile_network_tip = 2131953715;
        public static final int network_error_tip = 2131953849;
        public static final int none_network_tip = 2131953875;
        public static final int ok = 2131953888;
        public static final int tips = 2131954538;
        public static final int to_setting = 2131954558;

        private string() {}
    }

    public static final class style {
        public static final int Translucent = 2132018135;
        private style() {}
    }
}
