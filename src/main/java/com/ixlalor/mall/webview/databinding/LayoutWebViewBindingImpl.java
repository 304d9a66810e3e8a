/*
 * Binds a web-view page layout to a WebFragment. The constructor collects 16 views from the
 * inflated hierarchy. After that, setFragment, changes to the fragment's title field and
 * invalidateAll each set a bit in mDirtyFlags and request a rebind. executeBindings reads and
 * clears those bits under the object's lock and refreshes only the views they affect: the title
 * text, the content descriptions of the back, share, close and cart views, and the fonts of three
 * text views. Bit 0x1 means the observed title changed, 0x2 a new fragment, and 0x4 everything.
 */
package com.ixlalor.mall.webview.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.mall.webview.BR;
import com.ixlalor.mall.webview.R;

public class LayoutWebViewBindingImpl extends LayoutWebViewBinding {

    /**
     * There are no included layouts, so mapBindings receives null for them.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 9 to 15 of the bindings array; slots 0 to 8 hold the root and the
        // tagged views that the constructor later clears.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 9);
        sViewsWithIds.put(R.id.fl_end_container, 10);
        sViewsWithIds.put(R.id.iv_button, 11);
        sViewsWithIds.put(R.id.iv_button_discover, 12);
        sViewsWithIds.put(R.id.fl_terms, 13);
        sViewsWithIds.put(R.id.web_view_container, 14);
        sViewsWithIds.put(R.id.pb, 15);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;

    // runtime flags
    private long mDirtyFlags = -1L;

    public LayoutWebViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the size of the bindings array, one slot for each index from 0 to 15 used below;
        // adding a view means raising this count and giving the view a slot.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private LayoutWebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding tracks, matching the single
        // registration slot 0 used in executeBindings and onFieldChange. The argument order must
        // match the superclass constructor's view parameters, and a slot cast to the wrong type
        // throws ClassCastException during construction.
        super(bindingComponent, root, 1
            , (android.widget.FrameLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[13]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[11]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[12]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (android.widget.FrameLayout) bindings[5]
            , (com.mikhaellopez.circularprogressbar.CircularProgressBar) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
            , (android.widget.FrameLayout) bindings[14]
            );
        // Clearing the tags removes the markers mapBindings used to find these views.
        this.flBack.setTag(null);
        this.flShare.setTag(null);
        this.ivBack.setTag(null);
        this.ivClose.setTag(null);
        this.layoutShoppingCart.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBack.setTag(null);
        this.tvShare.setTag(null);
        this.tvTitle.setTag(null);
        // Links the root view to this binding before invalidateAll schedules the first full pass.
        setRootTag(root);
        // Replaces the initial -1 with 0x4, so the first executeBindings runs every branch,
        // including the fonts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is a plain assignment, not an OR: 0x4 already passes every mask check in
                // executeBindings, so dropping a pending 0x1 or 0x2 loses nothing.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do; a setter on another thread
            // may set a bit just after this check returns false.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.entity is accepted; other ids return false and leave the binding unchanged. A
        // value that is not a WebFragment makes the cast throw.
        if (BR.entity == variableId) {
            setFragment((com.ixlalor.mall.webview.fragment.WebFragment) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFragment(@Nullable com.ixlalor.mall.webview.fragment.WebFragment Fragment) {
        // The field is written before the dirty bit is set, so the rebind that the bit triggers
        // reads the new fragment.
        this.fragment = Fragment;
        synchronized(this) {
            // 0x2 makes the next pass reload the title field, its registration and the content
            // descriptions, but not the fonts.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the only registered observable, the fragment's title field.
            case 0 :
                return onViewModelFieldChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onViewModelFieldChanged(androidx.databinding.ObservableField<java.lang.String> ViewModelField, int fieldId) {
        // Only BR.all notifications mark the title dirty (0x1). Any other property id is ignored
        // and schedules no rebind.
        if (fieldId == BR.all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            // Returning true tells the base class to schedule a rebind.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes the snapshot and clears it in one locked step, so a change that arrives during
            // this pass sets fresh bits and gets its own rebind instead of being wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelGetContentDescriptionReturnToPreviousPage = null;
        java.lang.String viewModelGetTitle = null;
        com.ixlalor.mall.webview.fragment.WebFragment Fragment = this.fragment;
        java.lang.String viewModelGetContentDescriptionCloseStr = null;
        java.lang.String viewModelGetContentDescriptionStrShare = null;
        com.ixlalor.mall.webview.entity.WebContentDescriptionEntity viewModelBuildContentDescription = null;
        java.lang.String viewModelGetContentDescriptionShoppingCart = null;
        ObservableField<String> fragmentTitle = null;

        // The mask 0x7 matches any bit. For example, after only a title change (0x1) just
        // tvTitle's text is refreshed; after setFragment (0x2) the title and the content
        // descriptions are refreshed; only 0x4 also reapplies the fonts.
        if ((dirtyFlags & 0x7L) != 0) {
            // With a null fragment, fragmentTitle stays null. Passing null to updateRegistration
            // drops the earlier title observer, and tvTitle later gets null text.
            if (Fragment != null) {
                fragmentTitle = Fragment.getTitleField();
            }
            // observe the title so later changes mark the binding dirty
            updateRegistration(0, fragmentTitle);
            if (fragmentTitle != null) {
                viewModelGetTitle = fragmentTitle.get();
            }
            if ((dirtyFlags & 0x6L) != 0) {
                if (Fragment != null) {
                    // buildContentDescription runs again on every 0x2 or 0x4 pass. A null result
                    // leaves all four strings null, which clears the descriptions on the views.
                    viewModelBuildContentDescription = Fragment.buildContentDescription();
                }
                if (viewModelBuildContentDescription != null) {
                    viewModelGetContentDescriptionCloseStr = viewModelBuildContentDescription.getCloseStr();
                    viewModelGetContentDescriptionReturnToPreviousPage = viewModelBuildContentDescription.getReturnToPreviousPage();
                    viewModelGetContentDescriptionShoppingCart = viewModelBuildContentDescription.getShoppingCart();
                    viewModelGetContentDescriptionStrShare = viewModelBuildContentDescription.getStrShare();
                }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Guards the setContentDescription calls behind API level 4.
            if (getBuildSdkInt() >= 4) {
                this.flBack.setContentDescription(viewModelGetContentDescriptionReturnToPreviousPage);
                this.flShare.setContentDescription(viewModelGetContentDescriptionStrShare);
                this.ivBack.setContentDescription(viewModelGetContentDescriptionReturnToPreviousPage);
                this.ivClose.setContentDescription(viewModelGetContentDescriptionCloseStr);
                this.layoutShoppingCart.setContentDescription(viewModelGetContentDescriptionShoppingCart);
            }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // The fonts depend on no variable, so they are applied only on a full invalidate
            // (0x4).
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvBack, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvShare, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the new text equals the
            // current text, so running this on every bit is cheap.
            TextViewBindingAdapter.setText(this.tvTitle, viewModelGetTitle);
        }
    }
}
