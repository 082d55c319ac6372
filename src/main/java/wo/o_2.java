package wo;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.appcompat.content.res.AppCompatResources;

/**
 * The name the bindings use for their helpers: x the drawable of a resource, S data binding's
 * text adapter, which sets a view's text only when it differs.
 */
public final class o_2 {
    public static Drawable x(Context context, int resId) {
        return AppCompatResources.getDrawable(context, resId);
    }

    public static void S(TextView view, CharSequence text) {
        if (!TextUtils.equals(view.getText(), text)) {
            view.setText(text);
        }
    }
}
