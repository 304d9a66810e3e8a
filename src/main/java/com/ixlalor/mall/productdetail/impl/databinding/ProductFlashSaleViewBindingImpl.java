/*
 * Binds the flash-sale banner. Its only work is setting the regular sans font on four text views
 * during a full rebind. The constructor maps eight view slots, clears the lookup tags on the
 * tagged views and calls invalidateAll, which requests the pass that applies the fonts. No
 * variables or observables are bound.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ProductFlashSaleViewBindingImpl extends ProductFlashSaleViewBinding {

    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    private static final SparseIntArray viewIds;
    private final ConstraintLayout rootLayout;
    private long dirtyFlags = -1L;

    static {
        viewIds = new SparseIntArray();
        // These three views have no binding tag and are found by id into slots 5–7.
        viewIds.put(R.id.iv_flash, 5);
        viewIds.put(R.id.iv_flash_back, 6);
        viewIds.put(R.id.ll_count_down, 7);
    }

    public ProductFlashSaleViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The eight slots are 0 root, 1–4 the text views and 5–7 the id-only views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIds));
    }

    private ProductFlashSaleViewBindingImpl(
            DataBindingComponent bindingComponent,
            View root,
            Object[] binds
    ) {
        super(
                bindingComponent,
                root,
                0,
                (AppCompatImageView) binds[5],
                (AppCompatImageView) binds[6],
                (ConstraintLayout) binds[7],
                (AppCompatTextView) binds[3],
                (AppCompatTextView) binds[1],
                (AppCompatTextView) binds[2],
                (AppCompatTextView) binds[4]
        );
        this.rootLayout = (ConstraintLayout) binds[0];
        // Clears only the tags of the tagged views; the images and the countdown layout found by
        // id are left unchanged.
        this.rootLayout.setTag(null);
        this.textOne.setTag(null);
        this.textTwo.setTag(null);
        this.textThree.setTag(null);
        this.textFour.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;

        synchronized (this) {
            // Copies the flags and clears them under the lock, so a request made during the pass
            // triggers another one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Bit 1 is the full-rebind bit and the only bit used here.
        if ((dirtyFlags & 1L) != 0) {
            FontBindingAdapter.bindFont(textOne, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(textTwo, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(textThree, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(textFour, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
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
            // Sets the single full-rebind bit and requests a pass.
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int indexReplaceLocal, Object object, int indexReplaceGlobal) {
        // Nothing is registered, so no field change is ever handled.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object bindData) {
        return true;
    }

}
