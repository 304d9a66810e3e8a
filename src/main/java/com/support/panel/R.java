package com.support.panel;

public final class R {
    public static final class attr {
        public static int couiBottomSheetDialogStyle = 2130969210;
        public static int couiDraggableVerticalLinearLayoutStyle = 2130969378;
        public static int couiHandleViewHasPressAnim = 2130969409;
        public static int couiIsHandlePanel = 2130969461;
        public static int couiPanelLayoutWithShadowTint = 2130969510;
        public static int couiShowMaxHeight = 2130969587;
        public static int dragViewIcon = 2130969826;
        public static int dragViewTintColor = 2130969827;
        public static int hasShadowNinePatchDrawable = 2130970003;
        public static int ignoreWindowInsetsBottom = 2130970048;
        public static int ignoreWindowInsetsLeft = 2130970049;
        public static int ignoreWindowInsetsRight = 2130970050;
        public static int ignoreWindowInsetsTop = 2130970051;
        public static int maxPanelHeight = 2130970342;
        public static int panelBackground = 2130971021;
        public static int panelBackgroundTintColor = 2130971022;
        public static int panelDragViewIcon = 2130971023;
        public static int panelDragViewTintColor = 2130971024;
    }

    public static final class bool {
        public static int is_coui_bottom_sheet_dialog_in_big_screen = 2131034125;
        public static int is_coui_bottom_sheet_ime_adjust_in_constraint_layout = 2131034126;
        public static int is_ignore_nav_height_in_panel_ime_adjust = 2131034128;
    }

    public static final class color {
        public static int coui_panel_bar_view_color = 2131102865;
        public static int coui_panel_drag_view_color = 2131102866;
        public static int coui_panel_drag_view_color_dark = 2131102867;
        public static int coui_panel_drag_view_color_light = 2131102868;
        public static int coui_panel_follow_hand_spot_shadow_color = 2131102869;
        public static int coui_panel_layout_tint_dark = 2131102870;
        public static int coui_panel_layout_with_shadow_tint = 2131102871;
        public static int coui_panel_layout_with_shadow_tint_dark = 2131102872;
        public static int coui_panel_layout_with_shadow_tint_light = 2131102873;
        public static int coui_panel_navigation_bar_color = 2131102874;
        public static int coui_panel_navigation_bar_color_dark = 2131102875;
    }

    public static final class dimen {
        public static int coui_bottom_sheet_bg_bottom_corner_radius = 2131165871;
        public static int coui_bottom_sheet_bg_top_corner_radius = 2131165872;
        public static int coui_bottom_sheet_content_horizontal_padding_with_card = 2131165873;
        public static int coui_bottom_sheet_dialog_elevation = 2131165874;
        public static int coui_bottom_sheet_ime_half_threshold = 2131165878;
        public static int coui_bottom_sheet_margin_bottom_default = 2131165879;
        public static int coui_bottom_sheet_margin_bottom_smallland_default = 2131165880;
        public static int coui_bottom_sheet_margin_bottom_with_navigationbar = 2131165881;
        public static int coui_bottom_sheet_margin_top_default = 2131165882;
        public static int coui_bottom_sheet_margin_vertical_without_status_bar = 2131165883;
        public static int coui_handle_bottom_sheet_margin_top_default = 2131166168;
        public static int coui_panel_bar_height = 2131166343;
        public static int coui_panel_bar_margin_top = 2131166344;
        public static int coui_panel_bar_total_width = 2131166345;
        public static int coui_panel_bar_width = 2131166346;
        public static int coui_panel_bottom_bar_padding_bottom = 2131166347;
        public static int coui_panel_bottom_bar_padding_top = 2131166348;
        public static int coui_panel_bottom_button_vertical_padding = 2131166349;
        public static int coui_panel_default_peek_height = 2131166350;
        public static int coui_panel_default_peek_height_in_gesture = 2131166351;
        public static int coui_panel_drag_bar_max_offset = 2131166352;
        public static int coui_panel_drag_view_height = 2131166353;
        public static int coui_panel_drag_view_hide_height = 2131166354;
        public static int coui_panel_drag_view_padding_horizontal = 2131166355;
        public static int coui_panel_drag_view_padding_vertical = 2131166356;
        public static int coui_panel_drag_view_shadow_height = 2131166357;
        public static int coui_panel_drag_view_shadow_margin_top = 2131166358;
        public static int coui_panel_drag_view_shadow_width = 2131166359;
        public static int coui_panel_drag_view_width = 2131166360;
        public static int coui_panel_full_screen_padding_top = 2131166361;
        public static int coui_panel_max_height = 2131166362;
        public static int coui_panel_max_height_tiny_screen = 2131166363;
        public static int coui_panel_min_padding_top = 2131166364;
        public static int coui_panel_min_padding_top_tiny_screen = 2131166365;
        public static int coui_panel_normal_padding_top = 2131166366;
        public static int coui_panel_normal_padding_top_tiny_screen = 2131166367;
        public static int coui_panel_over_max_height_tiny_screen = 2131166368;
        public static int coui_panel_pull_up_max_offset = 2131166369;
    }

