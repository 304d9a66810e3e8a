package com.support.grid;

public final class R {

    public static final class attr {
        /** 子项在网格布局中占的列数
         */
        public static int childGridNumber= 2130969031;

        /** 设置子项的高度
         */
        public static int childHeight= 2130969032;

        /** 设置子项的最小高度
         */
        public static int childMinHeight= 2130969033;

        /** 设置子项的最小宽度
         */
        public static int childMinWidth= 2130969034;

        /** 设置子项的宽度
         */
        public static int childWidth= 2130969035;

        /**
         * 设置布局的水平间隔。
         * 水平方向上元素与元素之间的固定gap
         */
        public static int couiHorizontalGap= 2130969430;

        /** 列表布局使用的栅格化响应宽度列数
         */
        public static int couiListGridNumber= 2130969474;

        /** RecyclerView布局使用的栅格化宽度列数
         */
        public static int couiRecyclerGridNumber= 2130969536;

        /**
         * 设置布局的纵向间隔。
         * 竖直方向上元素与元素之间的固定gap
         */
        public static int couiVerticalGap= 2130969718;

        /** 自适应间隔类型
         */
        public static int gridMarginType= 2130969993;

        /** 在布局中添加可变化的响应式栅格宽度属性。
         */
        public static int gridNumber= 2130969994;

        /**
         * 自适应最大间隔
         */
        public static int maxHorizontalGap= 2130970339;

        /**
         * 自适应最小间隔
         */
        public static int minHorizontalGap= 2130970359;
        /**
         * 该属性标记子视图放在底部还是上面
         */
        public static int underParent = 2130971651;

        public static int isParentChildHierarchy = 2130970105;

        /* COUIPercentWidthLinearLayout、COUIPercentWidthRelativeLayout、COUIPercentWidthFrameLayout、COUIPercentWidthConstraintLayout的属性
         */
        public static int paddingSize = 2130971015;

        /** COUIPercentWidthLinearLayout、COUIPercentWidthRelativeLayout、COUIPercentWidthFrameLayout、COUIPercentWidthConstraintLayout的属性
         */
        public static int paddingType = 2130971019;

        /** 普通布局标志位
         */
        public static int specificType = 2130971267;

        public static int percentMode = 2130971036;

        public static int percentIndentEnabled = 2130971035;

        /** COUIPercentWidthLinearLayout、COUIPercentWidthRelativeLayout、COUIPercentWidthConstraintLayout、
         * COUIPercentWidthFrameLayout的子视图属性
         */
        public static int layout_percentMode = 2130970237;
        public static int layout_gridNumber= 2130970232;
    }

    public static final class dimen {
        /** 主功能区域中间区间隔
         */
        public static int coui_fragment_gap_width = 2131166127;
        /** 主功能区域最大宽度
         */
        public static int coui_main_fragment_max_width = 2131166324;
        /** 主功能区域最小宽度
         */
        public static int coui_main_fragment_min_width = 2131166325;

        /**
         * 卡式列表左右margin
         */
        public static int grid_guide_column_card_margin_end = 2131168129;
        public static int grid_guide_column_card_margin_start = 2131168130;

        /**
         * 缺省左右margin
         */
        public static int grid_guide_column_default_margin_end = 2131168131;
        public static int grid_guide_column_default_margin_start = 2131168132;

        /**
         * 左右间隔
         */
        public static int grid_guide_column_gap = 2131168133;
    }

    public static final class id {
        /** 列表类型不同的gravity设置
         */
        public static int defaultType = 2131362376;
        /** 列表类型不同的gravity设置
         */
        public static int cardListType = 2131362102;
        public static int large = 2131362850;
        /** 列表类型不同的gravity设置
         */
        public static int listType = 2131362893;
        public static int paddingMode = 2131363210;
        /** 判断宽度的变化是否需要重新计算
         */
        public static int reMeasureMode = 2131363356;
        public static int small = 2131363534;

        /** 指定子视图不填充间隔
         */
        public static int specificGapMode = 2131363557;

        /** 指定子视图不受当前控件栅格化影响
         */
        public static int specificSizeMode = 2131363558;

        /** GridLayout 实例 ID
         */
        public static int grid = 2131362595;
    }

    public static final class integer {

