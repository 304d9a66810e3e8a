package com.google.android.play.corecommon;

public final class R {
    public static final class style {

        /** 透明主题背景*/
        public static int Theme_PlayCore_Transparent = 2132018884;

        private style() {
        }
    }

    private R() {
    }
}
