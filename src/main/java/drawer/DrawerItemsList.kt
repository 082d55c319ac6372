package drawer

/** The drawer's items ([DrawerItems.ITEMS]) under the name the shell imports. */
@Suppress("UNCHECKED_CAST")
val drawerItems: List<AppDrawerItemInfo> get() = DrawerItems.ITEMS as List<AppDrawerItemInfo>
