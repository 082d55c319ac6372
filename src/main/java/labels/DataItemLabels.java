package labels;

import android.content.Context;

import com.quanoria.android.apps.skipal.R;
import com.quanoria.android.apps.tracker.coremodel.trip.DataItemType;

/**
 * The label of a trip data row, in the context's language.
 */
public final class DataItemLabels {
    private DataItemLabels() {}

    public static String label(DataItemType type, Context context) {
        return context.getResources().getStringArray(R.array.data_item_labels)[type.ordinal()];
    }
}
