/*
 * Binds the network-error page. Its only work is setting the display sans font on the title and
 * subtitle during a full rebind. The constructor maps five slots and clears the lookup tags. It
 * then calls invalidateAll, which sets the one flag bit and requests that pass.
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

public class ProductPageNetworkErrorBindingImpl extends ProductPageNetworkErrorBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIds;
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    static {
        viewIds = new SparseIntArray();
        // The image and refresh action have no binding tag and are found by id into slots 3 and 4;
        // slots 1 and 2 hold the tagged title and subtitle.
        viewIds.put(R.id.iv_img, 3);
        viewIds.put(R.id.tv_refresh, 4);
    }

    public ProductPageNetworkErrorBindingImpl(DataBindingComponent binding, View root) {
        // Five slots: 0 root, 1 title, 2 subtitle, 3 image, 4 action.
        this(binding, root, ViewDataBinding.mapBindings(binding, root, 5, includedLayouts, viewIds));
    }

    private ProductPageNetworkErrorBindingImpl(
            DataBindingComponent binding,
            View root,
            Object[] binds
    ) {
        super(
                binding,
                root,
                0,
                (AppCompatImageView) binds[3],
                (AppCompatTextView) binds[1],
                (AppCompatTextView) binds[2],
                (AppCompatTextView) binds[4]
        );
        this.rootLayout = (LinearLayout) binds[0];
        // Only tagged views have tags to clear, so the id-found image and action are skipped.
        this.rootLayout.setTag(null);
        this.titleTextView.setTag(null);
        this.subtitleTextView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copies the flags and clears them under the lock, so requests made during the pass
            // are kept.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1, set only by invalidateAll, triggers the font step. The action text is not given a
        // font here.
        if ((dirtyFlags & 1) != 0) {
            FontBindingAdapter.bindFont(titleTextView, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(subtitleTextView, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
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
        // No observables are registered, so changes are never handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object bindData) {
        return true;
    }

}
