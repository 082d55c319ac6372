/*
 * Base list adapter over items. e inflates a holder through the subclass's createHolder and sets
 * this adapter as its click listener. d tags each clickable view with its position before binding
 * the item, and onClick turns that tag back into an item for listener. A holder must pass through
 * e before d, or binding throws.
 */
package app.ui.list;

import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.l0_2;
import androidx.recyclerview.widget.m1_2;

import java.util.List;

import util.Preconditions;

import kotlin.jvm.functions.Function2;

import kotlin.collections.EmptyList;
import kotlin.collections.CollectionsKt;

public abstract class ItemListAdapter extends l0_2 implements View.OnClickListener
{
    public List items;
    public Function2 listener;
    
    public ItemListAdapter() {
        // Starts empty, so a() returns 0 until items is replaced.
        this.items = EmptyList.INSTANCE;
    }
    
    public abstract ItemViewHolder createHolder(final int p0, final LayoutInflater p1, final RecyclerView p2);
    
    @Override
    public final int a() {
        return this.items.size();
    }
    
    @Override
    public final void d(final m1_2 viewHolder, final int n) {
        final ItemViewHolder itemViewHolder = (ItemViewHolder)viewHolder;
        final Object value = this.items.get(n);
        for (final View view : itemViewHolder.getClickableViews()) {
            final View.OnClickListener clickListener = itemViewHolder.clickListener;
            if (clickListener != null) {
                view.setOnClickListener(clickListener);
                // The tag holds the position at bind time; onClick later reads it against whatever
                // items holds by then.
                view.setTag(Integer.valueOf(n));
            }
            else {
                Preconditions.throwUninitialized("onClickListener");
                throw null;
            }
        }
        itemViewHolder.bind(n, value);
    }
    
    @Override
    public final m1_2 e(final RecyclerView recyclerView, final int n) {
        Preconditions.checkNotNullParameter(recyclerView, "parent");
        final LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        Preconditions.checkNotNullExpressionValue(from, "from(...)");
        final ItemViewHolder holder = this.createHolder(n, from, recyclerView);
        holder.getClass();
        holder.clickListener = this;
        return holder;
    }
    
    @Override
    public final void onClick(final View view) {
        Object tag;
        if (view != null) {
            tag = view.getTag();
        }
        else {
            tag = null;
        }
        Integer position;
        if (tag instanceof Integer) {
            position = (Integer)tag;
        }
        else {
            position = null;
        }
        if (position != null) {
            // getOrNull ignores a stale tag past the current list, for example position 5 with
            // three items; a null item or a missing listener also ends the click silently.
            final Object item = CollectionsKt.getOrNull(this.items, position.intValue());
            if (item != null) {
                final Function2 listener = this.listener;
                if (listener != null) {
                    listener.invoke(view, item);
                }
            }
        }
    }
}