        /** 栅格化属性在BottomSheetDialog上使用的栅格化flag
         */
        public static int grid_guide_column_bottom_sheet_dialog = 2131427381;
        /** 栅格化属性在Preference上使用的栅格化flag
         */
        public static int grid_guide_column_preference = 2131427382;

        /**
         * 栅格化列表flag
         */
        public static int grid_percent_card_list_flag = 2131427383;
        public static int grid_percent_list_flag = 2131427384;
    }

    public static final class styleable {
        /** COUIGridLayout 的属性
         */
        public  static int[] COUIGridLayout = new int[]{2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969430, 2130969718, 2130969993, 2130970339, 2130970359, 2130971267};
        /** 子项在网格布局中占的列数
         */
        public  static int COUIGridLayout_childGridNumber = 0;
        /** 设置子项的高度
         */
        public  static int COUIGridLayout_childHeight = 1;
        /** 设置子项的最小高度
         */
        public  static int COUIGridLayout_childMinHeight = 2;
        /** 设置子项的最小宽度
         */
        public  static int COUIGridLayout_childMinWidth = 3;
        /** 设置子项的宽度
         */
        public  static int COUIGridLayout_childWidth = 4;
        /**
         * 设置布局的水平间隔。
         * 水平方向上元素与元素之间的固定gap
         */
        public  static int COUIGridLayout_couiHorizontalGap = 5;
        /**
         * 设置布局的纵向间隔。
         * 竖直方向上元素与元素之间的固定gap
         */
        public  static int COUIGridLayout_couiVerticalGap = 6;
        /** 自适应间隔类型
         */
        public  static int COUIGridLayout_gridMarginType = 7;
        /**
         * 自适应最大间隔
         */
        public  static int COUIGridLayout_maxHorizontalGap = 8;
        /**
         * 自适应最小间隔
         */
        public  static int COUIGridLayout_minHorizontalGap = 9;
        /** 普通布局标志位
         */
        public  static int COUIGridLayout_specificType = 10;
        /** COUIGridRecyclerView 的属性
         */
        public  static int[] COUIGridRecyclerView = new int[]{2130969031, 2130969032, 2130969033, 2130969034, 2130969035, 2130969430, 2130969718, 2130969993, 2130970339, 2130970359, 2130971267};
        /** 子项在网格布局中占的列数
         */
        public  static int COUIGridRecyclerView_childGridNumber = 0;
        /** 设置子项的高度
         */
        public  static int COUIGridRecyclerView_childHeight = 1;
        /** 设置子项的最小高度
         */
        public  static int COUIGridRecyclerView_childMinHeight = 2;
        /** 设置子项的最小宽度
         */
        public  static int COUIGridRecyclerView_childMinWidth = 3;
        /** 设置子项的宽度
         */
        public  static int COUIGridRecyclerView_childWidth = 4;
        /**
         * 设置布局的水平间隔。
         * 水平方向上元素与元素之间的固定gap
         */
        public  static int COUIGridRecyclerView_couiHorizontalGap = 5;
        /**
         * 设置RecyclerView的纵向间隔。
         * 竖直方向上元素与元素之间的固定gap
         */
        public  static int COUIGridRecyclerView_couiVerticalGap = 6;
        /** 自适应间隔类型
         */
        public  static int COUIGridRecyclerView_gridMarginType = 7;
        /**
         * 自适应最大间隔
         */
        public  static int COUIGridRecyclerView_maxHorizontalGap = 8;
        /**
         * 自适应最小间隔
         */
        public  static int COUIGridRecyclerView_minHorizontalGap = 9;
        /** 普通布局标志位
         */
        public  static int COUIGridRecyclerView_specificType = 10;
        /**  COUIPercentWidthConstraintLayout 的属性
         */
        public static int[] COUIPercentWidthConstraintLayout = new int[]{2130969994, 2130970105, 2130971015, 2130971019, 2130971035, 2130971036};
        public static int COUIPercentWidthConstraintLayout_gridNumber = 0;
        public static int COUIPercentWidthConstraintLayout_isParentChildHierarchy = 1;
        public static int COUIPercentWidthConstraintLayout_paddingSize = 2;
        public static int COUIPercentWidthConstraintLayout_paddingType = 3;
        public static int COUIPercentWidthConstraintLayout_percentIndentEnabled = 4;
        public static int COUIPercentWidthConstraintLayout_percentMode = 5;
        /** COUIPercentWidthConstraintLayout 子视图的属性
         */
        public static int[] COUIPercentWidthConstraintLayout_Layout = new int[]{2130970232, 2130970237};
        public static int COUIPercentWidthConstraintLayout_Layout_layout_gridNumber = 0;
        public static int COUIPercentWidthConstraintLayout_Layout_layout_percentMode = 1;
        /**  COUIPercentWidthFrameLayout 的属性
         */
        public static int[] COUIPercentWidthFrameLayout = new int[]{2130969994, 2130970105, 2130971015, 2130971019, 2130971035, 2130971036};
        public static int COUIPercentWidthFrameLayout_gridNumber = 0;
        public static int COUIPercentWidthFrameLayout_isParentChildHierarchy = 1;
        public static int COUIPercentWidthFrameLayout_paddingSize = 2;
        public static int COUIPercentWidthFrameLayout_paddingType = 3;
        public static int COUIPercentWidthFrameLayout_percentIndentEnabled = 4;
        public static int COUIPercentWidthFrameLayout_percentMode = 5;
        /** COUIPercentWidthFrameLayout 子视图的属性
         */
        public static int[] COUIPercentWidthFrameLayout_Layout = new int[]{2130970232, 2130970237};
        public static int COUIPercentWidthFrameLayout_Layout_layout_gridNumber = 0;
        public static int COUIPercentWidthFrameLayout_Layout_layout_percentMode = 1;
        /**
         * COUIPercentWidthLinearLayout的属性
         */
        public static int[] COUIPercentWidthLinearLayout = new int[]{2130969994, 2130970105, 2130971015, 2130971019, 2130971035, 2130971036};
        public static int COUIPercentWidthLinearLayout_gridNumber = 0;
        public static int COUIPercentWidthLinearLayout_isParentChildHierarchy = 1;
        public static int COUIPercentWidthLinearLayout_paddingSize = 2;
        public static int COUIPercentWidthLinearLayout_paddingType = 3;
        public static int COUIPercentWidthLinearLayout_percentIndentEnabled = 4;
        public static int COUIPercentWidthLinearLayout_percentMode = 5;
        public static int[] COUIPercentWidthLinearLayout_Layout = new int[]{2130970232, 2130970237};
        public static int COUIPercentWidthLinearLayout_Layout_layout_gridNumber = 0;
        public static int COUIPercentWidthLinearLayout_Layout_layout_percentMode = 1;
        public static int[] COUIPercentWidthListView = new int[]{2130969474, 2130970105, 2130971015, 2130971019, 2130971035, 2130971036};
        public static int COUIPercentWidthListView_couiListGridNumber = 0;
        public static int COUIPercentWidthListView_isParentChildHierarchy = 1;
        public static int COUIPercentWidthListView_paddingSize = 2;
        public static int COUIPercentWidthListView_paddingType = 3;
        public static int COUIPercentWidthListView_percentIndentEnabled = 4;
        public static int COUIPercentWidthListView_percentMode = 5;

