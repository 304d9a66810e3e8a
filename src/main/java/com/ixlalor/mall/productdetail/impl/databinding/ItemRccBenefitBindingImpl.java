/*
 * Binds a benefit row to an ItemBenefit and to three observables it holds: the button text, a
 * loading flag and a button colour. updateRegistration subscribes to each observable during
 * executeBindings. A later change then reaches onFieldChange, which sets that observable's bit and
 * lets the base class schedule a rebind. Bits are 1 for the name text, 2 for loading, 4 for
 * colour, 8 for a new benefit and 16 for a full rebind. Each view update runs only when one of its
 * group's bits is dirty.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.R;

public class ItemRccBenefitBindingImpl extends ItemRccBenefitBinding {
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    private static final SparseIntArray viewIndexMap;

    static {
        includedLayouts = null;

        viewIndexMap = new SparseIntArray();
        // The button frame has no binding tag, so it is found by id and placed in slot 5.
        viewIndexMap.put(R.id.fl_benefit_btn, 5);
    }

    private long _all;

    /**
     * The root view from slot 0, held only so its tag can be cleared.
     */
    private final ConstraintLayout constraintLayout;

    public ItemRccBenefitBindingImpl(DataBindingComponent root, View view) {
        this(root, view, mapBindings(root, view, 6, includedLayouts, viewIndexMap));
    }

    private ItemRccBenefitBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        // Three local fields, one for each observable registered in executeBindings.
        super(root, view, 3
                , (FrameLayout) bindings[5]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (android.widget.ProgressBar) bindings[4]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        this._all = -1;
        this.constraintLayout = (ConstraintLayout) bindings[0];
        this.constraintLayout.setTag(null);
        this.iconImage.setTag(null);
        this.progressBar.setTag(null);
        this.nameText.setTag(null);
        this.descriptionText.setTag(null);
        this.setRootTag(view);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this._all != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is the full-rebind bit; every mask in executeBindings includes it, so all views
            // are refreshed.
            this._all = 16;
        }
        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the index passed to updateRegistration: 0 for name, 1 for loading,
        // 2 for colour.
        switch (localFieldId) {
            case 0:
                return onChangeBenefitName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onChangeBenefitClick((androidx.databinding.ObservableBoolean) object, fieldId);
            case 2:
                return onChangeBenefitBtnTextTextColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }

    private boolean onChangeBenefitName(androidx.databinding.ObservableField<java.lang.String> BenefitName, int fieldId) {
        // Only a whole-object change (BR._all) counts; returning true tells the base class to
        // schedule a rebind.
        if (fieldId == com.ixlalor.mall.productdetail.impl.BR._all) {
            synchronized (this) {
                this._all |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBenefitClick(androidx.databinding.ObservableBoolean BenefitClick, int fieldId) {
        if (fieldId == com.ixlalor.mall.productdetail.impl.BR._all) {
            synchronized (this) {
                this._all |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeBenefitBtnTextTextColor(androidx.databinding.ObservableInt BenefitBtnTextTextColor, int fieldId) {
        if (fieldId == com.ixlalor.mall.productdetail.impl.BR._all) {
            synchronized (this) {
                this._all |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBenefit(com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit.ItemBenefit benefit) {
        this.benefit = benefit;
        synchronized (this) {
            // Bit 8 makes the next pass re-read all three observables from the new benefit and
            // move the listeners onto them.
            this._all = this._all | 8;
        }
        super.notifyPropertyChanged(com.ixlalor.mall.productdetail.impl.BR.benefit);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (com.ixlalor.mall.productdetail.impl.BR.benefit == variableId) {
            this.setBenefit(((com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit.ItemBenefit) variable));
        } else {
            return false;
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this._all;
            this._all = 0;
        }
        androidx.databinding.ObservableInt benefitBtnTextTextColor = null;
        androidx.databinding.ObservableBoolean benefitClick = null;
        int benefitBtnTextTextColorGet = 0;
        androidx.databinding.ObservableField<?> benefitName = null;
        android.text.SpannableStringBuilder benefitDescription = null;
        boolean benefitClickGet = false;
        java.lang.String benefitIcon = null;
        boolean benefitVisible = false;
        boolean nameTextVisible = false;
        java.lang.String benefitNameGet = null;
        com.ixlalor.mall.productdetail.impl.component.rccbenefits.benefit.ItemBenefit benefit = this.benefit;

        // 0x1f is any of the five bits. Each inner mask is a group's own bit plus 8 and 16; for
        // example, 0x19 means the name changed, a new benefit was set, or a full rebind is
        // pending.
        if ((dirtyFlags & 0x1fL) != 0) {

            if ((dirtyFlags & 0x19L) != 0) {

                if (benefit != null) {
                    // read benefit.name
                    benefitName = benefit.getBtnText();
                }
                // Registration runs even when benefitName is null, which removes any listener left
                // on the previous benefit's field.
                updateRegistration(0, benefitName);


                if (benefitName != null) {
                    // read benefit.name.get()
                    benefitNameGet = benefitName.get() == null ? null : String.valueOf(benefitName.get());
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                if (benefit != null) {
                    // read benefit.click
                    benefitClick = benefit.isShowLoading();
                    // read benefit.visible
                    benefitVisible = benefit.isShowBtn();
                }
                updateRegistration(1, benefitClick);
                // Sets a local-only bit, 0x40 when the button is shown and 0x20 when it is not, to
                // steer the derived visibility below; these bits never reach the stored mask.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (benefitVisible) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }


                // A null observable leaves loading false, so the progress bar is hidden.
                if (benefitClick != null) {
                    // read benefit.click.get()
                    benefitClickGet = benefitClick.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                if (benefit != null) {
                    // read benefit.btnTextTextColor
                    benefitBtnTextTextColor = benefit.getBtnColor();
                }
                updateRegistration(2, benefitBtnTextTextColor);


                if (benefitBtnTextTextColor != null) {
                    // read benefit.btnTextTextColor.get()
                    benefitBtnTextTextColorGet = benefitBtnTextTextColor.get();
                }
            }
            if ((dirtyFlags & 0x18L) != 0) {

                if (benefit != null) {
                    // read benefit.icon
                    benefitIcon = benefit.getImg();
                    // read benefit.description
                    benefitDescription = benefit.buildTitleSpannable();
                }
            }
        }
        // The name's visibility is computed from the loading flag only when the button is shown.
        if ((dirtyFlags & 0x40L) != 0) {

            // read !benefit.click.get()
            nameTextVisible = !benefitClickGet;
        }
        // The name is visible only when the button is shown and not loading. showBtn true with
        // loading false gives true, showBtn true with loading true gives false, and showBtn false
        // gives false. The progress bar simply follows the loading flag.
        if ((dirtyFlags & 0x1aL) != 0) {

            // read visible ? !benefit.click.get() : false
            nameTextVisible = benefitVisible ? nameTextVisible : false;
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.progressBar, benefitClickGet);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.nameText, nameTextVisible);
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            // The observable's int is passed as a colour resource; when the observable is null, 0
            // is passed.
            com.ixlalor.store.base.component.bindingadapter.TextBindingAdapter.bindTextColorResource(this.nameText, benefitBtnTextTextColorGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // Fonts depend on no data, so they are set only on a full rebind.
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.nameText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.descriptionText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, benefitNameGet);
        }
        if ((dirtyFlags & 0x18L) != 0) {

            // Both drawable arguments are built from the same placeholder colour resource, looked
            // up from the icon view.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.iconImage, benefitIcon, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(iconImage, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(iconImage, com.ixlalor.store.base.component.R.color.color_imaeg_placeholder)), null);

            // The description spannable is rebuilt only when bit 8 or 16 is set; later changes
            // inside the benefit do not reach it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.descriptionText, benefitDescription);
        }
    }
}
