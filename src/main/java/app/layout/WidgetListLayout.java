/*
 * Widget that owns a list of child widgets, clears it on layout reset and forwards visitors
 * through it after visiting itself.
 */
package app.layout;

import java.util.ArrayList;

import visitor.LayoutVisitor;

public abstract class WidgetListLayout extends LayoutWidget {
    public ArrayList widgets;

    public WidgetListLayout() {
        this.widgets = new ArrayList();
    }

    public abstract void layoutChildren();

    /**
     * Children are dropped before the inherited reset runs.
     */
    @Override // app.layout.LayoutWidget
    public void resetLayout() {
        this.widgets.clear();
        super.resetLayout();
    }

    /**
     * Pre-order walk: the visitor sees this widget first, then each listed child in list order.
     */
    @Override // app.layout.LayoutWidget
    public final void accept(LayoutVisitor layoutVisitor) {
        super.accept(layoutVisitor);
        int size = this.widgets.size();
        for (int i = 0; i < size; i++) {
            ((LayoutWidget) this.widgets.get(i)).accept(layoutVisitor);
        }
    }
}
