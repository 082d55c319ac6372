package result;

/** A screen state: loading, content or error. */
public interface UiState {
}
