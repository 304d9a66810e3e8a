package com.ixlalor.mall.productdetail.impl.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Data binding base class of layout item_entry_invite_code_layout (what the data binding compiler writes). */
public abstract class ItemEntryInviteCodeLayoutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.FrameLayout rootLayout;
    @NonNull
    public final android.view.View line;
    @NonNull
    public final android.widget.LinearLayout llInviteCode;
    @NonNull
    public final android.widget.LinearLayout llPurchase;
    @NonNull
    public final android.widget.RelativeLayout rlApplyNow;
    @NonNull
    public final android.widget.TextView textFirst;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textSecond;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView textThird;

    /** Same view as llPurchase, under the name the Kotlin code uses. */
    @NonNull
    public final android.widget.LinearLayout appliedLayout;
    /** Same view as rlApplyNow, under the name the Kotlin code uses. */
    @NonNull
    public final android.widget.RelativeLayout applyNowLayout;
    /** Same view as textThird, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView applyNowText;
    /** Same view as line, under the name the Kotlin code uses. */
    @NonNull
    public final android.view.View bottomLine;
    /** Same view as textFirst, under the name the Kotlin code uses. */
    @NonNull
    public final android.widget.TextView buyWithInvitationCodeText;
    /** Same view as textSecond, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView invitationCodeAppliedText;
    /** Same view as llInviteCode, under the name the Kotlin code uses. */
    @NonNull
    public final android.widget.LinearLayout inviteCodeLayout;

    protected ItemEntryInviteCodeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount, android.widget.FrameLayout rootLayout, android.view.View line, android.widget.LinearLayout llInviteCode, android.widget.LinearLayout llPurchase, android.widget.RelativeLayout rlApplyNow, android.widget.TextView textFirst, androidx.appcompat.widget.AppCompatTextView textSecond, androidx.appcompat.widget.AppCompatTextView textThird) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.line = line;
        this.llInviteCode = llInviteCode;
        this.llPurchase = llPurchase;
        this.rlApplyNow = rlApplyNow;
        this.textFirst = textFirst;
        this.textSecond = textSecond;
        this.textThird = textThird;
        this.appliedLayout = llPurchase;
        this.applyNowLayout = rlApplyNow;
        this.applyNowText = textThird;
        this.bottomLine = line;
        this.buyWithInvitationCodeText = textFirst;
        this.invitationCodeAppliedText = textSecond;
        this.inviteCodeLayout = llInviteCode;
    }

    @NonNull
    public static ItemEntryInviteCodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEntryInviteCodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ItemEntryInviteCodeLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_entry_invite_code_layout, root, attachToRoot, component);
    }

    @NonNull
    public static ItemEntryInviteCodeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemEntryInviteCodeLayoutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ItemEntryInviteCodeLayoutBinding>inflateInternal(inflater, com.ixlalor.mall.productdetail.impl.R.layout.item_entry_invite_code_layout, null, false, component);
    }

    public static ItemEntryInviteCodeLayoutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemEntryInviteCodeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
        return (ItemEntryInviteCodeLayoutBinding) bind(component, view, com.ixlalor.mall.productdetail.impl.R.layout.item_entry_invite_code_layout);
    }
}
