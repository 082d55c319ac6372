package app.state3;

/** A screen state: loading, content or error. */
public interface UiState {
}
