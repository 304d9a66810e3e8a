// Stand-in for com.coui.appcompat.touchsearchview.COUITouchSearchView (COUI UI library, renamed com.garberex; no public
// artifact): a vertical index bar of keys (A-Z, #); touching a key tells the listener.
package com.garberex.appcompat.touchsearchview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class COUITouchSearchView extends View {

    /** One key of the bar: its text (a) and whether it can be chosen (b). */
    public static class IndexIndicationKey {
        public String a;
        public boolean b;
    }

    /** Told which key is touched, long-pressed or whose name was clicked. */
    public interface TouchSearchActionListener {
        void onKey(CharSequence key);

        void onNameClick(CharSequence key);

        void onLongKey(CharSequence key);
    }

    private final List<IndexIndicationKey> keys = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TouchSearchActionListener listener;
    private String lastKey;
    private int touchedIndex = -1;

    public COUITouchSearchView(Context context) {
        this(context, null);
    }

    public COUITouchSearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public COUITouchSearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        paint.setColor(Color.GRAY);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(11 * getResources().getDisplayMetrics().scaledDensity);
    }

    /** Sets the keys of the bar; {@code lastKey} (such as "#") ends it. */
    public void o0(List<IndexIndicationKey> keys, String lastKey) {
        this.keys.clear();
        if (keys != null) {
            this.keys.addAll(keys);
        }
        this.lastKey = lastKey;
        invalidate();
    }

    public void setTouchSearchActionListener(TouchSearchActionListener listener) {
        this.listener = listener;
    }

    /** Ends a touch: clears the pressed key. */
    public void A() {
        touchedIndex = -1;
        invalidate();
    }

    private int keyCount() {
        return keys.size() + (lastKey != null ? 1 : 0);
    }

    private String keyAt(int i) {
        return i < keys.size() ? keys.get(i).a : lastKey;
    }

    private boolean enabledAt(int i) {
        return i >= keys.size() || keys.get(i).b;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int n = keyCount();
        if (n == 0) {
            return;
        }
        float cell = (float) getHeight() / n;
        for (int i = 0; i < n; i++) {
            String k = keyAt(i);
            if (k != null) {
                canvas.drawText(k, getWidth() / 2f, cell * i + cell / 2f - (paint.descent() + paint.ascent()) / 2f, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int n = keyCount();
        if (n == 0 || getHeight() == 0) {
            return false;
        }
        int index = Math.min(n - 1, Math.max(0, (int) (event.getY() / getHeight() * n)));
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                if (index != touchedIndex) {
                    touchedIndex = index;
                    String k = keyAt(index);
                    if (listener != null && k != null && enabledAt(index)) {
                        listener.onKey(k);
                    }
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                A();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
