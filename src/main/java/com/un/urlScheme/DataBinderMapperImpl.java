/*
 * Serves androidx data binding lookups for the urlScheme package. layoutIds and bindingTagIds
 * start empty, so while they stay empty getLayoutId gives 0 for every tag and both getDataBinder
 * overloads return null. collectDependencies returns five other mappers for the library to
 * consult. BrIdNames maps a handful of BR ids back to their property names.
 */
package com.un.urlScheme;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    public static class LayoutIds {
        /**
         * Maps layout tag strings to layout ids; with the map empty, every lookup falls back to 0
         * in getLayoutId.
         */
        public static final HashMap<String, Integer> layoutIds = new HashMap<>(0);
    }

    /**
     * A per-layout flag read by both getDataBinder overloads; a value above 0 requires the root
     * view to carry a tag. SparseIntArray.get gives 0 for absent keys, so layouts not listed skip
     * the check.
     */
    public static final SparseIntArray bindingTagIds = new SparseIntArray(0);

    @Override
    public String convertBrIdToString(int id) {
        // SparseArray.get returns null for ids not in BrIdNames. For example, BR.name (29) gives
        // null, while BR.path (36) gives "path".
        return BrIdNames.names.get(id);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
                                         int layoutId) {
        int preSet = bindingTagIds.get(layoutId);
        if (preSet > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag returns 0, the same value as an unknown tag, so callers can't tell the two
        // cases apart.
        if (tag == null) {
            return 0;
        }
        Integer tmpVal = LayoutIds.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
                                         int layoutId) {
        // Null or empty arrays return before views[0] is read, which would otherwise throw.
        if(views == null || views.length == 0) {
            return null;
        }
        int preSet = bindingTagIds.get(layoutId);
        if (preSet > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // The capacity of 5 matches the five mappers added below.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        result.add(new com.un.Utils.DataBinderMapperImpl());
        result.add(new com.un.base.DataBinderMapperImpl());
        result.add(new com.un.config.DataBinderMapperImpl());
        result.add(new com.un.kotlinMvvm.DataBinderMapperImpl());
        return result;
    }

    public static class BrIdNames {
        /**
         * Capacity 6 fits the six entries put below: _all plus five BR properties.
         */
        public static final SparseArray<String> names = new SparseArray<>(6);

        static {
            // Key 0 is written as a literal rather than BR._all, and both equal 0.
            names.put(0, "_all");
            names.put(BR.hideRedDot, "hideRedDot");
            names.put(BR.isShow, "isShow");
            names.put(BR.path, "path");
            names.put(BR.phone, "phone");
            names.put(BR.redDotCount, "redDotCount");
        }
    }
}
