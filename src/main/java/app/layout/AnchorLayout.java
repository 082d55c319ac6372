/*
 * Layout widget acting as a guide line: it exposes one of two inherited anchors, chosen by
 * orientation, and places it along the parent by a start margin, an end margin or a percentage.
 * Orientation also decides which parent anchors and which parent dimension flag are consulted.
 * addToSolver sizes the line to span the parent, while applyConstraints feeds its position into
 * the solver; both do nothing without a parent.
 */
package app.layout;

import androidx.constraintlayout.core.widgets.ConstraintAnchor.Type;
import androidx.constraintlayout.core.widgets.ConstraintWidget.DimensionBehaviour;

import solver.LinearSolver;
import solver.SolverRow;
import solver.SolverVariable;

public final class AnchorLayout extends LayoutWidget {
    public Anchor anchor;
    public int endMargin;
    public int orientation;
    public float percent;
    public boolean pending;
    public int startMargin;

    /**
     * Starts in orientation 0 with the vertical anchor, and with margins and percent at -1, which
     * marks each placement mode as unset.
     */
    public AnchorLayout() {
        float f = -1.0f;
        Anchor verticalAnchor = this.verticalAnchor;
        this.percent = f;
        this.startMargin = -1;
        this.endMargin = -1;
        this.anchor = verticalAnchor;
        this.orientation = 0;
        // Replaces the inherited list and array contents with the one active anchor so lookups
        // through either return it.
        this.anchorList.clear();
        this.anchorList.add(this.anchor);
        int length = this.anchorArray.length;
        for (int i = 0; i < length; i++) {
            this.anchorArray[i] = this.anchor;
        }
    }

    /**
     * Both pending queries report the same flag, which applyConstraints clears once it consumes a
     * resolved anchor.
     */
    @Override // app.layout.LayoutWidget
    public boolean isPending() {
        return this.pending;
    }

    @Override // app.layout.LayoutWidget
    public boolean isPendingSync() {
        return this.pending;
    }

    @Override // app.layout.LayoutWidget
    public void addToSolver(LinearSolver linearSolver, boolean z) {
        if (this.parentWidget == null) {
            return;
        }
        Anchor anchor = this.anchor;
        // getClass here only forces a NullPointerException when the solver is null, before any
        // field changes.
        linearSolver.getClass();
        int anchorOffset = LinearSolver.getAnchorOffset(anchor);
        // Orientation 1 spans the parent's height at zero width with the offset on x; any other
        // value spans the parent's width at zero height with the offset on y.
        if (this.orientation == 1) {
            this.offsetX = anchorOffset;
            this.offsetY = 0;
            setHeight(this.parentWidget.getHeight());
            setWidth(0);
            return;
        }
        this.offsetX = 0;
        this.offsetY = anchorOffset;
        setWidth(this.parentWidget.getWidth());
        setHeight(0);
    }

    /**
     * No-op when the orientation is unchanged; otherwise orientation 1 switches to the horizontal
     * anchor and any other value to the vertical one, and list and array are refilled so neither
     * keeps the old anchor.
     */
    public final void setOrientation(int i) {
        if (this.orientation == i) {
            return;
        }
        this.orientation = i;
        this.anchorList.clear();
        if (this.orientation == 1) {
            this.anchor = this.horizontalAnchor;
        } else {
            this.anchor = this.verticalAnchor;
        }
        this.anchorList.add(this.anchor);
        int length = this.anchorArray.length;
        for (int i2 = 0; i2 < length; i2++) {
            this.anchorArray[i2] = this.anchor;
        }
    }

