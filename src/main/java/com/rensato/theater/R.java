package com.rensato.theater;

public final class R {
    public static final class color {
        public static final int theater_262626 = 2131100639;
        public static final int theater_262626_40 = 2131100640;
        public static final int theater_262626_60 = 2131100641;
        public static final int theater_262626_70 = 2131100642;
        public static final int theater_B07BF2 = 2131100643;
        public static final int theater_BF8CFF = 2131100644;
        public static final int theater_C14EFF = 2131100645;
        public static final int theater_FF479C = 2131100646;
        public static final int theater_black = 2131100647;
        public static final int theater_search_shadow = 2131100648;
        public static final int theater_translucent_50 = 2131100649;
        public static final int theater_transparent = 2131100650;
        public static final int theater_white = 2131100651;
        public static final int theater_white_50 = 2131100652;

        private color() {}
    }

    public static final class drawable {
        public static final int theater_chase_drama_selector = 2131231804;
        public static final int theater_icon_btn_chase = 2131231805;
        public static final int theater_left_shadow_background = 2131231806;

        private drawable() {}
    }

    public static final class id {
        public static final int banner = 2131361921;
        public static final int banner_bottom = 2131361922;
        public static final int banner_image = 2131361924;
        public static final int banner_label = 2131361926;
        public static final int banner_title = 2131361928;
        public static final int blockView = 2131361936;
        public static final int bottom_container = 2131361943;
        public static final int container = 2131362029;
        public static final int empty_result = 2131362384;
        public static final int fl_container = 2131362425;
        public static final int history_clear = 2131362464;
        public static final int history_title_rv = 2131362465;
        public static final int hot_search_rv = 2131362479;
        public static final int hot_search_tv = 2131362480;
        public static final int icon_more_arrow = 2131362485;
        public static final int icon_play = 2131362486;
        public static final int item_bottom_category = 2131362517;
        public static final int item_bottom_title = 2131362518;
        public static final int item_left_chases_again = 2131362521;
        public static final int item_left_img = 2131362522;
        public static final int item_left_top_ranking_tag = 2131362523;
        public static final int item_left_total = 2131362524;
        public static final int item_right_category = 2131362527;
        public static final int item_right_chase_dramas = 2131362528;
        public static final int item_right_chase_dramas_num = 2131362529;
        public static final int item_right_desc = 2131362530;
        public static final int item_right_drama_btn_layout = 2131362531;
        public static final int item_right_drama_play = 2131362532;
        public static final int item_right_search_num = 2131362533;
        public static final int item_right_text_layout = 2131362535;
        public static final int item_right_title = 2131362536;
        public static final int item_top_img = 2131362538;
        public static final int item_top_index_status = 2131362539;
        public static final int item_top_tag_chase_dramas = 2131362540;
        public static final int recycler_view = 2131363936;
        public static final int refresh_layout = 2131363937;
        public static final int s_h_text = 2131363959;
        public static final int search_back = 2131363973;
        public static final int search_btn = 2131363977;
        public static final int search_edit = 2131363980;
        public static final int search_edit_clear = 2131363981;
        public static final int search_has_result = 2131363984;
        public static final int search_history = 2131363985;
        public static final int search_iv = 2131363986;
        public static final int search_line = 2131363987;
        public static final int search_no_result = 2131363989;
        public static final int search_title = 2131363992;
        public static final int theater_recycler_view = 2131364128;
        public static final int theater_refresh_layout = 2131364129;
        public static final int theater_top_search = 2131364130;
        public static final int theater_top_search_layout = 2131364131;
        public static final int theater_top_search_shadow = 2131364132;
        public static final int theater_top_tabs = 2131364133;
        public static final int theater_vp = 2131364134;
        public static final int title_bar = 2131364142;
        public static final int unlock_episodes = 2131364745;
        public static final int unlock_episodes_rl = 2131364746;

        private id() {}
    }

    public static final class layout {
        public static final int theater_activity_drama_detail = 2131558971;
        public static final int theater_activity_search = 2131558972;
        public static final int theater_banner_image = 2131558973;
        public static final int theater_fragment_category = 2131558974;
        public static final int theater_fragment_theater = 2131558975;
        public static final int theater_item_ad = 2131558976;
        public static final int theater_item_left_img_right_text = 2131558977;
        public static final int theater_item_search_history = 2131558978;
        public static final int theater_item_top_img_bottom_text = 2131558979;
        public static final int theater_layout_search_has_results = 2131558980;
        public static final int theater_layout_search_no_results = 2131558981;
        public static final int theater_layout_search_result_empty = 2131558982;
        public static final int theater_layout_search_result_history = 2131558983;

        private layout() {}
    }

    public static final class string {
        public static final int theater_chase = 2131952417;
        public static final int theater_chased = 2131952418;
        public static final int theater_clear_history = 2131952419;
        public static final int theater_finished = 2131952420;
        public static final int theater_full_episodes = 2131952421;
        public static final int theater_hot_search_top_10 = 2131952422;
        public static final int theater_no_related_content_was_found = 2131952423;
        public static final int theater_person_chasing = 2131952424;
        public static final int theater_request_fail = 2131952425;
        public static final int theater_result_null = 2131952426;
        public static final int theater_search = 2131952427;
        public static final int theater_search_hint = 2131952428;
        public static final int theater_search_history = 2131952429;
        public static final int theater_serialized = 2131952430;
        public static final int theater_tag_u_are_chasing = 2131952431;

        private string() {}
    }
}
