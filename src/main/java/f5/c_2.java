package f5;

import android.text.Html;
import android.text.Spanned;

import androidx.core.text.HtmlCompat;

/** The name the paywall uses for androidx's HtmlCompat.fromHtml. */
public final class c_2 {
    public static Spanned b(String source, int flags, Html.ImageGetter imageGetter, Html.TagHandler tagHandler) {
        return HtmlCompat.fromHtml(source, flags, imageGetter, tagHandler);
    }
}
