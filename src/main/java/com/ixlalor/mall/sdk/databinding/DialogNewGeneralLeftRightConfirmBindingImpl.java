/*
 * Wires the views of the left-right confirm dialog into the binding's typed fields and keeps one
 * pending flag that goes through the invalidate, rebind and clear cycle. The public constructor
 * maps the view tree once, hands the views to the superclass and marks everything pending; with no
 * variables or observables, a rebind only clears the flag.
 */
package com.ixlalor.mall.sdk.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ixlalor.mall.R;
import com.ixlalor.mall.sdk.BR;

/**
 * Binding for dialog_new_general_left_right_confirm: slot 0 is the root, the others are mapped by id.
 */
public class DialogNewGeneralLeftRightConfirmBindingImpl extends DialogNewGeneralLeftRightConfirmBinding {
  private static final IncludedLayouts sIncludes = null;

  private static final SparseIntArray sViewsWithIds;

  static {
    // Keys are view ids and values are slot numbers in the array that mapBindings fills; they must
    // match the indexes cast in the private constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.empty_area, 1);
    sViewsWithIds.put(R.id.title_text, 2);
    sViewsWithIds.put(R.id.message_text, 3);
    sViewsWithIds.put(R.id.link_text, 4);
    sViewsWithIds.put(R.id.left_button, 5);
    sViewsWithIds.put(R.id.right_button, 6);
    sViewsWithIds.put(R.id.dismiss_button, 7);
    sViewsWithIds.put(R.id.close_button, 8);
  }

  private long pendingFlags = -1L;

  public DialogNewGeneralLeftRightConfirmBindingImpl(DataBindingComponent bindingComponent, View root) {
    // Array size 9 is the root slot plus the 8 mapped ids, numbered 1 to 8.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
  }

  private DialogNewGeneralLeftRightConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Zero observed fields, so nothing is registered for change tracking.
    super(bindingComponent, root, 0,
        (android.view.View) bindings[1],
        (android.widget.TextView) bindings[2],
        (android.widget.TextView) bindings[3],
        (android.widget.TextView) bindings[4],
        (android.widget.TextView) bindings[5],
        (android.widget.TextView) bindings[6],
        (android.widget.TextView) bindings[7],
        (android.widget.ImageView) bindings[8]);
    setRootTag(root);
    // Leaves a rebind pending, so hasPendingBindings stays true until the first executeBindings.
    invalidateAll();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable) {
    // Accepts any id and drops the value; executeBindings reads no variable.
    return true;
  }

  @Override
  protected void executeBindings() {
    synchronized(this) {
      pendingFlags = 0;
    }
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (pendingFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      pendingFlags = 1;
    }
    requestRebind();
  }
}
