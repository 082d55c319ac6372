package app.settings;

import com.google.protobuf.GeneratedMessageLite;

/**
 * The builder of UserSettings.
 */
public final class UserSettingsBuilder extends GeneratedMessageLite.Builder<UserSettings, UserSettingsBuilder> {
    public UserSettingsBuilder() {
        super(UserSettings.getDefaultInstance());
    }
}
