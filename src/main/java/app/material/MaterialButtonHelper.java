/*
 * Builds and updates a MaterialButton's background. The background is a ripple whose content is an
 * inset around two stacked shapes, a transparent-fill under-layer and the tinted main shape on
 * top, masked by a white shape. The fields hold style values. updateBackground rebuilds the whole
 * stack from them, while setShapeAppearance, updateStroke and updateInsets push changes into
 * existing layers. The getters pull layers out by fixed index, so they depend on the layer order
 * updateBackground creates.
 */
package app.material;

import android.content.res.ColorStateList;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.InsetDrawable;
import android.graphics.drawable.LayerDrawable;
import android.graphics.drawable.RippleDrawable;

import com.quanoria.android.apps.skipal.R;
import com.google.android.material.button.MaterialButton;

import app.util.FlowBuilders;

import app.view.ViewCompat;

import java.util.WeakHashMap;

import app.shape.MaterialShapeDrawable;
import app.shape.ShapeAppearanceModel;
import app.shape.ShapeDrawableState;
import app.shape.ShapedDrawable;

import app.drawable.DrawableCompat;

import ui.RippleUtils;

public final class MaterialButtonHelper {
    public final MaterialButton button;
    public int cornerRadius;
    public int elevation;
    public int insetBottom;
    public int insetLeft;
    public int insetRight;
    public int insetTop;
    /**
     * The ripple's mask; only its shape matters, since it bounds where the ripple draws.
     */
    public MaterialShapeDrawable maskDrawable;
    public PorterDuff.Mode backgroundTintMode;
    public ColorStateList rippleColor;
    public RippleDrawable rippleBackground;
    public ColorStateList strokeColor;
    public ColorStateList backgroundTint;
    public int strokeWidth;
    public boolean toggled = false;
    public boolean checked;
    public ShapeAppearanceModel shapeAppearance;
    /**
     * While true, updateInsets changes padding without rebuilding the background.
     */
    public boolean backgroundApplied = false;
    public boolean supportsRipple = true;
    /**
     * When true, the under-layer's stroke uses the theme's colorSurface; otherwise its stroke
     * color is 0, fully transparent.
     */
    public boolean useSurfaceColor = false;

    public MaterialButtonHelper(MaterialButton materialButton, ShapeAppearanceModel shapeAppearanceModel) {
        this.button = materialButton;
        this.shapeAppearance = shapeAppearanceModel;
    }

    /**
     * Returns null until a ripple with at least two layers exists. With the content-plus-mask
     * ripple from updateBackground, there are two layers, so this returns the mask shape at index
     * 1.
     */
    public final ShapedDrawable getStrokeDrawable() {
        LayerDrawable layerDrawable = this.rippleBackground;
        if (layerDrawable == null || layerDrawable.getNumberOfLayers() <= 1) {
            return null;
        }
        return this.rippleBackground.getNumberOfLayers() > 2 ? (ShapedDrawable) this.rippleBackground.getDrawable(2) : (ShapedDrawable) this.rippleBackground.getDrawable(1);
    }

    public final MaterialShapeDrawable getMaterialShape(boolean z) {
        LayerDrawable layerDrawable = this.rippleBackground;
        if (layerDrawable != null && layerDrawable.getNumberOfLayers() > 0) {
            // Ripple layer 0 is the inset; inside it, index 0 is the under-layer (z true) and
            // index 1 the main shape (z false).
            return (MaterialShapeDrawable) ((LayerDrawable) ((InsetDrawable) this.rippleBackground.getDrawable(0)).getDrawable()).getDrawable(!z ? 1 : 0);
        }
        return null;
    }

    /**
     * Stores the model for later rebuilds, then reshapes each existing layer without rebuilding;
     * the null checks cover a background not yet built.
     */
    public final void setShapeAppearance(ShapeAppearanceModel shapeAppearanceModel) {
        this.shapeAppearance = shapeAppearanceModel;
        if (getMaterialShape(false) != null) {
            getMaterialShape(false).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getMaterialShape(true) != null) {
            getMaterialShape(true).setShapeAppearanceModel(shapeAppearanceModel);
        }
        if (getStrokeDrawable() != null) {
            getStrokeDrawable().setShapeAppearanceModel(shapeAppearanceModel);
        }
    }

    public final void updateInsets(int i, int i2) {
        // Reading the map makes sure ViewCompat is initialized.
        WeakHashMap weakHashMap = ViewCompat.viewMap;
        MaterialButton materialButton = this.button;
        int paddingStart = materialButton.getPaddingStart();
        int paddingTop = materialButton.getPaddingTop();
        int paddingEnd = materialButton.getPaddingEnd();
        int paddingBottom = materialButton.getPaddingBottom();
        // Old insets are kept so the padding can shift by the difference. For example, with top
        // padding 20 and insetTop changing from 4 to 10, the new top padding is 20 + 10 − 4 = 26.
        int i3 = this.insetTop;
        int i4 = this.insetBottom;
        this.insetBottom = i2;
        this.insetTop = i;
        // Rebuilding makes the new inset drawable use the new insets.
        if (!this.backgroundApplied) {
            updateBackground();
        }
        materialButton.setPaddingRelative(paddingStart, (paddingTop + i) - i3, paddingEnd, (paddingBottom + i2) - i4);
    }

