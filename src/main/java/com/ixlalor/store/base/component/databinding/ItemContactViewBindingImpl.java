/*
 * Binds one ContactItemViewEntity to a row with an image and two text views. setContact or
 * invalidateAll sets bits in mDirtyFlags under the object's lock and requests a rebind.
 * executeBindings then takes and clears the bits, loads the icon URL into the image, puts info
 * into nameText and title into text, and sets the regular sans font on both texts only on a full
 * bind. No observable fields are tracked, so onFieldChange always returns false.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;

public class ItemContactViewBindingImpl extends ItemContactViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    private final androidx.appcompat.widget.AppCompatTextView nameText;

    public ItemContactViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // Four views are collected: 0 is the root layout, 1 the image, 2 the text field and 3
        // nameText, which stays private to this class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ItemContactViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
            );
        this.image.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.nameText = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.nameText.setTag(null);
        this.text.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 reaches both blocks of executeBindings: 0x2 & 0x3 refreshes the content and
                // 0x2 & 0x2 binds the fonts.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setContact((com.ixlalor.store.base.component.contact.ContactItemViewEntity) variable);
        }
        else {
            // Unknown variable ids return false; an object of the wrong type under BR.entity fails
            // the cast instead.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setContact(com.ixlalor.store.base.component.contact.ContactItemViewEntity Contact) {
        this.mContact = Contact;
        synchronized(this) {
            // Bit 0 alone refreshes the image and both texts but skips the font block, because 0x1
            // & 0x2 is 0.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so marks made by a concurrent
            // setter carry over into the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String contactInfo = null;
        java.lang.String contactIconUrl = null;
        java.lang.String contactTitle = null;
        com.ixlalor.store.base.component.contact.ContactItemViewEntity Contact = mContact;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null contact leaves all three strings null, and those nulls are still handed
                // to the image and text adapters.
                if (Contact != null) {
                    // read Contact.info
                    contactInfo = Contact.getInfo();
                    // read Contact.iconUrl
                    contactIconUrl = Contact.getIconUrl();
                    // read Contact.title
                    contactTitle = Contact.getTitle();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.image, contactIconUrl, null, null, null);
            // info goes into nameText and title goes into text, not the other way round.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, contactInfo);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, contactTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.nameText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.text, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
    // bit 0: contact changed, bit 1: initial bind; all bits set until the first bind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
