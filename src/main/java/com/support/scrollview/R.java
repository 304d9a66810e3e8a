package com.support.scrollview;

public final class R {
    public static final class attr {
        public static int couiScrollViewEnableVibrator = 2130969563;
        public static int scrollViewMaxHeight = 2130971203;
        public static int scrollViewMinHeight = 2130971204;
    }

    public static final class styleable {
        public static int[] COUIMaxHeightScrollView = {2130971203, 2130971204};
        public static int COUIMaxHeightScrollView_scrollViewMaxHeight = 0;
        public static int COUIMaxHeightScrollView_scrollViewMinHeight = 1;
        public static int[] COUIScrollView = {2130969563};
        public static int COUIScrollView_couiScrollViewEnableVibrator = 0;
    }
}
