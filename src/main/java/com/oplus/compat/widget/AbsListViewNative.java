/*
 * Keeps a Class for AbsListView, obtained through RefClass.load, in a nested holder class that
 * initializes on first use.
 */
package com.oplus.compat.widget;

import android.widget.AbsListView;

import com.oplus.utils.reflect.RefClass;

public class AbsListViewNative {

    private static class ReflectInfo {
        private static Class clazz = RefClass.load(ReflectInfo.class, AbsListView.class);
    }
}
