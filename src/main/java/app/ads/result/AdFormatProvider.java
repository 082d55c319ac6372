/*
 * Lets each ad format type supply its AdFormat through getFormat.
 */
package app.ads.result;

import com.quanoria.android.apps.ads.lib.android.data.AdFormat;

public interface AdFormatProvider {
    AdFormat getFormat();
}
