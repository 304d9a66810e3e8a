/*
 * Builds the add-address binding from an inflated view tree and applies fixed font weights to its
 * buttons and labels. The public constructor has mapBindings collect 24 views into an array. Ids
 * listed in viewIdMap go to slots 10–23, and the views the layout marks for binding fill slots
 * 0–9. The private constructor casts these slots into the parent's fields and into its own private
 * label fields. One dirty bit, guarded by the instance lock, records whether the font pass is due:
 * invalidateAll sets it and requests a rebind, and executeBindings clears it and applies the
 * fonts.
 */
package com.ixlalor.mall.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.ixlalor.mall.R;
import com.ixlalor.store.base.component.addressInput.AddressInputView;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ActivityAddAddressBindingImpl extends ActivityAddAddressBinding {


    @Nullable
    private static final ViewDataBinding.IncludedLayouts includedLayouts;
    @Nullable
    private static final SparseIntArray viewIdMap;

    static {
        includedLayouts = null;
        // Maps plain view ids to fixed array slots. For example, R.id.iv_back maps to slot 11, and
        // the private constructor passes bindings[11] to the parent as ivBack, so a slot number
        // here must match the cast index used there.
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.title_bar, 10);
        viewIdMap.put(R.id.iv_back, 11);
        viewIdMap.put(R.id.first_name_input, 12);
        viewIdMap.put(R.id.last_name_input, 13);
        viewIdMap.put(R.id.phone_input, 14);
        viewIdMap.put(R.id.iv_flag, 15);
        viewIdMap.put(R.id.house_input, 16);
        viewIdMap.put(R.id.building_input, 17);
        viewIdMap.put(R.id.zip_code_input, 18);
        viewIdMap.put(R.id.city_input, 19);
        viewIdMap.put(R.id.state_select_root, 20);
        viewIdMap.put(R.id.tv_error, 21);
        viewIdMap.put(R.id.check_ly, 22);
        viewIdMap.put(R.id.iv_check, 23);
    }
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final AppCompatTextView boldLabelOne;
    @NonNull
    private final AppCompatTextView lightLabelOne;
    @NonNull
    private final AppCompatTextView boldLabelTwo;
    @NonNull
    private final AppCompatTextView lightLabelTwo;

    /**
     * Starts with every bit set; only bit 0x1 is ever tested, and the constructor resets the value
     * to exactly that bit through invalidateAll.
     */
    private long dirtyFlags = -1;

    public ActivityAddAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 24 is one more than the highest slot used, 23 for the check icon, so every
        // mapped and tagged view has a place in the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, includedLayouts, viewIdMap));
    }
    private ActivityAddAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count is 0 because this layout observes no fields, which is also why
        // onFieldChange has nothing to handle.
        super(bindingComponent, root, 0
            , (MaterialButton) bindings[8]
            , (MaterialButton) bindings[9]
            , (MaterialButton) bindings[6]
            , (AddressInputView) bindings[17]
            , (LinearLayout) bindings[22]
            , (AddressInputView) bindings[19]
            , (AddressInputView) bindings[12]
            , (AddressInputView) bindings[16]
            , (AppCompatImageView) bindings[11]
            , (AppCompatImageView) bindings[23]
            , (AppCompatImageView) bindings[15]
            , (AddressInputView) bindings[13]
            , (AddressInputView) bindings[14]
            , (LinearLayout) bindings[20]
            , (ConstraintLayout) bindings[10]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[21]
            , (AppCompatTextView) bindings[1]
            , (AddressInputView) bindings[18]
            );
        // Clearing the tags removes the markers the layout used to locate views in slots 0–9, so
        // the views carry no leftover binding tags.
        this.addButton.setTag(null);
        this.saveButton.setTag(null);
        this.cancelButton.setTag(null);
        // Slot 0 holds the layout's root LinearLayout, kept privately because the parent class has
        // no field for it.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.boldLabelOne = (AppCompatTextView) bindings[2];
        this.boldLabelOne.setTag(null);
        this.lightLabelOne = (AppCompatTextView) bindings[3];
        this.lightLabelOne.setTag(null);
        this.boldLabelTwo = (AppCompatTextView) bindings[4];
        this.boldLabelTwo.setTag(null);
        this.lightLabelTwo = (AppCompatTextView) bindings[7];
        this.lightLabelTwo.setTag(null);
        this.tvBoldLabelOne.setTag(null);
        this.tvLightLabelOne.setTag(null);
        // Attaches this binding to the root view so the binding can later be looked up from that
        // view.
        setRootTag(root);
        // Marks all bindings dirty and requests the first pass, so the fonts are applied even
        // though no variable is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the single font-pass bit instead of OR-ing it in, which is enough here
                // because no other bits are used.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any bit is set, which happens after construction or
            // after any call to invalidateAll until executeBindings runs.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // No variable is stored; whatever variable id is passed in, the method returns true
        // without changing state.
        boolean variableSet = true;

        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // There are no observable fields, so no change ever schedules a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock. An invalidateAll that arrives after
        // this point sets the bit again and triggers another pass, instead of being cleared
        // unseen.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Fonts are applied only when the bit was set. A later executeBindings with the bit
        // already cleared changes nothing on screen.
        if ((dirtyFlags & 0x1L) != 0) {
            
                FontBindingAdapter.setFont(this.addButton, OnePlusFont.SANS_TEXT_BOLD_700);
                FontBindingAdapter.setFont(this.saveButton, OnePlusFont.SANS_TEXT_BOLD_700);
                FontBindingAdapter.setFont(this.cancelButton, OnePlusFont.SANS_TEXT_LIGHT_300);
                FontBindingAdapter.setFont(this.boldLabelOne, OnePlusFont.SANS_TEXT_BOLD_700);
                FontBindingAdapter.setFont(this.lightLabelOne, OnePlusFont.SANS_TEXT_LIGHT_300);
                FontBindingAdapter.setFont(this.boldLabelTwo, OnePlusFont.SANS_TEXT_BOLD_700);
                FontBindingAdapter.setFont(this.lightLabelTwo, OnePlusFont.SANS_TEXT_LIGHT_300);
                // Weights follow the code rather than the names: tvBoldLabelOne receives the light
                // 300 weight, and tvLightLabelOne receives the medium 500 weight.
                FontBindingAdapter.setFont(this.tvBoldLabelOne, OnePlusFont.SANS_TEXT_LIGHT_300);
                FontBindingAdapter.setFont(this.tvLightLabelOne, OnePlusFont.SANS_TEXT_MEDIUM_500);
        }
    }

}
