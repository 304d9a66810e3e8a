/*
 * Base binding for the basic service view. It exposes the search box and its icon, the search
 * container, the list, the title, the error text and a plain view, and holds the service view and
 * entity variables. The implementation binds the entity's title and search visibility, plus the
 * service view's observable error flag and background.
 */
package com.ixlalor.store.base.component.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class BasicServiceViewBinding extends ViewDataBinding {
    public final androidx.appcompat.widget.AppCompatEditText etSearch;
    public final android.widget.LinearLayout lyContainer;
    public final androidx.appcompat.widget.AppCompatImageView ivSearch;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.appcompat.widget.AppCompatTextView tvTitle;
    public final androidx.appcompat.widget.AppCompatTextView tvEtError;
    public final android.view.View view;
    /**
     * Holds the observable error-visibility flag and the background drawable field.
     */
    protected com.ixlalor.store.base.component.basicservice.BasicServiceView mServiceView;
    /**
     * Provides the main title and whether the search area is shown.
     */
    protected com.ixlalor.store.base.component.basicservice.BasicServiceEntity mEntity;
    protected BasicServiceViewBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatEditText etSearch
        , android.widget.LinearLayout lyContainer
        , androidx.appcompat.widget.AppCompatImageView ivSearch
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , androidx.appcompat.widget.AppCompatTextView tvTitle
        , androidx.appcompat.widget.AppCompatTextView tvEtError
        , android.view.View view
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etSearch = etSearch;
        this.lyContainer = lyContainer;
        this.ivSearch = ivSearch;
        this.recyclerView = recyclerView;
        this.tvTitle = tvTitle;
        this.tvEtError = tvEtError;
        this.view = view;
    }
    public abstract void setServiceView(com.ixlalor.store.base.component.basicservice.BasicServiceView ServiceView);
    public abstract void setEntity(com.ixlalor.store.base.component.basicservice.BasicServiceEntity Entity);
}
