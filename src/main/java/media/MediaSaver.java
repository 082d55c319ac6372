/*
 * Builds a relative path from the DCIM directory name, the file separator and a folder name, then
 * prepares content values with display name, MIME type and relative path for an image/jpeg entry
 * and a video/mp4 entry.
 */
package media;

import android.content.ContentValues;
import android.os.Environment;

import com.google.android.material.datepicker.d_2;

import java.io.File;
import java.util.UUID;

public final class MediaSaver  {

    public final String relativePath;

    public final void insertMedia(String str) {
        ContentValues contentValues = new ContentValues();
        // The current time in milliseconds plus a random UUID, so two names made in the same
        // millisecond still differ.
        contentValues.put("_display_name", System.currentTimeMillis() + "-" + UUID.randomUUID());
        contentValues.put("mime_type", str);
        contentValues.put("relative_path", this.relativePath);
    }

    public MediaSaver() {
        this.relativePath = d_2.h(Environment.DIRECTORY_DCIM, File.separator, "Camposer");

        insertMedia("image/jpeg");
        insertMedia("video/mp4");
    }
}
