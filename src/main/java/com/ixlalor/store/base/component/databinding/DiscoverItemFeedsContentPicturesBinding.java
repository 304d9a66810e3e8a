/*
 * Abstract binding for a pictures content block whose only bound view is a RecyclerView, exposed
 * as a public final field set in the constructor. No data variables are declared.
 */
package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class DiscoverItemFeedsContentPicturesBinding extends ViewDataBinding {
    public final RecyclerView picturesList;

    protected DiscoverItemFeedsContentPicturesBinding(Object _bindingComponent, View _root,
        int _localFieldCount, RecyclerView picturesList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.picturesList = picturesList;
    }

}
