package com.heytap.nearx.uikit.widget.panel;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * The vertical container that holds a panel's content; adjust-resize helpers are handed it to move with the keyboard.
 */
public class NearPanelContentLayout extends LinearLayout {

    public NearPanelContentLayout(Context context) {
        this(context, null);
    }

    public NearPanelContentLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }
}
