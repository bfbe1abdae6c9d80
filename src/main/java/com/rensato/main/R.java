package com.rensato.main;

public final class R {

    public static final class color {
        public static final int main_black = 2131100369;
        public static final int main_color_B07BF2 = 2131100370;
        public static final int main_color_BF8CFF = 2131100371;
        public static final int main_color_FF202020 = 2131100372;
        public static final int main_translucent50 = 2131100373;
        public static final int main_transparent = 2131100374;
        public static final int main_white = 2131100375;
        public static final int main_white40 = 2131100376;

        private color() {
        }
    }

    public static final class drawable {
        public static final int main_btn_edit_exit_selector = 2131231624;
        public static final int main_gradient_top_bottom = 2131231625;
        public static final int main_icon_choose_default = 2131231626;
        public static final int main_icon_choose_selected = 2131231627;
        public static final int main_icon_edit = 2131231628;
        public static final int main_icon_home_default = 2131231629;
        public static final int main_icon_home_selected = 2131231630;
        public static final int main_icon_mine_default = 2131231631;
        public static final int main_icon_mine_selected = 2131231632;
        public static final int main_icon_quit = 2131231633;
        public static final int main_icon_task_default = 2131231636;
        public static final int main_icon_task_selected = 2131231637;
        public static final int main_icon_theater_default = 2131231638;
        public static final int main_icon_theater_selected = 2131231639;
        public static final int main_icon_video_default = 2131231640;
        public static final int main_icon_video_selected = 2131231641;

        private drawable() {
        }
    }

    public static final class id {
        public static final int ad_container = 2131361880;
        public static final int browser_view = 2131361954;
        public static final int btn_edit_quit = 2131361962;
        public static final int chasing_all_btn = 2131361988;
        public static final int chasing_del_btn = 2131361989;
        public static final int chasing_del_layout = 2131361990;
        public static final int chasing_edit_layout = 2131361991;
        public static final int chasing_none_btn_to_theater = 2131361992;
        public static final int chasing_none_change_it = 2131361993;
        public static final int chasing_none_not_chasing_dramas = 2131361994;
        public static final int chasing_none_recycler_view = 2131361995;
        public static final int chasing_none_view_layout = 2131361996;
        public static final int chasing_recycler_view = 2131361997;
        public static final int chasing_refresh_layout = 2131361998;
        public static final int draw_container = 2131362374;
        public static final int fl_container = 2131362425;
        public static final int full_container = 2131362438;
        public static final int half_container = 2131362459;
        public static final int half_logo = 2131362460;
        public static final int hl_browser_hint = 2131362466;
        public static final int home_navigation = 2131362469;
        public static final int home_top_tabs = 2131362470;
        public static final int home_top_tabs_layout = 2131362471;
        public static final int home_top_vp = 2131362472;
        public static final int home_view_pager = 2131362473;
        public static final int hot_start_container = 2131362481;
        public static final int splash_full_screen_layout = 2131364044;
        public static final int splash_half_screen_layout = 2131364046;
        public static final int splash_logo_layout = 2131364047;
        public static final int title_bar = 2131364142;
        public static final int title_img = 2131364146;
        public static final int title_text = 2131364149;
        public static final int top_bottom_category = 2131364162;
        public static final int top_bottom_title = 2131364163;
        public static final int top_check_layout = 2131364164;
        public static final int top_img = 2131364165;
        public static final int top_index_status = 2131364167;
        public static final int top_iv_check = 2131364168;
        public static final int top_tag_chase_dramas = 2131364171;
        public static final int top_view = 2131364172;
        public static final int view_stub_none_chasing = 2131364802;

        private id() {
        }
    }

    public static final class layout {
        public static final int main_activity_browser = 2131558855;
        public static final int main_activity_main = 2131558856;
        public static final int main_activity_splash = 2131558857;
        public static final int main_activity_splash_hot_start_up = 2131558858;
        public static final int main_chasing_none_layout = 2131558859;
        public static final int main_fragment_chasing = 2131558860;
        public static final int main_fragment_home = 2131558861;
        public static final int main_fragment_recommend = 2131558862;
        public static final int main_fragment_video_draw = 2131558863;
        public static final int main_item_top_img_bottom_text = 2131558864;
        public static final int main_navigation_layout = 2131558865;
        public static final int main_splash_full_screen_layout = 2131558866;
        public static final int main_splash_half_screen_layout = 2131558867;

        private layout() {
        }
    }

    public static final class string {
        public static final int main_change_it = 2131952147;
        public static final int main_chasing = 2131952148;
        public static final int main_delete = 2131952149;
        public static final int main_delete_num = 2131952150;
        public static final int main_edit = 2131952151;
        public static final int main_exit_hint = 2131952152;
        public static final int main_finished = 2131952153;
        public static final int main_go_to_the_theater = 2131952154;
        public static final int main_guess_u_like = 2131952155;
        public static final int main_nav_index = 2131952156;
        public static final int main_nav_mine = 2131952157;
        public static final int main_nav_theater = 2131952158;
        public static final int main_nav_video = 2131952159;
        public static final int main_no_recommendation_go_to_the_theater_choose = 2131952160;
        public static final int main_not_chasing_dramas_go_to_the_theater_choose = 2131952161;
        public static final int main_quit = 2131952164;
        public static final int main_select_all = 2131952165;
        public static final int main_select_all_cancel = 2131952166;
        public static final int main_updated_to_episode = 2131952167;
        public static final int main_watch_up_to_episode = 2131952168;

        private string() {
        }
    }
}