    @Override // app.layout.LayoutWidget
    public void applyConstraints(LinearSolver linearSolver, boolean z) {
        Anchor anchor;
        boolean z2;
        Anchor anchor2;
        ParentLayout parentLayout = (ParentLayout) this.parentWidget;
        if (parentLayout == null) {
            return;
        }
        Type type3 = Type.LEFT;
        Anchor anchor3 = parentLayout.getAnchor(type3);
        Type type4 = Type.RIGHT;
        Anchor anchor4 = parentLayout.getAnchor(type4);
        LayoutWidget layoutWidget = this.parentWidget;
        // By default the line sits between the parent's LEFT and RIGHT anchors and checks whether
        // the parent wraps its width; orientation 0 switches to TOP and BOTTOM and the height
        // flag.
        boolean z3 = layoutWidget != null && layoutWidget.dimensions[0] == DimensionBehaviour.WRAP_CONTENT;
        if (this.orientation == 0) {
            Anchor anchor5 = parentLayout.getAnchor(Type.TOP);
            anchor = parentLayout.getAnchor(Type.BOTTOM);
            LayoutWidget layoutWidget2 = this.parentWidget;
            anchor4 = anchor;
            anchor3 = anchor5;
            z2 = layoutWidget2 != null && layoutWidget2.dimensions[1] == DimensionBehaviour.WRAP_CONTENT;
        } else {
            z2 = z3;
        }
        // A pending line whose anchor is already resolved is fixed at its current margin, and its
        // pending flag is cleared on every path, even with no margin set.
        if (this.pending && this.anchor.resolved) {
            SolverVariable createVariable = linearSolver.createVariable(this.anchor);
            linearSolver.addConstant(createVariable, this.anchor.getMargin());
            // With a start margin only the parent's end anchor is kept at or past the line; with
            // an end margin the line is held between start and end; both only while the parent
            // wraps content.
            if (this.startMargin != -1) {
                if (z2) {
                    linearSolver.addGreaterThan(linearSolver.createVariable(anchor4), createVariable, 0, 5);
                }
                this.pending = false;
                return;
            } else {
                if (this.endMargin != -1) {
                    if (z2) {
                        SolverVariable createVariable2 = linearSolver.createVariable(anchor4);
                        linearSolver.addGreaterThan(createVariable, linearSolver.createVariable(anchor3), 0, 5);
                        linearSolver.addGreaterThan(createVariable2, createVariable, 0, 5);
                    }
                }
                this.pending = false;
                return;
            }
        } else if (this.startMargin != -1) {
            SolverVariable createVariable3 = linearSolver.createVariable(this.anchor);
            SolverVariable createVariable4 = linearSolver.createVariable(anchor3);
            linearSolver.addEquality(createVariable3, createVariable4, this.startMargin, 8);
            if (z2) {
                SolverVariable createVariable5 = linearSolver.createVariable(anchor4);
                linearSolver.addGreaterThan(createVariable5, createVariable3, 0, 5);
            }
        } else {
            anchor2 = anchor3;
            if (this.endMargin != -1) {
                SolverVariable createVariable6 = linearSolver.createVariable(this.anchor);
                SolverVariable createVariable7 = linearSolver.createVariable(anchor4);
                linearSolver.addEquality(createVariable6, createVariable7, -this.endMargin, 8);
                if (z2) {
                    linearSolver.addGreaterThan(createVariable6, linearSolver.createVariable(anchor2), 0, 5);
                    linearSolver.addGreaterThan(createVariable7, createVariable6, 0, 5);
                }
            } else if (this.percent != -1.0f) {
                SolverVariable createVariable8 = linearSolver.createVariable(this.anchor);
                SolverVariable createVariable9 = linearSolver.createVariable(anchor4);
                float f = this.percent;
                // The row weights this anchor by -1 and the parent's end anchor by percent, tying
                // the line to that fraction of the end position: 0.5 with the end at 400 gives
                // 200.
                SolverRow createRow = linearSolver.createRow();
                createRow.variables.addTerm(createVariable8, -1.0f);
                createRow.variables.addTerm(createVariable9, f);
                linearSolver.addConstraint(createRow);
            }
        }
    }

    @Override // app.layout.LayoutWidget
    public boolean isSolvable() {
        return true;
    }

    /**
     * Answers only for the axis the line occupies: LEFT or RIGHT in orientation 1, TOP or BOTTOM
     * in orientation 0, and null for every other type or mismatch.
     */
    @Override // app.layout.LayoutWidget
    public Anchor getAnchor(Type type) {
        switch (type) {
            case LEFT:
            case RIGHT:
                if (this.orientation == 1) {
                    return this.anchor;
                }
                return null;
            case TOP:
            case BOTTOM:
                if (this.orientation == 0) {
                    return this.anchor;
                }
                return null;
            default:
                return null;
        }
    }
}
