/*
 * Binds a help-info layout, which can have several top-level views, to a HelpInfoViewEntity and a
 * HelpInfoView. The entity supplies texts, an avatar URL and three click callbacks, and the view
 * runs those callbacks. Each setter ORs a bit into mDirtyFlags and requests a rebind.
 * executeBindings clears the bits under the object lock, redraws the entity texts and the avatar
 * on bit 0x1 or 0x4, and attaches fonts and listeners only on 0x4, which invalidateAll sets from
 * the constructor. _internalCallbackOnClick routes three click wrappers with ids 1 to 3, fetching
 * the matching callback from the entity at click time.
 */
package com.ixlalor.store.base.component.databinding;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

public class ItemHelpInfoViewBindingImpl extends ItemHelpInfoViewBinding implements com.ixlalor.store.base.component.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views that carry only an id get the fixed slots 12, 13 and 14, after the tagged slots 0
        // to 11, so mapBindings can find them without a binding tag.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.iv_phone, 12);
        sViewsWithIds.put(R.id.iv_message, 13);
        sViewsWithIds.put(R.id.iv_video, 14);
    }
    /**
     * Field names do not follow slot numbers: as the constructor shows, mboundView0 holds slot 10,
     * mboundView1 slot 11, mboundView10 slot 2 and mboundView11 slot 3.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView1;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView10;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView11;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView8;
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView9;
    // OnClickListeners for Views
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback18;
    private final android.view.View.OnClickListener mCallback19;

    public ItemHelpInfoViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @Nullable android.view.View[] roots) {
        // Takes an array of roots because the layout can produce more than one top-level view.
        // mapBindings fills 15 slots across all of them, and roots[0] becomes the binding's root.
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 15, sIncludes, sViewsWithIds));
    }
    private ItemHelpInfoViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, android.view.View[] roots, Object[] bindings) {
        // Slots 4, 1, 13, 12, 14 and 0 become clParent, ivAvater, ivMessage, ivPhone, ivVideo and
        // txtHeader.
        super(bindingComponent, roots[0], 0
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (com.google.android.material.imageview.ShapeableImageView) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[14]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[0]
            );
        // Only tagged views have their tag cleared; the three image views found by id are left as
        // they are.
        this.clParent.setTag(null);
        this.ivAvater.setTag(null);
        this.mboundView0 = (androidx.appcompat.widget.AppCompatTextView) bindings[10];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.appcompat.widget.AppCompatTextView) bindings[11];
        this.mboundView1.setTag(null);
        this.mboundView10 = (androidx.appcompat.widget.AppCompatTextView) bindings[2];
        this.mboundView10.setTag(null);
        this.mboundView11 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView11.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatTextView) bindings[5];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView3.setTag(null);
        this.mboundView7 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (androidx.appcompat.widget.AppCompatTextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.txtHeader.setTag(null);
        // Stores this binding on every root view, so a lookup from any of them returns this
        // instance.
        setRootTag(roots);
        // listeners
        mCallback17 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 2);
        // mCallback17 (id 2) is attached to mboundView7, mCallback18 (id 3) to mboundView9 and
        // mCallback19 (id 1) to clParent.
        mCallback18 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.ixlalor.store.base.component.generated.callback.OnClickListener(this, 1);
        // Must follow the listener setup, because the first pass attaches the listeners under bit
        // 0x4.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; 0x4 still passes the 0x5 mask, so entity-driven views
                // are redrawn as well.
                mDirtyFlags = 0x4L;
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for ids other than entity and view. A value of the wrong type throws
        // ClassCastException at the cast.
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((com.ixlalor.store.base.component.helpinfo.HelpInfoViewEntity) variable);
        }
        else if (BR.view == variableId) {
            setView((com.ixlalor.store.base.component.helpinfo.HelpInfoView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.ixlalor.store.base.component.helpinfo.HelpInfoViewEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // Raises only the entity bit, so the next pass redraws the texts and the avatar but
            // skips fonts and listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable com.ixlalor.store.base.component.helpinfo.HelpInfoView View) {
        this.mView = View;
        synchronized(this) {
            // Bit 0x2 refreshes no view, since clicks read mView directly; it only leaves a
            // binding pending.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            // No observable fields are registered, so no field change is handled.
            return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and clear under the lock let a setter that runs mid-pass raise a new
            // bit and trigger another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String entityMainTitle = null;
        java.lang.String entityCsUrl = null;
        java.lang.String entityCsName = null;
        // Read once per pass. When it is null, the texts stay null and the avatar is loaded with a
        // null URL.
        com.ixlalor.store.base.component.helpinfo.HelpInfoViewEntity entity = mEntity;
        java.lang.String entityCsDesc = null;

        // Example: after setEntity alone the flags are 0x1, so 0x1 & 0x5 is nonzero and the entity
        // block runs, while 0x1 & 0x4 is zero and the static block is skipped.
        if ((dirtyFlags & 0x5L) != 0) {



                if (entity != null) {
                    // read entity.mainTitle
                    entityMainTitle = entity.getMainTitle();
                    // read entity.csUrl
                    entityCsUrl = entity.getCsUrl();
                    // read entity.csName
                    entityCsName = entity.getCsName();
                    // read entity.csDesc
                    entityCsDesc = entity.getCsDesc();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {

            // Size.parseSize accepts '*' as well as 'x' between width and height, so "36*36" gives
            // 36 by 36. A string it cannot parse throws NumberFormatException. The placeholder
            // color drawable is passed for both drawable arguments.
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.loadImageWithSize(this.ivAvater, entityCsUrl, androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.ivAvater, R.color.color_imaeg_placeholder)), androidx.databinding.adapters.Converters.convertColorToDrawable(androidx.databinding.ViewDataBinding.getColorFromResource(this.ivAvater, R.color.color_imaeg_placeholder)), android.util.Size.parseSize("36*36"));
            // mboundView10 (slot 2) shows csName, mboundView11 (slot 3) shows csDesc, and
            // txtHeader shows mainTitle.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, entityCsName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, entityCsDesc);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.txtHeader, entityMainTitle);
        }
        // Runs only on a full invalidation. mboundView0, 1, 2, 3 and 8 receive only a font here,
        // and no entity value is bound to them.
        if ((dirtyFlags & 0x4L) != 0) {

            this.clParent.setOnClickListener(mCallback19);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.mboundView0, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.mboundView1, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.mboundView10, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.mboundView11, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.mboundView2, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.mboundView3, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.mboundView7.setOnClickListener(mCallback17);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.mboundView8, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            this.mboundView9.setOnClickListener(mCallback18);
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.txtHeader, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }

    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Ids map to callbacks: 1 (clParent) runs callUsClickCallback, 2 (mboundView7) runs
        // problemClickCallback and 3 (mboundView9) runs messageClickCallback. View and entity are
        // read at click time.
        switch(sourceId) {
            case 1: {
                com.ixlalor.store.base.component.helpinfo.HelpInfoView view = mView;
                com.ixlalor.store.base.component.helpinfo.HelpInfoViewEntity entity = mEntity;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    // view != null && entity != null
                    boolean viewJavaLangObjectNullAndEntityJavaLangObjectNull = false;



                    // Adds the entity check to the view check, so a click with a view set but no
                    // entity is skipped instead of calling a getter on null.
                    viewJavaLangObjectNullAndEntityJavaLangObjectNull = ((view) != (null)) && ((entity) != (null));
                    if (viewJavaLangObjectNullAndEntityJavaLangObjectNull) {


                        // The callback is fetched from the entity on each click, so replacing the
                        // entity changes what the next click runs without waiting for a rebind.
                        view.runCallback(entity.getCallUsClickCallback());
                    }
                }
                break;
            }
            case 2: {
                com.ixlalor.store.base.component.helpinfo.HelpInfoView view = mView;
                com.ixlalor.store.base.component.helpinfo.HelpInfoViewEntity entity = mEntity;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    // view != null && entity != null
                    boolean viewJavaLangObjectNullAndEntityJavaLangObjectNull = false;



                    viewJavaLangObjectNullAndEntityJavaLangObjectNull = ((view) != (null)) && ((entity) != (null));
                    if (viewJavaLangObjectNullAndEntityJavaLangObjectNull) {


                        view.runCallback(entity.getProblemClickCallback());
                    }
                }
                break;
            }
            case 3: {
                com.ixlalor.store.base.component.helpinfo.HelpInfoView view = mView;
                com.ixlalor.store.base.component.helpinfo.HelpInfoViewEntity entity = mEntity;
                // view != null
                boolean viewJavaLangObjectNull = false;



                viewJavaLangObjectNull = (view) != (null);
                if (viewJavaLangObjectNull) {


                    // view != null && entity != null
                    boolean viewJavaLangObjectNullAndEntityJavaLangObjectNull = false;



                    viewJavaLangObjectNullAndEntityJavaLangObjectNull = ((view) != (null)) && ((entity) != (null));
                    if (viewJavaLangObjectNullAndEntityJavaLangObjectNull) {


                        view.runCallback(entity.getMessageClickCallback());
                    }
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): view
        flag 2 (0x4L): null
    flag mapping end*/
}
