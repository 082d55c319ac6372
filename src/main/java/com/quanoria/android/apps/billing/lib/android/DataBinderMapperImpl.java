/*
 * Maps the billing module's four layout resource ids to their data binding classes. A static table
 * turns each layout id into an index from 1 to 4. b looks up that index, checks that the root
 * view's tag names the expected layout, then builds the binding. a returns the single other mapper
 * this one depends on.
 */
package com.quanoria.android.apps.billing.lib.android;

import android.util.SparseIntArray;
import android.view.View;

import com.quanoria.android.apps.skipal.R;

import app.databinding.FeatureItemBindingImpl;
import app.databinding.PaywallBindingImpl;
import app.databinding.PriceItemBindingImpl;
import app.databinding.RecyclerBindingImpl;

import java.util.ArrayList;
import java.util.List;

import q5.b_2;
import q5.h_2;

public class DataBinderMapperImpl extends b_2 {
    /**
     * Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 means the
     * layout is not in this table.
     */
    public static final SparseIntArray layoutIds;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray(4);
        layoutIds = sparseIntArray;
        sparseIntArray.put(R.layout.billing_feature_data_item, 1);
        sparseIntArray.put(R.layout.billing_feature_header_item, 2);
        sparseIntArray.put(R.layout.billing_feature_layout, 3);
        sparseIntArray.put(R.layout.billing_layout, 4);
    }

    @Override
    public final List a() {
        ArrayList result = new ArrayList(1);
        // The list holds only the library's base adapter mapper.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    @Override
    public final h_2 b(View view, int layoutId) {
        // For example R.layout.billing_layout gives 4 and builds PaywallBindingImpl; any other
        // layout id gives 0 and falls through to null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            // A view without a tag cannot be matched to a layout, so this throws instead of
            // returning null.
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1: {
                    // The tag must match exactly, including the "_0" suffix; any other tag throws
                    // IllegalArgumentException and names the layout in the message.
                    if ("layout/billing_feature_data_item_0".equals(tag)) {
                        return new FeatureItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for billing_feature_data_item is invalid. Received: " + tag);
                }
                case 2: {
                    if ("layout/billing_feature_header_item_0".equals(tag)) {
                        return new PriceItemBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for billing_feature_header_item is invalid. Received: " + tag);
                }
                case 3: {
                    if ("layout/billing_feature_layout_0".equals(tag)) {
                        return new RecyclerBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for billing_feature_layout is invalid. Received: " + tag);
                }
                case 4: {
                    if ("layout/billing_layout_0".equals(tag)) {
                        return new PaywallBindingImpl(view);
                    }
                    throw new IllegalArgumentException("The tag for billing_layout is invalid. Received: " + tag);
                }
                default:
                    break;
            }
        }
        // Reached for layout ids missing from the table and for indices outside 1 to 4.
        return null;
    }
}
