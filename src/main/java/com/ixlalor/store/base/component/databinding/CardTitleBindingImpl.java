/*
 * Binds a CardTitleEntity onto a title card: a head image, a title, a subhead and an action line,
 * plus one extra SeeMoreTextView that is found by id. setEntity or setVariable stores the entity,
 * sets dirty bit 0x1 and asks for a rebind. executeBindings later takes and clears the dirty bits
 * under the object lock. It then copies entity values into the views and, when bit 0x2 is set by a
 * full invalidation, also applies the image placeholder colour and the fonts. The dirty bits are
 * the only state shared between the setters and the binding pass.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.bean.CardTitleEntity;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.widget.SeeMoreTextView;
import com.ixlalor.store.font.OnePlusFont;

public class CardTitleBindingImpl extends CardTitleBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludedLayouts = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // view_des carries no binding expression, so it is found by id and lands in slot 5 of the
        // six-slot array that the constructor casts to SeeMoreTextView.
        sViewsWithIds.put(R.id.view_des, 5);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public CardTitleBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and returns six slots: slots 0 to 4 are
        // filled from binding tags and slot 5 from the id table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludedLayouts, sViewsWithIds));
    }
    private CardTitleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[3]
            , (SeeMoreTextView) bindings[5]
            );
        // The bound views are now held in fields, so their tags are cleared; setRootTag then ties
        // the root view back to this binding.
        this.imageView.setTag(null);
        this.tvTitle.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tvSubhead.setTag(null);
        this.tvAction.setTag(null);
        setRootTag(root);
        // Queues the first full pass so the fonts and the placeholder are applied even if no
        // entity is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This is a plain assignment, not an OR, and bit 0x2 alone still passes the 0x3 entity
            // mask in executeBindings (0x2 & 0x3 = 0x2), so a full invalidation rebinds both the
            // entity views and the one-time styling.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports true while any dirty bit has not yet been consumed by executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the entity id is accepted; any other id returns false and stores nothing, while a
        // value of the wrong type under that id fails the cast.
        if (BR.entity == variableId) {
            setEntity((CardTitleEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(@Nullable CardTitleEntity Entity) {
        this.mEntity = Entity;
        synchronized(this) {
            // OR keeps a full-invalidation bit that may still be pending, so the next pass still
            // restyles the views.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the bits in one locked step means a setter that runs during this
            // pass sets a fresh bit and causes another pass, so its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String reviewFromText = null;
        String entityReviewFromName = null;
        String entityName = null;
        String entityHeadImgUrl = null;
        String entityReplyTime = null;
        CardTitleEntity entity = this.mEntity;

        // Mask 0x3 matches an entity change (0x1) or a full invalidation (0x2).
        if ((dirtyFlags & 0x3L) != 0) {


                // With a null entity, all four strings stay null and those nulls are what the
                // views receive below.
                if (entity != null) {
                    // read entity.replyTime
                    entityReplyTime = entity.getTagName();
                    // read entity.reviewFrom
                    entityReviewFromName = entity.getChannel();
                    // read entity.name
                    entityName = entity.getUsername();
                    // read entity.headImgUrl
                    entityHeadImgUrl = entity.getProfilePhotoUrl();
                }


                // "review from" label followed by the review source
                reviewFromText = this.tvAction.getResources().getString(com.ixlalor.store.R.string.review_from)
                    + " "
                    + entityReviewFromName;
        }
        // Bit 0x2 is set only by invalidateAll, so the placeholder and fonts are not reapplied
        // when only the entity changes.
        if ((dirtyFlags & 0x2L) != 0) {

                ImageBindingAdapter.loadImageWithSize(this.imageView, null, Converters.convertColorToDrawable(getColorFromResource(this.imageView, R.color.color_imaeg_placeholder)), null, null);
                FontBindingAdapter.bindFont(this.tvTitle, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                FontBindingAdapter.bindFont(this.tvSubhead, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
                FontBindingAdapter.bindFont(this.tvAction, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        if ((dirtyFlags & 0x3L) != 0) {

                // This runs after the 0x2 block in the same pass, so on a first pass the
                // placeholder setup comes before the head image load.
                ImageBindingAdapter.loadImage(this.imageView, entityHeadImgUrl, null, null);
                TextViewBindingAdapter.setText(this.tvTitle, entityName);
                TextViewBindingAdapter.setText(this.tvSubhead, entityReplyTime);
                TextViewBindingAdapter.setText(this.tvAction, reviewFromText);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): entity
        flag 1 (0x2L): null
    flag mapping end*/
}
