package com.support.clickablespan;

public final class R {

    public static final class color {
        /**
         * 可点击文字颜色
         */
        public static int coui_clickable_text_color = 2131102343;

        /**
         * 可点击文字不可用时的颜色
         */
        public static int coui_clickable_text_color_disabled = 2131102344;

        /**
         * 可点击文字按下时的颜色
         */
        public static int coui_clickable_text_color_pressed = 2131102345;

        /**
         * 可点击文字选中时的颜色
         */
        public static int coui_clickable_text_color_selected = 2131102346;
    }
}
