package ui.state;

/** A screen state: loading, content or error. */
public interface UiState {
}
