/*
 * Binds a ProductRibbonEntity to a ribbon row and sends clicks on its action text to a
 * ProductRibbonView. setView sets bit 1, setEntity sets bit 2 and invalidateAll sets bit 4.
 * executeBindings applies the placeholder, fonts and click listener on bit 4, and the icon,
 * background image, text color and texts on bit 2 or 4. The single click callback reads mView when
 * the click happens.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.mall.productdetail.impl.BR;

public class ItemProductDetailRibbonBindingImpl extends ItemProductDetailRibbonBinding implements com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Both are null because every view in this layout has a binding expression, so all slots
        // are found by binding tag rather than by id.
        sViewsWithIds = null;
    }


    public ItemProductDetailRibbonBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, numbered 0 through 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private ItemProductDetailRibbonBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots map to base parameters as follows: 1 is the image, 2 the title, 5 the subtitle, 3
        // the action and 4 the divider.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (android.view.View) bindings[4]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.actionView.setTag(null);
        this.divider.setTag(null);
        setRootTag(root);
        // listeners
        mCallback2 = new com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener(this, 1);
        // Sets bit 4, so the first pass attaches mCallback2, whose id is 1, to actionView.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4L;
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
        boolean variableSet = true;
        if (BR.view == variableId) {
            setView((com.ixlalor.mall.productdetail.impl.component.ribbon.ProductRibbonView) variable);
        } else if (BR.entity == variableId) {
            setEntity((com.ixlalor.mall.productdetail.impl.component.ribbon.ProductRibbonEntity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void setView(@Nullable com.ixlalor.mall.productdetail.impl.component.ribbon.ProductRibbonView View) {
        this.mView = View;
        synchronized(this) {
            // Bit 1 matches neither mask 6 nor mask 4, so a new view changes no widget. The click
            // handler reads mView at the moment of the click.
            mDirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }
    @Override
    public void setEntity(@Nullable com.ixlalor.mall.productdetail.impl.component.ribbon.ProductRibbonEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // 2 & 6 = 2, so the entity-driven block runs, while the font and listener block (mask
            // 4) does not.
            mDirtyFlags |= 2;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityBackgroundUrl = null;
        com.ixlalor.mall.productdetail.impl.component.ribbon.ProductRibbonEntity entity = mEntity;
        java.lang.String entityTextColor = null;
        java.lang.String entityContent = null;
        java.lang.String entityUriText = null;
        java.lang.String entityIcon = null;

        // With a null entity, every string read below stays null and is bound as null.
        if ((dirtyFlags & 6) != 0) {
            if (entity != null) {
                // read entity.textColor
                entityTextColor = entity.getTextColor();
                // read entity.content
                entityContent = entity.getContent();
                // read entity.uriText
                entityUriText = entity.getUriText();
                // read entity.backgroundUrl
                entityBackgroundUrl = entity.getBackgroundUrl();
                // read entity.icon
                entityIcon = entity.getIcon();
            }
        }
        if ((dirtyFlags & 4) != 0) {
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imageView, null, Converters.convertColorToDrawable(getColorFromResource(this.imageView, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), null, null);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.titleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.subtitleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.actionView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            // The listener is attached once per full refresh, not on entity changes.
            this.actionView.setOnClickListener(mCallback2);
        }
        // The single textColor value colors the title, subtitle and action text and also sets the
        // divider background. The subtitle gets a color here but no text.
        if ((dirtyFlags & 6) != 0) {
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImage(this.imageView, entityIcon, null, null);
            // The root layout's background is loaded from backgroundUrl.
            com.ixlalor.store.base.component.featuredproduct.FeaturedProductBindingAdapterKt.loadBackgroundImage(this.mboundView0, entityBackgroundUrl);
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColorValue(this.titleView, entityTextColor);
           TextViewBindingAdapter.setText(this.titleView, entityContent);
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColorValue(this.subtitleView, entityTextColor);
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColorValue(this.actionView, entityTextColor);
           TextViewBindingAdapter.setText(this.actionView, entityUriText);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindBackgroundColorValue(this.divider, entityTextColor);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlalor.mall.productdetail.impl.component.ribbon.ProductRibbonView view = mView;

        // sourceId is not checked because only one callback exists. A click while no view is set
        // does nothing.
        if (view != null) {
            view.handleClick();
        }
    }
    /* flag mapping
        flag 0 (0x1L): view
        flag 1 (0x2L): entity
        flag 2 (0x4L): null
    flag mapping end*/
}
