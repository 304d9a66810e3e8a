package com.support.scrollbar;

public final class R {
    public static final class color {
        public static int coui_scrollbar_color = 2131102938;
    }

    public static final class dimen {
        public static int coui_scrollbar_drawable_default_inset = 2131166489;
        public static int coui_scrollbar_drawable_pressed_inset = 2131166490;
        public static int coui_scrollbar_margin_bottom = 2131166491;
        public static int coui_scrollbar_margin_top = 2131166492;
        public static int coui_scrollbar_min_height = 2131166493;
        public static int coui_scrollbar_wight = 2131166494;
    }

    public static final class drawable {
        public static int coui_scrollbar_handle_vertical = 2131232381;
        public static int coui_scrollbar_handle_vertical_dark = 2131232382;
        public static int coui_scrollbar_thumb = 2131232383;
    }
}