    public static final class drawable {
        public static int coui_panel_bg_with_shadow = 2131232351;
        public static int coui_panel_bg_without_shadow = 2131232352;
        public static int coui_panel_drag_view = 2131232353;
        public static int coui_panel_nine_patch_bg_with_shadow = 2131232356;
        public static int coui_pannel_press_shadow_bg = 2131232357;
    }

    public static final class id {
        public static int bottom_bar = 2131362026;
        public static int bottom_sheet_dialog = 2131362031;
        public static int bottom_sheet_toolbar = 2131362032;
        public static int container = 2131362284;
        public static int coordinator = 2131362300;
        public static int coui_dialog_button_divider_1 = 2131362307;
        public static int coui_dialog_button_divider_2 = 2131362308;
        public static int coui_draggable_vertical_linear_layout = 2131362309;
        public static int coui_panel_content_layout = 2131362317;
        public static int divider_line = 2131362427;
        public static int drag_img = 2131362438;
        public static int drag_layout = 2131362439;
        public static int first_panel_container = 2131362510;
        public static int panel_container = 2131363215;
        public static int panel_content = 2131363216;
        public static int panel_content_wrapper = 2131363217;
        public static int panel_drag_bar = 2131363218;
        public static int panel_outside = 2131363220;
        public static int select_dialog_listview = 2131363496;
        public static int title_view_container = 2131363712;
        public static int toolbar = 2131363717;
        public static int touch_outside = 2131363736;
        public static int tv_drag_press_bg = 2131363864;
    }

    public static final class layout {
        public static int coui_bottom_sheet_dialog = 2131558535;
        public static int coui_bottom_sheet_dialog_max_height = 2131558536;
        public static int coui_list_bottom_sheet_dialog_layout = 2131558566;
        public static int coui_panel_layout = 2131558577;
        public static int coui_panel_view_layout = 2131558578;
        public static int coui_panel_view_layout_tiny = 2131558579;
        public static int design_bottom_sheet_dialog = 2131558660;
    }

    public static final class string {
        public static int bottom_sheet_behavior = 2131951745;
    }

    public static final class style {
        public static int COUIDraggableVerticalLinearLayout = 2132017584;
        public static int COUIDraggableVerticalLinearLayout_Dark = 2132017585;
        public static int COUIDraggableVerticalLinearLayout_Light = 2132017586;
        public static int COUIFitContentBottomSheetDialog = 2132017587;
        public static int COUIHandleBottomSheetDialog = 2132017588;
        public static int COUIPanelFragmentContainerStyle = 2132017646;
        public static int DarkBottomSheetDialog = 2132017690;
        public static int DefaultBottomSheetDialog = 2132017691;
        public static int DefaultBottomSheetDialog_Dark = 2132017692;
        public static int DefaultBottomSheetDialog_Light = 2132017693;
        public static int DefaultBottomSheetDialog_MaxHeight = 2132017694;
    }

    public static final class styleable {
        public static int[] COUIBottomSheetDialog = {2130969409, 2130969461, 2130969587, 2130971021, 2130971022, 2130971023, 2130971024};
        public static int COUIBottomSheetDialog_couiHandleViewHasPressAnim = 0;
        public static int COUIBottomSheetDialog_couiIsHandlePanel = 1;
        public static int COUIBottomSheetDialog_couiShowMaxHeight = 2;
        public static int COUIBottomSheetDialog_panelBackground = 3;
        public static int COUIBottomSheetDialog_panelBackgroundTintColor = 4;
        public static int COUIBottomSheetDialog_panelDragViewIcon = 5;
        public static int COUIBottomSheetDialog_panelDragViewTintColor = 6;
        public static int[] COUIDraggableVerticalLinearLayout = {2130969826, 2130969827, 2130970003};
        public static int COUIDraggableVerticalLinearLayout_dragViewIcon = 0;
        public static int COUIDraggableVerticalLinearLayout_dragViewTintColor = 1;
        public static int COUIDraggableVerticalLinearLayout_hasShadowNinePatchDrawable = 2;
        public static int[] COUIPanelPercentFrameLayout = {2130970342};
        public static int COUIPanelPercentFrameLayout_maxPanelHeight = 0;
        public static int[] IgnoreWindowInsetsFrameLayout = {2130970048, 2130970049, 2130970050, 2130970051};
        public static int IgnoreWindowInsetsFrameLayout_ignoreWindowInsetsBottom = 0;
        public static int IgnoreWindowInsetsFrameLayout_ignoreWindowInsetsLeft = 1;
        public static int IgnoreWindowInsetsFrameLayout_ignoreWindowInsetsRight = 2;
        public static int IgnoreWindowInsetsFrameLayout_ignoreWindowInsetsTop = 3;
    }
}
