/*
 * Connects an options menu to a BaseFragment. onCreateMenu inflates the menu resource and refills
 * the fragment's items collection with every inflated item id. onMenuItemSelected passes the
 * chosen id to the fragment and reports it handled only if that id was recorded. Because the items
 * collection is shared state, onCreateMenu must run before selections give meaningful results.
 */
package app.navigation;

import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;

import androidx.core.view.MenuKt;
import androidx.core.view.MenuProvider;
import java.util.Iterator;

import com.quanoria.android.apps.base.ui.lib.android.fragment.BaseFragment;
import app.checks.Preconditions;

public final class FragmentMenuProvider implements MenuProvider {
    public final int menuResId;
    public final BaseFragment fragment;

    public FragmentMenuProvider(int i, BaseFragment baseFragment) {
        this.menuResId = i;
        this.fragment = baseFragment;
    }

    @Override
    public final boolean onMenuItemSelected(MenuItem menuItem) {
        Preconditions.checkNotNull(menuItem, "menuItem");
        int itemId = menuItem.getItemId();
        BaseFragment baseFragment = this.fragment;
        // onViewClicked runs for every selected id, including ids that the return value then
        // reports as unhandled.
        baseFragment.onViewClicked(itemId);
        return baseFragment.items.contains(menuItem.getItemId());
    }

    @Override
    public final void onCreateMenu(Menu menu, MenuInflater menuInflater) {
        Preconditions.checkNotNull(menu, "menu");
        Preconditions.checkNotNull(menuInflater, "menuInflater");
        menuInflater.inflate(this.menuResId, menu);
        BaseFragment baseFragment = this.fragment;
        // Clearing first drops ids left from a previously inflated menu, so items reflects only
        // the current one.
        baseFragment.items.clear();
        Iterator iterator = MenuKt.iterator(menu);
        while (iterator.hasNext()) {
            MenuItem menuItem = (MenuItem) iterator.next();
            baseFragment.items.add(Integer.valueOf(menuItem.getItemId()));
        }
    }
}
