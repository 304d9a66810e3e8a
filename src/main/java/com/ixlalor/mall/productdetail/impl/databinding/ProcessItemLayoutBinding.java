/*
 * Holds three step text views and the bound StepEntity for an implementing subclass. The subclass
 * passes the views to the constructor and stores the entity through setStepEntity.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.dialog.tradeInProcessDialog.StepEntity;

public abstract class ProcessItemLayoutBinding extends ViewDataBinding {
  public final AppCompatTextView stepTitle;

  public final AppCompatTextView stepSubtitle;

  public final AppCompatTextView stepStatus;

  protected StepEntity mStepEntity;

  public StepEntity getStepEntity() {
    return mStepEntity;
  }

  protected ProcessItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppCompatTextView stepTitle, AppCompatTextView stepSubtitle,
      AppCompatTextView stepStatus) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stepTitle = stepTitle;
    this.stepSubtitle = stepSubtitle;
    this.stepStatus = stepStatus;
  }

  /**
   * The getter above returns only what an implementation last stored through this setter.
   */
  public abstract void setStepEntity(StepEntity stepEntity);
}
