package com.ixlalor.store.base.component.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding of new_bie_window (written from its Impl): the views with an id or a binding expression and the
 * layout variables, set through the abstract setters so the Impl can schedule a rebind.
 */
public abstract class NewBieWindowBinding extends ViewDataBinding {
  public final android.widget.ImageView newBieWindowIvClose2;

  public final androidx.recyclerview.widget.RecyclerView newbieRecyclerview;

  public final android.widget.ImageView newbiewindowIvRvBack;

  public final android.widget.TextView newbiewindowTvDesc;

  public final android.widget.TextView newbiewindowTvTitle;

  public final android.widget.TextView newbiewindowTvTotalvalue;

  public final android.widget.TextView newbiewindowTvUsenow;

  protected NewBieWindowBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.ImageView newBieWindowIvClose2, androidx.recyclerview.widget.RecyclerView newbieRecyclerview, android.widget.ImageView newbiewindowIvRvBack, android.widget.TextView newbiewindowTvDesc, android.widget.TextView newbiewindowTvTitle, android.widget.TextView newbiewindowTvTotalvalue, android.widget.TextView newbiewindowTvUsenow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.newBieWindowIvClose2 = newBieWindowIvClose2;
    this.newbieRecyclerview = newbieRecyclerview;
    this.newbiewindowIvRvBack = newbiewindowIvRvBack;
    this.newbiewindowTvDesc = newbiewindowTvDesc;
    this.newbiewindowTvTitle = newbiewindowTvTitle;
    this.newbiewindowTvTotalvalue = newbiewindowTvTotalvalue;
    this.newbiewindowTvUsenow = newbiewindowTvUsenow;
  }
}
