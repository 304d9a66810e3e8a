/*
 * Assembles the limited-time section from a header, a countdown view, one included style-one item
 * and five included list items spread over two LinearLayouts. It binds no values of its own: its
 * dirty mask only records that something changed. executeBindings clears that mask and then runs
 * the pending bindings of each of the six child bindings in a fixed order. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are forwarded to every child, so the parent and its
 * children are invalidated, queried and given an owner together. Child changes reach this class
 * through onFieldChange, which sets one bit per child.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;

public class LimitedTimeLayoutBindingImpl extends LimitedTimeLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are twelve slots: 0 bottomLayout, 1 the root FrameLayout, 2 and 3 the two lists, 4
        // to 9 the included bindings, 10 the header and 11 the countdown.
        sIncludes = new ViewDataBinding.IncludedLayouts(12);
        // The FrameLayout at slot 1 includes the style-one item, which lands in slot 4 (itemStyleOne).
        sIncludes.setIncludes(1, 
            new String[] {"limited_time_item_style_one"},
            new int[] {4},
            new int[] {R.layout.limited_time_item_style_one});
        // Slot 2 includes two list items, at 5 (secondItem) and 6 (fourthItem).
        sIncludes.setIncludes(2, 
            new String[] {"limited_time_list_item", "limited_time_list_item"},
            new int[] {5, 6},
            new int[] {R.layout.limited_time_list_item,
                R.layout.limited_time_list_item});
        // Slot 3 includes three list items, at 7 (firstItem), 8 (thirdItem) and 9 (fifthItem).
        sIncludes.setIncludes(3, 
            new String[] {"limited_time_list_item", "limited_time_list_item", "limited_time_list_item"},
            new int[] {7, 8, 9},
            new int[] {R.layout.limited_time_list_item,
                R.layout.limited_time_list_item,
                R.layout.limited_time_list_item});
        // The header and countdown have ids but no binding tags, so they are found through this id
        // table and placed in slots 10 and 11.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.header, 10);
        sViewsWithIds.put(R.id.count_down_tv, 11);
    }
    // views
    @NonNull
    private final FrameLayout root;

    public LimitedTimeLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The same count of 12 sizes both the includes table and the bindings array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private LimitedTimeLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 6 gives one observed slot to each included binding, matching the six
        // cases in onFieldChange.
        super(bindingComponent, root, 6
            , (com.ixlalor.store.base.component.limitedtime.CountdownTimeView) bindings[11]
            , (com.ixlalor.store.base.component.header.HeaderView) bindings[10]
            , (com.ixlalor.store.base.component.databinding.LimitedTimeItemStyleOneBinding) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[2]
            , (com.ixlalor.store.base.component.databinding.LimitedTimeListItemBinding) bindings[7]
            , (com.ixlalor.store.base.component.databinding.LimitedTimeListItemBinding) bindings[5]
            , (com.ixlalor.store.base.component.databinding.LimitedTimeListItemBinding) bindings[8]
            , (com.ixlalor.store.base.component.databinding.LimitedTimeListItemBinding) bindings[6]
            , (com.ixlalor.store.base.component.databinding.LimitedTimeListItemBinding) bindings[9]
            , (android.widget.LinearLayout) bindings[0]
            );
        // Registers this binding as the container of each included binding; the plain views
        // instead have their binding tags cleared.
        setContainedBinding(this.itemStyleOne);
        this.leftList.setTag(null);
        this.rightList.setTag(null);
        setContainedBinding(this.firstItem);
        setContainedBinding(this.secondItem);
        setContainedBinding(this.thirdItem);
        setContainedBinding(this.fourthItem);
        setContainedBinding(this.fifthItem);
        this.bottomLayout.setTag(null);
        // Inside this constructor the parameter named root shadows this field, so setRootTag below
        // receives the constructor's root View, not this FrameLayout.
        this.root = (android.widget.FrameLayout) bindings[1];
        this.root.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is a bit that none of the onChange helpers uses, which keeps a full
                // invalidate apart from child changes (0x1 to 0x20).
                mDirtyFlags = 0x80L;
        }
        // Children are invalidated in the order style-one, second, fourth, first, third, fifth.
        // hasPendingBindings, setLifecycleOwner and executeBindings use the same order.
        itemStyleOne.invalidateAll();
        secondItem.invalidateAll();
        fourthItem.invalidateAll();
        firstItem.invalidateAll();
        thirdItem.invalidateAll();
        fifthItem.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true as soon as this mask or any child reports pending work, and returns
            // false only when all seven are clean.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (itemStyleOne.hasPendingBindings()) {
            return true;
        }
        if (secondItem.hasPendingBindings()) {
            return true;
        }
        if (fourthItem.hasPendingBindings()) {
            return true;
        }
        if (firstItem.hasPendingBindings()) {
            return true;
        }
        if (thirdItem.hasPendingBindings()) {
            return true;
        }
        if (fifthItem.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.data is recognised and goes to setEntity; any other id yields false.
        if (BR.data == variableId) {
            setEntity((com.ixlalor.store.base.component.limitedtime.LimitedTimeEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable com.ixlalor.store.base.component.limitedtime.LimitedTimeEntity Entity) {
        // Only stores the entity; no dirty bit is set and no rebind is requested here.
        this.mEntity = Entity;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field order is: 0 itemStyleOne, 1 fifthItem, 2 fourthItem, 3 thirdItem, 4
        // secondItem, 5 firstItem. Any other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeItemOne((com.ixlalor.store.base.component.databinding.LimitedTimeItemStyleOneBinding) object, fieldId);
            case 1 :
                return onChangeSixthLayout((com.ixlalor.store.base.component.databinding.LimitedTimeListItemBinding) object, fieldId);
            case 2 :
                return onChangeFifthLayout((com.ixlalor.store.base.component.databinding.LimitedTimeListItemBinding) object, fieldId);
            case 3 :
                return onChangeFifthItem((com.ixlalor.store.base.component.databinding.LimitedTimeListItemBinding) object, fieldId);
            case 4 :
                return onChangeFourthItem((com.ixlalor.store.base.component.databinding.LimitedTimeListItemBinding) object, fieldId);
            case 5 :
                return onChangeThirdItem((com.ixlalor.store.base.component.databinding.LimitedTimeListItemBinding) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemOne(com.ixlalor.store.base.component.databinding.LimitedTimeItemStyleOneBinding ItemOne, int fieldId) {
        // Only a BR._all notification from the child counts as a change; any other field id
        // returns false and leaves the mask alone.
        if (fieldId == BR._all) {
            synchronized(this) {
                // Bit 0x1 is used for local field 0; the helpers that follow use 0x2, 0x4, 0x8,
                // 0x10 and 0x20 for fields 1 to 5.
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeSixthLayout(com.ixlalor.store.base.component.databinding.LimitedTimeListItemBinding SixthLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeFifthLayout(com.ixlalor.store.base.component.databinding.LimitedTimeListItemBinding FifthLayout, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeFifthItem(com.ixlalor.store.base.component.databinding.LimitedTimeListItemBinding FifthItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeFourthItem(com.ixlalor.store.base.component.databinding.LimitedTimeListItemBinding FourthItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
            return false;
    }
    private boolean onChangeThirdItem(com.ixlalor.store.base.component.databinding.LimitedTimeListItemBinding ThirdItem, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
            return false;
    }

    @Override
    public void setLifecycleOwner(@Nullable androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        // The base call comes first, and then each child receives the same owner, which may be
        // null.
        super.setLifecycleOwner(lifecycleOwner);
        itemStyleOne.setLifecycleOwner(lifecycleOwner);
        secondItem.setLifecycleOwner(lifecycleOwner);
        fourthItem.setLifecycleOwner(lifecycleOwner);
        firstItem.setLifecycleOwner(lifecycleOwner);
        thirdItem.setLifecycleOwner(lifecycleOwner);
        fifthItem.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The mask is cleared without being read, because every bit leads to the same action:
            // re-running each child's pending bindings.
            mDirtyFlags = 0;
        }
        // executeBindingsOn runs a child's bindings only when that child has work pending, and the
        // order matches invalidateAll.
        executeBindingsOn(itemStyleOne);
        executeBindingsOn(secondItem);
        executeBindingsOn(fourthItem);
        executeBindingsOn(firstItem);
        executeBindingsOn(thirdItem);
        executeBindingsOn(fifthItem);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
