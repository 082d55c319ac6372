/*
 * Holds one corner size for each of the four corners, plus a shared zero-size corner constant.
 */
package app.material;

import app.shape.AbsoluteCornerSize;
import app.shape.CornerSize;

public final class CornerSizes {
    public static final AbsoluteCornerSize zeroCorner = new AbsoluteCornerSize(0.0f);
    public final CornerSize bottomLeft;
    public final CornerSize bottomRight;
    public final CornerSize topLeft;
    public final CornerSize topRight;

    /**
     * Parameter order is topLeft, bottomLeft, topRight, bottomRight, not clockwise, so callers
     * must pass corners in this order.
     */
    public CornerSizes(CornerSize topLeft, CornerSize bottomLeft, CornerSize topRight, CornerSize bottomRight) {
        this.topLeft = topLeft;
        this.topRight = topRight;
        this.bottomRight = bottomRight;
        this.bottomLeft = bottomLeft;
    }
}
