/*
 * Builds, once at class load, the fixed list of eight drawer entries in their listed order, each
 * pairing a DrawerItemType with its string and icon resources.
 */
package drawer;

import com.quanoria.android.apps.skipal.R;
import com.quanoria.android.apps.tracker.app.ui.DrawerItemType;

import app.util.FlowBuilders;

import java.util.ArrayList;

public abstract class DrawerItems {
   /**
    * A raw ArrayList held in a static field, so every reader shares the same list, and a change
    * made through it is seen by all.
    */
   public static final ArrayList ITEMS;

    static {
        // The first three entries (settings, premium, web panel) set addDivider true and the
        // remaining five set it false.
        ArrayList items = FlowBuilders.arrayListOf(
                new AppDrawerItemInfo[]{
                        new AppDrawerItemInfo(DrawerItemType.SETTINGS, R.string.settings, R.drawable.ic_nav_settings, true),
                        new AppDrawerItemInfo(DrawerItemType.PREMIUM, R.string.premium, R.drawable.ic_nav_premium, true),
                        new AppDrawerItemInfo(DrawerItemType.WEB_PANEL, R.string.web_panel, R.drawable.ic_nav_panel, true),
                        new AppDrawerItemInfo(DrawerItemType.CONTACT_US, R.string.contact_us, R.drawable.ic_nav_contact, false),
                        new AppDrawerItemInfo(DrawerItemType.SHOW_INTRO, R.string.show_intro, R.drawable.ic_nav_intro, false),
                        new AppDrawerItemInfo(DrawerItemType.MORE_APPLICATIONS, R.string.more_applications, R.drawable.ic_nav_apps, false),
                        new AppDrawerItemInfo(DrawerItemType.RATE_US, R.string.rate_us, R.drawable.ic_nav_rate, false),
                        new AppDrawerItemInfo(DrawerItemType.SHARE_WITH_FRIENDS, R.string.share_with_friends, R.drawable.ic_nav_share, false)
                });
        ITEMS = items;
    }
}
