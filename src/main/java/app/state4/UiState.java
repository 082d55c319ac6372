package app.state4;

/** A screen state: loading, content or error. */
public interface UiState {
}
