package app.ui.state;

/** A screen state: loading, content or error. */
public interface ViewState {
}
