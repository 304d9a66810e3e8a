/*
 * Binds a NotificationIEntity onto a message row: an image loaded from the entity's image URL,
 * title and content texts, and visibility for an order-info text and a left and a right image.
 * setNotificationEntity sets dirty bit 0x1 and requests a rebind. invalidateAll sets 0x2, which
 * executeBindings treats as a full refresh that also applies fonts and color filters.
 * executeBindings reads all entity values in one pass and writes them whenever 0x1 or 0x2 is
 * pending.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ViewBindingAdapter;
import com.ixlalor.store.base.component.message.Image;
import com.ixlalor.store.base.component.message.NotificationIEntity;
import com.ixlalor.store.font.OnePlusFont;

public class MessageNotificationLayoutBindingImpl extends MessageNotificationLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // iv_dot carries no binding tag, so mapBindings finds it by id and stores it in slot 9 of
        // the 10-slot array.
        sViewsWithIds.put(R.id.iv_dot, 9);
    }
    /**
     * Tagged views that the base class does not expose; kept here so executeBindings can set their
     * visibility and color filters.
     */
    @NonNull
    private final FrameLayout rootLayout;
    @NonNull
    private final ImageView leftImageView;
    @NonNull
    private final ImageView rightImageView;
    @NonNull
    private final AppCompatImageView dotImageView;
    private long dirtyFlags = -1;

    public MessageNotificationLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The 10 slots hold the root at 0, tagged views at 1 to 8 and the id-found dot view at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private MessageNotificationLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[3]
            , (AppCompatImageView) bindings[9]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[7]
            , (AppCompatTextView) bindings[1]
            );
        this.ivImage.setTag(null);
        // Slot 0 is the tagged root FrameLayout.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.leftImageView = (ImageView) bindings[4];
        this.leftImageView.setTag(null);
        this.rightImageView = (ImageView) bindings[6];
        this.rightImageView.setTag(null);
        this.dotImageView = (AppCompatImageView) bindings[8];
        this.dotImageView.setTag(null);
        this.tvOrderInfo.setTag(null);
        this.tvLabel.setTag(null);
        this.tvContent.setTag(null);
        this.tvTitle.setTag(null);
        // Associates this binding with the root view so it can be found from that view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set; the 0x3 mask in executeBindings still passes,
                // so values are written as well.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.notificationEntity == variableId) {
            setNotificationEntity((NotificationIEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setNotificationEntity(@Nullable NotificationIEntity NotificationEntity) {
        // The field is written before the bit is set, so a pass that sees 0x1 already reads the
        // new entity.
        this.mnotificationEntity = NotificationEntity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.notificationEntity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never request a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Bits are read and cleared under the lock, so a setter called mid-pass schedules a new
        // pass instead of being dropped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String entityTitle = null;
        String entityContent = null;
        Image entityGetSmallImage = null;
        boolean getIsHasOrderInfo = false;
        boolean getIsRefundSucceed = false;
        NotificationIEntity entity = mnotificationEntity;
        String imageUrl = null;
        boolean isShowLeftImage = false;
        long diff1 = dirtyFlags & 0x3L;
        if (diff1 != 0) {
            // With a null entity the URL stays null and every flag false, which hides the left
            // image, the right image and the order-info text.
            if (entity != null) {
                // read entity.smallImage
                entityGetSmallImage = entity.getImage();
                // read entity.title
                entityTitle = entity.getTitle();
                // read entity.hasOrderInfo
                getIsHasOrderInfo = entity.isShowOrder();
                // read entity.refundSucceed
                getIsRefundSucceed = entity.isShowRefund();
                // read entity.content
                entityContent = entity.getContent();
            }
            if(diff1 != 0) {
                if(getIsHasOrderInfo) {
                        dirtyFlags |= 0x8L;
                }
                else {
                        dirtyFlags |= 0x4L;
                }
            }

            // A missing image object leaves imageUrl null, which is still passed to the loader.
            if (entityGetSmallImage != null) {
                // read entity.smallImage.getUrl()
                imageUrl = entityGetSmallImage.getImageUrl();
            }
        }

        long diff2 = dirtyFlags & 0x3L;
        if (diff2 != 0) {
            // read entity.hasOrderInfo ? true : entity.refundSucceed
            isShowLeftImage = getIsHasOrderInfo ? true : getIsRefundSucceed;
        }
        if (diff2 != 0) {
            // Both drawable arguments are built from the same color_imaeg_placeholder color
            // resource, resolved against this view.
            ImageBindingAdapter.loadImageWithSize(this.ivImage, imageUrl, Converters.convertColorToDrawable(getColorFromResource(this.ivImage, R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(getColorFromResource(this.ivImage, R.color.color_imaeg_placeholder)), null);
            ViewBindingAdapter.setVisible(this.leftImageView, isShowLeftImage);
            // The right image follows only isShowRefund and the order-info text only isShowOrder;
            // with isShowOrder true and isShowRefund false, the left image and order text show and
            // the right image is hidden.
            ViewBindingAdapter.setVisible(this.rightImageView, getIsRefundSucceed);
            ViewBindingAdapter.setVisible(this.tvOrderInfo, getIsHasOrderInfo);
            TextViewBindingAdapter.setText(this.tvContent, entityContent);
            TextViewBindingAdapter.setText(this.tvTitle, entityTitle);
        }
        if ((dirtyFlags & 0x2L) != 0) {
            // Uses the color_dark_white resource from the com.ixlalor.store R class, not this
            // module's R; filters and fonts are fixed, so they are set only on a full refresh.
            ImageBindingAdapter.bindColorFilter(this.rightImageView, getColorFromResource(this.rightImageView, com.ixlalor.store.R.color.color_dark_white));
            ImageBindingAdapter.bindColorFilter(this.dotImageView, getColorFromResource(this.dotImageView, com.ixlalor.store.R.color.color_dark_white));
            FontBindingAdapter.bindFont(this.tvLabel, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvContent, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvTitle, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
        }
    }

    /* flag mapping
        flag 0 (0x1L): notificationEntity
        flag 1 (0x2L): null
        flag 2 (0x4L): notificationEntity.hasOrderInfo ? true : notificationEntity.refundSucceed
        flag 3 (0x8L): notificationEntity.hasOrderInfo ? true : notificationEntity.refundSucceed
    flag mapping end*/
}
