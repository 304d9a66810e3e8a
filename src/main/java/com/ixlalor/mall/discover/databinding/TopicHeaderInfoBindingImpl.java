/*
 * Shows four observable values from an ItemTopicInfoVModel in four text views and keeps them
 * current. The constructor takes the views tagged binding_1 to binding_4 from slots 1 to 4 of
 * mapBindings. setVModel then stores the model, marks the binding dirty and schedules a rebind.
 * executeBindings reads the four ObservableFields in a fixed order and registers each in its own
 * local slot, so later changes reach onFieldChange. It then writes each value's string into the
 * matching text view.
 */
package com.ixlalor.mall.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.ixlalor.mall.discover.R;

/**
 * Binding of the layout behind TopicHeaderInfoBinding: the topic's name, description, thumb-up count and view count
 * from its view model, in the text views tagged binding_1 to binding_4.
 */
public class TopicHeaderInfoBindingImpl extends TopicHeaderInfoBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
    }

    private long mDirtyFlags = -1L;

    @NonNull
    private final android.widget.TextView[] texts = new android.widget.TextView[4];

    public TopicHeaderInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private TopicHeaderInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots, one per ObservableField registered in executeBindings.
        super(bindingComponent, root, 4);
        ((View) bindings[0]).setTag(null);
        for (int i = 0; i < texts.length; i++) {
            // Slot i+1 holds the view tagged binding_(i+1), because slot 0 is the root.
            texts[i] = (android.widget.TextView) bindings[i + 1];
            texts[i].setTag(null);
        }
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        if (com.ixlalor.mall.discover.BR.vModel == variableId) {
            setVModel((com.ixlalor.mall.discover.ItemTopicInfoVModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public void setVModel(@Nullable com.ixlalor.mall.discover.ItemTopicInfoVModel value) {
        this.mVModel = value;
        synchronized (this) {
            // The flag is set even when the same model is passed again, so each call rebinds.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(com.ixlalor.mall.discover.BR.vModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots 0 to 3 are the four observed fields; any change of one rebinds the texts.
        if (fieldId == com.ixlalor.mall.discover.BR._all) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        com.ixlalor.mall.discover.ItemTopicInfoVModel vModel = mVModel;
        // With no model, an array of four nulls makes every slot unregister and every text view
        // receive null.
        androidx.databinding.ObservableField<?>[] fields = vModel == null ? new androidx.databinding.ObservableField<?>[4]
            : new androidx.databinding.ObservableField<?>[] {vModel.getTitle(), vModel.getSubtitle(), vModel.getFollowCount(),
                vModel.getReadCount()};
        for (int i = 0; i < texts.length; i++) {
            updateRegistration(i, fields[i]);
            // For example, a read-count field holding the Integer 42 is shown as "42" through
            // toString, while an empty field gives null.
            Object text = fields[i] == null ? null : fields[i].get();
            androidx.databinding.adapters.TextViewBindingAdapter.setText(texts[i], text == null ? null : text.toString());
        }
    }
}
