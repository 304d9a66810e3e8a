/*
 * Keeps a notification entity and two click listeners and pushes them into a four-view layout
 * built from several root views. Each setter stores its value in an inherited field, sets its
 * dirty bit under the object lock and requests a rebind. executeBindings later takes and clears
 * the bits and updates only the views those bits cover. Bit 0x2 tracks the primary listener, 0x4
 * the entity and 0x8 a full invalidation, which the constructor sets so that the first pass binds
 * everything.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.notification.NotificationEntity;

public class NotificationLayoutBindingImpl extends NotificationLayoutBinding {

    /**
     * With no included layouts and no views looked up by id alone, mapBindings fills all four
     * slots from the layout's binding tags.
     */
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts includes = null;
    private static final android.util.SparseIntArray viewsWithIds = null;
    // views
    private final android.widget.LinearLayout rootLayout;
    private final androidx.appcompat.widget.AppCompatTextView titleView;
    private final androidx.appcompat.widget.AppCompatImageView iconView;
    private final android.widget.Space spacer;

    public NotificationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots) {
        this(bindingComponent, roots, mapBindings(bindingComponent, roots, 4, includes, viewsWithIds));
    }
    private NotificationLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View[] roots, java.lang.Object[] bindings) {
        // The first root becomes the binding root. Zero local fields means no observable is
        // watched, which matches onFieldChange always returning false.
        super(bindingComponent, roots[0]
            , 0
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // The tag is dropped once the view has been captured, so it stays only as the marker the
        // layout used for binding.
        this.rootLayout.setTag(null);
        this.titleView = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.titleView.setTag(null);
        this.iconView = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.iconView.setTag(null);
        this.spacer = (android.widget.Space) bindings[3];
        this.spacer.setTag(null);
        setRootTag(roots);
        // Runs last so that every view field is assigned before the first rebind is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because the 0x8 bit alone is enough: both masks in
                // executeBindings include it, for example 0x8 & 0xc = 0x8.
                mDirtyFlags = 0x8L;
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
        // An unknown id leaves variableSet false, so the caller learns that this layout has no
        // such variable. A value of the wrong type fails the cast.
        boolean variableSet = true;
        if (BR.secondaryClickListener == variableId) {
            setSecondaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.primaryClickListener == variableId) {
            setPrimaryClickListener((android.view.View.OnClickListener) variable);
        }
        else if (BR.entity == variableId) {
            setNotificationEntity((com.ixlalor.store.base.component.notification.NotificationEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    // not bound to any view in this layout, so no rebind is requested
    public void setSecondaryClickListener(View.OnClickListener secondaryClickListener) {
        this.msecondaryClickListener = secondaryClickListener;
    }

    @Override
    public void setOnClickListener(View.OnClickListener onClickListener) {
        // The one listener of the base class serves both click targets.
        setSecondaryClickListener(onClickListener);
        setPrimaryClickListener(onClickListener);
    }

    public void setPrimaryClickListener(View.OnClickListener primaryClickListener) {
        this.mprimaryClickListener = primaryClickListener;
        synchronized(this) {
                // The 0x2 bit is caught by mask 0xa in executeBindings, so only the root's click
                // listener is rebound.
                mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.primaryClickListener);
        super.requestRebind();
    }

    @Override
    public void setNotificationEntity(NotificationEntity notificationEntity) {
        this.mnotificationEntity = notificationEntity;
        synchronized(this) {
                // The 0x4 bit is caught by mask 0xc, which refreshes the title text and the icon
                // flag but not the click listener.
                mDirtyFlags |= 0x4L;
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
            // Copying and then zeroing inside the lock means a setter that runs during this pass
            // sets bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String notificationEntityContentText = null;
        // True only for non-empty action text. With a null entity the text stays null, isEmpty
        // returns true and the icon flag is false.
        boolean notificationEntityActionTextNullLength0;
        com.ixlalor.store.base.component.notification.NotificationEntity notificationEntity = mnotificationEntity;
        android.view.View.OnClickListener primaryClickListener = mprimaryClickListener;
        java.lang.String notificationEntityActionText = null;

        if ((dirtyFlags & 0xcL) != 0) {



                if (notificationEntity != null) {
                    // read notificationEntity.contentText
                    notificationEntityContentText = notificationEntity.getContentText();
                    // read notificationEntity.actionText
                    notificationEntityActionText = notificationEntity.getActionText();
                }


                // read !(TextUtils.isEmpty(notificationEntity.actionText))
                notificationEntityActionTextNullLength0 = !(android.text.TextUtils.isEmpty(notificationEntityActionText));
        }
        else {
            notificationEntityActionTextNullLength0 = false;
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.rootLayout.setOnClickListener(primaryClickListener);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Only the 0x8 bit reaches this, so the title font is set on the first pass and again
            // after each invalidateAll.
            com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter.bindFont(this.titleView, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0xcL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, notificationEntityContentText);
            com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter.setVisible(this.iconView, notificationEntityActionTextNullLength0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
