package com.ixlalor.mall.webview;

public final class R {

    public static final class layout {
        public static int activity_web_layout = 2131558463;
        public static int dialog_webview_layout = 2131558734;
        public static int error_state_view_layout = 2131558761;
        public static int layout_web_view = 2131558926;
    }

    public static final class id {
        public static int cl_dialog_conntent = 2131362190;
        public static int cl_title = 2131362215;
        public static int empty = 2131362462;
        public static int fl_back = 2131362523;
        public static int fl_end_container = 2131362535;
        public static int fl_share = 2131362543;
        public static int fl_terms = 2131362545;
        public static int fl_web = 2131362548;
        public static int init_webview_time_key = 2131362686;
        public static int iv = 2131362711;
        public static int iv_back = 2131362721;
        public static int iv_button = 2131362728;
        public static int iv_button_discover = 2131362730;
        public static int iv_close = 2131362735;
        public static int iv_shopping_car = 2131362823;
        public static int pb = 2131363237;
        public static int root = 2131363420;
        public static int title_bar = 2131363705;
        public static int tv_badge = 2131363779;
        public static int tv_button_terms = 2131363794;
        public static int tv_des = 2131363832;
        public static int tv_refresh = 2131364019;
        public static int tv_title = 2131364073;
        public static int web_view_container = 2131364240;
    }

    public static final class style {
        public static int OnePlusBase = 2132018334;
    }

    public static final class drawable {
        public static int bg_button = 2131232042;
        public static int bg_refresh = 2131232102;
        public static int bg_refresh_pressed = 2131232103;
        public static int bg_shop_cart_badge = 2131232109;
        public static int error_state = 2131232478;
        public static int ic_back = 2131232503;
        public static int ic_close = 2131232522;
        public static int ic_close_icon = 2131232524;
        public static int ic_tool_bar_shopping_cart = 2131232674;
        public static int ic_webview_title_share = 2131232690;
    }

    public static final class color {
        public static int color_d9000000 = 2131101343;
        public static int color_f2000000 = 2131101416;
    }

    public static final class string {
        public static int copy_success = 2131951852;
        public static int notify_success = 2131952130;
        public static int str_account_file_upload_permission_error = 2131952387;
        public static int str_calendar_permission_error = 2131952504;
        public static int str_discover_article_share_whatsapp_not_installed = 2131952580;
    }
}
