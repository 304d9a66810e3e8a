package com.support.poplist;

public final class R {
    public static final class anim {
        public static int android_decelerate_quint = 2132082778;
        public static int android_grow_fade_in = 2132082779;
        public static int android_shrink_fade_out = 2132082780;
        public static int coui_curve_opacity_inout = 2132082822;
        public static int coui_decelerate_cubic = 2132082823;
        public static int coui_grow_fade_in_from_bottom = 2132082832;
        public static int coui_popup_list_enter = 2132082841;
        public static int coui_popup_list_exit = 2132082842;
        public static int coui_shrink_fade_out_from_bottom = 2132082848;
    }

    public static final class attr {
        public static int couiAutoCompleteWindowBackground = 2130969199;
        public static int couiClipType = 2130969271;
        public static int couiPopupListWindowTextColor = 2130969514;
        public static int couiPopupListWindowTextColorDisabled = 2130969515;
        public static int couiPopupListWindowTextColorNormal = 2130969516;
        public static int couiPopupWindowBackground = 2130969527;
        public static int couiRoundCornerRadius = 2130969548;
        public static int couirfRoundCornerWeight = 2130969733;
        public static int rfRadius = 2130971174;
        public static int supportPopupElevation = 2130971403;
    }

    public static final class color {
        public static int coui_popup_list_background_color = 2131102876;
        public static int coui_popup_list_group_divider_color = 2131102879;
        public static int coui_popup_list_selected_text_color = 2131102882;
        public static int coui_popup_list_selector_color_disable = 2131102883;
        public static int coui_popup_list_selector_color_normal = 2131102884;
        public static int coui_popup_list_selector_color_pressed = 2131102885;
        public static int coui_popup_list_selector_color_pressed_dark = 2131102886;
        public static int coui_popup_list_selector_color_pressed_light = 2131102887;
        public static int coui_popup_list_window_item_status_icon_tint_selector = 2131102888;
        public static int coui_popup_list_window_item_tint_selector = 2131102889;
        public static int coui_popup_list_window_text_color_disabled = 2131102890;
        public static int coui_popup_list_window_text_color_disabled_dark = 2131102891;
        public static int coui_popup_list_window_text_color_disabled_light = 2131102892;
        public static int coui_popup_list_window_text_color_light = 2131102893;
        public static int coui_popup_list_window_text_color_normal = 2131102894;
        public static int coui_popup_list_window_text_color_normal_dark = 2131102895;
        public static int coui_popup_list_window_text_color_normal_light = 2131102896;
        public static int coui_popup_list_window_text_color_selector = 2131102897;
        public static int coui_popup_list_window_text_pressed_color = 2131102898;
        public static int coui_popup_outline_spot_shadow_color = 2131102899;
        public static int coui_popup_outline_spot_shadow_color_touch_search = 2131102900;
    }

    public static final class dimen {
        public static int coui_list_popupwindow_horizontal_off = 2131166281;
        public static int coui_list_popupwindow_vertical_off = 2131166282;
        public static int coui_popup_list_default_divider_margin_horizontal = 2131166374;
        public static int coui_popup_list_default_divider_margin_start_with_icon = 2131166375;
        public static int coui_popup_list_divider_height = 2131166376;
        public static int coui_popup_list_fading_edge_length = 2131166377;
        public static int coui_popup_list_group_divider_height = 2131166378;
        public static int coui_popup_list_operateicon_margin_start = 2131166379;
        public static int coui_popup_list_padding_vertical = 2131166380;
        public static int coui_popup_list_reddot_margin_start = 2131166381;
        public static int coui_popup_list_window_arrow_height = 2131166382;
        public static int coui_popup_list_window_arrow_width = 2131166383;
        public static int coui_popup_list_window_bottom_navigation_bar_margin = 2131166384;
        public static int coui_popup_list_window_checkbox_height = 2131166385;
        public static int coui_popup_list_window_checkbox_width = 2131166386;
        public static int coui_popup_list_window_content_min_width_with_checkbox = 2131166387;
        public static int coui_popup_list_window_content_radius = 2131166388;
        public static int coui_popup_list_window_default_vertical_gap_to_anchor = 2131166389;
        public static int coui_popup_list_window_fade_edge_length = 2131166390;
        public static int coui_popup_list_window_header_item_min_height = 2131166391;
        public static int coui_popup_list_window_horizontal_overlap_between_main_and_sub_menu = 2131166392;
        public static int coui_popup_list_window_item_checkbox_margin_end = 2131166393;
        public static int coui_popup_list_window_item_icon_extra_width = 2131166394;
        public static int coui_popup_list_window_item_icon_margin_left = 2131166395;
        public static int coui_popup_list_window_item_icon_margin_right = 2131166396;
        public static int coui_popup_list_window_item_max_width = 2131166397;
        public static int coui_popup_list_window_item_min_height = 2131166398;
        public static int coui_popup_list_window_item_padding_top_and_bottom = 2131166399;
        public static int coui_popup_list_window_item_title_margin_left = 2131166400;
        public static int coui_popup_list_window_item_title_margin_right = 2131166401;
        public static int coui_popup_list_window_item_title_margin_with_no_icon = 2131166402;
        public static int coui_popup_list_window_item_title_text_size = 2131166403;
        public static int coui_popup_list_window_main_menu_shrink_width = 2131166404;
        public static int coui_popup_list_window_margin_bottom = 2131166405;
        public static int coui_popup_list_window_margin_bottom_new = 2131166406;
        public static int coui_popup_list_window_margin_horizontal = 2131166407;
        public static int coui_popup_list_window_margin_top = 2131166408;
        public static int coui_popup_list_window_max_width = 2131166409;
        public static int coui_popup_list_window_min_gap_to_top = 2131166410;
        public static int coui_popup_list_window_min_width = 2131166411;
        public static int coui_popup_list_window_min_window_height_to_apply_vertical_barrier = 2131166412;
        public static int coui_popup_list_window_red_dot_margin_end = 2131166413;
        public static int coui_popup_list_window_red_dot_margin_start = 2131166414;
        public static int coui_popup_list_window_scrollbar_vertical_padding = 2131166415;
        public static int coui_popup_list_window_top_status_bar_margin = 2131166416;
        public static int coui_popup_list_window_vertical_overlap_between_main_and_sub_menu = 2131166417;
        public static int coui_popup_list_window_width_with_icon = 2131166418;
        public static int coui_poup_list_margin_type_navigation = 2131166419;
        public static int coui_poup_list_margin_type_toolbar = 2131166420;
        public static int coui_sub_action_menu_offset_top = 2131166698;
        public static int coui_sub_action_menu_overlay_offset_x = 2131166699;
        public static int coui_sub_action_menu_overlay_offset_y = 2131166700;
        public static int coui_sub_action_menu_rtl_offset = 2131166701;
    }

