// Stand-in for com.coui.appcompat.panel.COUIPanelContentLayout (COUI UI library, renamed com.garberex; no public
// artifact): the panel's frame, top to bottom: drag handle, title bar, content, button bar.
package com.garberex.appcompat.panel;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

public class COUIPanelContentLayout extends LinearLayout {

    private final View dragView;
    private final FrameLayout titleView;
    private final FrameLayout container;
    private final LinearLayout btnBarLayout;

    public COUIPanelContentLayout(Context context) {
        super(context);
        setOrientation(VERTICAL);
        float density = context.getResources().getDisplayMetrics().density;

        FrameLayout dragFrame = new FrameLayout(context);
        dragView = new View(context);
        GradientDrawable handle = new GradientDrawable();
        handle.setColor(0x33000000);
        handle.setCornerRadius(2 * density);
        dragView.setBackground(handle);
        dragFrame.addView(dragView, new FrameLayout.LayoutParams((int) (32 * density), (int) (4 * density), Gravity.CENTER));
        addView(dragFrame, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (20 * density)));

        titleView = new FrameLayout(context);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        container = new FrameLayout(context);
        container.setId(View.generateViewId());
        addView(container, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));

        btnBarLayout = new LinearLayout(context);
        btnBarLayout.setGravity(Gravity.CENTER);
        addView(btnBarLayout, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    }

    public View getDragView() {
        return dragView;
    }

    public FrameLayout getTitleView() {
        return titleView;
    }

    public FrameLayout getContainer() {
        return container;
    }

    public LinearLayout getBtnBarLayout() {
        return btnBarLayout;
    }
}
