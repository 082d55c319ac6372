package app.prompt;

/**
 * What an app-start listener did: NoActionState, DisplayingDataState or
 * DisplayingDataWithPendingResultState.
 */
public interface PromptState {
}
