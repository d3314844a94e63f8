package com.example.opengl;

public final class R {
    private R() {
    }

    public static final class drawable {
        public static final int ir_bg = 2131231830;

        private drawable() {
        }
    }
}
