package androidx.recyclerview.widget;

import android.view.ViewGroup;

/**
 * The name the list pieces use for RecyclerView.Adapter, with its members under their shrunk
 * names: a() the item count, d() the bind and e() the creation of a holder.
 */
public abstract class l0_2 extends RecyclerView.Adapter<m1_2> {
    public abstract int a();

    public abstract void d(m1_2 holder, int position);

    public abstract m1_2 e(RecyclerView parent, int viewType);

    @Override
    public final int getItemCount() {
        return a();
    }

    @Override
    public final void onBindViewHolder(m1_2 holder, int position) {
        d(holder, position);
    }

    @Override
    public final m1_2 onCreateViewHolder(ViewGroup parent, int viewType) {
        return e((RecyclerView) parent, viewType);
    }
}
