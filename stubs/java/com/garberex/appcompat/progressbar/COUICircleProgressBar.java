// Stand-in for com.coui.appcompat.progressbar.COUICircleProgressBar (COUI UI library, renamed com.garberex; no public
// artifact): an indeterminate circular progress bar.
package com.garberex.appcompat.progressbar;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ProgressBar;

public class COUICircleProgressBar extends ProgressBar {

    public COUICircleProgressBar(Context context) {
        super(context);
    }

    public COUICircleProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUICircleProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
