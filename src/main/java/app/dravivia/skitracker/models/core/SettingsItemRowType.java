/*
 * Row kinds a settings list can hold: a header plus four kinds of row.
 */
package app.dravivia.skitracker.models.core;

public enum SettingsItemRowType {
    HEADER, ROW_TITLE, ROW_TITLE_SUMMARY, ROW_SINGLE_ROW, ROW_SWITCH
}