    public final void updateBackground() {
        // Main shape: filled by backgroundTint and stroked with strokeWidth and strokeColor.
        MaterialShapeDrawable materialShapeDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        MaterialButton materialButton = this.button;
        materialShapeDrawable.initContext(materialButton.getContext());
        DrawableCompat.setTintList(materialShapeDrawable, this.backgroundTint);
        PorterDuff.Mode mode = this.backgroundTintMode;
        if (mode != null) {
            DrawableCompat.setTintMode(materialShapeDrawable, mode);
        }
        float f = this.strokeWidth;
        ColorStateList colorStateList = this.strokeColor;
        materialShapeDrawable.state.strokeWidth = f;
        materialShapeDrawable.invalidateSelf();
        ShapeDrawableState shapeDrawableState = materialShapeDrawable.state;
        // Compared by reference, so passing the same list again skips the state update, while an
        // equal but new list still triggers it.
        if (shapeDrawableState.strokeColor != colorStateList) {
            shapeDrawableState.strokeColor = colorStateList;
            materialShapeDrawable.onStateChange(materialShapeDrawable.getState());
        }
        // Under-layer: transparent fill and the same stroke width, in colorSurface or transparent.
        MaterialShapeDrawable materialShapeDrawable2 = new MaterialShapeDrawable(this.shapeAppearance);
        materialShapeDrawable2.setTint(0);
        float f2 = this.strokeWidth;
        int l = this.useSurfaceColor ? FlowBuilders.resolveColor(materialButton, R.attr.colorSurface) : 0;
        materialShapeDrawable2.state.strokeWidth = f2;
        materialShapeDrawable2.invalidateSelf();
        ColorStateList valueOf = ColorStateList.valueOf(l);
        ShapeDrawableState shapeDrawableState2 = materialShapeDrawable2.state;
        if (shapeDrawableState2.strokeColor != valueOf) {
            shapeDrawableState2.strokeColor = valueOf;
            materialShapeDrawable2.onStateChange(materialShapeDrawable2.getState());
        }
        this.maskDrawable = new MaterialShapeDrawable(this.shapeAppearance);
        // -1 is opaque white as ARGB.
        DrawableCompat.setTint(this.maskDrawable, -1);
        ColorStateList a = RippleUtils.toRippleColor(this.rippleColor);
        // Index order is relied on by getMaterialShape: under-layer at 0, main shape at 1.
        Drawable[] drawableArr = {materialShapeDrawable2, materialShapeDrawable};
        LayerDrawable layerDrawable = new LayerDrawable(drawableArr);
        InsetDrawable insetDrawable = new InsetDrawable(layerDrawable, this.insetLeft, this.insetTop, this.insetRight, this.insetBottom);
        MaterialShapeDrawable materialShapeDrawable3 = this.maskDrawable;
        this.rippleBackground = new RippleDrawable(a, insetDrawable, materialShapeDrawable3);
        materialButton.setInternalBackground(this.rippleBackground);
        // Applied after installing, so the main shape picks up the button's current elevation and
        // drawable state.
        MaterialShapeDrawable materialShape = getMaterialShape(false);
        if (materialShape != null) {
            materialShape.setElevation(this.elevation);
            materialShape.setState(materialButton.getDrawableState());
        }
    }

    /**
     * Does nothing before the background is built, and touches the under-layer only when the main
     * shape exists.
     */
    public final void updateStroke() {
        MaterialShapeDrawable materialShape = getMaterialShape(false);
        MaterialShapeDrawable materialShape2 = getMaterialShape(true);
        if (materialShape != null) {
            float f = this.strokeWidth;
            ColorStateList colorStateList = this.strokeColor;
            materialShape.state.strokeWidth = f;
            materialShape.invalidateSelf();
            ShapeDrawableState shapeDrawableState = materialShape.state;
            if (shapeDrawableState.strokeColor != colorStateList) {
                shapeDrawableState.strokeColor = colorStateList;
                materialShape.onStateChange(materialShape.getState());
            }
            if (materialShape2 != null) {
                float f2 = this.strokeWidth;
                // The surface color is resolved again on each call rather than cached.
                int l = this.useSurfaceColor ? FlowBuilders.resolveColor(this.button, R.attr.colorSurface) : 0;
                materialShape2.state.strokeWidth = f2;
                materialShape2.invalidateSelf();
                ColorStateList valueOf = ColorStateList.valueOf(l);
                ShapeDrawableState shapeDrawableState2 = materialShape2.state;
                if (shapeDrawableState2.strokeColor != valueOf) {
                    shapeDrawableState2.strokeColor = valueOf;
                    materialShape2.onStateChange(materialShape2.getState());
                }
            }
        }
    }
}
