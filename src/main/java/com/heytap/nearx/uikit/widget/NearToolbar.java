package com.heytap.nearx.uikit.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.heytap.nearx.uikit.R;

/**
 * The kit's toolbar: an AppCompat toolbar whose title can sit in the middle (the bottom-sheet
 * style, between the cancel and save actions).
 */
public class NearToolbar extends Toolbar {

    /** The centred title, while the centre style is on; the toolbar's own title is then empty. */
    private TextView centerTitleView;

    public NearToolbar(Context context) {
        this(context, null);
    }

    public NearToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsTitleCenterStyle(boolean isTitleCenterStyle) {
        if (isTitleCenterStyle == (centerTitleView != null)) {
            return;
        }
        if (isTitleCenterStyle) {
            CharSequence title = getTitle();
            super.setTitle(null);
            centerTitleView = new TextView(getContext());
            centerTitleView.setTextAppearance(R.style.TextAppearance_AppCompat_Widget_ActionBar_Title);
            centerTitleView.setSingleLine(true);
            centerTitleView.setText(title);
            addView(centerTitleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        } else {
            CharSequence title = centerTitleView.getText();
            removeView(centerTitleView);
            centerTitleView = null;
            super.setTitle(title);
        }
    }

    @Override
    public void setTitle(CharSequence title) {
        if (centerTitleView != null) {
            centerTitleView.setText(title);
        } else {
            super.setTitle(title);
        }
    }

    @Override
    public CharSequence getTitle() {
        return centerTitleView != null ? centerTitleView.getText() : super.getTitle();
    }
}
