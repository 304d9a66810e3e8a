/*
 * Declares the views and the two variables, an entity and a dialog, of the trade-in process layout
 * binding. The setters are left to the subclass, which records dirty bits and requests a rebind.
 * The view fields are final and assigned once here from views the subclass has already mapped.
 * entity and dialog are protected so that the subclass setters and executeBindings can read them.
 * The getters return whatever was last set, or null before any set.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.ixlalor.mall.productdetail.impl.dialog.tradeInProcessDialog.BaseTradeInDescDialog;
import com.ixlalor.mall.productdetail.impl.dialog.tradeInProcessDialog.TradeInProcessEntity;

public abstract class TradeInProcessLayoutBinding extends ViewDataBinding {

    public final AppCompatTextView titleTextView;
    public final View emptyView;
    public final AppCompatImageView closeIconView;
    public final RecyclerView processRecyclerView;
    public final AppCompatTextView descTextView;
    public final androidx.appcompat.widget.AppCompatTextView actionTextView;
    public final AppCompatTextView subtitleTextView;
    protected TradeInProcessEntity entity;
    protected BaseTradeInDescDialog dialog;

    /**
     * _localFieldCount goes to ViewDataBinding as the number of observable slots the subclass may
     * register.
     */
    protected TradeInProcessLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatTextView titleTextView
        , android.view.View emptyView
        , androidx.appcompat.widget.AppCompatImageView closeIconView
        , androidx.recyclerview.widget.RecyclerView processRecyclerView
        , androidx.appcompat.widget.AppCompatTextView descTextView
        , androidx.appcompat.widget.AppCompatTextView actionTextView
        , androidx.appcompat.widget.AppCompatTextView subtitleTextView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionTextView = actionTextView;
        this.titleTextView = titleTextView;
        this.closeIconView = closeIconView;
        this.descTextView = descTextView;
        this.emptyView = emptyView;
        this.processRecyclerView = processRecyclerView;
        this.subtitleTextView = subtitleTextView;
    }
    public abstract void setEntity(@Nullable TradeInProcessEntity Entity);

    public abstract void setDialog(@Nullable BaseTradeInDescDialog Dialog);

    /**
     * Returns null until setEntity has run.
     */
    public TradeInProcessEntity getEntity() {
        return entity;
    }

    /**
     * Returns null until setDialog has run.
     */
    public BaseTradeInDescDialog getDialog() {
        return dialog;
    }
}
