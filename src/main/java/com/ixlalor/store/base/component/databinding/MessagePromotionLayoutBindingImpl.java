/*
 * Binds a NotificationIEntity onto a promotion message row: an image loaded from the entity's
 * image URL, title and content texts, and a tag text shown or hidden by the entity's isShowData.
 * setNotificationEntity sets dirty bit 0x1 and invalidateAll sets 0x2, each followed by a rebind
 * request. executeBindings writes the entity values when either bit is pending, and applies fonts
 * to four text views only on the full refresh.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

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

public class MessagePromotionLayoutBindingImpl extends MessagePromotionLayoutBinding {

    @Nullable
    private static final IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // cl_cover and iv_more_line have no binding tag, so mapBindings finds them by id and puts
        // them in slots 6 and 7; they are handed to the base class but nothing writes to them
        // here.
        sViewsWithIds.put(R.id.cl_cover, 6);
        sViewsWithIds.put(R.id.iv_more_line, 7);
    }
    /**
     * Root view from slot 0; kept only so its binding tag can be cleared.
     */
    @NonNull
    private final LinearLayout rootLayout;
    private long dirtyFlags = -1;

    public MessagePromotionLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 slots: the root at 0, tagged views at 1 to 5, id-found views at 6 and 7.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    private MessagePromotionLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (FrameLayout) bindings[6]
            , (AppCompatImageView) bindings[2]
            , (AppCompatImageView) bindings[7]
            , (AppCompatTextView) bindings[1]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[5]
            , (AppCompatTextView) bindings[3]
            );
        this.ivImage.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvTag.setTag(null);
        this.tvContent.setTag(null);
        this.tvLabel.setTag(null);
        this.tvTitle.setTag(null);
        // Associates this binding with the root view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the full-refresh bit is set; the 0x3 mask in executeBindings still covers
                // it, so values are written too.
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
        // Stored before the dirty bit is set, so a pass that sees 0x1 reads this entity.
        this.mnotificationEntity = NotificationEntity;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.notificationEntity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are watched, so field changes never trigger a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits together lets a setter called during the pass schedule a
        // fresh pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String entityTitle = null;
        String entityContent = null;
        Image entityGetSmallImage = null;
        NotificationIEntity entity = mnotificationEntity;
        String imageUrl = null;
        boolean getIsShowImage2 = false;

        // 0x3 passes for a new entity or a full refresh; a fresh binding given an entity has flags
        // 0x3 and gets everything, including fonts.
        long diff0 = dirtyFlags & 0x3L;
        if (diff0 != 0) {
            // A null entity leaves null texts and URL and false for the tag, so the texts are
            // cleared and the tag is hidden.
            if (entity != null) {
                // read entity.smallImage
                entityGetSmallImage = entity.getImage();
                // read entity.title
                entityTitle = entity.getTitle();
                // read entity.content
                entityContent = entity.getContent();
                // read entity.isShowImage
                getIsShowImage2 = entity.isShowData();
            }

            if (entityGetSmallImage != null) {
                // read entity.smallImage.getUrl()
                imageUrl = entityGetSmallImage.getImageUrl();
            }
        }

        if ((diff0) != 0) {
            // Both drawable arguments come from the color_imaeg_placeholder color resource; a null
            // URL is passed through as is.
            ImageBindingAdapter.loadImageWithSize(this.ivImage, imageUrl, Converters.convertColorToDrawable(getColorFromResource(this.ivImage, R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(getColorFromResource(this.ivImage, R.color.color_imaeg_placeholder)), null);
            ViewBindingAdapter.setVisible(this.tvTag, getIsShowImage2);
            TextViewBindingAdapter.setText(this.tvContent, entityContent);
            TextViewBindingAdapter.setText(this.tvTitle, entityTitle);
        }
        // Fonts are constants, so they are set only when invalidateAll's bit is pending.
        if ((dirtyFlags & 0x2L) != 0) {
            FontBindingAdapter.bindFont(this.tvTag, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvContent, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvLabel, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvTitle, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
        }
    }

    /* flag mapping
        flag 0 (0x1L): notificationEntity
        flag 1 (0x2L): null
    flag mapping end*/
}
