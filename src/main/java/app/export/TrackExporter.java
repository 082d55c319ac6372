/*
 * Writes text exports into the app's private files directory and returns content URIs for them,
 * under the authority formed by the package name plus ".fileprovider". exportFile writes a single
 * file. exportTrack builds a folder tree holding track.kml, zips that tree into export.kmz with
 * addToZip, and returns the archive's URI. Checked IOExceptions leave both methods through
 * rethrowUnchecked.
 */
package app.export;

import android.content.Context;
import android.net.Uri;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import androidx.core.content.FileProvider;
import kotlin.io.CloseableKt;
import checks.Preconditions;

public final class TrackExporter {

    public final Context context;

    public TrackExporter(Context context) {
        this.context = context;
    }

    /**
     * PrintWriter truncates an existing file of the same name, so each call replaces earlier
     * content. Errors while writing or resolving the URI are logged and give null. An IOException
     * from createNewFile is rethrown unchecked instead.
     */
    public final Uri exportFile(String argFileName, String argFileContent) {
        try {
            File file = new File(context.getFilesDir(), argFileName);
            if (!file.exists()) file.createNewFile();

            try {
                PrintWriter printWriter = new PrintWriter(file);
                Throwable throwable = null;
                try {
                    printWriter.println(argFileContent);
                } catch (Throwable error) {
                    throwable = error;
                    throw error;
                } finally {
                    // Closes the writer even on failure, keeping the original error as the primary
                    // one when both writing and closing fail.
                    CloseableKt.closeFinally(printWriter, throwable);
                }
                return FileProvider.getUriForFile(this.context, context.getPackageName() + ".fileprovider", file);
            } catch (Exception e) {
                Log.d("EXPORT_PARSING", "Error writing " + e);
                return null;
            }
        } catch (IOException e) {
            throw rethrowUnchecked(e);
        }
    }

