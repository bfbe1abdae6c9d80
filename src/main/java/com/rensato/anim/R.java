package com.rensato.anim;

public final class R {
    public static final class anim {
        private anim() {
        }

        public static final int decelerate_factor_interpolator = 2130772006;
        public static final int layout_fall_down = 2130772039;
        public static final int layout_fall_down_item = 2130772040;
        public static final int layout_from_bottom = 2130772041;
        public static final int layout_from_bottom_item = 2130772042;
        public static final int layout_from_right = 2130772043;
        public static final int layout_from_right_item = 2130772044;

        public static final int scale_enter = 2130772080;
        public static final int scale_exit = 2130772081;
        public static final int slide_in_bottom = 2130772084;
        public static final int slide_in_left = 2130772085;
        public static final int slide_in_right = 2130772086;
        public static final int slide_in_top = 2130772087;
        public static final int slide_out_bottom = 2130772088;
        public static final int slide_out_left = 2130772089;
        public static final int slide_out_right = 2130772090;
        public static final int slide_out_top = 2130772091;
        public static final int window_bottom_in = 2130772128;
        public static final int window_bottom_out = 2130772129;
        public static final int window_ios_in = 2130772130;
        public static final int window_ios_out = 2130772131;
        public static final int window_left_in = 2130772132;
        public static final int window_left_out = 2130772133;
        public static final int window_right_in = 2130772134;
        public static final int window_right_out = 2130772135;
        public static final int window_scale_in = 2130772136;
        public static final int window_scale_out = 2130772137;
        public static final int window_top_in = 2130772138;
        public static final int window_top_out = 2130772139;
    }

    public static final class integer {
        private integer() {
        }

        public static final int hyarch_anim_duration = 2131427338;
    }
    public static final class style {
        private style() {
        }

        public static final int IOSAnimStyle = 2132017473;

        public static final int Animation =2132017157;
        public static final int Animation_BottomToBottom = 2132017161;
        public static final int Animation_LeftToLeft =2132017163;
        public static final int Animation_LeftToRight =2132017164;
        public static final int Animation_RightToLeft =2132017168;
        public static final int Animation_RightToRight =2132017169;

        public static final int Animation_Scale=2132017170;
        public static final int Animation_TopToTop=2132017171;
    }
}
