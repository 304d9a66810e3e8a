package com.support.statement;

public final class R {
    public static final class attr {
        public static int appStatement = 2130968863;
        public static int bottomButtonText = 2130968955;
        public static int couiFullPageStatementDividerColor = 2130969403;
        public static int couiFullPageStatementPrivacyIcon = 2130969404;
        public static int couiFullPageStatementStyle = 2130969405;
        public static int couiFullPageStatementTextButtonColor = 2130969406;
        public static int couiFullPageStatementTextColor = 2130969407;
        public static int couiFullPageStatementTitleText = 2130969408;
        public static int exitButtonText = 2130969888;
    }

    public static final class bool {
        public static int is_small_window = 2131034133;
    }

    public static final class color {
        public static int coui_full_page_statement_divider_line_color = 2131102814;
        public static int coui_full_page_statement_divider_line_dark_color = 2131102815;
        public static int coui_full_page_statement_privacy_icon_color = 2131102816;
        public static int coui_full_page_statement_privacy_icon_light_color = 2131102817;
        public static int coui_full_page_statement_privacy_icon_light_dark_color = 2131102818;
        public static int coui_text_button_color = 2131102991;
        public static int coui_text_button_dark_color = 2131102993;
    }

    public static final class dimen {
        public static int coui_component_bottom_sheet_margin = 2131165967;
        public static int coui_component_individual_padding_bottom = 2131165968;
        public static int coui_component_individual_padding_bottom_with_checkbox = 2131165969;
        public static int coui_component_individual_padding_top = 2131165970;
        public static int coui_component_individual_padding_top_with_checkbox = 2131165971;
        public static int coui_component_scrollview_padding_bottom = 2131165972;
        public static int coui_component_statement_button_width = 2131165973;
        public static int coui_component_statement_cancel_margin_top = 2131165974;
        public static int coui_component_statement_confirm_margin_top = 2131165975;
        public static int coui_component_statement_confirm_margin_top_min_land = 2131165976;
        public static int coui_component_statement_custom_layout_min_height = 2131165977;
        public static int coui_component_statement_custom_margin_top = 2131165978;
        public static int coui_component_statement_custom_padding_top = 2131165979;
        public static int coui_component_statement_expand_scroll_padding = 2131165980;
        public static int coui_component_statement_land_panel_bottom_sheet_margin = 2131165981;
        public static int coui_component_statement_land_panel_button_max_width = 2131165982;
        public static int coui_component_statement_land_panel_left_scroll_view_end_margin = 2131165983;
        public static int coui_component_statement_land_panel_left_scroll_view_start_margin = 2131165984;
        public static int coui_component_statement_land_panel_left_view_bottom_margin = 2131165985;
        public static int coui_component_statement_land_panel_left_view_end_margin = 2131165986;
        public static int coui_component_statement_land_panel_left_view_layout_width = 2131165987;
        public static int coui_component_statement_land_panel_left_view_scrollbar_padding_left = 2131165988;
        public static int coui_component_statement_land_panel_left_view_start_margin = 2131165989;
        public static int coui_component_statement_land_panel_left_view_top_margin = 2131165990;
        public static int coui_component_statement_land_panel_top_padding = 2131165991;
        public static int coui_component_statement_large_button_width = 2131165992;
        public static int coui_component_statement_list_icon_height = 2131165993;
        public static int coui_component_statement_list_icon_width = 2131165994;
        public static int coui_component_statement_list_layout_height = 2131165995;
        public static int coui_component_statement_list_layout_margin_end = 2131165996;
        public static int coui_component_statement_list_layout_margin_start = 2131165997;
        public static int coui_component_statement_list_message_margin_top = 2131165998;
        public static int coui_component_statement_list_message_text_size = 2131165999;
        public static int coui_component_statement_list_text_layout_margin_bottom = 2131166000;
        public static int coui_component_statement_list_text_layout_margin_start = 2131166001;
        public static int coui_component_statement_list_text_layout_margin_top = 2131166002;
        public static int coui_component_statement_list_title_text_size = 2131166003;
        public static int coui_component_statement_logo_height = 2131166004;
        public static int coui_component_statement_logo_message_margin_top = 2131166005;
        public static int coui_component_statement_logo_message_text_size = 2131166006;
        public static int coui_component_statement_logo_name_margin_top = 2131166007;
        public static int coui_component_statement_logo_subtitle_margin = 2131166008;
        public static int coui_component_statement_logo_width = 2131166009;
        public static int coui_component_statement_margin_top_big_screen_max = 2131166010;
        public static int coui_component_statement_margin_top_min = 2131166011;
        public static int coui_component_statement_margin_top_small_screen_max = 2131166012;
        public static int coui_component_statement_max_height = 2131166013;
        public static int coui_component_statement_message_text_size = 2131166014;
        public static int coui_component_statement_name_text_size = 2131166015;
        public static int coui_component_statement_panel_content_item_end_padding = 2131166016;
        public static int coui_component_statement_panel_end_padding = 2131166017;
        public static int coui_component_statement_panel_land_end_padding = 2131166018;
        public static int coui_component_statement_panel_land_start_padding = 2131166019;
        public static int coui_component_statement_panel_start_padding = 2131166020;
        public static int coui_component_statement_protocol_text_size = 2131166021;
        public static int coui_component_statement_scroll_text_height_max = 2131166022;
        public static int coui_component_statement_scroll_text_height_min_land = 2131166023;
        public static int coui_component_statement_scroll_text_height_normal = 2131166024;
        public static int coui_component_statement_scroll_text_margin_bottom = 2131166025;
        public static int coui_component_statement_scroll_text_margin_top = 2131166026;
        public static int coui_component_statement_scroll_text_statement_protocol_max_height = 2131166027;
        public static int coui_component_statement_small_land_confirm_margin_top = 2131166028;
        public static int coui_component_statement_subtitle_text_size = 2131166029;
        public static int coui_component_statement_tiny_btn_confirm_tiny_margin_bottom = 2131166030;
        public static int coui_component_statement_tiny_custom_functional_area_padding_top = 2131166031;
        public static int coui_component_statement_tiny_custom_functional_area_wrapper_padding_top = 2131166032;
        public static int coui_component_statement_tiny_scroll_button_tiny_margin_top = 2131166033;
        public static int coui_component_statement_tiny_scrollview_margin_top = 2131166034;
        public static int coui_component_statement_tiny_txt_exit_tiny_margin_bottom = 2131166035;
        public static int coui_component_statement_title_vertical_margin = 2131166036;
        public static int coui_full_page_statement_button_button_width_landlong = 2131166131;
        public static int coui_full_page_statement_button_margin = 2131166132;
        public static int coui_full_page_statement_button_margin_bottom_landlong = 2131166133;
        public static int coui_full_page_statement_button_margin_center_landlong = 2131166134;
        public static int coui_full_page_statement_button_margin_horizontal_landlong = 2131166135;
        public static int coui_full_page_statement_button_margin_top = 2131166136;
        public static int coui_full_page_statement_button_margin_top_landlong = 2131166137;
        public static int coui_full_page_statement_button_scrollview_height = 2131166138;
        public static int coui_full_page_statement_button_text_size = 2131166139;
        public static int coui_full_page_statement_button_width = 2131166140;
        public static int coui_full_page_statement_content_margin = 2131166141;
        public static int coui_full_page_statement_content_padding = 2131166142;
        public static int coui_full_page_statement_exit_button_margin_bottom = 2131166143;
        public static int coui_full_page_statement_exit_min_height = 2131166144;
        public static int coui_full_page_statement_icon_margin_bottom = 2131166145;
        public static int coui_full_page_statement_icon_size = 2131166146;
        public static int coui_full_page_statement_margin_bottom = 2131166147;
        public static int coui_full_page_statement_margin_top = 2131166148;
        public static int coui_full_page_statement_padding_bottom = 2131166149;
        public static int coui_full_page_statement_padding_horizontal = 2131166150;
        public static int coui_full_page_statement_padding_top = 2131166151;
        public static int coui_full_page_statement_scroll_fade_length = 2131166152;
        public static int coui_full_page_statement_scroll_max_height = 2131166153;
        public static int coui_full_page_statement_scroll_padding = 2131166154;
        public static int coui_full_page_statement_text_button_height = 2131166155;
        public static int coui_full_page_statement_text_button_padding = 2131166156;
        public static int coui_full_page_statement_text_button_padding_horizontal = 2131166157;
        public static int coui_full_page_statement_text_size = 2131166158;
        public static int coui_full_page_statement_tiny_button_margin_top = 2131166159;
        public static int coui_full_page_statement_tiny_content_margin_top = 2131166160;
        public static int coui_full_page_statement_tiny_functional_area_max_height = 2131166161;
        public static int coui_full_page_statement_tiny_padding_horizontal = 2131166162;
        public static int coui_full_page_statement_tiny_padding_top = 2131166163;
        public static int coui_full_page_statement_tiny_scroll_fade_length = 2131166164;
        public static int coui_full_page_statement_tiny_text_size = 2131166165;
        public static int coui_full_page_statement_tiny_title_text_size = 2131166166;
        public static int coui_full_page_title_text_size = 2131166167;
    }

