/*
 * Binds a help card layout to a SelfHelpViewEntity and sends taps on its eight clickable areas to
 * a SelfHelpView. The setters store the entity or the view, raise a bit in mDirtyFlags and request
 * a rebind. executeBindings later takes and clears those bits, then copies the title, bottom
 * title, description and up to three top and three bottom items into text views and image loads.
 * On the first pass it also attaches fonts and click listeners. Each listener carries a source id
 * that _internalCallbackOnClick maps back to a link on the entity or one of its items, and that
 * link goes to SelfHelpView.openLink.
 */
package com.ixlalor.store.base.component.databinding;

import android.util.Size;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.Converters;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.ixlalor.store.base.component.BR;
import com.ixlalor.store.base.component.R;
import com.ixlalor.store.base.component.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import com.ixlalor.store.base.component.generated.callback.OnClickListener;
import com.ixlalor.store.base.component.rcc.BaseEntity;
import com.ixlalor.store.base.component.selfhelp.SelfHelpView;
import com.ixlalor.store.base.component.selfhelp.SelfHelpViewEntity;
import com.ixlalor.store.font.OnePlusFont;

import java.util.List;

public class ItemSelfHelpViewBindingImpl extends ItemSelfHelpViewBinding implements OnClickListener.Listener {

    /**
     * Stays null because the layout includes no other layouts, so mapBindings gets no include
     * table.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Stays null because every bound view is reached through the bindings array by index, with no
     * views that are mapped by id alone.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Both tables are fixed once per class in this static block and are shared by every
        // instance.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final AppCompatImageView topItemThreeIcon;
    @NonNull
    private final AppCompatTextView topItemThreeTitle;
    @NonNull
    private final AppCompatImageView bottomItemOneIcon;
    @NonNull
    private final AppCompatTextView bottomItemOneDescription;
    /**
     * Container of the second bottom slot; it gets bottomItemTwoClickListener on the first bind,
     * so a tap anywhere in the row opens that item's link.
     */
    @NonNull
    private final ConstraintLayout bottomItemTwoLayout;
    @NonNull
    private final AppCompatTextView bottomItemTwoDescription;
    /**
     * Container of the third bottom slot, handled the same way as bottomItemTwoLayout but with
     * source id 8.
     */
    @NonNull
    private final ConstraintLayout bottomItemThreeLayout;
    @NonNull
    private final AppCompatTextView bottomItemThreeTitle;
    @NonNull
    private final AppCompatTextView bottomItemThreeDescription;
    @NonNull
    private final AppCompatImageView topItemOneIcon;
    @NonNull
    private final AppCompatTextView topItemOneTitle;
    @NonNull
    private final AppCompatImageView topItemTwoIcon;
    @NonNull
    private final AppCompatTextView topItemTwoTitle;
    // listeners
    @Nullable
    private final View.OnClickListener bottomItemThreeClickListener;
    /**
     * Each listener wraps this binding with a fixed source id (1 to 8, set in the constructor),
     * and _internalCallbackOnClick switches on that id to pick which link to open.
     */
    @Nullable
    private final View.OnClickListener topItemThreeClickListener;
    @Nullable
    private final View.OnClickListener bottomLinkClickListener;
    @Nullable
    private final View.OnClickListener bottomItemOneClickListener;
    @Nullable
    private final View.OnClickListener topLinkClickListener;
    @Nullable
    private final View.OnClickListener bottomItemTwoClickListener;
    @Nullable
    private final View.OnClickListener topItemTwoClickListener;
    @Nullable
    private final View.OnClickListener topItemOneClickListener;