    public static final class drawable {
        public static int coui_auto_complete_popup_window_background = 2131232239;
        public static int coui_divider_popuplist = 2131232295;
        public static int coui_free_bottom_alert_poplist_background = 2131232310;
        public static int coui_menu_dropdown_panel = 2131232344;
        public static int coui_menu_ic_checkbox = 2131232345;
        public static int coui_menu_ic_checkbox_selected = 2131232346;
        public static int coui_popup_list_selector = 2131232362;
        public static int coui_popup_window_background = 2131232363;
        public static int coui_popup_window_bg = 2131232364;
    }

    public static final class id {
        public static int canvasClip = 2131362100;
        public static int coui_popup_list_view = 2131362318;
        public static int coui_popup_wrapper = 2131362319;
        public static int outlineClip = 2131363205;
        public static int popup_list_window_header_item_title = 2131363270;
        public static int popup_list_window_item_description = 2131363271;
        public static int popup_list_window_item_hint_end_gap = 2131363272;
        public static int popup_list_window_item_hint_layout = 2131363273;
        public static int popup_list_window_item_icon = 2131363274;
        public static int popup_list_window_item_state_icon = 2131363276;
        public static int popup_list_window_item_title = 2131363277;
        public static int popup_list_window_item_title_end_gap = 2131363278;
        public static int selected = 2131363505;
    }

    public static final class integer {
        public static int coui_animation_time_flashing = 2131427362;
        public static int coui_animation_time_loop = 2131427363;
        public static int coui_animation_time_moment = 2131427364;
        public static int coui_animation_time_move = 2131427365;
        public static int coui_animation_time_move_fast = 2131427366;
        public static int coui_animation_time_move_slow = 2131427367;
        public static int coui_animation_time_move_veryfast = 2131427368;
        public static int coui_animation_time_move_veryslow = 2131427369;
        public static int support_abc_config_activityDefaultDur = 2131427467;
        public static int support_abc_config_activityShortDur = 2131427468;
        public static int support_menu_click_select_time = 2131427469;
    }

    public static final class layout {
        public static int coui_popup_list_window_header_item = 2131558581;
        public static int coui_popup_list_window_item = 2131558582;
        public static int coui_popup_list_window_layout = 2131558583;
        public static int coui_popup_list_window_layout_compat = 2131558584;
        public static int coui_popup_list_window_layout_with_divider = 2131558585;
    }

    public static final class style {
        public static int Animation_COUI_DropDownDown = 2132017213;
        public static int Animation_COUI_DropDownUp = 2132017214;
        public static int Animation_COUI_PopupListWindow = 2132017215;
        public static int Animation_COUI_PopupWindow = 2132017216;
        public static int Widget_AppCompatSupport_ListPopupWindow = 2132019078;
        public static int Widget_COUI_ListPopupWindow = 2132019189;
        public static int Widget_COUI_PopupMenu = 2132019198;
        public static int Widget_COUI_PopupWindow = 2132019199;
    }

    public static final class styleable {
        public static int[] PopupWindowCompat = {16843465, 2130971403};
        public static int PopupWindowCompat_android_popupAnimationStyle = 0;
        public static int PopupWindowCompat_supportPopupElevation = 1;
        public static int[] RoundFrameLayout = {2130969271, 2130969548, 2130969733, 2130971174};
        public static int RoundFrameLayout_couiClipType = 0;
        public static int RoundFrameLayout_couiRoundCornerRadius = 1;
        public static int RoundFrameLayout_couirfRoundCornerWeight = 2;
        public static int RoundFrameLayout_rfRadius = 3;
    }
}
