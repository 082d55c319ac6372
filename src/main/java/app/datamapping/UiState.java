package app.datamapping;

/** A screen state: loading, content or error. */
public interface UiState {
}