    /**
     * The layout yields 26 mapped views, indexes 0 to 25, so mapBindings returns an array of that
     * length and every index cast below must stay below 26.
     */
    public ItemSelfHelpViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View[] views) {
        this(bindingComponent, views, mapBindings(bindingComponent, views, 26, sIncludes, sViewsWithIds));
    }
    /**
     * Each cast here must match the view type at that index in the layout, or construction fails
     * with a ClassCastException.
     */
    private ItemSelfHelpViewBindingImpl(DataBindingComponent bindingComponent, View[] views, Object[] bindings) {
        super(bindingComponent, views[0], 0
            , (ConstraintLayout) bindings[14]
            , (AppCompatImageView) bindings[23]
            , (AppCompatImageView) bindings[19]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[3]
            , (LinearLayout) bindings[9]
            , (AppCompatTextView) bindings[2]
            , (AppCompatTextView) bindings[16]
            , (AppCompatTextView) bindings[13]
            , (AppCompatTextView) bindings[20]
            , (AppCompatTextView) bindings[12]
            , (AppCompatTextView) bindings[0]
            , (AppCompatTextView) bindings[1]
            );
        // Clears the layout tag that mapBindings used to find each view, so these tags no longer
        // hold binding markers.
        this.bottomItemOneLayout.setTag(null);
        this.bottomItemThreeIcon.setTag(null);
        this.bottomItemTwoIcon.setTag(null);
        this.topItemTwoLayout.setTag(null);
        this.topItemOneLayout.setTag(null);
        this.topItemThreeLayout.setTag(null);
        // Views that the base class does not expose are taken from the same bindings array and
        // kept in this class's own final fields.
        this.topItemThreeIcon = (AppCompatImageView) bindings[10];
        this.topItemThreeIcon.setTag(null);
        this.topItemThreeTitle = (AppCompatTextView) bindings[11];
        this.topItemThreeTitle.setTag(null);
        this.bottomItemOneIcon = (AppCompatImageView) bindings[15];
        this.bottomItemOneIcon.setTag(null);
        this.bottomItemOneDescription = (AppCompatTextView) bindings[17];
        this.bottomItemOneDescription.setTag(null);
        this.bottomItemTwoLayout = (ConstraintLayout) bindings[18];
        this.bottomItemTwoLayout.setTag(null);
        this.bottomItemTwoDescription = (AppCompatTextView) bindings[21];
        this.bottomItemTwoDescription.setTag(null);
        this.bottomItemThreeLayout = (ConstraintLayout) bindings[22];
        this.bottomItemThreeLayout.setTag(null);
        this.bottomItemThreeTitle = (AppCompatTextView) bindings[24];
        this.bottomItemThreeTitle.setTag(null);
        this.bottomItemThreeDescription = (AppCompatTextView) bindings[25];
        this.bottomItemThreeDescription.setTag(null);
        this.topItemOneIcon = (AppCompatImageView) bindings[4];
        this.topItemOneIcon.setTag(null);
        this.topItemOneTitle = (AppCompatTextView) bindings[5];
        this.topItemOneTitle.setTag(null);
        this.topItemTwoIcon = (AppCompatImageView) bindings[7];
        this.topItemTwoIcon.setTag(null);
        this.topItemTwoTitle = (AppCompatTextView) bindings[8];
        this.topItemTwoTitle.setTag(null);
        this.topLinkText.setTag(null);
        this.bottomItemOneTitle.setTag(null);
        this.bottomLinkText.setTag(null);
        this.bottomItemTwoTitle.setTag(null);
        this.bottomTitle.setTag(null);
        this.title.setTag(null);
        this.description.setTag(null);
        // Links the root view to this binding, so the binding can later be looked up from the
        // view.
        setRootTag(views);
        // listeners
        bottomItemThreeClickListener = new OnClickListener(this, 8);
        // Source ids: 1 top link, 2 to 4 top items 0 to 2, 5 bottom link, 6 to 8 bottom items 0 to
        // 2.
        topItemThreeClickListener = new OnClickListener(this, 4);
        bottomLinkClickListener = new OnClickListener(this, 5);
        bottomItemOneClickListener = new OnClickListener(this, 6);
        topLinkClickListener = new OnClickListener(this, 1);
        bottomItemTwoClickListener = new OnClickListener(this, 7);
        topItemTwoClickListener = new OnClickListener(this, 3);
        topItemOneClickListener = new OnClickListener(this, 2);
        // Sets flag 0x4 and schedules the first executeBindings, which is the only pass that
        // attaches listeners and fonts.
        invalidateAll();
    }

    /**
     * Replaces the flags with 0x4 rather than OR-ing it in, because 0x4 alone satisfies both the
     * 0x5 and the 0x4 checks in executeBindings and so forces a full rebind. In the constructor it
     * also overwrites the all-ones starting value of mDirtyFlags.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set; executeBindings resets the bits to zero, so this becomes
     * false once a pass has taken them.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns false for an unknown variable id so the caller can tell the variable was not
     * handled. A known id with an object of the wrong type fails the cast with a
     * ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.selfHelpViewEntity == variableId) {
            setSelfHelpViewEntity((com.ixlalor.store.base.component.selfhelp.SelfHelpViewEntity) variable);
        }
        else if (BR.selfHelpView == variableId) {
            setSelfHelpView((com.ixlalor.store.base.component.selfhelp.SelfHelpView) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Null is accepted. The next bind then sets every text to null and loads every icon with a
     * null URL, and clicks do nothing until a new entity is set.
     */
    @Override
    public void setSelfHelpViewEntity(@Nullable com.ixlalor.store.base.component.selfhelp.SelfHelpViewEntity SelfHelpViewEntity) {
        this.mSelfHelpViewEntity = SelfHelpViewEntity;
        synchronized(this) {
            // OR-ing keeps bits already pending, so setting the entity and the view before the
            // rebind runs leaves 0x3 for one combined pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.selfHelpViewEntity);
        super.requestRebind();
    }
    /**
     * Only the click handler reads the view. No branch in executeBindings reacts to 0x2 alone, so
     * changing the view causes a rebind that updates nothing on screen.
     */
    @Override
    public void setSelfHelpView(@Nullable com.ixlalor.store.base.component.selfhelp.SelfHelpView SelfHelpView) {
        this.mSelfHelpView = SelfHelpView;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.selfHelpView);
        super.requestRebind();
    }

    /**
     * Always false because no observable fields are registered. Changes made inside an entity that
     * is already set are not picked up, and setSelfHelpViewEntity must be called again to show
     * them.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a setter that runs during the binding pass
        // raises fresh bits for the next pass instead of having them wiped.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reads the entity field once, so the whole pass uses one consistent object even if the
        // setter replaces it meanwhile.
        SelfHelpViewEntity selfHelpViewEntity = mSelfHelpViewEntity;
        // Every value starts as null, so a missing entity, list or item leaves its texts null and
        // its icon URL null.
        String titleText = null;
        String bottomTitleText = null;
        String descriptionText = null;
        List<BaseEntity> bottomItems = null;
        List<BaseEntity> topItems = null;
        BaseEntity bottomItem0 = null;
        BaseEntity bottomItem1 = null;
        BaseEntity bottomItem2 = null;
        BaseEntity topItem0 = null;
        BaseEntity topItem1 = null;
        BaseEntity topItem2 = null;
        String bottomItemOneTitleText = null;
        String bottomItemOneDescriptionText = null;
        String bottomItemOneIconUrl = null;
        String bottomItemTwoTitleText = null;
        String bottomItemTwoDescriptionText = null;
        String bottomItemTwoIconUrl = null;
        String bottomItemThreeTitleText = null;
        String bottomItemThreeDescriptionText = null;
        String bottomItemThreeIconUrl = null;
        String topItemOneTitleText = null;
        String topItemOneIconUrl = null;
        String topItemTwoTitleText = null;
        String topItemTwoIconUrl = null;
        String topItemThreeTitleText = null;
        String topItemThreeIconUrl = null;

        // 0x5 covers an entity change (0x1) or a full invalidate (0x4); a change to only the view
        // (0x2) skips the work.
        if ((dirtyFlags & 0x5L) != 0) {
            if (selfHelpViewEntity != null) {
                titleText = selfHelpViewEntity.getTitle();
                bottomTitleText = selfHelpViewEntity.getBottomTitle();
                bottomItems = selfHelpViewEntity.getBottomItems();
                topItems = selfHelpViewEntity.getTopItems();
                descriptionText = selfHelpViewEntity.getDescription();
            }

            // getFromList returns null for an index past the end of the list. A bottom list with
            // two items leaves bottomItem2 null, so the third bottom slot gets null title,
            // description and URL.
            if (bottomItems != null) {
                bottomItem2 = ViewDataBinding.getFromList(bottomItems, 2);
                bottomItem1 = ViewDataBinding.getFromList(bottomItems, 1);
                bottomItem0 = ViewDataBinding.getFromList(bottomItems, 0);
            }

            if (topItems != null) {
                topItem2 = ViewDataBinding.getFromList(topItems, 2);
                topItem0 = ViewDataBinding.getFromList(topItems, 0);
                topItem1 = ViewDataBinding.getFromList(topItems, 1);
            }

            if (bottomItem2 != null) {
                bottomItemThreeTitleText = bottomItem2.getTitle();
                bottomItemThreeDescriptionText = bottomItem2.getDescription();
                bottomItemThreeIconUrl = bottomItem2.getPicUrl();
            }

            if (bottomItem1 != null) {
                bottomItemTwoDescriptionText = bottomItem1.getDescription();
                bottomItemTwoTitleText = bottomItem1.getTitle();
                bottomItemTwoIconUrl = bottomItem1.getPicUrl();
            }

            if (bottomItem0 != null) {
                bottomItemOneIconUrl = bottomItem0.getPicUrl();
                bottomItemOneDescriptionText = bottomItem0.getDescription();
                bottomItemOneTitleText = bottomItem0.getTitle();
            }

            // Top items supply only a title and an icon; any description they hold is never shown.
            if (topItem2 != null) {
                topItemThreeIconUrl = topItem2.getPicUrl();
                topItemThreeTitleText = topItem2.getTitle();
            }

            if (topItem0 != null) {
                topItemOneTitleText = topItem0.getTitle();
                topItemOneIconUrl = topItem0.getPicUrl();
            }

            if (topItem1 != null) {
                topItemTwoTitleText = topItem1.getTitle();
                topItemTwoIconUrl = topItem1.getPicUrl();
            }
        }
        // listeners and fonts are only set on the first binding
        if ((dirtyFlags & 0x4L) != 0) {
            // Runs only under flag 0x4, that is on the first bind or after invalidateAll.
            // Listeners and fonts stay attached across later entity-only passes, so they are not
            // set again.
            this.bottomItemOneLayout.setOnClickListener(bottomItemOneClickListener);
            this.topItemTwoLayout.setOnClickListener(topItemTwoClickListener);
            this.topItemOneLayout.setOnClickListener(topItemOneClickListener);
            this.topItemThreeLayout.setOnClickListener(topItemThreeClickListener);
            // Titles get the medium 500 weight and descriptions, links and the bottom title get
            // the regular weight.
            FontBindingAdapter.setFont(this.topItemThreeTitle, OnePlusFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.setFont(this.bottomItemOneDescription, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.bottomItemTwoLayout.setOnClickListener(bottomItemTwoClickListener);
            FontBindingAdapter.setFont(this.bottomItemTwoDescription, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.bottomItemThreeLayout.setOnClickListener(bottomItemThreeClickListener);
            FontBindingAdapter.setFont(this.bottomItemThreeTitle, OnePlusFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.setFont(this.bottomItemThreeDescription, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.setFont(this.topItemOneTitle, OnePlusFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.setFont(this.topItemTwoTitle, OnePlusFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.setFont(this.topLinkText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.topLinkText.setOnClickListener(topLinkClickListener);
            FontBindingAdapter.setFont(this.bottomItemOneTitle, OnePlusFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.setFont(this.bottomLinkText, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            this.bottomLinkText.setOnClickListener(bottomLinkClickListener);
            FontBindingAdapter.setFont(this.bottomItemTwoTitle, OnePlusFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.setFont(this.bottomTitle, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
            FontBindingAdapter.setFont(this.title, OnePlusFont.SANS_TEXT_MEDIUM_500);
            FontBindingAdapter.setFont(this.description, OnePlusFont.SANS_TEXT_REGULAR_NORMAL);
        }
        // Same condition as the value extraction above, so views are written only on passes where
        // those locals were recomputed; otherwise they would be overwritten with nulls.
        if ((dirtyFlags & 0x5L) != 0) {
            // The same placeholder-color drawable is passed for both drawable arguments, and
            // "24*24" parses to a 24 by 24 Size for the icon.
            ImageBindingAdapter.loadImage(this.bottomItemThreeIcon, bottomItemThreeIconUrl, Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.bottomItemThreeIcon, R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.bottomItemThreeIcon, R.color.color_imaeg_placeholder)), Size.parseSize("24*24"));
            ImageBindingAdapter.loadImage(this.bottomItemTwoIcon, bottomItemTwoIconUrl, Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.bottomItemTwoIcon, R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.bottomItemTwoIcon, R.color.color_imaeg_placeholder)), Size.parseSize("24*24"));
            ImageBindingAdapter.loadImage(this.topItemThreeIcon, topItemThreeIconUrl, Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.topItemThreeIcon, R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.topItemThreeIcon, R.color.color_imaeg_placeholder)), Size.parseSize("24*24"));
            // A null title clears the text, so a slot whose item is missing appears empty rather
            // than keeping stale text.
            TextViewBindingAdapter.setText(this.topItemThreeTitle, topItemThreeTitleText);
            ImageBindingAdapter.loadImage(this.bottomItemOneIcon, bottomItemOneIconUrl, Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.bottomItemOneIcon, R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.bottomItemOneIcon, R.color.color_imaeg_placeholder)), Size.parseSize("24*24"));
            TextViewBindingAdapter.setText(this.bottomItemOneDescription, bottomItemOneDescriptionText);
            TextViewBindingAdapter.setText(this.bottomItemTwoDescription, bottomItemTwoDescriptionText);
            TextViewBindingAdapter.setText(this.bottomItemThreeTitle, bottomItemThreeTitleText);
            TextViewBindingAdapter.setText(this.bottomItemThreeDescription, bottomItemThreeDescriptionText);
            ImageBindingAdapter.loadImage(this.topItemOneIcon, topItemOneIconUrl, Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.topItemOneIcon, R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.topItemOneIcon, R.color.color_imaeg_placeholder)), Size.parseSize("24*24"));
            TextViewBindingAdapter.setText(this.topItemOneTitle, topItemOneTitleText);
            ImageBindingAdapter.loadImage(this.topItemTwoIcon, topItemTwoIconUrl, Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.topItemTwoIcon, R.color.color_imaeg_placeholder)), Converters.convertColorToDrawable(ViewDataBinding.getColorFromResource(this.topItemTwoIcon, R.color.color_imaeg_placeholder)), Size.parseSize("24*24"));
            TextViewBindingAdapter.setText(this.topItemTwoTitle, topItemTwoTitleText);
            TextViewBindingAdapter.setText(this.bottomItemOneTitle, bottomItemOneTitleText);
            TextViewBindingAdapter.setText(this.bottomItemTwoTitle, bottomItemTwoTitleText);
            TextViewBindingAdapter.setText(this.bottomTitle, bottomTitleText);
            TextViewBindingAdapter.setText(this.title, titleText);
            TextViewBindingAdapter.setText(this.description, descriptionText);
        }
    }

    /**
     * Called by every OnClickListener built in the constructor, with sourceId telling which tapped
     * area fired.
     */
    @Override
    public final void _internalCallbackOnClick(int sourceId , View view) {
        // localize variables for thread safety
        SelfHelpView selfHelpView = mSelfHelpView;
        // Both fields are copied to locals, so a setter running at the same time cannot null them
        // between the check and the use.
        SelfHelpViewEntity selfHelpViewEntity = mSelfHelpViewEntity;

        // Every case needs both the view and the entity to be non-null; otherwise the tap is
        // ignored.
        switch(sourceId) {
            // Top link text: opens the entity's top link itself rather than an item's link.
            case 1: {
                if (selfHelpView != null && selfHelpViewEntity != null) {
                    selfHelpView.openLink(selfHelpViewEntity.getTopLink());
                }
                break;
            }
            // Top slots 2 to 4 read the item list fresh at tap time, so they open whatever item
            // sits at index 0, 1 or 2 of the current list.
            case 2: {
                if (selfHelpView != null && selfHelpViewEntity != null) {
                    List<BaseEntity> topItems = selfHelpViewEntity.getTopItems();
                    if (topItems != null) {
                        // An index past the end gives null, so tapping a slot whose item is
                        // missing does nothing.
                        BaseEntity item = ViewDataBinding.getFromList(topItems, 0);
                        if (item != null) {
                            selfHelpView.openLink(item.getLink());
                        }
                    }
                }
                break;
            }
            case 3: {
                if (selfHelpView != null && selfHelpViewEntity != null) {
                    List<BaseEntity> topItems = selfHelpViewEntity.getTopItems();
                    if (topItems != null) {
                        BaseEntity item = ViewDataBinding.getFromList(topItems, 1);
                        if (item != null) {
                            selfHelpView.openLink(item.getLink());
                        }
                    }
                }
                break;
            }
            case 4: {
                if (selfHelpView != null && selfHelpViewEntity != null) {
                    List<BaseEntity> topItems = selfHelpViewEntity.getTopItems();
                    if (topItems != null) {
                        BaseEntity item = ViewDataBinding.getFromList(topItems, 2);
                        if (item != null) {
                            selfHelpView.openLink(item.getLink());
                        }
                    }
                }
                break;
            }
            // Bottom link text opens the entity's bottom link, mirroring case 1.
            case 5: {
                if (selfHelpView != null && selfHelpViewEntity != null) {
                    selfHelpView.openLink(selfHelpViewEntity.getBottomLink());
                }
                break;
            }
            // Bottom slots 6 to 8 use indexes 0, 1 and 2 of the bottom items, mirroring cases 2 to
            // 4.
            case 6: {
                if (selfHelpView != null && selfHelpViewEntity != null) {
                    List<BaseEntity> bottomItems = selfHelpViewEntity.getBottomItems();
                    if (bottomItems != null) {
                        BaseEntity item = ViewDataBinding.getFromList(bottomItems, 0);
                        if (item != null) {
                            selfHelpView.openLink(item.getLink());
                        }
                    }
                }
                break;
            }
            case 7: {
                if (selfHelpView != null && selfHelpViewEntity != null) {
                    List<BaseEntity> bottomItems = selfHelpViewEntity.getBottomItems();
                    if (bottomItems != null) {
                        BaseEntity item = ViewDataBinding.getFromList(bottomItems, 1);
                        if (item != null) {
                            selfHelpView.openLink(item.getLink());
                        }
                    }
                }
                break;
            }
            case 8: {
                if (selfHelpView != null && selfHelpViewEntity != null) {
                    List<BaseEntity> bottomItems = selfHelpViewEntity.getBottomItems();
                    if (bottomItems != null) {
                        BaseEntity item = ViewDataBinding.getFromList(bottomItems, 2);
                        if (item != null) {
                            selfHelpView.openLink(item.getLink());
                        }
                    }
                }
                break;
            }
            // Ids outside 1 to 8 are ignored; the constructor creates no listener with any other
            // id.
            default:
                break;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): selfHelpViewEntity
        flag 1 (0x2L): selfHelpView
        flag 2 (0x4L): invalidate all
    flag mapping end*/
}
