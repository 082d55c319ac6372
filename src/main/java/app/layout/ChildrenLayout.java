/*
 * Widget holding children in an array, of which only the first childCount entries count; reset
 * does nothing.
 */
package app.layout;

import java.util.ArrayList;

import analysis.LayoutPass;
import helpers.LayoutUtils;

public abstract class ChildrenLayout extends LayoutWidget implements LayoutParticipant {
    public int childCount;
    public LayoutWidget[] children = new LayoutWidget[4];

    @Override
    public void reset() {
    }

    /**
     * First registers each counted child in the pass's widget list once, skipping ones already
     * there, then collects each child's dependencies, so every child is listed before any
     * dependency walk runs.
     */
    public final void collectDependencies(int i, LayoutPass dependencyPass, ArrayList dependencies) {
        for (int i2 = 0; i2 < this.childCount; i2++) {
            LayoutWidget child = this.children[i2];
            ArrayList widgets = dependencyPass.widgets;
            if (!widgets.contains(child)) {
                widgets.add(child);
            }
        }
        for (int i3 = 0; i3 < this.childCount; i3++) {
            LayoutUtils.collectChildDependencies(this.children[i3], i, dependencies, dependencyPass);
        }
    }
}
