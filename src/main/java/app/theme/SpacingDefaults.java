/*
 * Holds one shared Material 3 Shapes set built at class load.
 */
package app.theme;

import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.material3.ShapeDefaults;
import androidx.compose.material3.Shapes;

public abstract class SpacingDefaults {

    /**
     * In Shapes' order, extraSmall and extraLarge keep the Material defaults, while small, medium
     * and large get square corners.
     */
    public static final Shapes spacing = new Shapes(ShapeDefaults.INSTANCE.getExtraSmall(), RoundedCornerShapeKt.RoundedCornerShape(0), RoundedCornerShapeKt.RoundedCornerShape(0), RoundedCornerShapeKt.RoundedCornerShape(0), ShapeDefaults.INSTANCE.getExtraLarge());
}