    public final Uri exportTrack(String argKMLContent, ArrayList argImagesUrls) {
        try {
            // Starts as true, so an export directory that already exists counts as ready without
            // calling mkdir.
            boolean isExportDirectoryCreated = true;
            boolean isExportFoldersCreated;
            File contentDirectory;
            File trackFolder;
            File directory;

            File baseDir = this.context.getFilesDir();
            directory = new File(baseDir, "export");
            if (!directory.exists()) isExportDirectoryCreated = directory.mkdir();

            if (isExportDirectoryCreated) {
                // Layout example: with clock readings 1000 and 1001, the KML ends up at
                // files/export/track_1000_content/track_1001/track.kml.
                contentDirectory = new File(directory.getPath() + "/track_" + System.currentTimeMillis() + "_content");
                // A missing folder is created. An existing one that delete removes is recreated.
                // An existing one that cannot be deleted, such as a non-empty directory, is reused
                // as it stands.
                if (!contentDirectory.exists() || contentDirectory.delete()) {
                    isExportFoldersCreated = contentDirectory.mkdir();
                } else
                    isExportFoldersCreated = true;
            } else
                return null;
            if (isExportFoldersCreated) {
                trackFolder = new File(contentDirectory, "/track_" + System.currentTimeMillis());
                if (!trackFolder.exists() || trackFolder.delete()) {
                    isExportFoldersCreated = trackFolder.mkdir();
                } else
                    isExportFoldersCreated = true;
            } else
                return null;

            if (isExportFoldersCreated) {
                File kmlFile = new File(trackFolder, "track.kml");
                if (!kmlFile.exists()) kmlFile.createNewFile();
                try {
                    PrintWriter kmlWriter = new PrintWriter(kmlFile);
                    Throwable throwable = null;
                    try {
                        kmlWriter.println(argKMLContent);
                    } catch (Throwable error) {
                        throwable = error;
                        throw error;
                    } finally {
                        CloseableKt.closeFinally(kmlWriter, throwable);

                    }
                } catch (Exception ignored) {
                }
                File photosDir = new File(directory, "photos");
                if (!photosDir.exists()) photosDir.mkdir();
                // The archive has a fixed name in the export directory, and FileOutputStream
                // truncates it. Each export therefore replaces the previous export.kmz, while
                // older track_ folders stay on disk and are not zipped.
                File kmzFile = new File(directory.getPath(), "export.kmz");
                if (!kmzFile.exists()) kmzFile.createNewFile();

                String content_dir_path = contentDirectory.getPath();
                Preconditions.checkNotNullExpressionValue(content_dir_path, "getPath(...)");
                String kmz_path = kmzFile.getPath();
                Preconditions.checkNotNullExpressionValue(kmz_path, "getPath(...)");
                File track_content_dir = new File(content_dir_path);
                ZipOutputStream zip_stream = new ZipOutputStream(new BufferedOutputStream(new FileOutputStream(kmz_path)));
                Throwable kmzThrowable = null;
                try {
                    // Only the new content directory is archived, starting from an empty path. In
                    // the layout example this produces the entry "track_1001/" and then
                    // "track_1001/track.kml".
                    addToZip(zip_stream, track_content_dir, "");
                } catch (Throwable error) {
                    kmzThrowable = error;
                    throw error;
                } finally {
                    CloseableKt.closeFinally(zip_stream, kmzThrowable);
                }
                // Returned only after the zip stream is closed, so the archive is complete when
                // the URI is handed out.
                return FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", kmzFile);
            } else
                return null;
        } catch (IOException e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Walks folder in listFiles order, which has no guaranteed sort. Each subdirectory gets its
     * own entry named after it and is then recursed into with that name as path. Each file gets an
     * entry named path plus separator plus file name, and its bytes are copied after it.
     */
    public static void addToZip(ZipOutputStream zip, File folder, String path) throws IOException {
        byte[] buffer = new byte[2048];
        File[] fileList = folder.listFiles();
        Preconditions.checkNotNullExpressionValue(fileList, "listFiles(...)");
        for (File currentFile : fileList) {
            if (currentFile.isDirectory()) {
                ZipEntry entry = new ZipEntry(currentFile.getName() + File.separator);
                entry.setTime(currentFile.lastModified());
                entry.isDirectory();
                entry.setSize(currentFile.length());
                Log.i("zip", "Adding Directory: " + currentFile.getName());
                // putNextEntry closes any entry still open, so the directory entry needs no
                // explicit closeEntry before the recursion adds more entries.
                zip.putNextEntry(entry);
                String f_name = currentFile.getName();
                Preconditions.checkNotNullExpressionValue(f_name, "getName(...)");
                addToZip(zip, currentFile, f_name);
            } else {
                String file_name = currentFile.getName();
                Preconditions.checkNotNullExpressionValue(file_name, "getName(...)");
                if (file_name.endsWith(".zip")) {
                    // A zip archive in the folder ends the output stream.
                    zip.closeEntry();
                    zip.close();
                } else {
                    FileInputStream fi = new FileInputStream(currentFile);
                    Throwable fiThrowable = null;
                    try {
                        BufferedInputStream bi = new BufferedInputStream(fi);
                        Throwable biThrowable = null;
                        try {
                            String name = path + File.separator + currentFile.getName();
                            Log.i("zip", "Adding file: " + name);
                            ZipEntry fileEntry = new ZipEntry(name);
                            fileEntry.setTime(currentFile.lastModified());
                            fileEntry.isDirectory();
                            fileEntry.setSize(currentFile.length());
                            zip.putNextEntry(fileEntry);
                            // Copies in chunks of up to 2048 bytes until read returns -1. A
                            // 5000-byte file, for example, is written as 2048, 2048 and 904 bytes.
                            while (true) {
                                int count = bi.read(buffer);
                                if (count != -1) {
                                    zip.write(buffer, 0, count);
                                } else {
                                    break;
                                }
                            }
                        } catch (Throwable error) {
                            biThrowable = error;
                            throw error;
                        } finally {
                            CloseableKt.closeFinally(bi, biThrowable);
                        }
                    } catch (Throwable error) {
                        fiThrowable = error;
                        throw error;
                    } finally {
                        CloseableKt.closeFinally(fi, fiThrowable);
                    }
                }
            }
        }
    }

    // Rethrows a checked exception without declaring it, so the export methods keep their signatures.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable thrown) throws T {
        // Because of erasure the cast is never checked, so the original checked exception is
        // thrown unchanged and the method never returns normally.
        throw (T) thrown;
    }
}
