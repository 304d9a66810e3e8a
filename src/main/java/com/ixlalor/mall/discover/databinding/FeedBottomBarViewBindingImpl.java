/*
 * Binds a bottom bar with like, collect and comment sections to a BottomBarEntity and a
 * BottomBarView. Each setter stores its variable, sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits and does only the work they select: 0x1 marks
 * the entity, 0x2 the view, and 0x4 a full refresh that installs the click listeners, the icon
 * tint and the fonts. Taps reach _internalCallbackOnClick through three numbered listeners, which
 * forward them to the BottomBarView set at the time of the tap.
 */
package com.ixlalor.mall.discover.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.mall.discover.BR;
import com.ixlalor.mall.discover.R;
import com.ixlalor.mall.discover.component.feed.bottomBar.BottomBarEntity;
import com.ixlalor.mall.discover.component.feed.bottomBar.BottomBarView;
import com.ixlalor.mall.discover.generated.callback.OnClickListener;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.font.OnePlusFont;

public class FeedBottomBarViewBindingImpl extends FeedBottomBarViewBinding implements OnClickListener.Listener {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only the two checkboxes are found by resource id, in slots 9 and 8 of the bindings
        // array; the other slots are filled from the layout's binding tags, which the constructor
        // then clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.av_like, 8);
        sViewsWithIds.put(R.id.av_collect, 9);
    }
    private long mDirtyFlags = -1L;
    private final AppCompatImageView commentIcon;
    private final View.OnClickListener commentClickListener;
    private final View.OnClickListener likeClickListener;
    private final View.OnClickListener collectClickListener;

    public FeedBottomBarViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 10 is the length of the bindings array, so valid slots run from 0 to 9.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private FeedBottomBarViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slot order must match the parameter order of the parent constructor; a slot holding
        // a different view type fails the cast here with a ClassCastException.
        super(bindingComponent, root, 0
            , (AppCompatCheckBox) bindings[9]
            , (AppCompatCheckBox) bindings[8]
            , (LinearLayout) bindings[0]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[5]
            , (AppCompatTextView) bindings[4]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[7]
            );
        this.bottomBarLayout.setTag(null);
        this.collectLayout.setTag(null);
        this.likeLayout.setTag(null);
        this.commentLayout.setTag(null);
        // The comment icon is kept only in this class because executeBindings tints it.
        this.commentIcon = (AppCompatImageView) bindings[6];
        this.commentIcon.setTag(null);
        this.tvCollectCount.setTag(null);
        this.tvLikeCount.setTag(null);
        this.tvCommentCount.setTag(null);
        // setRootTag attaches this binding to the root view so the binding can be looked up from
        // that view later.
        setRootTag(root);
        // The ids 1, 2 and 3 given to these listeners are the case labels in
        // _internalCallbackOnClick, so the two places must stay in step.
        commentClickListener = new OnClickListener(this, 3);
        likeClickListener = new OnClickListener(this, 1);
        collectClickListener = new OnClickListener(this, 2);
        // This sets bit 0x4, so the first executeBindings does the full setup.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The flags are overwritten rather than ORed, because every block in
                // executeBindings tests a mask that contains 0x4; with 0x4 alone set, every block
                // runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit counts, including 0x2, even though no block in executeBindings acts on
            // 0x2 alone.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (BR.entity == variableId) {
            setEntity((BottomBarEntity) variable);
        }
        else if (BR.view == variableId) {
            setBottomBarView((BottomBarView) variable);
        }
        else {
            // Unknown ids return false so the caller can tell that this layout has no such
            // variable.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setEntity(BottomBarEntity entity) {
        this.mEntity = entity;
        synchronized(this) {
            // Example: setting only the entity gives 0x1. Since 0x1 & 0x5 is non-zero, the content
            // descriptions are recomputed; since 0x1 & 0x4 is zero, the listeners and fonts are
            // not reapplied.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.entity);
        super.requestRebind();
    }
    @Override
    public void setBottomBarView(BottomBarView bottomBarView) {
        this.mBottomBarView = bottomBarView;
        synchronized(this) {
            // Bit 0x2 is in no mask that executeBindings tests, so this rebind changes no view;
            // the view is read only when a tap arrives.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.view);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View view) {
        // sourceId is the id given to each click listener in the constructor
        BottomBarView bottomBarView = mBottomBarView;
        // With no view set, taps on all three sections are ignored.
        if (bottomBarView == null) {
            return;
        }
        // An id other than 1, 2 or 3 matches no case and does nothing.
        switch (sourceId) {
            case 1:
                bottomBarView.toggleLike();
                break;
            case 2:
                bottomBarView.toggleCollect();
                break;
            case 3:
                bottomBarView.onCommentClick();
                break;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // The flags are copied and cleared under the lock, so a setter that runs during binding
        // sets bits for the next pass instead of losing them.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BottomBarEntity entity = mEntity;
        String likeDescription = null;
        String commentDescription = null;
        String collectDescription = null;

        // With a null entity the three descriptions stay null, and the block below sets null
        // content descriptions.
        if (((dirtyFlags & 0x5L) != 0) && entity != null) {
            likeDescription = entity.getStrLike();
            // The comment section's description comes from getStrShare.
            commentDescription = entity.getStrShare();
            collectDescription = entity.getStrSave();
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.collectLayout.setOnClickListener(collectClickListener);
            this.likeLayout.setOnClickListener(likeClickListener);
            this.commentLayout.setOnClickListener(commentClickListener);
            ImageBindingAdapter.bindColorFilter(this.commentIcon, ViewDataBinding.getColorFromResource(this.commentIcon, com.ixlalor.store.R.color.color_dark_black_100));
            FontBindingAdapter.bindFont(this.tvCollectCount, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvLikeCount, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
            FontBindingAdapter.bindFont(this.tvCommentCount, OnePlusFont.SANS_DISPLAY_REGULAR_NORMAL);
        }
        // setContentDescription has existed since API level 4, which this check guards.
        if (((dirtyFlags & 0x5L) != 0) && (ViewDataBinding.getBuildSdkInt() >= 4)) {
            this.collectLayout.setContentDescription(collectDescription);
            this.likeLayout.setContentDescription(likeDescription);
            this.commentLayout.setContentDescription(commentDescription);
        }
    }
}
