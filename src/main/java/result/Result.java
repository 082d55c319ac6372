package result;

/** The outcome of an operation: a SuccessResult with its data or an ErrorResult with its exception. */
public sealed interface Result<T> permits SuccessResult, ErrorResult {
}
