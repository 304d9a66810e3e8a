/*
 * Binds the product-not-found page. Its only work is setting the display sans font on the title
 * during a full rebind. The constructor maps four slots and clears the title's lookup tag. It then
 * calls invalidateAll, which sets the one flag bit and requests that pass.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ProductPageNotExistErrorBindingImpl extends ProductPageNotExistErrorBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        // The image and refresh action are found by id into slots 2 and 3; slot 1 is the tagged
        // title.
        viewIds.put(R.id.iv_img, 2);
        viewIds.put(R.id.tv_refresh, 3);
    }

    public ProductPageNotExistErrorBindingImpl(DataBindingComponent binding, View root) {
        // Four slots: 0 root, 1 title, 2 image, 3 action.
        this(binding, root, ViewDataBinding.mapBindings(binding, root, 4, includedLayouts, viewIds));
    }

    private ProductPageNotExistErrorBindingImpl(
            DataBindingComponent binding,
            View root,
            Object[] binds
    ) {
        super(
                binding,
                root,
                0,
                (AppCompatImageView) binds[2],
                (AppCompatTextView) binds[1],
                (AppCompatTextView) binds[3]
        );
        this.rootLayout = (LinearLayout) binds[0];
        this.rootLayout.setTag(null);
        // The id-found image and action carry no binding tag, so only the title is cleared.
        this.titleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies the flags and clears them under the lock, so a request made meanwhile is kept
            // for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 comes only from invalidateAll; the image and action get no binding work.
        if ((dirtyFlags & 1) != 0) {
            FontBindingAdapter.bindFont(titleTextView, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int indexReplaceLocal, Object object, int indexReplaceGlobal) {
        // Nothing is registered, so no field change is handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object bindData) {
        return true;
    }

}
