package com.xw.repo;

public final class R {
    private R() {}

    public static final class attr {
        public static final int x_clearDrawable = 2130971020;
        public static final int x_disableClear = 2130971021;
        public static final int x_disableEmoji = 2130971022;
        public static final int x_hidePwdDrawable = 2130971023;
        public static final int x_pattern = 2130971024;
        public static final int x_separator = 2130971025;
        public static final int x_showPwdDrawable = 2130971026;
        public static final int x_togglePwdDrawableEnable = 2130971027;

        private attr() {}
    }

    public static final class drawable {
        public static final int x_et_svg_ic_clear_24dp = 2131232447 + 1;
        public static final int x_et_svg_ic_hide_password_24dp = 2131232447 + 2;
        public static final int x_et_svg_ic_show_password_24dp = 2131232447 + 3;

        private drawable() {}
    }

    public static final class string {
        public static final int app_name = 2131755061 + 1;

        private string() {}
    }

    public static final class styleable {
        public static final int[] XEditText = {2130971020, 2130971021, 2130971022, 2130971023, 2130971024,
                2130971025, 2130971026, 2130971027};
        public static final int XEditText_x_clearDrawable = 0;
        public static final int XEditText_x_disableClear = 1;
        public static final int XEditText_x_disableEmoji = 2;
        public static final int XEditText_x_hidePwdDrawable = 3;
        public static final int XEditText_x_pattern = 4;
        public static final int XEditText_x_separator = 5;
        public static final int XEditText_x_showPwdDrawable = 6;
        public static final int XEditText_x_togglePwdDrawableEnable = 7;

        private styleable() {}
    }
}
