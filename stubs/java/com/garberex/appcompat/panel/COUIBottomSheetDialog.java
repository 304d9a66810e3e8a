// Stand-in for com.coui.appcompat.panel.COUIBottomSheetDialog (COUI UI library, renamed com.garberex; no public
// artifact): a dialog anchored to the bottom of the window at full width, with a coloured panel.
package com.garberex.appcompat.panel;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.app.AppCompatDialog;

public class COUIBottomSheetDialog extends AppCompatDialog {

    private boolean draggable = true;
    private int panelColor;

    public COUIBottomSheetDialog(Context context) {
        this(context, 0);
    }

    public COUIBottomSheetDialog(Context context, int theme) {
        super(context, theme);
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
    }

    /** Whether the sheet can be dragged down to close it. */
    public void p2(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isDraggable() {
        return draggable;
    }

    /** Colour of the panel behind the content. */
    public void A2(int color) {
        panelColor = color;
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(color));
        }
    }

    /** Tint of the panel background (same as A2). */
    public void I2(int color) {
        A2(color);
    }

    public int getPanelColor() {
        return panelColor;
    }
}
