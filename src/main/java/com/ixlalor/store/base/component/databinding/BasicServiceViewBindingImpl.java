/*
 * Binds the basic service view. The entity drives the title text and whether the search container
 * is shown. The service view supplies two observable fields, an error-text flag and a background
 * drawable, which are watched so that their changes cause a rebind on their own. Bits 0x1 and 0x2
 * mark changes to those fields, 0x4 the entity, 0x8 the service view and 0x10 a full invalidation.
 * executeBindings tests combined masks so each view is rebound only when one of its inputs
 * changed, and it re-registers the field listeners when the service view or a field is dirty.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

public class BasicServiceViewBindingImpl extends BasicServiceViewBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Id-only views: the plain view at slot 5, the search icon at 6 and the list at 7. Slots 1
        // to 4 hold the title, container, search box and error text.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.view, 5);
        sViewsWithIds.put(R.id.iv_search, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }
    private final androidx.constraintlayout.widget.ConstraintLayout mRootView;
    private long mDirtyFlags = -1L;

    public BasicServiceViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private BasicServiceViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 2 lets the error flag and the background field be observed as
        // local fields 0 and 1.
        super(bindingComponent, root, 2
            , (androidx.appcompat.widget.AppCompatEditText) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.view.View) bindings[5]
            );
        this.etSearch.setTag(null);
        this.lyContainer.setTag(null);
        this.mRootView = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mRootView.setTag(null);
        this.tvTitle.setTag(null);
        this.tvEtError.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x10 is part of masks 0x14, 0x19, 0x1a and 0x1b, so a full invalidation
                // rereads every value.
                mDirtyFlags = 0x10L;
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
        // The data id carries the service view and the entity id carries the entity.
        if (BR.data == variableId) {
            setServiceView((com.ixlalor.store.base.component.basicservice.BasicServiceView) variable);
        }
        else if (BR.entity == variableId) {
            setEntity((com.ixlalor.store.base.component.basicservice.BasicServiceEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setServiceView(com.ixlalor.store.base.component.basicservice.BasicServiceView ServiceView) {
        this.mServiceView = ServiceView;
        synchronized(this) {
            // Bit 0x8 is part of masks 0x19 and 0x1a, so a new service view rereads both
            // observable fields and moves the listeners to them.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }
    @Override
    public void setEntity(com.ixlalor.store.base.component.basicservice.BasicServiceEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Bit 0x4 is part of mask 0x14 only, which covers the title and the search visibility.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index passed to updateRegistration: 0 for the error flag and 1 for
        // the background.
        switch (localFieldId) {
            case 0 :
                return onChangeServiceViewErrorTextShow((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeServiceViewBgColor((androidx.databinding.ObservableField<android.graphics.drawable.Drawable>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeServiceViewErrorTextShow(androidx.databinding.ObservableField<java.lang.Boolean> ServiceViewErrorTextShow, int fieldId) {
        // ObservableField.set notifies with BR._all, so a whole-value change sets the bit.
        // Returning true asks for a rebind.
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeServiceViewBgColor(androidx.databinding.ObservableField<android.graphics.drawable.Drawable> ServiceViewBgColor, int fieldId) {
        if (fieldId == BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<java.lang.Boolean> serviceViewErrorTextShow = null;
        com.ixlalor.store.base.component.basicservice.BasicServiceEntity Entity = mEntity;
        java.lang.String EntityMainTitle = null;
        android.graphics.drawable.Drawable serviceViewBgColorGet = null;
        com.ixlalor.store.base.component.basicservice.BasicServiceView ServiceView = mServiceView;
        java.lang.Boolean serviceViewErrorTextShowGet = null;
        androidx.databinding.ObservableField<android.graphics.drawable.Drawable> serviceViewBgColor = null;
        java.lang.Boolean entityIsShowSearch = null;
        boolean entityIsShowSearchBoolean = false;
        int entityIsShowSearchViewVISIBLEGONE = 0;

        // Example: setEntity gives 0x4. 0x4 & 0x14 is nonzero, so title and visibility are
        // rebound; 0x4 & 0x1b is zero, so the observable fields are neither read nor
        // re-registered.
        if ((dirtyFlags & 0x14L) != 0) {



                // A null entity, or a null isShowSearch, unboxes to false, which hides the
                // container with GONE.
                if (Entity != null) {
                    // read Entity.mainTitle
                    EntityMainTitle = Entity.getMainTitle();
                    // read Entity.isShowSearch
                    entityIsShowSearch = Entity.isShowSearch();
                }
                // read safeUnbox(Entity.isShowSearch)
                entityIsShowSearchBoolean = androidx.databinding.ViewDataBinding.safeUnbox(entityIsShowSearch);
            // Marks in the local copy of the flags which branch of the visibility choice was
            // taken: 0x40 for shown and 0x20 for hidden.
            if((dirtyFlags & 0x14L) != 0) {
                if(entityIsShowSearchBoolean) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read (safeUnbox(Entity.isShowSearch)) ? (View.VISIBLE) : (View.GONE)
                entityIsShowSearchViewVISIBLEGONE = ((entityIsShowSearchBoolean) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Mask 0x1b joins the two field bits, the service view bit and the full-invalidation bit,
        // which are the inputs of both observable reads below.
        if ((dirtyFlags & 0x1bL) != 0) {


            // Example: errorTextShow.set(true) gives 0x1. 0x1 & 0x19 is nonzero, so the flag is
            // reread; 0x1 & 0x1a is zero, so the background is left alone.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (ServiceView != null) {
                        // read ServiceView.errorTextShow
                        serviceViewErrorTextShow = ServiceView.getErrorTextShow();
                    }
                    // Registered as local field 0, this field's later changes reach
                    // onChangeServiceViewErrorTextShow. The listener follows whichever field the
                    // current service view returns.
                    updateRegistration(0, serviceViewErrorTextShow);


                // A null service view or field leaves the flag null, and bindVisible receives that
                // null.
                if (serviceViewErrorTextShow != null) {
                    // read ServiceView.errorTextShow.get()
                    serviceViewErrorTextShowGet = serviceViewErrorTextShow.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (ServiceView != null) {
                        // read ServiceView.bgColor
                        serviceViewBgColor = ServiceView.getBgColor();
                    }
                    // Registered as local field 1, so later background changes reach
                    // onChangeServiceViewBgColor.
                    updateRegistration(1, serviceViewBgColor);


                if (serviceViewBgColor != null) {
                    // read ServiceView.bgColor.get()
                    serviceViewBgColorGet = serviceViewBgColor.get();
                }
            }
        }
        // The fonts depend on no variable, so they are applied only on a full invalidation.
        if ((dirtyFlags & 0x10L) != 0) {

            // read com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.etSearch, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            // read com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tvTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            // read com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.tvEtError, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        // Same 0x1a mask as the read above, so the drawable passed on is the one just fetched.
        if ((dirtyFlags & 0x1aL) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindBackground(this.lyContainer, serviceViewBgColorGet);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // Shares mask 0x14 with the block that computed the visibility and the title.
            this.lyContainer.setVisibility(entityIsShowSearchViewVISIBLEGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, EntityMainTitle);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            // Same 0x19 mask as the read above, so the value passed is the one just fetched.
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.bindVisible(this.tvEtError, serviceViewErrorTextShowGet);
        }
    }
}
