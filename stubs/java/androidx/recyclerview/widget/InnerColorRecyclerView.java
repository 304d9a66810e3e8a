// Stand-in for androidx.recyclerview.widget.InnerColorRecyclerView (the NearX UI kit's patched RecyclerView, a vendor
// class with no public artifact): a RecyclerView whose over-scroll effect can be switched off.
package androidx.recyclerview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class InnerColorRecyclerView extends RecyclerView {

    private boolean overScrollEnable = true;

    public InnerColorRecyclerView(Context context) {
        super(context);
    }

    public InnerColorRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public InnerColorRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setOverScrollEnable(boolean enable) {
        overScrollEnable = enable;
        setOverScrollMode(enable ? View.OVER_SCROLL_IF_CONTENT_SCROLLS : View.OVER_SCROLL_NEVER);
    }

    public boolean isOverScrollEnable() {
        return overScrollEnable;
    }
}
