/*
 * Receives a drawable once an Icon has loaded and turns it into the form that view f_2 draws. The
 * kind chosen at construction decides three things: how component is cast, which wrapper is built,
 * and which of view's collections (i, j or k) stores the result. Each branch ends with
 * view.invalidateSelf(), so the next draw picks up the new entry.
 */
package app.watchface.decomposition;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.RotateDrawable;
import android.os.Parcelable;
import android.support.wearable.watchface.decomposition.CustomFontComponent;
import android.support.wearable.watchface.decomposition.FontComponent;
import android.support.wearable.watchface.decomposition.GlyphDescriptor;
import android.support.wearable.watchface.decomposition.KerningPair;
import android.util.Log;
import android.util.SparseArray;

import app.watchface.decomposition.f_2;
import app.watchface.decomposition.g_2;
import app.watchface.decomposition.h_2;

public final class IconDrawableLoader implements Icon.OnDrawableLoadedListener {
    public final f_2 view;
    public final Parcelable component;
    /**
     * 0 means component is an Icon, 1 means a FontComponent, and any other value means a
     * CustomFontComponent. A component of another type makes the cast in onDrawableLoaded throw
     * ClassCastException.
     */
    public final int kind;

    public IconDrawableLoader(f_2 view, Parcelable component, int kind)
    {
        this.kind = kind;
        this.view = view;
        this.component = component;
    }

    @Override
    public final void onDrawableLoaded(Drawable drawable) {
        switch (kind) {
            case 0: {
                RotateDrawable rotatedDrawable = new RotateDrawable();
                rotatedDrawable.setDrawable(drawable);
                rotatedDrawable.setPivotXRelative(false);
                // With both pivot axes set to absolute, any pivot given later is read in pixels
                // rather than as a fraction of the bounds.
                rotatedDrawable.setPivotYRelative(false);

                // The rotated wrapper is keyed by the Icon itself, not by the plain drawable.
                view.i.put((Icon) component, rotatedDrawable);
                view.invalidateSelf();
                break;
            }
            case 1: {
                g_2 glyphDrawable = new g_2();
                glyphDrawable.b = drawable;
                // The loaded drawable takes on the wrapper's current alpha and color filter, so it
                // matches the wrapper's state from the first draw.
                glyphDrawable.b.setAlpha(glyphDrawable.getAlpha());
                glyphDrawable.b.setColorFilter(glyphDrawable.getColorFilter());
                FontComponent fontComponent = (FontComponent) component;
                glyphDrawable.c = fontComponent.d();

                view.j.put(fontComponent.c(), glyphDrawable);
                view.invalidateSelf();
                break;
            }
            default: {
                h_2 drawableCustomFont = new h_2();
                drawableCustomFont.c = drawable;
                drawableCustomFont.d = null;
                if (drawableCustomFont.c != null) {
                    if (drawableCustomFont.c instanceof BitmapDrawable) {
                        // A BitmapDrawable's own bitmap is reused, so no extra bitmap is allocated
                        // or drawn.
                        drawableCustomFont.d = ((BitmapDrawable) drawableCustomFont.c).getBitmap();
                    }
                    // drawables without a bitmap are drawn into one
                    if (drawableCustomFont.d == null) {
                        int w = drawableCustomFont.c.getIntrinsicWidth();
                        int h = drawableCustomFont.c.getIntrinsicHeight();
                        // ALPHA_8 keeps only the alpha channel, so the bitmap holds the glyph
                        // shapes' coverage and no colors, drawn at the drawable's intrinsic size.
                        drawableCustomFont.d = Bitmap.createBitmap(w, h, Bitmap.Config.ALPHA_8);
                        Canvas canvas = new Canvas(drawableCustomFont.d);
                        drawableCustomFont.c.setBounds(0, 0, w, h);
                        drawableCustomFont.c.draw(canvas);
                    }
                    drawableCustomFont.c.setAlpha(drawableCustomFont.getAlpha());
                }
                CustomFontComponent customFont = (CustomFontComponent) component;
                drawableCustomFont.f = customFont.d();
                // j holds the glyph count, taken from the same list that feeds the lookup table
                // below.
                drawableCustomFont.j = drawableCustomFont.f.size();
                drawableCustomFont.h = new SparseArray<>(drawableCustomFont.f.size());
                // Builds a map from character code to glyph index. Only the first glyph for a code
                // is kept. For example, glyphs at indices 0 and 3 that share code 0x41 leave 0x41
                // mapped to 0, and index 3 is only logged.
                for (int i = 0; i < drawableCustomFont.f.size(); ++i) {
                    GlyphDescriptor g = (GlyphDescriptor) drawableCustomFont.f.get(i);
                    if (drawableCustomFont.h.indexOfKey(g.b) < 0) {
                        drawableCustomFont.h.put(g.b, i);
                    } else {
                        Log.e("GlyphDrawable", String.format("duplicate glyph with character code 0x%04X", (int) g.b));
                    }
                }
                drawableCustomFont.g = customFont.f();
                drawableCustomFont.i = new SparseArray<>(drawableCustomFont.g.size());
                for (int i = 0; i < drawableCustomFont.g.size(); ++i) {
                    KerningPair k = (KerningPair) drawableCustomFont.g.get(i);
                    // Packs the two character codes into one int key, the first in the high 16
                    // bits. For example, codes 0x41 and 0x56 give the key 0x00410056, so the
                    // pair's order matters.
                    int pair = (int) k.b << 16 | (int) k.c;
                    // As with glyphs, the first kerning entry for a pair wins, and later
                    // duplicates are logged and skipped.
                    if (drawableCustomFont.i.indexOfKey(pair) < 0) {
                        drawableCustomFont.i.put(pair, i);
                    } else {
                        Log.e("GlyphDrawable", String.format("duplicate kerning pair (0x%04X, 0x%04X)", (int) k.b, (int) k.c));
                    }
                }
                view.k.put(customFont.c(), drawableCustomFont);
                view.invalidateSelf();
                break;
            }
        }
    }
}
