/*
 * Holds one UserSettingsBuilder in a final field, set once by the constructor.
 */
package app.settings;

public final class BuilderHolder {
    public final UserSettingsBuilder builder;

    public BuilderHolder(UserSettingsBuilder builder) {
        this.builder = builder;
    }
}