    public static final class drawable {
        public static int coui_panel_land_scroll_bar_shape = 2131232354;
        public static int coui_panel_land_scroll_bar_thumb = 2131232355;
    }

    public static final class id {
        public static int btn_confirm = 2131362065;
        public static int btn_confirm_land = 2131362066;
        public static int btn_confirm_tiny = 2131362067;
        public static int btn_exit_land = 2131362068;
        public static int button_layout_land = 2131362087;
        public static int button_layout_normal = 2131362088;
        public static int checkbox = 2131362149;
        public static int checkbox_layout = 2131362151;
        public static int checkbox_line = 2131362152;
        public static int checkbox_summary = 2131362154;
        public static int checkbox_title = 2131362155;
        public static int custom_functional_area = 2131362354;
        public static int custom_functional_area_wrapper = 2131362355;
        public static int iv_logo = 2131362778;
        public static int iv_statement_list_icon = 2131362828;
        public static int layout_scroll_text = 2131362870;
        public static int ll_list_layout = 2131362935;
        public static int ll_statement_content_layout = 2131362952;
        public static int ll_statement_content_layout_child = 2131362953;
        public static int rl_custom_layout = 2131363399;
        public static int rl_custom_parent_layout = 2131363400;
        public static int rl_text_tiny = 2131363407;
        public static int scroll_button = 2131363463;
        public static int scroll_button_tiny = 2131363464;
        public static int scroll_custom_layout = 2131363465;
        public static int scroll_text = 2131363467;
        public static int scroll_text_statement_protocol = 2131363468;
        public static int sl_statement_content_layout = 2131363531;
        public static int small_land_btn_confirm = 2131363541;
        public static int small_land_btn_exit = 2131363542;
        public static int small_land_button_layout = 2131363543;
        public static int statement_content_wrapper = 2131363587;
        public static int statement_content_wrapper_tiny = 2131363588;
        public static int statement_protocol = 2131363589;
        public static int title_scroll_view = 2131363709;
        public static int tv_logo_message = 2131363938;
        public static int tv_logo_name = 2131363939;
        public static int tv_logo_sub_title = 2131363940;
        public static int tv_statement_list_message = 2131364055;
        public static int tv_statement_list_title = 2131364056;
        public static int txt_exit = 2131364140;
        public static int txt_exit_tiny = 2131364141;
        public static int txt_statement = 2131364142;
        public static int txt_statement_tiny = 2131364143;
        public static int txt_title = 2131364144;
        public static int txt_title_tiny = 2131364145;
    }

