package com.heytap.nearx.uikit.widget.preference;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * A list row whose background shows the pressed state: the drawable given to setBackgroundAnimationDrawable (a state
 * list, e.g. the rounded last-row background) becomes the row's background.
 */
public class NearListSelectedItemLayout extends LinearLayout {

    public NearListSelectedItemLayout(Context context) {
        this(context, null);
    }

    public NearListSelectedItemLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setBackgroundAnimationDrawable(Drawable drawable) {
        setBackground(drawable);
    }
}
