package app.ui.model;

/** An item of the paywall's feature list: its header or a feature. */
public interface ListItem {
}
