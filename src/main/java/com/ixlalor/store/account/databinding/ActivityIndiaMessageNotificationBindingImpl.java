/*
 * Styles a message-notification screen whose layout holds push, e-mail and WhatsApp option rows
 * with switches. The constructor collects twenty views, slots 11 to 19 from the id table and slots
 * 0 to 10 from binding tags, clears those tags and schedules one binding pass. That pass tints the
 * three option icons with one color resource and gives seven text views a medium-weight font. The
 * switches and the activity variable are handed to the base class but not bound here, and nothing
 * is observed, so only invalidateAll makes the styling run again.
 */
package com.ixlalor.store.account.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.account.BR;
import com.ixlalor.store.account.R;
import com.ixlalor.store.account.message.IndiaMessageNotificationActivity;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.switchbutton.SwitchIOSButton;
import com.ixlalor.store.base.component.toolbar.ActivityAppBar;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class ActivityIndiaMessageNotificationBindingImpl extends ActivityIndiaMessageNotificationBinding {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 11 to 19 hold the views found by id: the app bar, the three option containers, the
     * three switches and the two dividing lines.
     */
    private static final SparseIntArray sViewsWithIds;
    private long mDirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.activity_bar, 11);
        sparseIntArray.put(R.id.cl_notification_push, 12);
        sparseIntArray.put(R.id.sw_push, 13);
        sparseIntArray.put(R.id.push_dividing_line, 14);
        sparseIntArray.put(R.id.cl_email_option, 15);
        sparseIntArray.put(R.id.sw_email, 16);
        sparseIntArray.put(R.id.email_dividing_line, 17);
        sparseIntArray.put(R.id.cl_whatsapp_option, 18);
        sparseIntArray.put(R.id.sw_whatsapp, 19);
    }

    public ActivityIndiaMessageNotificationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Twenty is the bindings array size, one slot per view from 0 to 19.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }

    private ActivityIndiaMessageNotificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the base constructor's parameter order, not in index order, so slot
        // 11 (the app bar) comes first and slot 0 (llMain) sits in the middle.
        super(bindingComponent, root, 0, (ActivityAppBar) bindings[11], (ConstraintLayout) bindings[15], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[18], (View) bindings[17], (AppCompatImageView) bindings[3], (AppCompatImageView) bindings[1], (AppCompatImageView) bindings[7], (LinearLayout) bindings[0], (View) bindings[14], (SwitchIOSButton) bindings[16], (SwitchIOSButton) bindings[13], (SwitchIOSButton) bindings[19], (AppCompatTextView) bindings[5], (AppCompatTextView) bindings[6], (AppCompatTextView) bindings[4], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[9], (AppCompatTextView) bindings[10], (AppCompatTextView) bindings[8]);
        // -1 marks everything dirty until invalidateAll below replaces it with 2.
        this.mDirtyFlags = -1;
        // These eleven views are the tag-mapped slots 0 to 10; their tags are cleared now that
        // they have been resolved.
        this.ivNotificationPush.setTag(null);
        this.ivEmail.setTag(null);
        this.ivWhatsapp.setTag(null);
        this.llMain.setTag(null);
        this.tvMessageChannelTitle.setTag(null);
        this.tvMessageTypeTitle.setTag(null);
        this.tvPush.setTag(null);
        this.tvEmailTitle.setTag(null);
        this.tvEmailDesc.setTag(null);
        this.tvWhatsappTitle.setTag(null);
        this.tvWhatsappDesc.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        // Accepts only BR.view; the value must be an IndiaMessageNotificationActivity or the cast
        // throws.
        if (BR.view != variableId) {
            return false;
        }
        setActivity((IndiaMessageNotificationActivity) variable);
        return true;
    }

    @Override // com.ixlalor.store.account.databinding.ActivityIndiaMessageNotificationBinding
    public void setActivity(IndiaMessageNotificationActivity Activity) {
        this.mActivity = Activity;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0 and nothing is registered, so no change is ever reported
        // here.
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and clearing inside the lock means an invalidateAll that arrives during this
            // pass sets bit 2 again and schedules another pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // Bit 2 is set only by invalidateAll, so this styling runs on the first pass and after
        // each explicit invalidation.
        if ((dirtyFlags & 2) != 0) {
            AppCompatImageView imageView = this.ivNotificationPush;
            // getColorFromResource resolves the color id through the image view, and the result
            // becomes the icon's color filter. The same color is used for all three icons.
            ImageBindingAdapter.bindColorFilter(imageView, getColorFromResource(imageView, com.ixlalor.store.R.color.color_dark_black_100));
            AppCompatImageView imageView2 = this.ivEmail;
            ImageBindingAdapter.bindColorFilter(imageView2, getColorFromResource(imageView2, com.ixlalor.store.R.color.color_dark_black_100));
            AppCompatImageView imageView3 = this.ivWhatsapp;
            ImageBindingAdapter.bindColorFilter(imageView3, getColorFromResource(imageView3, com.ixlalor.store.R.color.color_dark_black_100));
            // All seven text views get the same medium-weight font; the three switches are not
            // touched here.
            FontBindingAdapter.bindFont(this.tvMessageChannelTitle, OnePlusFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindFont(this.tvMessageTypeTitle, OnePlusFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindFont(this.tvPush, OnePlusFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindFont(this.tvEmailTitle, OnePlusFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindFont(this.tvEmailDesc, OnePlusFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindFont(this.tvWhatsappTitle, OnePlusFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.bindFont(this.tvWhatsappDesc, OnePlusFont.SANS_TEXT_MEDIUM_500);
        }
    }
}
