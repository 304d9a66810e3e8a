package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.productdetail.impl.R;

/**
 * Binding of the layout behind ItemProductDetailGroupOfferBinding: every view is found by its id or tag. Both texts
 * take the offer's text colour (their texts are set by GroupOfferView), the background image behind them shows the
 * offer's backgroundUrl while showImage, and a click on the title toggles the offer view. Bit 0x1 marks a new offer,
 * 0x2 a new offer view (read only when clicked) and 0x4 a full rebind.
 */
public class ItemProductDetailGroupOfferBindingImpl extends ItemProductDetailGroupOfferBinding implements com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ixlalor.mall.R.id.price_text, 1);
        sViewsWithIds.put(com.ixlalor.mall.R.id.title_text, 2);
    }

    // views
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    private final android.view.View.OnClickListener mCallback1;

    private long mDirtyFlags = -1L;

    public ItemProductDetailGroupOfferBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private ItemProductDetailGroupOfferBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]);
        ((View) bindings[0]).setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new com.ixlalor.mall.productdetail.impl.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.ixlalor.mall.productdetail.impl.BR.groupOffer == variableId) {
            setGroupOffer((com.ixlalor.mall.productdetail.impl.component.groupoffer.GroupOfferEntity) variable);
            return true;
        }
        else if (com.ixlalor.mall.productdetail.impl.BR.offerView == variableId) {
            setOfferView((com.ixlalor.mall.productdetail.impl.component.groupoffer.GroupOfferView) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setGroupOffer(@Nullable com.ixlalor.mall.productdetail.impl.component.groupoffer.GroupOfferEntity value) {
        this.mGroupOffer = value;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ixlalor.mall.productdetail.impl.BR.groupOffer);
        super.requestRebind();
    }

    @Override
    public void setOfferView(@Nullable com.ixlalor.mall.productdetail.impl.component.groupoffer.GroupOfferView value) {
        this.mOfferView = value;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(com.ixlalor.mall.productdetail.impl.BR.offerView);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Snapshot and clear under the lock, so a setter called during the pass triggers another pass
            // instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.mall.productdetail.impl.component.groupoffer.GroupOfferEntity groupOffer = mGroupOffer;
        java.lang.Integer groupOfferTextColor = null;
        boolean groupOfferShowImage = false;
        java.lang.String groupOfferBackgroundUrl = null;

        if ((dirtyFlags & 0x5L) != 0) {
            // With a null offer the background image is hidden.
            if (groupOffer != null) {
                groupOfferTextColor = groupOffer.getTextColor();
                groupOfferShowImage = groupOffer.getShowImage();
                groupOfferBackgroundUrl = groupOffer.getBackgroundUrl();
            }
        }
        // The listener reads mOfferView when clicked, so it is set once per full rebind.
        if ((dirtyFlags & 0x4L) != 0) {
            this.titleText.setOnClickListener(mCallback1);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // A null colour is 0, as data binding unboxes it.
            this.priceText.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(groupOfferTextColor));
            this.titleText.setTextColor(androidx.databinding.ViewDataBinding.safeUnbox(groupOfferTextColor));
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisible(this.mboundView3, groupOfferShowImage);
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.mboundView3, groupOfferBackgroundUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.mboundView3, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(getColorFromResource(this.mboundView3, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), null);
        }
    }

    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlalor.mall.productdetail.impl.component.groupoffer.GroupOfferView offerView = mOfferView;
        // With no offer view set, the click does nothing.
        if (offerView != null) {
            offerView.toggle();
        }
    }
}
