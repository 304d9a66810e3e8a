/*
 * Holds an icon and a title view for a features node, together with the FeaturesNodeEntity they
 * show. The subclass implements setFeatures to store the entity, and getFeatures returns the last
 * value set, or null before any.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.specs.node.FeaturesNodeEntity;

public abstract class ItemNodeFeaturesBinding extends ViewDataBinding {
  public final AppCompatImageView ivIcon;

  public final AppCompatTextView tvTitle;

  protected FeaturesNodeEntity features;

  protected ItemNodeFeaturesBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatImageView ivIcon, AppCompatTextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivIcon = ivIcon;
    this.tvTitle = tvTitle;
  }

  public abstract void setFeatures(FeaturesNodeEntity features);

    public FeaturesNodeEntity getFeatures() {
        return features;
    }
}
