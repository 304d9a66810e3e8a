/*
 * Binds an offer details entity to its dialog views. setEntity raises bit 1 and invalidateAll sets
 * bit 2. executeBindings uses mask 3 to refresh the title, amount text and icon visibility, and
 * bit 2 alone to assign fonts. dirtyFlags, guarded by the binding's lock, is the only state the
 * setters share with the binding pass. The icon URL here only drives visibility and loads no
 * image; footerText gets a font but no text.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.text.TextUtils;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.mall.productdetail.impl.R;
import com.ixlalor.mall.productdetail.impl.dialog.bankoffdialog.BankOfferDetailsEntity;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class DialogBankOfferDetailsBindingImpl extends DialogBankOfferDetailsBinding {
    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * Kept here because the parent class has no title field; it is slot 1 of the bindings array.
     */
    private final AppCompatTextView titleText;
    // 1: entity changed, 2: full rebind
    private long dirtyFlags;

    static {
        // Only tv_close is looked up by id, into slot 5, which the super call stores as logoImage;
        // slots 0 to 4 come from the layout.
        viewsWithIds.put(R.id.tv_close, 5);
    }

    public DialogBankOfferDetailsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, includes, viewsWithIds));
    }

    private DialogBankOfferDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // rootLayout comes from slot 0, iconImage from slot 3, logoImage from slot 5, amountText
        // from slot 2 and footerText from slot 4.
        super(bindingComponent, root, 0, (FrameLayout) bindings[0], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[5], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[4]);
        this.dirtyFlags = -1;
        this.rootLayout.setTag(null);
        this.iconImage.setTag(null);
        this.titleText = (AppCompatTextView) bindings[1];
        this.titleText.setTag(null);
        this.amountText.setTag(null);
        this.footerText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // com.ixlalor.mall.productdetail.impl.databinding.DialogBankOfferDetailsBinding
    public void setEntity(BankOfferDetailsEntity entity) {
        this.entity = entity;
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (BR.entity != variableId) {
            return false;
        }
        setEntity((BankOfferDetailsEntity) variable);
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        boolean hasIcon;
        String amount;
        String title;
        long dirty;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BankOfferDetailsEntity bankOfferDetailsEntity = this.entity;
        String icon = null;
        // When the entity is null, title, amount and icon all stay null, so the texts receive null
        // and setVisible receives false. This happens only if bit 1 or bit 2 is set.
        if ((dirty & 3) != 0) {
            if (bankOfferDetailsEntity != null) {
                title = bankOfferDetailsEntity.getTitle();
                amount = bankOfferDetailsEntity.getDesc();
                icon = bankOfferDetailsEntity.getImgUrl();
            } else {
                amount = null;
                title = null;
            }
            // An entity whose getImgUrl returns null gives hasIcon false; any non-empty URL gives
            // true.
            hasIcon = !TextUtils.isEmpty(icon);
        } else {
            // No view ever sees these defaults, because the next block tests the same mask 3 that
            // this branch failed.
            hasIcon = false;
            amount = null;
            title = null;
        }
        if ((3 & dirty) != 0) {
            ViewBindingAdapter.setVisible(this.iconImage, hasIcon);
            TextViewBindingAdapter.setText(this.titleText, title);
            TextViewBindingAdapter.setText(this.amountText, amount);
        }
        if ((dirty & 2) != 0) {
            FontBindingAdapter.bindFont(this.titleText, OnePlusFont.SANS_DISPLAY_LIGHT_300);
            FontBindingAdapter.bindFont(this.amountText, OnePlusFont.SANS_DISPLAY_LIGHT_300);
            FontBindingAdapter.bindFont(this.footerText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
}
