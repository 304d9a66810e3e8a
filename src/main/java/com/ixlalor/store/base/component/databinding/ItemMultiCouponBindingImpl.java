/*
 * Binds a multi-coupon item layout made of a title text, a root layout and three linear layouts.
 * Together these hold ten included bindings: one single-style coupon and two, three and four
 * standard coupons. The public constructor maps the 15 view slots described by sIncludes, and the
 * private one registers the included bindings, clears view tags and calls invalidateAll. One
 * 64-bit mDirtyFlags mask, guarded by synchronized(this), records what changed: setters and child
 * callbacks OR bits into it, and executeBindings takes and clears it, updates the title, then runs
 * every included binding.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.LifecycleOwner;

import com.ixlalor.store.base.component.BR;

public class ItemMultiCouponBindingImpl extends ItemMultiCouponBinding {

    /**
     * Table of included layouts, filled in the static block and handed to mapBindings by the
     * public constructor.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null, so mapBindings maps no extra views by id alone; it finds only the tagged views and the
     * included layouts.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The table has 15 slots, and each setIncludes(parent slot, layout names, child slots,
        // layout ids) places included bindings under a parent. Root slot 0 gets the single-style
        // include at 5, slot 2 gets two includes at 6 and 7, slot 3 gets three at 8 to 10, and
        // slot 4 gets four at 11 to 14. Slot 1 is the title view.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(15);
        sIncludes.setIncludes(0, 
            new String[] {"item_coupon_style_single"},
            new int[] {5},
            new int[] {com.ixlalor.store.base.component.R.layout.item_coupon_style_single});
        sIncludes.setIncludes(2, 
            new String[] {"item_coupon_style", "item_coupon_style"},
            new int[] {6, 7},
            new int[] {com.ixlalor.store.base.component.R.layout.item_coupon_style,
                com.ixlalor.store.base.component.R.layout.item_coupon_style});
        sIncludes.setIncludes(3, 
            new String[] {"item_coupon_style", "item_coupon_style", "item_coupon_style"},
            new int[] {8, 9, 10},
            new int[] {com.ixlalor.store.base.component.R.layout.item_coupon_style,
                com.ixlalor.store.base.component.R.layout.item_coupon_style,
                com.ixlalor.store.base.component.R.layout.item_coupon_style});
        sIncludes.setIncludes(4, 
            new String[] {"item_coupon_style", "item_coupon_style", "item_coupon_style", "item_coupon_style"},
            new int[] {11, 12, 13, 14},
            new int[] {com.ixlalor.store.base.component.R.layout.item_coupon_style,
                com.ixlalor.store.base.component.R.layout.item_coupon_style,
                com.ixlalor.store.base.component.R.layout.item_coupon_style,
                com.ixlalor.store.base.component.R.layout.item_coupon_style});
        sViewsWithIds = null;
    }
    /**
     * The root ConstraintLayout from slot 0, kept here only so the constructor can clear its tag.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    /**
     * mapBindings fills a 15-element array indexed by the slot numbers from sIncludes, and the
     * private constructor casts its entries.
     */
    public ItemMultiCouponBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ItemMultiCouponBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 10, one per included binding, matching cases 0 to 9 in
        // onFieldChange. The rest are array slots cast to the view or binding types the superclass
        // constructor takes, in its parameter order.
        super(bindingComponent, root, 10
            , (com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding) bindings[14]
            , (com.ixlalor.store.base.component.databinding.ItemCouponStyleSingleBinding) bindings[5]
            , (com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding) bindings[11]
            , (com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding) bindings[8]
            , (com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding) bindings[6]
            , (com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding) bindings[12]
            , (com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding) bindings[9]
            , (com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding) bindings[7]
            , (com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding) bindings[13]
            , (com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding) bindings[10]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // setContainedBinding makes this binding the container of each included one, so a rebind
        // requested by a child is routed through this parent.
        setContainedBinding(this.couponFourFourth);
        setContainedBinding(this.couponOne);
        setContainedBinding(this.couponFourFirst);
        setContainedBinding(this.couponThreeFirst);
        setContainedBinding(this.couponTwoFirst);
        setContainedBinding(this.couponFourSecond);
        setContainedBinding(this.couponThreeSecond);
        setContainedBinding(this.couponTwoSecond);
        setContainedBinding(this.couponFourThird);
        setContainedBinding(this.couponThreeThird);
        // Clearing the tags removes the binding markers mapBindings used to find these views.
        this.layoutCouponFour.setTag(null);
        this.layoutCouponTwo.setTag(null);
        this.layoutCouponThree.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView.setTag(null);
        // setRootTag stores this binding on the root view so it can be looked up from that view;
        // invalidateAll then schedules the first full bind.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x800, the full-bind bit, which also replaces the all-ones start
     * value. Each included binding is invalidated before requestRebind schedules the pass.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x800L;
        }
        couponOne.invalidateAll();
        couponTwoFirst.invalidateAll();
        couponTwoSecond.invalidateAll();
        couponThreeFirst.invalidateAll();
        couponThreeSecond.invalidateAll();
        couponThreeThird.invalidateAll();
        couponFourFirst.invalidateAll();
        couponFourSecond.invalidateAll();
        couponFourThird.invalidateAll();
        couponFourFourth.invalidateAll();
        requestRebind();
    }

    /**
     * Returns true as soon as this binding's own mask or any of the ten children has work. Only
     * the own-mask check is made under the lock; the children are asked after it is released.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (couponOne.hasPendingBindings()) {
            return true;
        }
        if (couponTwoFirst.hasPendingBindings()) {
            return true;
        }
        if (couponTwoSecond.hasPendingBindings()) {
            return true;
        }
        if (couponThreeFirst.hasPendingBindings()) {
            return true;
        }
        if (couponThreeSecond.hasPendingBindings()) {
            return true;
        }
        if (couponThreeThird.hasPendingBindings()) {
            return true;
        }
        if (couponFourFirst.hasPendingBindings()) {
            return true;
        }
        if (couponFourSecond.hasPendingBindings()) {
            return true;
        }
        if (couponFourThird.hasPendingBindings()) {
            return true;
        }
        if (couponFourFourth.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Accepts only the one variable id compared here and returns false for any other, so callers
     * can tell the variable is not part of this layout. A value of the wrong type fails the cast
     * with ClassCastException, while null passes through.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.f == variableId) {
            setMultiCouponEntity((com.ixlalor.store.base.component.mulitcoupon.MultiCouponEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the entity, ORs in bit 0x400 under the lock, notifies observers and schedules a
     * rebind. The entity is read only in executeBindings, so several calls before one pass end up
     * binding the last value.
     */
    @Override
    public void setMultiCouponEntity(@Nullable com.ixlalor.store.base.component.mulitcoupon.MultiCouponEntity MultiCouponEntity) {
        this.mEntity = MultiCouponEntity;
        synchronized(this) {
            mDirtyFlags |= 0x400L;
        }
        notifyPropertyChanged(BR.f);
        super.requestRebind();
    }

    /**
     * Forwards the owner to all ten included bindings so they observe under the same lifecycle as
     * this one.
     */
    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        couponOne.setLifecycleOwner(lifecycleOwner);
        couponTwoFirst.setLifecycleOwner(lifecycleOwner);
        couponTwoSecond.setLifecycleOwner(lifecycleOwner);
        couponThreeFirst.setLifecycleOwner(lifecycleOwner);
        couponThreeSecond.setLifecycleOwner(lifecycleOwner);
        couponThreeThird.setLifecycleOwner(lifecycleOwner);
        couponFourFirst.setLifecycleOwner(lifecycleOwner);
        couponFourSecond.setLifecycleOwner(lifecycleOwner);
        couponFourThird.setLifecycleOwner(lifecycleOwner);
        couponFourFourth.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Dispatches local field ids 0 to 9 to the per-child handlers; any other id returns false, so
     * no rebind is scheduled.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onStyleFourteenChanged((com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding) object, fieldId);
            case 1 :
                return onStyleTwelveChanged((com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding) object, fieldId);
            case 2 :
                return onStyleElevenChanged((com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding) object, fieldId);
            case 3 :
                return onStyleEightChanged((com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding) object, fieldId);
            case 4 :
                return onStyleSixChanged((com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding) object, fieldId);
            case 5 :
                return onSingleStyleChanged((com.ixlalor.store.base.component.databinding.ItemCouponStyleSingleBinding) object, fieldId);
            case 6 :
                return onStyleNineChanged((com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding) object, fieldId);
            case 7 :
                return onStyleSevenChanged((com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding) object, fieldId);
            case 8 :
                return onStyleThirteenChanged((com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding) object, fieldId);
            case 9 :
                return onStyleTenChanged((com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Each handler below follows one rule: only the field id compared here sets that handler's own
     * bit (0x1 up to 0x200) and returns true, which makes the base class schedule a rebind.
     * executeBindings tests only 0x400 and 0x800, so these bits just keep the binding pending
     * until a pass runs the children.
     */
    private boolean onStyleFourteenChanged(com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding StyleFourteen, int fieldId) {
        if (fieldId == BR.b) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Uses bit 0x20, the only handler that takes the single-style binding type.
     */
    private boolean onSingleStyleChanged(com.ixlalor.store.base.component.databinding.ItemCouponStyleSingleBinding SingleStyle, int fieldId) {
        if (fieldId == BR.b) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onStyleElevenChanged(com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding StyleEleven, int fieldId) {
        if (fieldId == BR.b) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onStyleEightChanged(com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding StyleEight, int fieldId) {
        if (fieldId == BR.b) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onStyleSixChanged(com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding StyleSix, int fieldId) {
        if (fieldId == BR.b) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onStyleTwelveChanged(com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding StyleTwelve, int fieldId) {
        if (fieldId == BR.b) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onStyleNineChanged(com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding StyleNine, int fieldId) {
        if (fieldId == BR.b) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    private boolean onStyleSevenChanged(com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding StyleSeven, int fieldId) {
        if (fieldId == BR.b) {
            synchronized(this) {
                mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    private boolean onStyleThirteenChanged(com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding StyleThirteen, int fieldId) {
        if (fieldId == BR.b) {
            synchronized(this) {
                mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }
    private boolean onStyleTenChanged(com.ixlalor.store.base.component.databinding.ItemCouponStyleBinding StyleTen, int fieldId) {
        if (fieldId == BR.b) {
            synchronized(this) {
                mDirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * The mask is copied and zeroed inside the lock, so a change arriving while views are updated
     * sets a fresh bit and schedules another pass instead of being lost.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityModuleTitle = null;
        com.ixlalor.store.base.component.mulitcoupon.MultiCouponEntity entity = mEntity;

        // 0xc00 is 0x400 | 0x800, so the title is read when the entity changed or on a full bind.
        // Example: after setMultiCouponEntity alone the mask is 0x400, and 0x400 & 0xc00 = 0x400,
        // so the title is refreshed. With a null entity, null is passed to setText.
        if ((dirtyFlags & 0xc00L) != 0) {

                if (entity != null) {
                    // read entity.moduleTitle
                    entityModuleTitle = entity.getModuleTitle();
                }
        }
        // The font is applied only on a full bind after invalidateAll; an entity-only mask skips
        // it because 0x400 & 0x800 = 0.
        if ((dirtyFlags & 0x800L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_BOLD_700);
        }
        if ((dirtyFlags & 0xc00L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, entityModuleTitle);
        }
        // Every included binding is executed in turn whatever bits were set, flushing its own
        // pending changes within this pass.
        executeBindingsOn(couponOne);
        executeBindingsOn(couponTwoFirst);
        executeBindingsOn(couponTwoSecond);
        executeBindingsOn(couponThreeFirst);
        executeBindingsOn(couponThreeSecond);
        executeBindingsOn(couponThreeThird);
        executeBindingsOn(couponFourFirst);
        executeBindingsOn(couponFourSecond);
        executeBindingsOn(couponFourThird);
        executeBindingsOn(couponFourFourth);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): couponFourFourth
        flag 1 (0x2L): couponFourSecond
        flag 2 (0x4L): couponFourFirst
        flag 3 (0x8L): couponThreeFirst
        flag 4 (0x10L): couponTwoFirst
        flag 5 (0x20L): singleStyle
        flag 6 (0x40L): couponThreeSecond
        flag 7 (0x80L): couponTwoSecond
        flag 8 (0x100L): couponFourThird
        flag 9 (0x200L): couponThreeThird
        flag 10 (0x400L): entity
        flag 11 (0x800L): null
    flag mapping end*/
}
