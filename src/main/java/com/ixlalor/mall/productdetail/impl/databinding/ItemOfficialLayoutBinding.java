/*
 * Abstract binding base for an official-info row with an icon image view, a title text view and a
 * description text view, together with the official view entity they display. Subclasses implement
 * setOfficialView to store the entity, and getOfficialView returns the stored one, which is null
 * before any call.
 */
package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.productdetail.impl.component.official.OfficialViewEntity;

public abstract class ItemOfficialLayoutBinding extends ViewDataBinding {
    protected OfficialViewEntity officialView;
    public final androidx.appcompat.widget.AppCompatImageView icon;
    public final androidx.appcompat.widget.AppCompatTextView titleView;
    public final androidx.appcompat.widget.AppCompatTextView descView;

    protected ItemOfficialLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.AppCompatImageView icon
        , androidx.appcompat.widget.AppCompatTextView titleView
        , androidx.appcompat.widget.AppCompatTextView descView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.titleView = titleView;
        this.descView = descView;
    }
    public abstract void setOfficialView(OfficialViewEntity officialView);

    public OfficialViewEntity getOfficialView() {
        return officialView;
    }
}
