package app.ui.state2;

/** A screen state: loading, content or error. */
public interface UiState {
}
