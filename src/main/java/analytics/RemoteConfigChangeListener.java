package analytics;

/** Told when the remote configuration has been fetched and applied. */
public interface RemoteConfigChangeListener {
    void onChangeSuccess();
}
