/*
 * Callback contract that performs an action using a FragmentActivity.
 */
package app.prompt;

import androidx.fragment.app.FragmentActivity;

public interface ActionHandler {
    void handle(FragmentActivity activity);
}
