package com.rensato.user;

public final class R {

    public static final class color {
        public static final int user_262626 = 0x7f06045a;
        public static final int user_B07BF2 = 0x7f06045b;
        public static final int user_black = 0x7f06045c;
        public static final int user_translucent50 = 0x7f06045d;
        public static final int user_transparent = 0x7f06045e;
        public static final int user_white = 0x7f06045f;

        private color() {}
    }

    public static final class drawable {
        public static final int main_tabs_selector = 0x7f08039b;
        public static final int user_avatar_default = 0x7f08056c;

        private drawable() {}
    }

    public static final class id {
        public static final int ad_container = 0x7f0a0058;
        public static final int btn_anti_exit = 0x7f0a00a6;
        public static final int btn_anti_usage = 0x7f0a00a7;
        public static final int btn_commit = 0x7f0a00a9;
        public static final int clean_cache = 0x7f0a00d5;
        public static final int customer_service_email_copy = 0x7f0a0121;
        public static final int customer_service_email_title_bar = 0x7f0a0122;
        public static final int f_b_edit_contact = 0x7f0a0265;
        public static final int f_b_edit_content = 0x7f0a0266;
        public static final int f_b_max_length = 0x7f0a0267;
        public static final int ks_upload_drama = 0x7f0a0311;
        public static final int logout_account = 0x7f0a076e;
        public static final int logout_choose = 0x7f0a076f;
        public static final int recycler_view = 0x7f0a0860;
        public static final int refresh_layout = 0x7f0a0861;
        public static final int status_layout = 0x7f0a08ec;
        public static final int switch_personalized_recommend = 0x7f0a08f6;
        public static final int switch_programmatic_recommend = 0x7f0a08f7;
        public static final int ta_code = 0x7f0a08f8;
        public static final int teenager_btn = 0x7f0a0907;
        public static final int teenager_mode = 0x7f0a0908;
        public static final int title_bar = 0x7f0a092e;
        public static final int upload_drama = 0x7f0a0b91;
        public static final int user_agreement = 0x7f0a0b9d;
        public static final int user_avatar = 0x7f0a0b9e;
        public static final int user_contact_customer_service = 0x7f0a0b9f;
        public static final int user_feedback = 0x7f0a0ba0;
        public static final int user_id = 0x7f0a0ba1;
        public static final int user_info_layout = 0x7f0a0ba2;
        public static final int user_login_out = 0x7f0a0ba3;
        public static final int user_logout_account = 0x7f0a0ba4;
        public static final int user_msg = 0x7f0a0ba5;
        public static final int user_name = 0x7f0a0ba6;
        public static final int user_name_id = 0x7f0a0ba7;
        public static final int user_privacy_policy = 0x7f0a0ba8;
        public static final int user_setting = 0x7f0a0ba9;
        public static final int user_version_info = 0x7f0a0baa;
        public static final int user_watch_history = 0x7f0a0bab;
        public static final int version_check_updates = 0x7f0a0baf;
        public static final int w_h_favorites_status = 0x7f0a0bca;
        public static final int w_h_index = 0x7f0a0bcb;
        public static final int w_h_iv_rounded = 0x7f0a0bcc;
        public static final int w_h_play = 0x7f0a0bcd;
        public static final int w_h_tag = 0x7f0a0bce;
        public static final int w_h_title = 0x7f0a0bcf;

        private id() {}
    }

    public static final class layout {
        public static final int user_activity_customer_service = 0x7f0d02f7;
        public static final int user_activity_feedback = 0x7f0d02f8;
        public static final int user_activity_logout = 0x7f0d02f9;
        public static final int user_activity_setting = 0x7f0d02fa;
        public static final int user_activity_teenager_mode_anti = 0x7f0d02fb;
        public static final int user_activity_teenager_mode_pw = 0x7f0d02fc;
        public static final int user_activity_teenager_mode_tips = 0x7f0d02fd;
        public static final int user_activity_upload_drama = 0x7f0d02fe;
        public static final int user_activity_watch_history = 0x7f0d02ff;
        public static final int user_fragment_mine = 0x7f0d0300;
        public static final int user_fragment_teenager = 0x7f0d0301;
        public static final int user_item_w_h = 0x7f0d0302;

        private layout() {}
    }

    public static final class string {
        public static final int user_agreement = 0x7f13044e;
        public static final int user_cache_size = 0x7f13044f;
        public static final int user_chase = 0x7f130450;
        public static final int user_chase_dramas = 0x7f130451;
        public static final int user_chased_dramas = 0x7f130452;
        public static final int user_check_updates = 0x7f130453;
        public static final int user_clean_cache = 0x7f130454;
        public static final int user_click_sign_in = 0x7f130455;
        public static final int user_contact = 0x7f130456;
        public static final int user_contact_customer_service = 0x7f130457;
        public static final int user_contact_hint = 0x7f130458;
        public static final int user_continue_play = 0x7f130459;
        public static final int user_customer_service_email = 0x7f13045a;
        public static final int user_feed_back_hint = 0x7f13045b;
        public static final int user_feedback = 0x7f13045c;
        public static final int user_feedback_tips = 0x7f13045d;
        public static final int user_id = 0x7f13045e;
        public static final int user_login_out = 0x7f13045f;
        public static final int user_logout = 0x7f130460;
        public static final int user_logout_account = 0x7f130461;
        public static final int user_logout_notice = 0x7f130462;
        public static final int user_max_length = 0x7f130463;
        public static final int user_more = 0x7f130464;
        public static final int user_personalized_recommend = 0x7f130465;
        public static final int user_privacy_policy = 0x7f130466;
        public static final int user_programmatic_recommend = 0x7f130467;
        public static final int user_system_set_up = 0x7f130468;
        public static final int user_teenager_anti = 0x7f130469;
        public static final int user_teenager_tips = 0x7f13046a;
        public static final int user_upload_image = 0x7f13046b;
        public static final int user_version_info = 0x7f13046c;
        public static final int user_version_name = 0x7f13046d;
        public static final int user_watch_history = 0x7f13046e;
        public static final int user_watch_up_to_episode = 0x7f13046f;

        private string() {}
    }
}
