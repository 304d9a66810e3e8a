// Stand-in for androidx.recyclerview.widget.COUIRecyclerView (the COUI UI library's RecyclerView, a vendor class with no
// public artifact): a RecyclerView plus the item decoration that draws a divider under rows that ask for one.
package androidx.recyclerview.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

public class COUIRecyclerView extends RecyclerView {

    public COUIRecyclerView(Context context) {
        super(context);
    }

    public COUIRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public COUIRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    /** Implemented by view holders: whether a divider goes under the row, and the views it lines up with. */
    public interface ICOUIDividerDecorationInterface {
        default boolean drawDivider() {
            return true;
        }

        default View getDividerStartAlignView() {
            return null;
        }

        default View getDividerEndAlignView() {
            return null;
        }
    }

    /** Draws a 1px divider under each row whose holder's drawDivider() is true, from its start-align view's start. */
    public static class COUIRecyclerViewItemDecoration extends RecyclerView.ItemDecoration {

        private final Paint paint = new Paint();
        private final int height;

        public COUIRecyclerViewItemDecoration(Context context) {
            paint.setColor(0x1F000000);
            height = Math.max(1, Math.round(context.getResources().getDisplayMetrics().density * 0.5f));
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            ViewHolder holder = parent.getChildViewHolder(view);
            if (holder instanceof ICOUIDividerDecorationInterface && ((ICOUIDividerDecorationInterface) holder).drawDivider()) {
                outRect.set(0, 0, 0, height);
            } else {
                outRect.set(0, 0, 0, 0);
            }
        }

        @Override
        public void onDraw(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View child = parent.getChildAt(i);
                ViewHolder holder = parent.getChildViewHolder(child);
                if (!(holder instanceof ICOUIDividerDecorationInterface)) {
                    continue;
                }
                ICOUIDividerDecorationInterface item = (ICOUIDividerDecorationInterface) holder;
                if (!item.drawDivider()) {
                    continue;
                }
                View start = item.getDividerStartAlignView();
                View end = item.getDividerEndAlignView();
                int left = child.getLeft() + (start != null ? start.getLeft() : 0);
                int right = end != null ? child.getLeft() + end.getRight() : child.getRight();
                int top = child.getBottom();
                canvas.drawRect(left, top, right, top + height, paint);
            }
        }
    }
}
