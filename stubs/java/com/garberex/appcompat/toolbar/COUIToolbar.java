// Stand-in for com.coui.appcompat.toolbar.COUIToolbar (COUI UI library, renamed com.garberex; no public artifact): an
// AppCompat toolbar whose title can be centred and sized.
package com.garberex.appcompat.toolbar;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

public class COUIToolbar extends Toolbar {

    private boolean titleCenter;
    private float titleTextSizePx = -1f;

    public COUIToolbar(Context context) {
        super(context);
    }

    public COUIToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIToolbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsTitleCenterStyle(boolean center) {
        titleCenter = center;
        applyTitleStyle();
    }

    public boolean isTitleCenterStyle() {
        return titleCenter;
    }

    /** Title size in sp. */
    public void setTitleTextSize(float sizeSp) {
        titleTextSizePx = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sizeSp, getResources().getDisplayMetrics());
        applyTitleStyle();
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        applyTitleStyle();
    }

    private void applyTitleStyle() {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof TextView && ((TextView) child).getText() == getTitle()) {
                TextView tv = (TextView) child;
                if (titleTextSizePx > 0) {
                    tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleTextSizePx);
                }
                if (titleCenter) {
                    Toolbar.LayoutParams lp = (Toolbar.LayoutParams) tv.getLayoutParams();
                    lp.gravity = Gravity.CENTER_HORIZONTAL;
                    tv.setLayoutParams(lp);
                }
            }
        }
    }
}
