/*
 * Holds two checks. b allows a size only when both dimensions exceed 100 pixels, and treats
 * non-pixel dimensions as unbounded. c reports whether a shared directory holds fewer than 800
 * entries, keeping that answer in FileLimitCounter under its lock and re-listing the directory
 * only periodically.
 */
package app.imageloader;

import android.os.SystemClock;

import com.facebook.internal.k0_2;

import app.dimension.DimensionSize;
import app.dimension.PixelDimension;

/** A policy that checks both dimensions and the number of files in a directory, re-listed at most every 30 calls or 30 seconds. */
public final class CacheSizePolicy extends com.facebook.internal.j_2 {
    @Override
    public final boolean b(DimensionSize dimensionSize) {
        int width;
        int height;
        k0_2 widthDimension = dimensionSize.width;
        if (widthDimension instanceof PixelDimension) {
            width = ((PixelDimension) widthDimension).sizePx;
        } else {
            width = Integer.MAX_VALUE;
        }
        // A width of 100 fails and 101 passes; a non-pixel width becomes Integer.MAX_VALUE and so
        // always passes.
        if (width <= 100) {
            return false;
        }
        k0_2 heightDimension = dimensionSize.height;
        if (heightDimension instanceof PixelDimension) {
            height = ((PixelDimension) heightDimension).sizePx;
        } else {
            height = Integer.MAX_VALUE;
        }
        if (height <= 100) {
            return false;
        }
        return true;
    }

    @Override
    public final boolean c() {
        boolean shouldCheck;
        boolean result;
        synchronized (FileLimitCounter.lock) {
            boolean belowLimit = true;
            int previousCount = FileLimitCounter.callCount;
            FileLimitCounter.callCount = previousCount + 1;
            // The directory is re-listed when 30 calls have already been counted since the last
            // listing, or when more than 30000 ms of uptime have passed. For example, the 31st
            // call after a listing sees previousCount 30 and re-lists.
            if (previousCount >= 30 || SystemClock.uptimeMillis() > FileLimitCounter.lastCheckTime + 30000) {
                shouldCheck = true;
            } else {
                shouldCheck = false;
            }
            if (shouldCheck) {
                FileLimitCounter.callCount = 0;
                FileLimitCounter.lastCheckTime = SystemClock.uptimeMillis();
                String[] list = FileLimitCounter.directory.list();
                // File.list returns null when the path is not a readable directory, and that is
                // counted as zero entries, so the result is below the limit.
                int length = list != null ? list.length : 0;
                if (length >= 800) {
                    belowLimit = false;
                }
                FileLimitCounter.belowLimit = belowLimit;
            }
            result = FileLimitCounter.belowLimit;
        }
        return result;
    }
}
