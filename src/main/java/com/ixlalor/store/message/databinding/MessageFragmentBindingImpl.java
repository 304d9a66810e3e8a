/*
 * Binds a layout holding a back button, title, tab strip, divider and ViewPager2 to a
 * MessageFragment. Construction maps the inflated views by index, clears their lookup tags and
 * marks everything dirty. setFragment and invalidateAll each set a bit in mDirtyFlags and request
 * a rebind, and executeBindings later consumes those bits. Bit 0x1 means the fragment changed and
 * bit 0x2 means a full refresh. The back container's content description follows either bit, while
 * the icon tint and title font are applied only on a full refresh.
 */
package com.ixlalor.store.message.databinding;

import android.view.View;

import com.ixlalor.store.message.R;

public class MessageFragmentBindingImpl extends MessageFragmentBinding {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots in the bindings array; slots 1 to 3 have no entry here, so they are
     * located through their tags, which the constructor then clears.
     */
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.tab_layout, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.message_viewpager2, 6);
    }
    private final android.widget.LinearLayout mboundView0;
    private long mDirtyFlags = -1L;

    public MessageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // The count 7 sizes the array for slots 0 to 6: the root, three tagged views and the three
        // id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private MessageFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order must match the base constructor's parameter order; slot 5 (line) and slot 6
        // (pager) are passed before slot 4 (tab layout).
        super(bindingComponent, root, 0
            , (android.widget.FrameLayout) bindings[1]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[5]
            , (androidx.viewpager2.widget.ViewPager2) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[3]
            );
        // Tags used to locate these views during mapping are cleared so they do not remain on the
        // views afterwards.
        this.backContainer.setTag(null);
        this.backIcon.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        setRootTag(root);
        // Starts with a full refresh (0x2), so the first executeBindings applies the tint and
        // font, and a null content description if no fragment is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR, so it replaces a pending fragment bit; that
                // loses nothing because the 0x3 mask in executeBindings also runs the
                // fragment-dependent step for bit 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit, including the initial -1, means executeBindings still has work to
            // do.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only messageBrId is accepted; any other id returns false so the caller knows it was not
        // consumed, and a value that is not a MessageFragment fails the cast with
        // ClassCastException.
        if (com.ixlalor.store.message.BR.messageBrId == variableId) {
            setFragment((com.ixlalor.store.message.fragment.MessageFragment) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setFragment(com.ixlalor.store.message.fragment.MessageFragment Fragment) {
        this.mFragment = Fragment;
        synchronized(this) {
            // The OR keeps a pending full-refresh bit; for example, flags 0x2 become 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ixlalor.store.message.BR.messageBrId);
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
            // Flags are copied and reset under the lock, so a setFragment during binding sets a
            // fresh bit and triggers another pass rather than being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        com.ixlalor.store.message.fragment.MessageFragment Fragment = null;
        Fragment = mFragment;
        java.lang.String fragmentGetReturnToPreviousPage = null;

        // With a null fragment the description stays null and is still applied below, clearing any
        // earlier description.
        if ((dirtyFlags & 0x3L) != 0 && Fragment != null) {
            fragmentGetReturnToPreviousPage = Fragment.getReturnToPreviousPage();
        }
        // the content description is only applied from API level 4 on
        if ((dirtyFlags & 0x3L) != 0 && getBuildSdkInt() >= 4) {
            this.backContainer.setContentDescription(fragmentGetReturnToPreviousPage);
        }
        // Bit 0x2 only: after setFragment alone (flags 0x1) the tint and font are not reapplied.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter.bindColorFilter(this.backIcon, androidx.databinding.ViewDataBinding.getColorFromResource(this.backIcon, com.ixlalor.store.R.color.color_dark_black_100));
            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.titleText, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_MEDIUM_500);
        }
    }
}
