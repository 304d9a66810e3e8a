package com.platform.usercenter.tools.word;

import android.content.Context;

/** Maps word keys to string resources the host app can replace. */
public interface IWordFactory {
    IWordFactory addWord(int key, int resId);

    int getResId(int key);

    String getResString(Context context, int key, String defaultValue);
}
