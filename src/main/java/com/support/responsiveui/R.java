package com.support.responsiveui;

public final class R {
    public static final class color {
        public static int responsive_ui_column_hint_column = 2131104196;
        public static int responsive_ui_column_hint_margin = 2131104197;
    }

    public static final class dimen {
        public static int grid_card_special_padding = 2131168128;
        public static int grid_list_special_padding = 2131168150;
        public static int layout_grid_gutter = 2131168174;
        public static int layout_grid_gutter_expanded = 2131168175;
        public static int layout_grid_margin_compat_large = 2131168176;
        public static int layout_grid_margin_compat_small = 2131168177;
        public static int layout_grid_margin_expanded_large = 2131168178;
        public static int layout_grid_margin_expanded_small = 2131168179;
        public static int layout_grid_margin_large = 2131168180;
        public static int layout_grid_margin_medium_large = 2131168181;
        public static int layout_grid_margin_medium_small = 2131168182;
        public static int layout_grid_margin_small = 2131168183;
        public static int responsive_ui_extend_hierarchy_parent_width = 2131169217;
        public static int responsive_ui_gutter = 2131169218;
        public static int responsive_ui_gutter_half = 2131169219;
        public static int responsive_ui_gutter_half_negative = 2131169220;
        public static int responsive_ui_gutter_negative = 2131169221;
        public static int responsive_ui_margin_large = 2131169222;
        public static int responsive_ui_margin_large_half = 2131169223;
        public static int responsive_ui_margin_negative = 2131169224;
        public static int responsive_ui_margin_negative_half = 2131169225;
        public static int responsive_ui_margin_small = 2131169226;
        public static int responsive_ui_margin_small_half = 2131169227;
        public static int responsive_ui_margin_small_negative = 2131169228;
        public static int responsive_ui_margin_small_negative_half = 2131169229;
    }

    public static final class integer {
        public static int inner_responsive_ui_column_12 = 2131427388;
        public static int inner_responsive_ui_column_2 = 2131427389;
        public static int inner_responsive_ui_column_4 = 2131427390;
        public static int inner_responsive_ui_column_8 = 2131427391;
        public static int inner_responsive_ui_extend_hierarchy_parent_width_300 = 2131427392;
        public static int inner_responsive_ui_extend_hierarchy_parent_width_360 = 2131427393;
        public static int layout_grid_column_12 = 2131427394;
        public static int layout_grid_column_4 = 2131427395;
        public static int layout_grid_column_8 = 2131427396;
        public static int responsive_ui_column_count = 2131427462;
        public static int responsive_ui_extend_hierarchy_child_weight = 2131427463;
        public static int responsive_ui_extend_hierarchy_parent_weight = 2131427464;
    }
}
