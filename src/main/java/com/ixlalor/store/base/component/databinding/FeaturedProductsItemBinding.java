package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of featured_products_item (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class FeaturedProductsItemBinding extends ViewDataBinding {
  public final com.ixlalor.store.base.component.header.HeaderView headerView;

  public final androidx.recyclerview.widget.RecyclerView recyclerView;

  protected com.ixlalor.store.base.component.featuredproduct.FeaturedProductsEntity featuredProductsEntity;

  protected FeaturedProductsItemBinding(Object _bindingComponent, View _root, int _localFieldCount, com.ixlalor.store.base.component.header.HeaderView headerView, androidx.recyclerview.widget.RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerView = headerView;
    this.recyclerView = recyclerView;
  }

  public abstract void setFeaturedProductsEntity(com.ixlalor.store.base.component.featuredproduct.FeaturedProductsEntity featuredProductsEntity);

  public com.ixlalor.store.base.component.featuredproduct.FeaturedProductsEntity getFeaturedProductsEntity() {
    return featuredProductsEntity;
  }
}
