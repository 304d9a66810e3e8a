/*
 * Base binding for the advantage layout. It holds the list, its frame container, the background
 * image view and the current entity, and leaves setEntity to the implementing class.
 */
package com.ixlalor.store.base.component.databinding;

import androidx.databinding.ViewDataBinding;

public abstract class AdvantageLayoutBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView advantageList;
    public final android.widget.FrameLayout frameContainer;
    public final androidx.appcompat.widget.AppCompatImageView imageView;
    /**
     * Entity passed to setEntity last. The implementation reads its background picture URL on each
     * rebind.
     */
    protected com.ixlalor.store.base.component.advantage.AdvantageEntity mEntity;
    protected AdvantageLayoutBinding(java.lang.Object _bindingComponent, android.view.View _root, int _localFieldCount
        , androidx.recyclerview.widget.RecyclerView advantageList
        , android.widget.FrameLayout frameContainer
        , androidx.appcompat.widget.AppCompatImageView imageView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.advantageList = advantageList;
        this.frameContainer = frameContainer;
        this.imageView = imageView;
    }
    public abstract void setEntity(com.ixlalor.store.base.component.advantage.AdvantageEntity Entity);
}
