/*
 * Base binding for topic_header_info. It declares no view fields and instead carries one bindable
 * variable, an ItemTopicInfoVModel, which the subclass reads when it rebinds. Inflation and bind
 * use the default component and this layout's id.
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

/** Data binding base class of layout topic_header_info (what the data binding compiler writes). */
public abstract class TopicHeaderInfoBinding extends ViewDataBinding {

    @Bindable
    protected com.ixlalor.mall.discover.ItemTopicInfoVModel mVModel;

    protected TopicHeaderInfoBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    /**
     * Implementations store the value and schedule a rebind. Null is accepted, and the shown
     * subclass then passes null to every text view.
     */
    public abstract void setVModel(@Nullable com.ixlalor.mall.discover.ItemTopicInfoVModel value);

    @Nullable
    public com.ixlalor.mall.discover.ItemTopicInfoVModel getVModel() {
        return mVModel;
    }

    @NonNull
    public static TopicHeaderInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<TopicHeaderInfoBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.topic_header_info, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static TopicHeaderInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return ViewDataBinding.<TopicHeaderInfoBinding>inflateInternal(inflater, com.ixlalor.mall.discover.R.layout.topic_header_info, null, false, DataBindingUtil.getDefaultComponent());
    }

    public static TopicHeaderInfoBinding bind(@NonNull View view) {
        return (TopicHeaderInfoBinding) bind(DataBindingUtil.getDefaultComponent(), view, com.ixlalor.mall.discover.R.layout.topic_header_info);
    }
}
