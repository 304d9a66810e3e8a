/*
 * Binds an accessory product card to a ProductEntity and a ProductView. The entity supplies the
 * cover image, name, specs, price, tags and the video state, which selects the image. The root
 * click goes through a numbered callback object to this class's _internalCallbackOnClick. That
 * method calls the ProductView at click time, so the listener is attached once, on full
 * invalidation. Bits in mDirtyFlags are 0x1 for the product, 0x2 for the product view and 0x4 for
 * full invalidation. executeBindings takes and clears them under the lock.
 */
package com.ixlalor.store.base.component.databinding;

import android.text.TextUtils;
import android.util.Size;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.font.OnePlusFont;

@SuppressWarnings("unchecked")
public class ItemAccessoryProductBindingImpl extends ItemAccessoryProductBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();

    static {
        // lly_colors has an id but no binding expression, so it is located by id into slot 9
        // instead of by binding tag, and its tag is left as is.
        sViewsWithIds.put(R.id.lly_colors, 9);
    }

    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    /**
     * Created once in the constructor with id 1; when clicked it calls back into
     * _internalCallbackOnClick with that id.
     */
    @Nullable
    private final android.view.View.OnClickListener mCallback1;

    public ItemAccessoryProductBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ItemAccessoryProductBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 9 is the id-located LinearLayout; the other slots are views found by binding tag,
        // with slot 0 as the root RelativeLayout.
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[9]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
        );
        this.imageView.setTag(null);
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.priceView.setTag(null);
        this.specsView.setTag(null);
        this.tagView.setTag(null);
        this.nameView.setTag(null);
        this.discountTagView.setTag(null);
        this.tvPointDeconductTag.setTag(null);
        this.sumupView.setTag(null);
        setRootTag(root);
        // The callback must exist before invalidateAll, because the first bind attaches it to the
        // root.
        mCallback1 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 passes the 0x5 mask for product-dependent views and drives the listener and font
            // branch.
            mDirtyFlags = 0x4L;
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
        // Any id other than product or productView returns false, so the caller knows the variable
        // was not consumed.
        if (BR.product == variableId) {
            setProduct((com.ixlalor.store.base.component.product.ProductEntity) variable);
        } else if (BR.productView == variableId) {
            setProductView((com.ixlalor.store.base.component.product.ProductView) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setProduct(@Nullable com.ixlalor.store.base.component.product.ProductEntity Product) {
        this.mProduct = Product;
        synchronized (this) {
            // Bit 0x1 passes the 0x5 mask, so a new product refreshes texts, visibility, the image
            // and its selected state.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.product);
        super.requestRebind();
    }

    @Override
    public void setProductView(@Nullable com.ixlalor.store.base.component.product.ProductView ProductView) {
        this.mProductView = ProductView;
        synchronized (this) {
            // Bit 0x2 matches no branch in executeBindings. productView is read when the row is
            // clicked, so a new one takes effect on the next click without any view update.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.productView);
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.ixlalor.store.base.component.product.ProductEntity product = mProduct;
        java.lang.String productCoverUrl = null;
        java.lang.String productSpecs = null;
        java.lang.String productDiscount = null;
        java.lang.String productPrice = null;
        java.lang.String productTag = null;
        java.lang.String productSumup = null;
        java.lang.String productName = null;
        boolean productIsVideo = false;
        boolean productNotVideo = false;
        int productDiscountVisibility = 0;
        int productPriceVisibility = 0;
        int productTagVisibility = 0;
        int productSumupVisibility = 0;

        // Product-dependent values are read when the product changed or on full invalidation (0x1
        // | 0x4).
        if ((dirtyFlags & 0x5L) != 0) {

            // A null product leaves all strings null and isVideo false, so the product counts as
            // "not a video".
            if (product != null) {
                productCoverUrl = product.getCoverUrl();
                productIsVideo = product.isVideo();
                productSpecs = product.getDesc();
                productDiscount = product.getDiscount();
                productPrice = product.getPresentPrice();
                productTag = product.getAppExclusiveTag();
                productSumup = product.getGiftTag();
                productName = product.getName();
            }

            // For a non-video product the image is selected regardless of video-end state; see the
            // choice below.
            productNotVideo = !productIsVideo;
            boolean productDiscountEmpty = TextUtils.isEmpty(productDiscount);
            boolean productPriceEmpty = TextUtils.isEmpty(productPrice);
            boolean productTagEmpty = TextUtils.isEmpty(productTag);
            boolean productSumupEmpty = TextUtils.isEmpty(productSumup);

            // Bit 0x8, set only when the product is a video, is what lets the following code read
            // isVideoEnd in this same pass.
            if ((dirtyFlags & 0x5L) != 0) {
                if (productNotVideo) {
                    dirtyFlags |= 0x10L;
                } else {
                    dirtyFlags |= 0x8L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (productDiscountEmpty) {
                    dirtyFlags |= 0x1000L;
                } else {
                    dirtyFlags |= 0x800L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (productPriceEmpty) {
                    dirtyFlags |= 0x100L;
                } else {
                    dirtyFlags |= 0x80L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (productTagEmpty) {
                    dirtyFlags |= 0x40L;
                } else {
                    dirtyFlags |= 0x20L;
                }
            }
            if ((dirtyFlags & 0x5L) != 0) {
                if (productSumupEmpty) {
                    dirtyFlags |= 0x400L;
                } else {
                    dirtyFlags |= 0x200L;
                }
            }

            // Discount, price and sum-up use INVISIBLE, which keeps their space when empty, while
            // the tag uses GONE and gives its space up.
            productDiscountVisibility = (productDiscountEmpty) ? (View.INVISIBLE) : (View.VISIBLE);
            productPriceVisibility = (productPriceEmpty) ? (View.INVISIBLE) : (View.VISIBLE);
            productTagVisibility = (productTagEmpty) ? (View.GONE) : (View.VISIBLE);
            productSumupVisibility = (productSumupEmpty) ? (View.INVISIBLE) : (View.VISIBLE);
        }
        // the video end state is only read when the product is a video
        boolean productNotVideoOrVideoEnd = ((dirtyFlags & 0x8L) != 0 && product != null) ? product.isVideoEnd() : false;
        // Trace: a non-video or null product sets true here. A video product keeps the isVideoEnd
        // value read above, so a video that has not ended gives false. Without 0x5 the value is
        // false and is not applied.
        if ((dirtyFlags & 0x5L) != 0) {
            if (productNotVideo) {
                productNotVideoOrVideoEnd = true;
            }
        } else {
            productNotVideoOrVideoEnd = false;
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // The selected state of the image follows the not-video-or-ended value computed above.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setSelected(this.imageView, productNotVideoOrVideoEnd);
            // The same placeholder color serves as both the loading and error drawable. "132*0"
            // parses to width 132 and height 0.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.imageView, productCoverUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(imageView, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(imageView, R.color.color_imaeg_placeholder)), Size.parseSize("132*0"));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, productPrice);
            this.priceView.setVisibility(productPriceVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.specsView, productSpecs);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tagView, productTag);
            this.tagView.setVisibility(productTagVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameView, productName);
            // discountTagView only has its visibility set from the discount string; its text is
            // not set here.
            this.discountTagView.setVisibility(productDiscountVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sumupView, productSumup);
            this.sumupView.setVisibility(productSumupVisibility);
        }
        // The root listener is set only on full invalidation, which is enough because it does not
        // change when variables do.
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback1);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.priceView, OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.specsView, OnePlusFont.SANS_TEXT_LIGHT_300);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tagView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.nameView, OnePlusFont.SANS_TEXT_BOLD_700);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.discountTagView, OnePlusFont.SANS_TEXT_MEDIUM_500);
            // tvPointDeconductTag only receives a font here; no text or visibility is bound to it.
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tvPointDeconductTag, OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.sumupView, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }

    /**
     * Reached from mCallback1 on a root click. sourceId is not checked, because only one callback
     * exists.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.ixlalor.store.base.component.product.ProductView productView = mProductView;
        boolean productViewJavaLangObjectNull = false;

        productViewJavaLangObjectNull = (productView != null);
        // Without a product view the click does nothing; otherwise handleItemClick runs with the
        // view current at click time.
        if (productViewJavaLangObjectNull) {

            productView.handleItemClick();
        }
    }

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