        public static int[] COUIPercentWidthRecyclerView = new int[]{2130969536, 2130970105, 2130971015, 2130971019};
        public static int COUIPercentWidthRecyclerView_couiRecyclerGridNumber = 0;
        public static int COUIPercentWidthRecyclerView_isParentChildHierarchy = 1;
        public static int COUIPercentWidthRecyclerView_paddingSize = 2;
        public static int COUIPercentWidthRecyclerView_paddingType = 3;
        public static int[] COUIPercentWidthRelativeLayout = new int[]{2130969994, 2130970105, 2130971015, 2130971019, 2130971035, 2130971036};
        public static int COUIPercentWidthRelativeLayout_gridNumber = 0;
        public static int COUIPercentWidthRelativeLayout_isParentChildHierarchy = 1;
        public static int COUIPercentWidthRelativeLayout_paddingSize = 2;
        public static int COUIPercentWidthRelativeLayout_paddingType = 3;
        public static int COUIPercentWidthRelativeLayout_percentIndentEnabled = 4;
        public static int COUIPercentWidthRelativeLayout_percentMode = 5;


        /** COUIPercentWidthRelativeLayout 子视图的属性
         */
        public static int[] COUIPercentWidthRelativeLayout_Layout = new int[]{2130970232, 2130970237};
        public static int COUIPercentWidthRelativeLayout_Layout_layout_gridNumber = 0;
        public static int COUIPercentWidthRelativeLayout_Layout_layout_percentMode = 1;
    }
}
