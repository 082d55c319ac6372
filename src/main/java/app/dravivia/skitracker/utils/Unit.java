/*
 * Unit systems for displayed values, metric or imperial.
 */
package app.dravivia.skitracker.utils;

public enum Unit {
    METRIC, IMPERIAL
}
