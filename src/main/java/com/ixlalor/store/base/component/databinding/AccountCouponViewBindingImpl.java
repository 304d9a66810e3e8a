/*
 * Binds a coupon row of four views (a container, a title, an icon and a subtitle) to an
 * AccountCouponCoinEntity and an AccountCouponView. Each setter stores its variable, sets a dirty
 * bit and requests a rebind. executeBindings later reads and clears the bits, and on a full
 * invalidation it sets the fonts and attaches two click callbacks. A click on the icon or the
 * subtitle comes back through _internalCallbackOnClick, which hands the entity's coupon callback
 * to the view only when both variables are set at that moment.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.account.AccountCouponCoinEntity;
import com.ixlalor.store.base.component.account.AccountCouponView;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.generated.callback.OnClickListener;
import com.ixlalor.store.font.OnePlusFont;

public class AccountCouponViewBindingImpl extends AccountCouponViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    @NonNull
    private final View.OnClickListener mIconClickCallback;
    @NonNull
    private final View.OnClickListener mSubtitleClickCallback;
    /**
     * Dirty bits: 1 means the entity changed, 2 means the view changed, and 4 means a full
     * invalidation. The value starts at -1 (all bits set) until the constructor's invalidateAll
     * replaces it with 4.
     */
    private long mDirtyFlags = -1L;

    public AccountCouponViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the tagged views of the inflated tree into an array of 4 slots; no
        // included layouts or id-only views are mapped.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    private AccountCouponViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root container, 1 the title, 2 the icon and 3 the subtitle; the local
        // field count is 0 because no observable fields are watched.
        super(bindingComponent, root, 0
                , (AppCompatImageView) bindings[2]
                , (AppCompatTextView) bindings[1]
                , (AppCompatTextView) bindings[3]
                , (ConstraintLayout) bindings[0]
        );
        // Clears the layout tags that mapBindings used to locate these views.
        this.icon.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // The ids 1 and 2 come back as sourceId in _internalCallbackOnClick and tell which view
        // was clicked.
        mIconClickCallback = new OnClickListener(this, 1);
        mSubtitleClickCallback = new OnClickListener(this, 2);
        // Marks everything dirty so the first executeBindings applies the fonts and listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because executeBindings here acts only on bit 4.
            mDirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any bit still set, including the startup value, means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for ids this layout does not declare, so the caller can tell the variable
        // was not taken.
        if (BR.entity == variableId) {
            setEntity((AccountCouponCoinEntity) variable);
        }
        else if (BR.view == variableId) {
            setView((AccountCouponView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable AccountCouponCoinEntity entity) {
        this.mEntity = entity;
        synchronized (this) {
            // Bits 1 and 2 only record the change. executeBindings acts on bit 4 alone, and the
            // click handler reads mEntity and mView again on each click.
            mDirtyFlags |= 1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setView(@Nullable AccountCouponView view) {
        this.mView = view;
        synchronized (this) {
            mDirtyFlags |= 2L;
        }
        notifyPropertyChanged(BR.view);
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
            // Snapshots and clears under the lock, so a setter that runs meanwhile sets its bit
            // for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        // Bit 4 is set only by invalidateAll, so the fonts and listeners are applied once per full
        // invalidation, not on every variable change.
        if ((dirtyFlags &  0x4L) != 0) {
        	
				this.icon.setOnClickListener(mIconClickCallback);
			FontBindingAdapter.bindFont(this.titleText, OnePlusFont.SANS_TEXT_MEDIUM_500);
			FontBindingAdapter.bindFont(this.subtitleText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
				this.subtitleText.setOnClickListener(mSubtitleClickCallback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , View clickedView) {
		// localize variables for thread safety
                // view != null
                boolean viewJavaLangObjectNull = false;
                // entity != null
                boolean entityJavaLangObjectNull = false;
                // Reads each field once, so the null checks and the call below use the same
                // objects even if a setter runs concurrently.
                AccountCouponView view = this.mView;
                AccountCouponCoinEntity entity = this.mEntity;

                viewJavaLangObjectNull = (view) != (null);
                entityJavaLangObjectNull = (entity) != (null);

      // source 1 is the icon, source 2 the subtitle; both trigger the same action
      switch(sourceId) {
        case 1: {
            // If either variable is still null the click is ignored; for example, a click before
            // setEntity does nothing.
            if ((viewJavaLangObjectNull) && (entityJavaLangObjectNull)) {

              view.runCallback(entity.getCouponClickCallback());
            }
          break;
        }
        case 2: {
            if ((viewJavaLangObjectNull) && (entityJavaLangObjectNull)) {

              view.runCallback(entity.getCouponClickCallback());
            }
          break;
        }
      }
    }
}
