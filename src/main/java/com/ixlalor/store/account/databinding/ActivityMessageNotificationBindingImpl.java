/*
 * Binds the message-notification screen's layout to typed view fields and applies fixed styling to
 * them. The public constructor has mapBindings collect the views into a 14-slot array: slots 8 to
 * 13 come from the id table and the rest from binding tags. The private constructor passes those
 * views to the base class, clears their tags and marks the whole binding dirty. The single dirty
 * bit 0x2 drives executeBindings, which tints two icons and sets fonts on five text views. The
 * activity variable is stored, but no binding reads it, so nothing observable is ever registered.
 */
package com.ixlalor.store.account.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.store.account.BR;
import com.ixlalor.store.account.R;

public class ActivityMessageNotificationBindingImpl extends ActivityMessageNotificationBinding {

    /**
     * No included layouts, so mapBindings resolves every view from this hierarchy alone.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array for views found by id rather than by tag;
     * filled once in the static block and only read afterwards.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each put pairs a layout id with the slot its view lands in, and the constructor below
        // casts by that same slot.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_main, 8);
        sViewsWithIds.put(R.id.activity_bar, 9);
        sViewsWithIds.put(R.id.cl_message_channel, 10);
        sViewsWithIds.put(R.id.sw_push, 11);
        sViewsWithIds.put(R.id.cl_message_type, 12);
        sViewsWithIds.put(R.id.sw_message_type, 13);
    }

    // views
    @NonNull
    private final android.widget.ScrollView mboundView0;

    public ActivityMessageNotificationBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent,
                                                  @NonNull View root) {
        // 14 is the slot count, indices 0 to 13, which covers the highest slot in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    private ActivityMessageNotificationBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root,
                                                   Object[] bindings) {
        // Zero local observable fields. Each cast takes a fixed slot, so the argument order must
        // follow the base constructor's parameters; slot 0, the root ScrollView, is kept locally
        // instead of being passed up.
        super(bindingComponent, root, 0
                , (com.ixlalor.store.base.component.toolbar.ActivityAppBar) bindings[9]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[10]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
                , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
                , (LinearLayout) bindings[8]
                , (com.ixlalor.store.base.component.switchbutton.SwitchIOSButton) bindings[13]
                , (com.ixlalor.store.base.component.switchbutton.SwitchIOSButton) bindings[11]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[7]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[4]
        );
        // Clearing the tags removes the binding markers mapBindings read, so the views' tag is
        // left free.
        this.ivTypeIcon.setTag(null);
        this.ivChannelIcon.setTag(null);
        // The root ScrollView has no public field and is only held here so its tag can be cleared.
        this.mboundView0 = (android.widget.ScrollView) bindings[0];
        this.mboundView0.setTag(null);
        this.tvChannelTitle.setTag(null);
        this.tvChannelLabel.setTag(null);
        this.tvTypeHint.setTag(null);
        this.tvTypeLabel.setTag(null);
        this.tvTypeTitle.setTag(null);
        // Tags the root with this binding so the binding can later be looked up from the view.
        setRootTag(root);
        // Replaces the all-ones initial mask with 0x2 and schedules the first executeBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only bit executeBindings tests, so setting it forces the whole styling
            // pass.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit means styling has not been applied yet; executeBindings resets the mask
            // to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.activity is accepted; any other id returns false so the caller knows it was not
        // handled.
        if (BR.activity == variableId) {
            setActivity((com.ixlalor.store.account.message.EuropeMessageNotificationActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setActivity(@Nullable com.ixlalor.store.account.message.EuropeMessageNotificationActivity Activity) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, and
        // executeBindings never reads it.
        this.activity = Activity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered through updateRegistration, so no field change can need a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so a bit set while bindings run is kept
        // for the next pass rather than lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Example: after invalidateAll the mask is 0x2, so the icons get the dark-black tint and
        // the five text views get the medium 500 font once; a later pass with mask 0 does nothing.
        if ((dirtyFlags & 0x2L) != 0) {
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.bindColorFilter(this.ivTypeIcon, getColorFromResource(ivTypeIcon, com.ixlalor.store.R.color.color_dark_black_100));
            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.bindColorFilter(this.ivChannelIcon, getColorFromResource(ivChannelIcon, com.ixlalor.store.R.color.color_dark_black_100));
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvChannelTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvChannelLabel, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvTypeHint, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvTypeLabel, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvTypeTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
}
