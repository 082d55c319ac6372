package app.state5;

/** A screen state: loading, content or error. */
public interface OfflineMapsUiState {
}
