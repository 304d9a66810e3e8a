/*
 * Binds one features node entity to a row with an icon and a title: the icon loads an image from
 * the entity's value string, and the title shows its name. setFeatures, or setVariable with the
 * entity id, stores the entity, sets dirty bit 0x1 and requests a rebind, while invalidateAll sets
 * bit 0x2. executeBindings then takes and clears the flags under the instance lock. It rebinds
 * image and text when either bit is set, and applies the font only for bit 0x2.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;

import com.ixlalor.mall.productdetail.impl.BR;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;

public class ItemNodeFeaturesBindingImpl extends ItemNodeFeaturesBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final LinearLayout mboundView0;
    // 0x1: features changed, 0x2: full rebind requested
    private long mDirtyFlags = -1L;

    public ItemNodeFeaturesBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The root is scanned into three slots: 0 is the root LinearLayout, 1 the image view and 2
        // the title view; none is looked up by id because sViewsWithIds is null.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private ItemNodeFeaturesBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
                , (androidx.appcompat.widget.AppCompatTextView) bindings[2]
        );
        // Tags are cleared once the views have been mapped into the slots.
        this.ivIcon.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvTitle.setTag(null);
        setRootTag(root);
        // Queues the first bind, which applies the font as well as the image and text.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
                    // This assigns rather than ORs, so a pending 0x1 bit is dropped; nothing is
                    // lost, because the image and text step in executeBindings also runs for 0x2.
                    mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Any set bit counts as pending, including the 0x2 left by the constructor until the
            // first executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the entity variable id is accepted; any other id leaves the stored entity as it was
        // and returns false.
        if (BR.entity == variableId) {
            setFeatures((com.ixlalor.mall.productdetail.impl.component.specs.node.FeaturesNodeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFeatures(com.ixlalor.mall.productdetail.impl.component.specs.node.FeaturesNodeEntity Features) {
        this.features = Features;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of the entity property are notified before the rebind is requested.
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
            // The flags are read and reset in one locked step, so a setter that runs during the
            // bind leaves its bit for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String featuresValue = null;
        com.ixlalor.mall.productdetail.impl.component.specs.node.FeaturesNodeEntity features = this.features;
        java.lang.String featuresName = null;

        // Mask 0x3 matches either bit: after the constructor the flags are 0x2, and after a later
        // setFeatures call they are 0x1, and both cases read the entity. A null entity leaves name
        // and value null, which clears the text and passes null as the image source.
        if ((dirtyFlags & 0x3L) != 0) {



                if (features != null) {
                    featuresValue = features.getValue();
                    featuresName = features.getName();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both placeholder drawables are built from the same placeholder color, and the last
            // argument passes no size.
            ImageBindingAdapter.loadImageWithSize(this.ivIcon, featuresValue,
                    Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.ivIcon, R.color.color_imaeg_placeholder)),
                    Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.ivIcon, R.color.color_imaeg_placeholder)), null);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, featuresName);
        }
        // The font is applied only on a full rebind: flags of 0x1 from a setter skip this block,
        // while 0x2 from invalidateAll runs it.
        if ((dirtyFlags & 0x2L) != 0) {

            com.ixlalor.store.bindingadapter.FontBindingAdapter.bindFont(this.tvTitle, com.ixlalor.store.font.OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
    }
}
