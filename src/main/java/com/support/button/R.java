package com.support.button;

public final class R {

    public static final class dimen {
        /** 小按钮单行字体样式字体大小
         */
        public static int coui_btn_group_small_single_text_size = 2131165895;
        /** 小按钮多行字体样式字体大小
         */
        public static int coui_btn_group_small_text_size = 2131165896;
        /** 常规按钮字体大小
         */
        public static int coui_btn_group_text_size = 2131165897;
        /** 按钮内容左右内边距
         */
        public static int coui_btn_padding_horizontal = 2131165900;
        /** 双按钮的上间距
         */
        public static int coui_double_btn_margin_top = 2131166080;
        /** 双按钮文本组上间距
         */
        public static int coui_double_btn_text_margin_top = 2131166081;
        /** 单行横向按钮的间距
         */
        public static int coui_horizontal_btn_margin = 2131166196;
        /** 单行横向按钮的左右内边距
         */
        public static int coui_horizontal_btn_padding = 2131166197;
        /** 横排单按钮时的左右外边距
         */
        public static int coui_horizontal_single_btn_margin = 2131166198;
        /** 大按钮高度
         */
        public static int coui_larger_btn_height = 2131166264;
        /** 大按钮宽度
         */
        public static int coui_larger_btn_width = 2131166265;
        /** 加载动效的圆点半径
         */
        public static int coui_loading_btn_circle_radius = 2131166291;
        /** 加载动效的圆点间距
         */
        public static int coui_loading_btn_circle_spacing = 2131166292;
        /** 中按钮高度
         */
        public static int coui_medium_btn_height = 2131166329;
        /** 中按钮最小宽度
         */
        public static int coui_medium_btn_min_width = 2131166330;
        /** 中按钮宽度
         */
        public static int coui_medium_btn_width = 2131166331;
        /** 单按钮大窗宽度
         */
        public static int coui_single_larger_window_screen = 2131166598;
        /** 小按钮左右内边距
         */
        public static int coui_small_btn_padding_horizontal = 2131166600;
        /** 小按钮上下内边距
         */
        public static int coui_small_btn_padding_victical = 2131166601;
        /** 小按钮组中单个按钮左右内边距
         */
        public static int coui_small_single_btn_padding_horizontal = 2131166602;
        /** 三按钮文本组上间距
         */
        public static int coui_three_btn_text_margin_top = 2131166742;
        /** 垂直方向多按钮时的上间距
         */
        public static int coui_vertical_btn_margin_top = 2131166815;
    }

    public static final class string {
        /** 加载样式按钮的动效圆点字符串
         */
        public static int loading_button_dots = 2131952007;
    }
}
