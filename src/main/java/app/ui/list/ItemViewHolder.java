/*
 * Base holder for ItemListAdapter: subclasses bind an item at a position and list their clickable
 * views, which receive clickListener.
 */
package app.ui.list;

import android.view.View;

import androidx.recyclerview.widget.m1_2;

public abstract class ItemViewHolder extends m1_2
{
    public View.OnClickListener clickListener;
    
    protected ItemViewHolder(View itemView) {
        super(itemView);
    }
    
    public abstract void bind(final int p0, final Object p1);
    
    public abstract View[] getClickableViews();
}
