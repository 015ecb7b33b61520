package com.example.meizu;

public final class R {
    private R() {}

    public static final class drawable {
        public static final int stat_sys_third_app_notify = 0x7f08035b;

        private drawable() {}
    }

    public static final class string {
        public static final int app_name = 0x7f120090;

        private string() {}
    }
}
