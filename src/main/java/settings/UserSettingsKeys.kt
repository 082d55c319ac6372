package settings

import com.google.firebase.remoteconfig.FirebaseRemoteConfig

/** The stored user settings that go to Analytics as user properties. */
object UserSettingsKeys {
    /** The keys, separated by commas, that the remote config names under "UserSettingsKeys"; none while it names none. */
    @JvmStatic
    fun getKeys(): Set<String> =
        FirebaseRemoteConfig.getInstance().getValue("UserSettingsKeys").asString()
            .split(',').map { it.trim() }.filter { it.isNotEmpty() }.toSet()
}
