/*
 * Measures and draws text blocks onto a canvas, scaling spacing to the target size. drawTextBlock
 * places one block by the configured horizontal gravity, draws it as a wrapped multi-line layout
 * or as one ellipsized line with an optional rounded backdrop, and returns the next vertical
 * position. measureText sizes one string, measureAll stacks several, and getPadding gives the
 * shared spacing.
 */
package app.render;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.Size;

import app.ui.style.ImageTextConfig;

import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import checks.Preconditions;

public final class TextBlockRenderer implements TextDrawable {
    public static float drawTextBlock(Canvas canvas, String str, TextPaint textPaint, Paint paint, float f, ImageTextConfig imageTextConfig, Size size) {
        Size size2 = size;
        Size measureText = measureText(str, textPaint, imageTextConfig, size2);
        // Horizontal inset equals getPadding, 5% of the shorter side: a 1000 by 600 target gives
        // 30.
        float width = (size.getWidth() > size.getHeight() ? size.getHeight() : size.getWidth()) * 0.05f;
        float padding = getPadding(size2);
        PointF pointF2;
        Layout.Alignment alignment = Layout.Alignment.ALIGN_NORMAL;
        switch (imageTextConfig.horizontalGravity) {
            case LEADING:
                // Every branch sets y to f plus the block height plus padding, the value returned
                // for stacking the next block.
                pointF2 = new PointF(width, measureText.getHeight() + f + padding);
                break;
            case CENTER:
                pointF2 = new PointF((size.getWidth() / 2.0f) - (measureText.getWidth() / 2.0f), measureText.getHeight() + f + padding);
                break;
            case TRAILING:
                // Trailing puts the right edge one inset from the target's right edge and flips
                // multi-line alignment.
                pointF2 = new PointF((size.getWidth() - width) - measureText.getWidth(), measureText.getHeight() + f + padding);
                alignment = Layout.Alignment.ALIGN_OPPOSITE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        if (imageTextConfig.isMultiline) {
            // The layout wraps at the full target width and is drawn with its top at f; save and
            // restore keep the translation from leaking into later drawing.
            StaticLayout.Builder obtain = StaticLayout.Builder.obtain(str, 0, str.length(), textPaint, size.getWidth()).setAlignment(alignment);
            Preconditions.checkExpression(obtain, "obtain(...)");
            canvas.save();
            canvas.translate(pointF2.x, f);
            obtain.build().draw(canvas);
            canvas.restore();
        } else {
            Size measureText2 = measureText(str, textPaint, imageTextConfig, size2);
            if (paint != null) {
                float padding2 = getPadding(size2);
                // Radii come in x,y pairs for top-left, top-right, bottom-right, bottom-left, so
                // only the right corners are rounded, by half the padding.
                float[] fArr = new float[8];
                fArr[0] = 0.0f;
                fArr[1] = 0.0f;
                float f2 = padding2 / 2.0f;
                fArr[2] = f2;
                fArr[3] = f2;
                fArr[4] = f2;
                fArr[5] = f2;
                fArr[6] = 0.0f;
                fArr[7] = 0.0f;
                Path path = new Path();
                RectF rectF = new RectF();
                // The backdrop spans from the left edge to a third of the padding past the text,
                // and from a third of the padding above the text top to a third below f.
                rectF.left = 0.0f;
                rectF.top = (f - measureText2.getHeight()) - (padding2 / 3);
                rectF.right = pointF2.x + measureText2.getWidth() + (padding2 / 3);
                rectF.bottom = f + (padding2 / 3);
                path.addRoundRect(rectF, fArr, Path.Direction.CW);
                canvas.drawPath(path, paint);
            }
            CharSequence ellipsize = TextUtils.ellipsize(str, textPaint, size2.getWidth(), TextUtils.TruncateAt.END);
            // The line is cut with an ellipsis to the target width and drawn a sixth of its height
            // above f.
            canvas.drawText(ellipsize, 0, ellipsize.length(), pointF2.x, f - (measureText2.getHeight() / 6), textPaint);
        }
        return pointF2.y;
    }

    public static float getPadding(Size size) {
        return (size.getWidth() > size.getHeight() ? size.getHeight() : size.getWidth()) * 0.05f;
    }

    public static Size measureAll(List lines, TextPaint textPaint, ImageTextConfig imageTextConfig, Size size) {
        // Heights add up with padding between lines but not after the last: 40 and 50 with padding
        // 30 give 120; width is the widest line, and both truncate to int.
        float padding = getPadding(size);
        float f = 0.0f;
        float f2 = 0.0f;
        int i = 0;
        for (Object obj : lines) {
            int i2 = i + 1;
            float f3 = 0.0f;
            if (i < 0) {
                kotlin.collections.CollectionsKt.throwIndexOverflow();
                throw null;
            }
            String str = (String) obj;
            Size measureText = measureText(str, textPaint, imageTextConfig, size);
            if (i < lines.size() - 1) {
                f3 = padding;
            }
            f += measureText.getHeight() + f3;
            if (measureText.getWidth() > f2) {
                f2 = measureText.getWidth();
            }
            i = i2;
        }
        return new Size((int) f2, (int) f);
    }

    public static Size measureText(String text, TextPaint textPaint, ImageTextConfig imageTextConfig, Size maxSize) {
        Size size;
        // Multi-line width is the layout width, which equals the given maximum width, not the
        // text's own width.
        if (imageTextConfig.isMultiline) {
            StaticLayout.Builder obtain = StaticLayout.Builder.obtain(text, 0, text.length(), textPaint, maxSize.getWidth());
            StaticLayout build = obtain.build();
            Preconditions.checkExpression(build, "build(...)");
            size = new Size(build.getWidth(), build.getHeight());
        } else {
            Rect rect = new Rect();
            Preconditions.checkParameter(text, "text");
            textPaint.getTextBounds(text, 0, text.length(), rect);
            Paint.FontMetrics fontMetrics = textPaint.getFontMetrics();
            float f = fontMetrics.descent;
            Paint.FontMetrics fontMetrics2 = fontMetrics;
            float f2 = fontMetrics2.ascent;
            // Width comes from the glyph bounds, while height spans the font's ascent to descent
            // whatever the characters: ascent -30 and descent 8 give 38.
            size = new Size(rect.width(), (int) (f - f2));
        }
        return size;
    }
}
