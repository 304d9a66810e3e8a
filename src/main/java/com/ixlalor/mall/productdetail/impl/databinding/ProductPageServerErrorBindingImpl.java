/*
 * Binds the server-error layout with a single dirty bit. invalidateAll sets that bit, and
 * executeBindings then applies a fixed font to the title and subtitle; nothing else ever changes.
 * The public constructor maps the inflated views into an array, and the private one casts them by
 * index, hands them to the base class and schedules the first binding pass. There are no
 * variables, so setVariable accepts any id.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ProductPageServerErrorBindingImpl extends ProductPageServerErrorBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Maps layout view ids to slots in the binding array for views found by id rather than by tag:
     * the image lands at slot 3 and the refresh text at slot 4.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * Starts with every bit set, and the constructor's invalidateAll then narrows it to bit 1, the
     * only bit this class reads.
     */
    private long dirtyFlags = -1L;
    private final LinearLayout rootLayout;

    static {
        viewIds.put(R.id.iv_img, 3);
        viewIds.put(R.id.tv_refresh, 4);
    }

    public ProductPageServerErrorBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the size of the view array: slot 0 is the root layout, 1 the title, 2 the
        // subtitle, and 3 and 4 come from viewIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, includedLayouts, viewIds));
    }

    @Override
    protected void executeBindings() {
        long flags;
        // The flags are read and cleared under the lock, so a bit set by invalidateAll during a
        // pass is kept for the next pass instead of being lost.
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fonts are applied only on a full invalidation, so later rebinds leave the text views
        // alone.
        if ((flags & 1L) != 0) {
            FontBindingAdapter.bindFont(this.tvTitle, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvSubTitle, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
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
            dirtyFlags = 1L;
        }
        requestRebind();
    }

    private ProductPageServerErrorBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        super(bindingComponent, root, 0
                , (AppCompatImageView) objects[3]
                , (AppCompatTextView) objects[1]
                , (AppCompatTextView) objects[2]
                , (AppCompatTextView) objects[4]
        );
        this.rootLayout = (LinearLayout) objects[0];
        // Clears the tags that were used only to locate these views while mapping; ivImg and
        // tvRefresh were found by id and are not touched here.
        this.rootLayout.setTag(null);
        this.tvTitle.setTag(null);
        this.tvSubTitle.setTag(null);
        setRootTag(root);
        // Sets bit 1 and requests a rebind, so the first executeBindings pass sets the fonts.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        // Returns true for every id, including unknown ones, so callers never see a variable
        // reported as unsupported by this layout.
        return true;
    }
}
