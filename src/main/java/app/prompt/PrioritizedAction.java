/*
 * Contract for actions that report a numeric priority through getPriority.
 */
package app.prompt;

public interface PrioritizedAction {
    double getPriority();
}
