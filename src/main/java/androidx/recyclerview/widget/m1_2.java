package androidx.recyclerview.widget;

import android.view.View;

/** The name the list pieces use for RecyclerView.ViewHolder. */
public abstract class m1_2 extends RecyclerView.ViewHolder {
    public m1_2(View itemView) {
        super(itemView);
    }
}