    public static final class layout {
        public static int coui_component_full_page_function_privacy = 2131558547;
        public static int coui_component_full_page_statement_with_protocol = 2131558548;
        public static int coui_component_full_page_statement_with_protocol_small_land = 2131558549;
        public static int coui_component_layout_privacy_checkbox = 2131558550;
        public static int coui_component_statement_content_item = 2131558551;
        public static int coui_component_statement_list_item = 2131558552;
        public static int coui_component_statement_with_protocol_fixed = 2131558553;
        public static int coui_component_statement_with_protocol_fixed_tiny = 2131558554;
        public static int coui_full_page_statement = 2131558559;
        public static int coui_full_page_statement_tiny = 2131558560;
    }

    public static final class style {
        public static int COUIComponentStatementTitleStyle = 2132017579;
        public static int Widget_COUI_COUIFullPageStatement = 2132019131;
        public static int Widget_COUI_COUIFullPageStatement_Dark = 2132019132;
        public static int Widget_COUI_COUIFullPageStatement_Tiny = 2132019133;
    }

    public static final class styleable {
        public static int[] COUIComponentMaxHeightScrollView = new int[0];
        public static int[] COUIFullPageStatement = {16842994, 2130968863, 2130968955, 2130969403, 2130969404, 2130969406, 2130969407, 2130969408, 2130969888};
        public static int COUIFullPageStatement_android_layout = 0;
        public static int COUIFullPageStatement_appStatement = 1;
        public static int COUIFullPageStatement_bottomButtonText = 2;
        public static int COUIFullPageStatement_couiFullPageStatementDividerColor = 3;
        public static int COUIFullPageStatement_couiFullPageStatementPrivacyIcon = 4;
        public static int COUIFullPageStatement_couiFullPageStatementTextButtonColor = 5;
        public static int COUIFullPageStatement_couiFullPageStatementTextColor = 6;
        public static int COUIFullPageStatement_couiFullPageStatementTitleText = 7;
        public static int COUIFullPageStatement_exitButtonText = 8;
    }
}
