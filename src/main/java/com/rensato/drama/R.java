package com.rensato.drama;

public final class R {
    public static final class color {
        private color() {}
        public static final int black = 0x7f06002a;
        public static final int black_0 = 0x7f06003e;
        public static final int black_10 = 0x7f06003f;
        public static final int black_100 = 0x7f060040;
        public static final int black_15 = 0x7f060041;
        public static final int black_20 = 0x7f060042;
        public static final int black_25 = 0x7f060043;
        public static final int black_30 = 0x7f060044;
        public static final int black_35 = 0x7f060045;
        public static final int black_40 = 0x7f060046;
        public static final int black_45 = 0x7f060047;
        public static final int black_5 = 0x7f060048;
        public static final int black_50 = 0x7f060049;
        public static final int black_60 = 0x7f06004a;
        public static final int black_65 = 0x7f06004b;
        public static final int black_70 = 0x7f06004c;
        public static final int black_75 = 0x7f06004d;
        public static final int black_80 = 0x7f06004e;
        public static final int black_85 = 0x7f06004f;
        public static final int black_90 = 0x7f060050;
        public static final int black_95 = 0x7f060051;
        public static final int blue = 0x7f060052;
        public static final int colorHint = 0x7f060064;
        public static final int colorLine = 0x7f060065;
        public static final int colorSubTitle = 0x7f060069;
        public static final int colorText = 0x7f06006a;
        public static final int colorTheme = 0x7f06006b;
        public static final int colorTips = 0x7f06006c;
        public static final int colorTitle = 0x7f06006d;
        public static final int common_accent_color = 0x7f0600a7;
        public static final int common_button_disable_color = 0x7f0600a8;
        public static final int common_button_pressed_color = 0x7f0600a9;
        public static final int common_cancel_text_color = 0x7f0600aa;
        public static final int common_confirm_text_color = 0x7f0600ab;
        public static final int common_icon_color = 0x7f0600ac;
        public static final int common_line_color = 0x7f0600ad;
        public static final int common_primary_color = 0x7f0600ae;
        public static final int common_primary_dark_color = 0x7f0600af;
        public static final int common_text_color = 0x7f0600b0;
        public static final int common_text_hint_color = 0x7f0600b1;
        public static final int common_window_background_color = 0x7f0600b2;
        public static final int cyan = 0x7f0600be;
        public static final int gold = 0x7f060137;
        public static final int gray = 0x7f060138;
        public static final int green = 0x7f060139;
        public static final int orange = 0x7f060397;
        public static final int pale_grey = 0x7f060398;
        public static final int pink = 0x7f06039b;
        public static final int purple = 0x7f0603d0;
        public static final int red = 0x7f0603d1;
        public static final int translucent = 0x7f0603ef;
        public static final int transparent = 0x7f0603f0;
        public static final int white = 0x7f060465;
        public static final int yellow = 0x7f06047c;
    }
    public static final class drawable {
        private drawable() {}
        public static final int _toast_bg = 0x7f08002c;
    }
    public static final class font {
        private font() {}
        public static final int sugar_font = 0x7f090000;
    }
    public static final class id {
        private id() {}
        public static final int FrameLayoutId = 0x7f0a000e;
        public static final int toast_icon = 0x7f0a0937;
        public static final int toast_root = 0x7f0a0938;
        public static final int toast_text = 0x7f0a0939;
    }
    public static final class layout {
        private layout() {}
        public static final int _toast_layout = 0x7f0d0000;
    }
    public static final class string {
        private string() {}
        public static final int common_cancel = 0x7f13007d;
        public static final int common_confirm = 0x7f13007e;
        public static final int permissions_check_ok = 0x7f130296;
        public static final int permissions_check_warn = 0x7f130297;
    }
}
