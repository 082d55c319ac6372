package androidx.recyclerview.widget;

import android.content.Context;

/** The name the more-apps list uses for its divider: RecyclerView's DividerItemDecoration between the rows of a vertical list. */
public final class n_2 extends DividerItemDecoration {
    public n_2(Context context) {
        super(context, VERTICAL);
    }
}
