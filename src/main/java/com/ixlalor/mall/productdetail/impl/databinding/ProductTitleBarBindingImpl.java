/*
 * Binds a ProductTitleBarEntity and a ProductTitleBarView to the title bar, where setters mark
 * dirty bits and request a rebind. executeBindings sets the title text and chooses between the
 * single title and the multi-product container. It also shows each divider from an
 * ObservableBoolean on the view, registering it so later changes return through onFieldChange.
 * Clicks on the back icon and on the container go through two listeners, ids 1 and 2, into
 * _internalCallbackOnClick, which forwards the entity's action to the view. Bits: 0x1 right
 * scroll, 0x2 left scroll, 0x4 view, 0x8 entity, 0x10 full invalidation.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.component.producttitlbar.ProductTitleBarEntity;
import com.ixlalor.mall.productdetail.impl.component.producttitlbar.ProductTitleBarView;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ProductTitleBarBindingImpl extends ProductTitleBarBinding implements com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts = null;

    /**
     * Lets the RecyclerView (slot 8) and the right icon (slot 9) be found by id during mapping.
     */
    @Nullable
    private static final SparseIntArray viewIds = new SparseIntArray();

    /**
     * The value -1 is replaced with 0x10 by the constructor's invalidateAll.
     */
    private long dirtyFlags = -1L;
    private final LinearLayoutCompat rootLayout;
    /**
     * Slot 3 of the mapped array, kept privately because the base class has no field for it. It is
     * visible only in multi-product mode.
     */
    private final FrameLayout containerLayout;

    /**
     * Built with source id 2 and attached to layoutContainer; its clicks reach case 2 of
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener secondClickListener;

    /**
     * Built with source id 1 and attached to the back icon; its clicks reach case 1 of
     * _internalCallbackOnClick.
     */
    private final View.OnClickListener firstClickListener;

    static {
        viewIds.put(R.id.rcy_multi_product, 8);
        viewIds.put(R.id.icon_right, 9);
    }

    public ProductTitleBarBindingImpl(DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9: the root, the back icon, the title, the private container, the two
        // dividers, layoutContainer and the subtitle, then the RecyclerView and right icon found
        // by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, includedLayouts, viewIds));
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackSelf) {
        // Fields are copied to locals before the null check, so each case tests and uses the same
        // pair of references. For example, a click with a view set but no entity does nothing.
        switch (sourceId) {
            case 1:
                ProductTitleBarView view = this.view;
                ProductTitleBarEntity entity = this.entity;
                boolean notNullVSnt = (view != null) && (entity != null);
                if (notNullVSnt) {
                    view.performLeftClick(entity.getAction());
                }
                break;
            case 2:
                ProductTitleBarView view2 = this.view;
                ProductTitleBarEntity entity2 = this.entity;
                if (view2 != null && entity2 != null) {
                    // Same guard as case 1, but routed to performRightClick. Only ids 1 and 2 are
                    // wired by the constructor, so any other id falls through to the default case.
                    view2.performRightClick(entity2.getAction());
                }
                break;
            default:
                break;
        }
    }

    private boolean onLeftScrollChanged(androidx.databinding.ObservableBoolean localFieldValue, int fieldId) {
        boolean accept = false;
        // Only BR._all is accepted; a change reported for any other field id is ignored and
        // returns false.
        if (fieldId == BR._all) {
            accept = true;
            synchronized (this) {
                // 0x2 is the left-scroll bit, which the 0x16 mask in executeBindings turns into a
                // new firstDivider visibility.
                dirtyFlags |= 0x2L;
            }
        }
        return accept;
    }

    private boolean onRightScrollChanged(androidx.databinding.ObservableBoolean localFieldValue, int fieldId) {
        boolean accept = false;
        if (fieldId == BR._all) {
            accept = true;
            synchronized (this) {
                // 0x1 is the right-scroll bit, which feeds bottomDivider through mask 0x15.
                dirtyFlags |= 0x1L;
            }
        }
        return accept;
    }

    @Override
    public void setEntity(@Nullable ProductTitleBarEntity entity) {
        this.entity = entity;
        synchronized (this) {
            // 0x8 is the entity bit. The property is announced as BR.data, the same id setVariable
            // accepts for the entity.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Override
    public void setView(@Nullable ProductTitleBarView view) {
        this.view = view;
        synchronized (this) {
            // 0x4 is the view bit. Both scroll flags come from the view, so this bit sits in masks
            // 0x15 and 0x16 and both flags are re-read and re-registered.
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long flags;
        boolean rcvStatedRcy = false;
        boolean multiProductMode = false;
        boolean firstDividerBool = false;
        String title = null;
        boolean bottomDividerBool = false;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ProductTitleBarView view = this.view;
        ProductTitleBarEntity entity = this.entity;
        // 0x17 is the union of the two scroll masks below, so this block is skipped when only the
        // entity (0x8) changed.
        if ((flags & 0x17L) != 0) {
            androidx.databinding.ObservableBoolean rightScroll = null;
            if ((flags & 0x15L) != 0) {
                if (view != null) {
                    rightScroll = view.getRightScroll();
                }
                // Registering under slot 0 sends later changes of this flag to
                // onRightScrollChanged via onFieldChange. Passing null when the view or its flag
                // is absent drops any earlier registration.
                updateRegistration(0, rightScroll);
                // A missing view or flag counts as false, which hides the bottom divider.
                bottomDividerBool = rightScroll != null ? rightScroll.get() : false;
            }
            androidx.databinding.ObservableBoolean leftScroll = null;
            if ((flags & 0x16L) != 0) {
                if (view != null) {
                    leftScroll = view.getLeftScroll();
                }
                // Slot 1 is the left-scroll flag, dispatched to onLeftScrollChanged.
                updateRegistration(1, leftScroll);
                firstDividerBool = leftScroll != null ? leftScroll.get() : false;
            }
        }
        // Example: an entity in multi-product mode gives a visible container and a hidden title. A
        // null entity leaves title null and multiProductMode false, so the title view shows with
        // empty text and the container hides.
        if ((flags & 0x18L) != 0) {
            if (entity != null) {
                title = entity.getTitle();
                multiProductMode = entity.getMultiProductComponentMode();
            }
            rcvStatedRcy = !multiProductMode;
        }
        // Only a full invalidation attaches the click listeners and fonts, so they are set once
        // after construction and again only if invalidateAll is called.
        if ((flags & 0x10L) != 0) {
            this.back.setOnClickListener(this.firstClickListener);
            this.layoutContainer.setOnClickListener(this.secondClickListener);
            FontBindingAdapter.bindFont(this.titleView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.subTitle, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((flags & 0x18L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, title);
            // Within this block titleView and containerLayout get opposite visibility, since
            // rcvStatedRcy is the negation of multiProductMode.
            ViewBindingAdapter.setVisible(this.titleView, rcvStatedRcy);
            ViewBindingAdapter.setVisible(this.containerLayout, multiProductMode);
        }
        if ((flags & 0x16L) != 0) {
            // Example: a view change gives 0x4 & 0x16 = 0x4, so firstDivider is updated, while an
            // entity change alone gives 0x8 & 0x16 = 0 and leaves it unchanged.
            ViewBindingAdapter.setVisible(this.firstDivider, firstDividerBool);
        }
        if ((flags & 0x15L) != 0) {
            ViewBindingAdapter.setVisible(this.bottomDivider, bottomDividerBool);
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
            // 0x10 lies in every mask executeBindings tests, so the next pass redoes all steps.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers match the updateRegistration calls: 0 is the right scroll and 1 the left;
        // any other slot reports no change.
        switch (localFieldId) {
            case 0:
                return onRightScrollChanged((androidx.databinding.ObservableBoolean) object, fieldId);
            case 1:
                return onLeftScrollChanged((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((ProductTitleBarView) variable);
        } else if (BR.data == variableId) {
            setEntity((ProductTitleBarEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    private ProductTitleBarBindingImpl(DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] objects) {
        // The 2 reserves the two observable slots registered in executeBindings.
        super(bindingComponent, root, 2
                , (AppCompatImageView) objects[1]
                , (AppCompatImageView) objects[9]
                , (FrameLayout) objects[6]
                , (AppCompatTextView) objects[2]
                , (View) objects[4]
                , (RecyclerView) objects[8]
                , (View) objects[5]
                , (AppCompatTextView) objects[7]
        );
        this.back.setTag(null);
        this.layoutContainer.setTag(null);
        this.titleView.setTag(null);
        this.firstDivider.setTag(null);
        this.rootLayout = (LinearLayoutCompat) objects[0];
        this.rootLayout.setTag(null);
        this.containerLayout = (FrameLayout) objects[3];
        this.containerLayout.setTag(null);
        this.bottomDivider.setTag(null);
        this.subTitle.setTag(null);
        setRootTag(root);

        // Both listeners are created before invalidateAll, whose pass attaches them under bit
        // 0x10.
        this.secondClickListener = new com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener(this, 2);

        this.firstClickListener = new com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }
}
