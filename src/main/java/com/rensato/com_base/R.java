package com.rensato.com_base;

public final class R {
    public static final class color {
        private color() {
        }

        public static final int black = 2131099690;
        public static final int black10 = 2131099691;
        public static final int black15 = 2131099692;
        public static final int black20 = 2131099693;
        public static final int black25 = 2131099694;
        public static final int black30 = 2131099695;
        public static final int black35 = 2131099696;
        public static final int black40 = 2131099697;
        public static final int black45 = 2131099698;
        public static final int black5 = 2131099699;
        public static final int black50 = 2131099700;
        public static final int black55 = 2131099701;
        public static final int black60 = 2131099702;
        public static final int black65 = 2131099703;
        public static final int black70 = 2131099704;
        public static final int black75 = 2131099705;
        public static final int black80 = 2131099706;
        public static final int black85 = 2131099707;
        public static final int black90 = 2131099708;
        public static final int black95 = 2131099709;
        public static final int blue = 2131099730;

        public static final int color_000000 = 2131099760;
        public static final int color_1C1C1C = 2131099763;
        public static final int color_402F13 = 2131099771;
        public static final int color_973317 = 2131099779;
        public static final int color_979797 = 2131099780;

        public static final int color_999999 = 2131099781;
        public static final int color_AAAAAA = 2131099782;
        public static final int color_ACACAC = 2131099783;
        public static final int color_CECECE = 2131099796;
        public static final int color_D0D0D0 = 2131099797;
        public static final int color_D4D4D4 = 2131099798;
        public static final int color_D6D1BE = 2131099799;
        public static final int color_DADADA = 2131099800;
        public static final int color_ECECEC = 2131099801;
        public static final int color_F3F3F3 = 2131099802;
        public static final int color_F4F4F4 = 2131099803;
        public static final int color_F7F7F7 = 2131099804;
        public static final int color_F8F8F8 = 2131099805;
        public static final int color_F98462 = 2131099806;
        public static final int color_F9AB10 = 2131099807;
        public static final int color_FAF2E0 = 2131099808;
        public static final int color_FAFAFA = 2131099809;
        public static final int color_FFB700 = 2131099811;
        public static final int color_FFF069 = 2131099812;
        public static final int color_bd821c = 2131099813;
        public static final int color_f2f2f2 = 2131099814;

        public static final int darkgray = 2131099839;
        public static final int font_gray = 2131099956;
        public static final int gold = 2131099959;
        public static final int gray = 2131099960;
        public static final int green = 2131099961;
        public static final int grey = 2131099962;
        public static final int greyf7 = 2131099963;

        public static final int orange = 2131100567;
        public static final int panda = 2131100569;
        public static final int pink = 2131100571;

        public static final int ps_color_53575e = 2131100588;
        public static final int ps_color_white_transparent = 2131100623;
        public static final int purple = 2131100624;
        public static final int red = 2131100625;

        public static final int transparent = 2131100656;

        public static final int white = 2131100773;
        public static final int white10 = 2131100775;
        public static final int white15 = 2131100776;
        public static final int white20 = 2131100777;
        public static final int white25 = 2131100778;
        public static final int white30 = 2131100779;
        public static final int white35 = 2131100780;
        public static final int white40 = 2131100781;
        public static final int white45 = 2131100782;
        public static final int white5 = 2131100783;
        public static final int white50 = 2131100784;
        public static final int white55 = 2131100785;
        public static final int white60 = 2131100786;
        public static final int white65 = 2131100787;
        public static final int white70 = 2131100788;
        public static final int white75 = 2131100789;
        public static final int white80 = 2131100790;
        public static final int white85 = 2131100791;
        public static final int white90 = 2131100792;
        public static final int white95 = 2131100793;

        public static final int yellow = 2131100796;
    }

    public static final class integer {
        private integer() {
        }

        public static final int window_anim_duration = 2131427394;
    }

    public static final class xml {
        private xml() {
        }

        public static final int hy_file_paths = 2132148226;

        /**
         * 网络安全配置 network_security_config.xml
         */
        public static final int network_security_config = 2132148230;
    }

    public static final class style {
        private style() {
        }

        public static final int BaseDialogTheme = 2132017448;
        public static final int BottomAnimStyle = 2132017449;

        public static final int IOSAnimStyle = 2132017473;

        public static final int LeftAnimStyle = 2132017475;

        public static final int RightAnimStyle = 2132017519;

        public static final int ScaleAnimStyle = 2132017539;

        public static final int TopAnimStyle = 2132017939;
    }
}
