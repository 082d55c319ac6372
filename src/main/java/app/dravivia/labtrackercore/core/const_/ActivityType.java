/*
 * Enumerates eight outdoor activity kinds, from hiking and cycling to splitboarding.
 */
package app.dravivia.labtrackercore.core.const_;

public enum ActivityType {
    HIKING,
    CYCLING,
    WALKING,
    RUNNING,
    SKIING,
    SKITOURING,
    SNOWBOARDING,
    SPLITBOARDING
}
