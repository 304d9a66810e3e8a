/*
 * Finds a child view by id, passes it through Preconditions.checkNotNull and casts it unchecked to
 * the caller's type, so a wrong type surfaces as ClassCastException where the result is assigned.
 */
package com.platform.usercenter.tools.ui;

import android.view.View;

import com.platform.usercenter.tools.Preconditions;

public class Views {

    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(View container, final int viewId) {
        return (T) Preconditions.checkNotNull(container.findViewById(viewId));
    }

}
