/*
 * A scan-completed callback that does nothing, for callers that need a listener but not its
 * result.
 */
package app.core;

import android.media.MediaScannerConnection;
import android.net.Uri;

public final class MediaScanListener implements MediaScannerConnection.OnScanCompletedListener {

    // Scan results are ignored.
    @Override
    public final void onScanCompleted(String s, Uri uri) {
    }
}
