/*
 * Resolves this module's four data-bound layouts to binding classes and chains to eleven other
 * module mappers. getDataBinder turns a layout resource id into a local index through layoutIds.
 * It then checks the root view's tag against the expected "layout/<name>_0" string and builds the
 * matching binding. getLayoutId does the reverse lookup from tag to layout id, and ids not listed
 * here yield null or 0 so that other mappers can be consulted. convertBrIdToString names three
 * variable ids.
 */
package com.ixlalor.store.react.base;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.ixlalor.store.base.component.databinding.PageNetworkErrorBindingImpl;
import com.ixlalor.store.react.base.databinding.RnUpdataLayoutBindingImpl;
import com.ixlalor.store.react.base.databinding.RnUpdataLayoutFragmentBindingImpl;
import com.ixlalor.mall.productdetail.impl.databinding.SkeletonLayoutBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout resource ids to local indexes 1 to 4; SparseIntArray.get returns 0 for an
     * unknown id, which getDataBinder treats as not handled here.
     */
    private static final SparseIntArray layoutIds = new SparseIntArray(4);


    static {
        // layout ids init
        layoutIds.put(R.layout.page_network_error,1);

        layoutIds.put(R.layout.rn_updata_layout,2);

        layoutIds.put(R.layout.rn_updata_layout_fragment,3);

        layoutIds.put(R.layout.skeleton_layout,4);


    }

    @Override
    public List collectDependencies() {
        // The capacity of 11 matches the eleven mappers added below.
        List result = new ArrayList(11);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.chad.library.DataBinderMapperImpl());
        result.add(new com.heytap.store.base.core.DataBinderMapperImpl());
        result.add(new com.heytap.store.base.widget.DataBinderMapperImpl());
        result.add(new com.heytap.user.DataBinderMapperImpl());
        result.add(new com.ixlalor.app.res.DataBinderMapperImpl());
        result.add(new com.ixlalor.app.service.DataBinderMapperImpl());
        result.add(new com.ixlalor.message.DataBinderMapperImpl());
        result.add(new com.ixlalor.servicehelper.DataBinderMapperImpl());
        result.add(new com.ixlalor.store.DataBinderMapperImpl());
        result.add(new com.ixlalor.store.datareport.DataBinderMapperImpl());
        return result;
    }

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for any id other than 0, 1 and 2.
        String tmpBrId = InnerBrLookup.brNames.get(id);
        return tmpBrId;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For example, R.layout.rn_updata_layout gives 2; an unlisted id gives 0 and falls through
        // to return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            // Without a tag no layout variant can be matched, so this throws instead of returning
            // null.
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }

            switch(localizedLayoutId) {
                case  1: {
                    // Only the "_0" variant of each layout is accepted; any other tag on a known
                    // layout throws instead of returning null.
                    if("layout/page_network_error_0".equals(tag)) {
                        return new PageNetworkErrorBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for page_network_error is invalid. Received: " + tag);
                }

                case  2: {
                    if("layout/rn_updata_layout_0".equals(tag)) {
                        return new RnUpdataLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rn_updata_layout is invalid. Received: " + tag);
                }

                case  3: {
                    if("layout/rn_updata_layout_fragment_0".equals(tag)) {
                        return new RnUpdataLayoutFragmentBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for rn_updata_layout_fragment is invalid. Received: " + tag);
                }

                case  4: {
                    if("layout/skeleton_layout_0".equals(tag)) {
                        return new SkeletonLayoutBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for skeleton_layout is invalid. Received: " + tag);
                }

            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag is treated like an unknown tag and gives 0.
        if(tag == null) {
            return 0;
        }
        Integer tmpVal = InnerLayoutIdLookup.idsByLayoutName.get(tag);
        // Unboxing is guarded, so an unknown name returns 0 instead of throwing
        // NullPointerException.
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // A null or empty array returns null before any lookup.
        if(views == null || views.length == 0) {
            return null;
        }

        int localizedLayoutId = layoutIds.get(layoutId);
        if(localizedLayoutId > 0) {
            // Only the first view's tag is checked; for a known layout a missing tag throws, and
            // otherwise no binding is built and null is returned for every layout.
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }

        }
        return null;
    }

    private static class InnerBrLookup {
        /**
         * Index 0 is "_all" and indexes 1 and 2 are "data" and "entity"; the capacity of 3 matches
         * these entries.
         */
        static final SparseArray<String> brNames = new SparseArray<String>(3);
        static {
            brNames.put(0, "_all");
            brNames.put(1, "data");
            brNames.put(2, "entity");
        }
    }

    private static class InnerLayoutIdLookup {
        /**
         * Keys are the same tag strings checked in getDataBinder, so a tag accepted there resolves
         * here to the same layout id.
         */
        static final HashMap<String, Integer> idsByLayoutName = new HashMap<String, Integer>(4);
        static {
            idsByLayoutName.put("layout/page_network_error_0", R.layout.page_network_error);
            idsByLayoutName.put("layout/rn_updata_layout_0", R.layout.rn_updata_layout);
            idsByLayoutName.put("layout/rn_updata_layout_fragment_0", R.layout.rn_updata_layout_fragment);
            idsByLayoutName.put("layout/skeleton_layout_0", R.layout.skeleton_layout);
        }
    }

}
