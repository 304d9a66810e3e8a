/*
 * Declares the views of a question item and holds a nullable `Question` variable. The constructor
 * stores each view it is given in a final field. `setQuestion` is abstract, so the implementing
 * class decides how a new question marks the binding dirty and triggers a rebind. `getQuestion`
 * returns the value last stored by `setQuestion`, or null before any call.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixlalor.store.global.Question;

public abstract class QuestionItemLayoutBinding extends androidx.databinding.ViewDataBinding {
  @NonNull
  public final androidx.appcompat.widget.AppCompatButton buttonPrimary;

  @NonNull
  public final androidx.appcompat.widget.AppCompatButton buttonSecondary;

  @NonNull
  public final LinearLayout buttonGroup;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView titleText;

  @NonNull
  public final androidx.appcompat.widget.AppCompatTextView questionText;

  /**
   * Protected, so only subclasses and this package can assign it; `setQuestion` is the public way
   * to change it.
   */
  @Nullable
  protected Question mQuestion;

  public Question getQuestion() {
    return mQuestion;
  }

  /**
   * Views are assigned by parameter position, so the caller must pass them in this order, which
   * differs from the order the fields are declared in.
   */
  protected QuestionItemLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      androidx.appcompat.widget.AppCompatButton buttonPrimary,
      androidx.appcompat.widget.AppCompatButton buttonSecondary, LinearLayout buttonGroup,
      androidx.appcompat.widget.AppCompatTextView titleText,
      androidx.appcompat.widget.AppCompatTextView questionText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonPrimary = buttonPrimary;
    this.buttonSecondary = buttonSecondary;
    this.buttonGroup = buttonGroup;
    this.titleText = titleText;
    this.questionText = questionText;
  }

  /**
   * Implementations are expected to store the question and schedule a rebind; null is allowed.
   */
  public abstract void setQuestion(@Nullable Question question);
}
