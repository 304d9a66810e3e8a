/*
 * Abstract binding for an insurance info row. It holds a container plus title, value, status and
 * date text views, all assigned once by the constructor, and an InsuranceResponse field that
 * subclasses can read and assign.
 */
package com.ixlalor.store.service.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.service.data.repo.InsuranceResponse;

public abstract class ItemDeviceInsuranceInfoBinding extends ViewDataBinding {
    public final LinearLayout container;
    public final AppCompatTextView titleText;
    public final AppCompatTextView valueText;
    public final AppCompatTextView statusText;
    public final AppCompatTextView dateText;
    /**
     * Protected and not marked bindable, so this class sends no change notification when it is
     * assigned.
     */
    protected InsuranceResponse insurance;


    protected ItemDeviceInsuranceInfoBinding(Object bindingComponent, View root, int localFieldCount,
                                             LinearLayout container, AppCompatTextView titleText,
                                             AppCompatTextView valueText, AppCompatTextView statusText,
                                             AppCompatTextView dateText) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.valueText = valueText;
        this.statusText = statusText;
        this.dateText = dateText;
    }
}
