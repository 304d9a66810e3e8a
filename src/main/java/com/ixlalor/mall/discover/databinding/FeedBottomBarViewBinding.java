/*
 * Abstract base for the feed_bottom_bar_view binding. It holds the collect, like and comment rows
 * with their check boxes and count texts, and two bindable variables, the entity and the bottom
 * bar view, whose setters a subclass must supply. The constructor stores each view twice, under
 * its layout name and under an alias, so both names reach one instance. The static inflate and
 * bind methods pass this layout's id to ViewDataBinding, which builds the concrete binding. The
 * overloads without a component use DataBindingUtil's default component.
 */
package com.ixlalor.mall.discover.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import com.ixlalor.mall.discover.BR;
import com.ixlalor.mall.discover.component.feed.bottomBar.BottomBarEntity;
import com.ixlalor.mall.discover.component.feed.bottomBar.BottomBarView;
import com.ixlalor.store.bindingadapter.FontBindingAdapter;
import com.ixlalor.store.base.component.bindingadapter.ImageBindingAdapter;
import android.widget.LinearLayout;
import com.ixlalor.mall.discover.generated.callback.OnClickListener;
import com.ixlalor.store.font.OnePlusFont;

/** Data binding base class of layout feed_bottom_bar_view (what the data binding compiler writes). */
public abstract class FeedBottomBarViewBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatCheckBox avCollect;
    @NonNull
    public final AppCompatCheckBox avLike;
    @NonNull
    public final LinearLayout bottomBarLayout;
    @NonNull
    public final LinearLayout collectLayout;
    @NonNull
    public final LinearLayout likeLayout;
    @NonNull
    public final LinearLayout commentLayout;
    @NonNull
    public final AppCompatTextView tvCollectCount;
    @NonNull
    public final AppCompatTextView tvLikeCount;
    @NonNull
    public final AppCompatTextView tvCommentCount;

    /**
     * getEntity returns this field as it stands, so it is null until a setEntity implementation
     * stores a value.
     */
    @Bindable
    protected BottomBarEntity mEntity;

    /**
     * setView and setBottomBarView both lead to the abstract setter, and getBottomBarView reads
     * this field back.
     */
    @Bindable
    protected BottomBarView mBottomBarView;

    /** Same view as avCollect, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox ivCollect;
    /** Same view as avLike, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatCheckBox ivLike;
    /** Same view as bottomBarLayout, under the name the Kotlin code uses. */
    @NonNull
    public final android.widget.LinearLayout llBottomBar;
    /** Same view as tvCollectCount, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvCollect;
    /** Same view as tvLikeCount, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvLike;
    /** Same view as tvCommentCount, under the name the Kotlin code uses. */
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvShare;

    /**
     * _localFieldCount goes unchanged to ViewDataBinding, where it sizes the slots for observed
     * fields. Each view argument is stored twice below, and because all these fields are final, an
     * alias and its layout-named field can never point at different views.
     */
    protected FeedBottomBarViewBinding(Object _bindingComponent, View _root, int _localFieldCount, AppCompatCheckBox avCollect, AppCompatCheckBox avLike, LinearLayout bottomBarLayout, LinearLayout collectLayout, LinearLayout likeLayout, LinearLayout commentLayout, AppCompatTextView tvCollectCount, AppCompatTextView tvLikeCount, AppCompatTextView tvCommentCount) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avCollect = avCollect;
        this.avLike = avLike;
        this.bottomBarLayout = bottomBarLayout;
        this.collectLayout = collectLayout;
        this.likeLayout = likeLayout;
        this.commentLayout = commentLayout;
        this.tvCollectCount = tvCollectCount;
        this.tvLikeCount = tvLikeCount;
        this.tvCommentCount = tvCommentCount;
        // Each alias takes the same argument as a field above; for example, ivCollect and
        // avCollect hold the same check box, and tvShare and tvCommentCount hold the same text
        // view.
        this.ivCollect = avCollect;
        this.ivLike = avLike;
        this.llBottomBar = bottomBarLayout;
        this.tvCollect = tvCollectCount;
        this.tvLike = tvLikeCount;
        this.tvShare = tvCommentCount;
    }

    public abstract void setEntity(@Nullable BottomBarEntity entity);

    @Nullable
    public BottomBarEntity getEntity() {
        return mEntity;
    }

    public abstract void setBottomBarView(@Nullable BottomBarView bottomBarView);

    @Nullable
    public BottomBarView getBottomBarView() {
        return mBottomBarView;
    }

    /**
     * This is shorthand for the four-argument form with the default component; with attachToRoot
     * true, the inflated view is added to root as LayoutInflater does.
     */
    @NonNull
    public static FeedBottomBarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FeedBottomBarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates feed_bottom_bar_view through DataBindingUtil, which picks the
        // binding class registered for that layout; the type argument fixes the returned type.
        return ViewDataBinding.<FeedBottomBarViewBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.feed_bottom_bar_view, root, attachToRoot, component);
    }

    @NonNull
    public static FeedBottomBarViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FeedBottomBarViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false leaves the new view detached, and no parent layout
        // params are applied to it.
        return ViewDataBinding.<FeedBottomBarViewBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.feed_bottom_bar_view, null, false, component);
    }

    /**
     * This binds a view of this layout that is already inflated, instead of inflating a new one.
     */
    public static FeedBottomBarViewBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FeedBottomBarViewBinding bind(@NonNull View view, @Nullable Object component) {
        // This calls ViewDataBinding's static bind with this layout's id and casts the result to
        // this base type.
        return (FeedBottomBarViewBinding) bind(component, view, com.ixlalor.mall.discover.R.layout.feed_bottom_bar_view);
    }

    /** The view is set under BR.view; BottomBarView calls it setView. */
    public void setView(@Nullable com.ixlalor.mall.discover.component.feed.bottomBar.BottomBarView view) {
        // This only delegates; whatever storing the view involves happens in the subclass's
        // setBottomBarView.
        setBottomBarView(view);
    }
}
