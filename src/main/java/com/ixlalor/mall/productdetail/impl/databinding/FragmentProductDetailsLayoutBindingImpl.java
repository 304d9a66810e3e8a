/*
 * Resolves the product detail screen's views from the inflated layout and hands them to the
 * superclass. The layout binds no variables, so the class only manages a dirty flag: invalidateAll
 * sets it and requests a rebind, and executeBindings simply clears it.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.heytap.store.platform.imagepicker.gallerypager.GalleryViewPager;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.component.gallery.GalleryView;
import com.ixlalor.mall.productdetail.impl.component.groupoffer.GroupOfferView;
import com.ixlalor.mall.productdetail.impl.component.priceBar.PriceBarView;
import com.ixlalor.mall.productdetail.impl.component.productbottombar.ProductBottomBar;
import com.ixlalor.mall.productdetail.impl.component.producttitlbar.ProductTitleBarView;
import com.ixlalor.mall.productdetail.impl.component.ribbon.ProductRibbonView;
import com.ixlalor.mall.productdetail.view.DetailNestedScrollView;
import com.ixlalor.mall.productdetail.view.DetailRecyclerView;

public class FragmentProductDetailsLayoutBindingImpl extends FragmentProductDetailsLayoutBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Fifteen views are located by id at slots 1 to 15, from the title bar through the large
        // image pager. The root at slot 0 is the one view found through its binding tag.
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.frame_layout_container, 2);
        sViewsWithIds.put(R.id.nest_scroll_view, 3);
        sViewsWithIds.put(R.id.container, 4);
        sViewsWithIds.put(R.id.group_offer, 5);
        sViewsWithIds.put(R.id.pr_ribbon, 6);
        sViewsWithIds.put(R.id.gallery_item, 7);
        sViewsWithIds.put(R.id.iv_three_dimension, 8);
        sViewsWithIds.put(R.id.view_detail, 9);
        sViewsWithIds.put(R.id.recycler_view, 10);
        sViewsWithIds.put(R.id.float_price_bar, 11);
        sViewsWithIds.put(R.id.bottom_bar, 12);
        sViewsWithIds.put(R.id.iv_contact, 13);
        sViewsWithIds.put(R.id.contact_whatsapp, 14);
        sViewsWithIds.put(R.id.pf_product_product_detail_view_large_img, 15);
    }

    private long mDirtyFlags = -1L;

    public FragmentProductDetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        // There are 16 slots: the root plus the fifteen id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    private FragmentProductDetailsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the superclass parameter order, beginning with the bottom bar at slot
        // 12 and then slot 14. A layout change that renumbers a view must be mirrored both in the
        // id map and in this list.
        super(bindingComponent, root, 0, (ProductBottomBar) bindings[12], (AppCompatImageView) bindings[14],
              (LinearLayout) bindings[4], (PriceBarView) bindings[11], (FrameLayout) bindings[2], (GalleryView) bindings[7],
              (GroupOfferView) bindings[5], (AppCompatImageView) bindings[13], (AppCompatImageView) bindings[8],
              (DetailNestedScrollView) bindings[3], (GalleryViewPager) bindings[15], (ProductRibbonView) bindings[6],
              (DetailRecyclerView) bindings[10], (RelativeLayout) bindings[0], (ProductTitleBarView) bindings[1],
              (View) bindings[9]);
        // Only the root carried a binding tag, so it is the one tag cleared.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Setting the flag makes hasPendingBindings report true until the next pass runs.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no bindings to apply, so the pass just resets the flag, and
            // hasPendingBindings returns false afterwards.
            mDirtyFlags = 0;
        }
    }
}
